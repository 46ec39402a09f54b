// Stand-in for the Huawei update client: the answer to an update check, as an intent whose extras
// carry the status and, with a newer version, that version.
package com.huawei.hms.jos;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
}
