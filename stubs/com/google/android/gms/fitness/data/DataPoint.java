/*
 * Records a data source, a time span in nanoseconds and field values only for toString, unlike
 * Google Fit's DataPoint, which also offers getters for its values and times.
 */
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's DataPoint (Google Fit is a sign-in-bound service, not rebuilt): a time
 * interval or instant with field values.
 */
public final class DataPoint {
    private final DataSource dataSource;
    private long startNanos;
    private long endNanos;
    private final Map<Field, Object> values = new LinkedHashMap<>();

    private DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    @Override
    public String toString() {
        return "DataPoint{" + values + " @" + TimeUnit.NANOSECONDS.toSeconds(startNanos) + "-"
                + TimeUnit.NANOSECONDS.toSeconds(endNanos) + "s " + dataSource + "}";
    }

    public static final class Builder {
        private final DataPoint point;

        private Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            point.startNanos = unit.toNanos(start);
            point.endNanos = unit.toNanos(end);
            return this;
        }

        public Builder setTimestamp(long time, TimeUnit unit) {
            point.startNanos = point.endNanos = unit.toNanos(time);
            return this;
        }

        public Builder setField(Field field, float value) {
            point.values.put(field, value);
            return this;
        }

        public Builder setField(Field field, int value) {
            point.values.put(field, value);
            return this;
        }

        public Builder setActivityField(Field field, String activity) {
            point.values.put(field, activity);
            return this;
        }

        public DataPoint build() {
            return point;
        }
    }
}
