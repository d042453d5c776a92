package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Fit's SessionInsertRequest (Google Fit is a sign-in-bound service, not
 * rebuilt): a session with its data sets.
 */
public final class SessionInsertRequest {
    private Session session;
    private final List<DataSet> dataSets = new ArrayList<>();

    private SessionInsertRequest() {
    }

    @Override
    public String toString() {
        return "SessionInsertRequest{" + session + " " + dataSets + "}";
    }

    public static final class Builder {
        private final SessionInsertRequest request = new SessionInsertRequest();

        public Builder setSession(Session session) {
            request.session = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            request.dataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            // Only a missing session is refused; Google Fit also refuses a session with no end
            // time.
            if (request.session == null) {
                throw new IllegalStateException("Must specify a valid session");
            }
            return request;
        }
    }
}
