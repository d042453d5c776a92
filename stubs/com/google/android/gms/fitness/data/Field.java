package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's Field (Google Fit is a sign-in-bound service, not rebuilt): the fields
 * the export writes, by name.
 */
public final class Field {
    public static final Field FIELD_DISTANCE = new Field("distance");
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_ACTIVITY = new Field("activity");
    public static final Field FIELD_CALORIES = new Field("calories");
    public static final Field FIELD_BPM = new Field("bpm");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
