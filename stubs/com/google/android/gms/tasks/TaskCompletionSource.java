// Stand-in for Play services' TaskCompletionSource: the first result set wins.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T result) {
        return task.finish(result, null);
    }
}
