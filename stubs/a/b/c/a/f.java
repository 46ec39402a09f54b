// Stand-in for the Huawei mobile services task library: the success listener of a task.
package a.b.c.a;

public interface f<T> {
    void onSuccess(T result);
}
