// Stand-in for the Huawei game service: the current player comes once a sign-in has succeeded,
// else the task fails with an ApiException.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    public static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.fail(new ApiException(NOT_SIGNED_IN));
        }
        return Task.succeed(new Player(account.getOpenId()));
    }
}
