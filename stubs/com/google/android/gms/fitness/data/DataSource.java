/*
 * Describes where a data set comes from, for toString. An unset type stays 0, which is TYPE_RAW,
 * and build accepts it, whereas Google Fit's builder throws when no data source type was set.
 */
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Stand-in for Google Fit's DataSource (Google Fit is a sign-in-bound service, not rebuilt): the
 * app, data type and stream a data set comes from.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;

    private String appPackageName;
    private DataType dataType;
    private String streamName;
    private int type;

    private DataSource() {
    }

    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType + ":" + appPackageName + ":" + streamName + "}";
    }

    public static final class Builder {
        private final DataSource source = new DataSource();

        public Builder setAppPackageName(Context context) {
            source.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            source.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            source.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            source.type = type;
            return this;
        }

        public DataSource build() {
            if (source.dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return source;
        }
    }
}
