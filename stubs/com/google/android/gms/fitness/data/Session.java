package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's Session (Google Fit is a sign-in-bound service, not rebuilt): a named
 * activity over a time range.
 */
public final class Session {
    private String name;
    private String identifier;
    private String description;
    private long startSeconds;
    private long endSeconds;
    private String activity;
    private long activeSeconds;

    private Session() {
    }

    @Override
    public String toString() {
        return "Session{" + identifier + " '" + name + "' (" + description + ") " + activity + " "
                + startSeconds + "-" + endSeconds + "s active " + activeSeconds + "s}";
    }

    public static final class Builder {
        private final Session session = new Session();

        public Builder setName(String name) {
            session.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            session.identifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            session.description = description;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            // Kept in seconds, so 1500 ms becomes 1 s; Google Fit's Session keeps milliseconds.
            session.startSeconds = unit.toSeconds(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            session.endSeconds = unit.toSeconds(time);
            return this;
        }

        public Builder setActivity(String activity) {
            session.activity = activity;
            return this;
        }

        public Builder setActiveTime(long time, TimeUnit unit) {
            session.activeSeconds = unit.toSeconds(time);
            return this;
        }

        public Session build() {
            // Only an end before the start is refused; Google Fit's builder also requires a start
            // time.
            if (session.endSeconds < session.startSeconds) {
                throw new IllegalStateException("Session end time is before its start time");
            }
            return session;
        }
    }
}
