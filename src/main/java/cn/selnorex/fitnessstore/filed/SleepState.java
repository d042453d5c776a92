/*
 * The three sleep stages a sleep record can hold: awake, light and deep.
 */
package cn.selnorex.fitnessstore.filed;

public enum SleepState {
    AWAKE, LIGHT, DEEP
}
