// Stand-in for the Huawei mobile services task library: the failure listener of a task.
package a.b.c.a;

public interface e {
    void onFailure(Exception e);
}
