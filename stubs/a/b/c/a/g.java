// Stand-in for the Huawei mobile services task library: a task whose result arrives later on the
// main thread, never inside the call that made it. a(...) registers a success or failure listener.
package a.b.c.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g<T> {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final List<f<T>> successListeners = new ArrayList<>();
    private final List<e> failureListeners = new ArrayList<>();
    private boolean done = false;
    private T result;
    private Exception error;

    private g(T result, Exception error) {
        this.result = result;
        this.error = error;
        main.post(() -> {
            done = true;
            deliver();
        });
    }

    public static <T> g<T> succeed(T result) {
        return new g<>(result, null);
    }

    public static <T> g<T> fail(Exception error) {
        return new g<>(null, error);
    }

    public g<T> a(f<T> listener) {
        successListeners.add(listener);
        if (done) {
            main.post(this::deliver);
        }
        return this;
    }

    public g<T> a(e listener) {
        failureListeners.add(listener);
        if (done) {
            main.post(this::deliver);
        }
        return this;
    }

    private void deliver() {
        List<f<T>> successes = new ArrayList<>(successListeners);
        List<e> failures = new ArrayList<>(failureListeners);
        successListeners.clear();
        failureListeners.clear();
        if (error == null) {
            for (f<T> listener : successes) {
                listener.onSuccess(result);
            }
        } else {
            for (e listener : failures) {
                listener.onFailure(error);
            }
        }
    }
}
