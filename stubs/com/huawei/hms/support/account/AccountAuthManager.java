// Stand-in for the Huawei account kit: hands out the sign-in service and keeps the signed-in
// account.
package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    private static AuthAccount signedInAccount = null;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static AuthAccount getSignedInAccount() {
        return signedInAccount;
    }

    public static void setSignedInAccount(AuthAccount account) {
        signedInAccount = account;
    }
}
