// Stand-in for the Huawei mobile services task library: the success listener of a task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
