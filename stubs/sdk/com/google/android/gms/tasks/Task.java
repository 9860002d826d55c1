// Stand-in for Play services' com.google.android.gms.tasks.Task: the result of work done on
// another thread. Listeners run on the Android main thread once the work has finished (at once
// posted there if it already has).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Task<TResult> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Runs work on the executor; the task completes with its result or its exception. */
    public static <T> Task<T> call(Executor executor, Callable<T> work) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.setResult(work.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (complete) {
            if (exception == null) {
                final TResult r = result;
                mainHandler.post(() -> listener.onSuccess(r));
            }
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (complete) {
            if (exception != null) {
                final Exception e = exception;
                mainHandler.post(() -> listener.onFailure(e));
            }
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    private synchronized void setResult(TResult r) {
        complete = true;
        result = r;
        for (OnSuccessListener<? super TResult> listener : successListeners) {
            mainHandler.post(() -> listener.onSuccess(r));
        }
        successListeners.clear();
        failureListeners.clear();
    }

    private synchronized void setException(Exception e) {
        complete = true;
        exception = e;
        for (OnFailureListener listener : failureListeners) {
            mainHandler.post(() -> listener.onFailure(e));
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
