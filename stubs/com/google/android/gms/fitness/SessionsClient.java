package com.google.android.gms.fitness;

import android.util.Log;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Fit's SessionsClient (Google Fit is a sign-in-bound service, not rebuilt):
 * logs the session it would send and reports success.
 */
public class SessionsClient {
    private final String account;

    SessionsClient(String account) {
        this.account = account;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        Log.i("Fitness", "insertSession for " + account + ": " + request);
        return Tasks.forResult(null);
    }
}
