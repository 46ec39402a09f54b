// Stand-in for the Huawei game service: its init always succeeds.
package com.huawei.hms.jos;

import a.b.c.a.g;

public class JosAppsClient {
    public g<Void> init(AppParams params) {
        return g.succeed(null);
    }
}
