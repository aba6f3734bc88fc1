/*
 * Gson model of a response whose data field holds game list info, on top of the inherited header.
 */
package com.cmcm.cmgame.b.a;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏列表网络响应数据
 */
public class GameInfoResponse extends BaseResponse2 {
    @SerializedName("data")
    private CmGameSdkInfo sdkInfo;

    public CmGameSdkInfo getData() {
        return sdkInfo;
    }
}
