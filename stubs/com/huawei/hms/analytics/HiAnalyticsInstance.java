// Stand-in for the Huawei analytics kit: keeps the report policies it is given.
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.HashSet;
import java.util.Set;

public class HiAnalyticsInstance {
    private Set<ReportPolicy> reportPolicies = new HashSet<>();

    public void setReportPolicies(Set<ReportPolicy> policies) {
        reportPolicies = new HashSet<>(policies);
    }

    public Set<ReportPolicy> getReportPolicies() {
        return reportPolicies;
    }
}
