// Stand-in for Play services' com.google.android.gms.tasks.OnSuccessListener (used by the ML Kit
// stand-in; the real one needs Google Play services).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
