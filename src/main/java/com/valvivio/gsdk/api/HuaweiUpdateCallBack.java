/*
 * Decides from the intent's extras alone. A missing status counts as STATUS_NO_UPGRADE, and an
 * upgrade without a version name or without a game activity in LWSDK also falls to the log branch.
 * An empty intent therefore never opens a dialog.
 */
package com.valvivio.gsdk.api;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.CheckUpdateCallBack;
import com.huawei.hms.jos.JosApps;
import com.valvivio.gsdk.LWSDK;

/**
 * Result of the Huawei update check: when a newer version is offered the update client shows its
 * update dialog over the game activity, otherwise the status is only logged.
 */
public class HuaweiUpdateCallBack implements CheckUpdateCallBack {
    @Override
    public void onUpdateInfo(Intent intent) {
        int status = intent.getIntExtra(AppUpdateClient.EXTRA_STATUS, AppUpdateClient.STATUS_NO_UPGRADE);
        String version = intent.getStringExtra(AppUpdateClient.EXTRA_VERSION);
        if (status == AppUpdateClient.STATUS_HAS_UPGRADE && version != null && LWSDK.getGameActivity() != null) {
            JosApps.getAppUpdateClient(LWSDK.getGameActivity()).showUpdateDialog(LWSDK.getGameActivity(), version, false);
        } else {
            Log.i("LWSDK", "update check status:" + status);
        }
    }
}
