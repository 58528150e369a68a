/*
 * Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks). Part of
 * the stand-in for Google Play services, whose maps and location service need Google's own app on
 * a device and can't run here.
 * Told a Task's result, on the main thread.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
