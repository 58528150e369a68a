/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks). Part of the stand-in
 * for Google Play services, whose maps and location service need Google's own app on a device and
 * can't run here.
 * The result of an asynchronous call: the stand-in's tasks are made complete (Tasks.forResult),
 * and each success listener added is told the result later, on the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
