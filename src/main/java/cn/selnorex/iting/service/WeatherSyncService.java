/*
 * Declares an empty WeatherSyncService class with no members or behaviour.
 */
package cn.selnorex.iting.service;

public class WeatherSyncService {
}
