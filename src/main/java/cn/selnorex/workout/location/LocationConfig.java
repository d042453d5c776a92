/*
 * Holds the options for location requests: whether to prefer high accuracy, the minimum time and
 * distance between updates, and an accuracy threshold. Outside code can only get an instance
 * through the nested Builder, whose setters change one instance that build() then hands back.
 */
package cn.selnorex.workout.location;

public class LocationConfig {
    private boolean isHighAccuracy = false;
    private int minTime = 0;
    private int minDistance = 0;
    /**
     * A negative value means no accuracy filter; hasAccuracy() tests for >= 0, so a threshold of 0
     * already turns filtering on.
     */
    private float minAccuracy = -1f;


    private LocationConfig() {
    }

    public float getMinAccuracy() {
        return minAccuracy;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMinTime() {
        return minTime;
    }

    public boolean isHighAccuracy() {
        return isHighAccuracy;
    }

    public boolean hasAccuracy() {
        return minAccuracy >= 0;
    }

    public static class Builder {
        private LocationConfig locationConfig = new LocationConfig();

        public Builder setHighAccuracy(boolean isHighAccuracy) {
            this.locationConfig.isHighAccuracy = isHighAccuracy;
            return this;
        }

        public Builder setMinTime(int minTime) {
            this.locationConfig.minTime = minTime;
            return this;
        }

        public Builder setMinDistance(int minDistance) {
            this.locationConfig.minDistance = minDistance;
            return this;
        }

        public Builder setMinAccuracy(float minAccuracy) {
            this.locationConfig.minAccuracy = minAccuracy;
            return this;
        }


        /**
         * Returns the builder's own instance, not a copy, so setter calls made later on the same
         * builder still change a config that was already built.
         */
        public LocationConfig build() {
            return this.locationConfig;
        }

    }
}
