// Stand-in for Play services' Task: completes once, with a result or an exception.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception error;
    private final List<Runnable> failureCalls = new ArrayList<>();

    boolean finish(T value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            error = e;
            calls = new ArrayList<>(failureCalls);
            failureCalls.clear();
        }
        if (e != null) calls.forEach(Runnable::run);
        return true;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onFailure(getException()));
        synchronized (this) {
            if (!complete) {
                failureCalls.add(call);
                return this;
            }
        }
        if (getException() != null) call.run();
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized T getResult() {
        // A failed task throws IllegalStateException here as well, unlike Play services, which
        // throws RuntimeExecutionException wrapping the failure and keeps IllegalStateException
        // for an unfinished task.
        if (!isSuccessful()) throw new IllegalStateException("Task has no result", error);
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }
}
