/*
 * Gson model of a response whose data field holds classify tab info, with the resp_common header
 * and success check inherited.
 */
package com.cmcm.cmgame.b.a;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 分类列表页数据
 */
public class ClassifyTabsResponse extends BaseResponse2 {
    @SerializedName("data")
    private CmGameClassifyTabsInfo tabsInfo;

    public CmGameClassifyTabsInfo getData() {
        return tabsInfo;
    }
}
