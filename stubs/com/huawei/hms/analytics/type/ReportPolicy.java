// Stand-in for the Huawei analytics kit: the report policies and the scheduled policy's threshold.
package com.huawei.hms.analytics.type;

public enum ReportPolicy {
    ON_APP_LAUNCH_POLICY,
    ON_MOVE_BACKGROUND_POLICY,
    ON_SCHEDULED_TIME_POLICY;

    private long threshold = 0;

    public void setThreshold(long seconds) {
        threshold = seconds;
    }

    public long getThreshold() {
        return threshold;
    }
}
