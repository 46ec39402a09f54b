// Stand-in for the Huawei mobile services task library: a task whose result arrives later on the
// main thread, never inside the call that made it. addOnSuccessListener and addOnFailureListener
// register its listeners.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion is posted to the main looper at construction, so listeners run only on a later pass;
 * deliver empties both lists first, so each registration runs at most once, and those for the
 * other outcome are dropped.
 */
public class Task<T> {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done = false;
    private T result;
    private Exception error;

    private Task(T result, Exception error) {
        this.result = result;
        this.error = error;
        main.post(() -> {
            done = true;
            deliver();
        });
    }

    public static <T> Task<T> succeed(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> fail(Exception error) {
        return new Task<>(null, error);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        successListeners.add(listener);
        if (done) {
            main.post(this::deliver);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (done) {
            main.post(this::deliver);
        }
        return this;
    }

    private void deliver() {
        List<OnSuccessListener<T>> successes = new ArrayList<>(successListeners);
        List<OnFailureListener> failures = new ArrayList<>(failureListeners);
        successListeners.clear();
        failureListeners.clear();
        if (error == null) {
            for (OnSuccessListener<T> listener : successes) {
                listener.onSuccess(result);
            }
        } else {
            for (OnFailureListener listener : failures) {
                listener.onFailure(error);
            }
        }
    }
}
