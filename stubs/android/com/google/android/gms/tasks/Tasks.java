/*
 * Stand-in for Google Play services' Tasks (com.google.android.gms.tasks). Part of the stand-in
 * for Google Play services, whose maps and location service need Google's own app on a device and
 * can't run here.
 * Makes a Task that has already succeeded.
 */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }
}
