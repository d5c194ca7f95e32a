// Stand-in for Google Play services' Task: here every call completes at once, so a task is born complete.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener at once, where Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
