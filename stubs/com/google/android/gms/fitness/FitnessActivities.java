package com.google.android.gms.fitness;

/**
 * Stand-in for Google Fit's FitnessActivities (Google Fit is a sign-in-bound service, not
 * rebuilt): the activity names the export uses.
 */
public final class FitnessActivities {
    public static final String WALKING_FITNESS = "walking.fitness";
    public static final String SLEEP = "sleep";

    private FitnessActivities() {
    }
}
