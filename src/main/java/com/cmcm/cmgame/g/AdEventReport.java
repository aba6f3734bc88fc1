/*
 * Writes one ad event as a single ad_event line through ReportLog, each argument under its own
 * name; status is logged as its number.
 */
package com.cmcm.cmgame.g;

/**
 * 广告事件上报
 */
public class AdEventReport {

    public void report(String appId, String adPositionId, String appName, byte status,
            String groupDesc, String subDesc, String positionDesc, String slotDesc) {
        ReportLog.write("ad_event", "appId", appId, "adPositionId", adPositionId,
                "appName", appName, "status", status, "groupDesc", groupDesc,
                "subDesc", subDesc, "positionDesc", positionDesc, "slotDesc", slotDesc);
    }
}
