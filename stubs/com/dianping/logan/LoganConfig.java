/*
 * Stand-in for Logan's com.dianping.logan.LoganConfig: where logs go and how long they stay.
 */
package com.dianping.logan;

public class LoganConfig {

    String mCachePath;
    String mPath;
    byte[] mEncryptKey16;
    byte[] mEncryptIv16;
    long mDay;
    long mMinSDCard;
    /**
     * Limits left unset stay 0 here, so a day file never gets any text; Logan's own builder has
     * defaults.
     */
    long mMaxFile;

    public static class Builder {
        private final LoganConfig mConfig = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            mConfig.mCachePath = cachePath;
            return this;
        }

        /**
         * The folder the day files are written to.
         */
        public Builder setPath(String path) {
            mConfig.mPath = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            mConfig.mEncryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            mConfig.mEncryptIv16 = iv;
            return this;
        }

        /**
         * @param day how long a day file is kept, in milliseconds
         */
        public Builder setDay(long day) {
            mConfig.mDay = day;
            return this;
        }

        /**
         * @param minSDCard free bytes the storage must keep; below it nothing is written
         */
        public Builder setMinSDCard(long minSDCard) {
            mConfig.mMinSDCard = minSDCard;
            return this;
        }

        /**
         * @param maxFile bytes a day file may grow to
         */
        public Builder setMaxFile(long maxFile) {
            mConfig.mMaxFile = maxFile;
            return this;
        }

        public LoganConfig build() {
            return mConfig;
        }
    }
}
