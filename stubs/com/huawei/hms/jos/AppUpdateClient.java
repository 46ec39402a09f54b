// Stand-in for the Huawei update client: the check offers no newer version; the update dialog is
// a plain dialog naming the version.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AppUpdateClient {
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_VERSION = "version";
    public static final int STATUS_NO_UPGRADE = 3;
    public static final int STATUS_HAS_UPGRADE = 7;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent().putExtra(EXTRA_STATUS, STATUS_NO_UPGRADE);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    public void showUpdateDialog(Context context, String version, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本 " + version)
                .setPositiveButton("确认", null)
                .setCancelable(!forceUpdate)
                .show();
    }
}
