package com.google.android.gms.fitness;

import android.util.Log;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Fit's HistoryClient (Google Fit is a sign-in-bound service, not rebuilt):
 * logs the data set it would send and reports success.
 */
public class HistoryClient {
    private final String account;

    HistoryClient(String account) {
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        Log.i("Fitness", "insertData for " + account + ": " + dataSet);
        return Tasks.forResult(null);
    }
}
