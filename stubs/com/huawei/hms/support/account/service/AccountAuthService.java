// Stand-in for the Huawei account kit: silent sign-in succeeds with a stand-in account made for
// this process; the interactive sign-in intent names no screen.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.UUID;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = new AuthAccount("player-" + UUID.randomUUID(), "id-token-" + UUID.randomUUID());
        AccountAuthManager.setSignedInAccount(account);
        return Task.succeed(account);
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
