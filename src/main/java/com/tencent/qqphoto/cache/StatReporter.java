/*
 * Sends a statistics hit as a GET to the server url at index 0 from
 * SuiPaiApplication.getServerUrl, and sends nothing when that url is null or empty.
 */
package com.tencent.qqphoto.cache;

import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class StatReporter {
    public static void report(String flag1, Long flag2, Long value1, Long value2) {
        String url = SuiPaiApplication.getServerUrl(0);
        if (url != null && !url.equals("")) {
            // Parameter 2 takes value2 and parameter 1 takes value1: report("x", 3L, 1L, 2L) gives
            // "?flag1=x&2=2&1=1&flag2=3", sent with the 100000 ms timeout of start().
            new ReportRequest(new StringBuilder(String.valueOf(url)).append(String.format("?flag1=%s&2=%d&1=%d&flag2=%d", new Object[]{flag1, value2, value1, flag2})).toString()).start();
        }
    }
}
