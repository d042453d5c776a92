package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's DataType (Google Fit is a sign-in-bound service, not rebuilt): the
 * types the export writes, with the OAuth scope that writing each one needs.
 */
public final class DataType {
    private static final String SCOPE = "https://www.googleapis.com/auth/fitness.";

    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", SCOPE + "location.write");
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", SCOPE + "activity.write");
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", SCOPE + "activity.write");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", SCOPE + "activity.write");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", SCOPE + "body.write");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", SCOPE + "body.write");

    private final String name;
    private final String writeScope;

    private DataType(String name, String writeScope) {
        this.name = name;
        this.writeScope = writeScope;
    }

    public String getWriteScope() {
        return writeScope;
    }

    @Override
    public String toString() {
        return name;
    }
}
