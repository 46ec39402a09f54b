// Stand-in for the Huawei account kit: builds sign-in parameters from a default set.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    /**
     * Returns the given object itself, whereas the account kit's helper builds new parameters.
     */
    public AccountAuthParams createParams() {
        return params;
    }
}
