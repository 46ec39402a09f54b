// Stand-in for the Huawei game service's float window: it only keeps whether it is shown.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    private boolean shown = false;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public boolean isFloatWindowShown() {
        return shown;
    }
}
