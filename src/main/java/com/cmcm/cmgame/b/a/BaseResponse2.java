/*
 * Gson model for the shared resp_common header of server responses, whose ret code the
 * data-carrying subclasses inherit.
 */
package com.cmcm.cmgame.b.a;

import com.google.gson.annotations.SerializedName;

/**
 * 网络响应基类
 */
public class BaseResponse2 {
    @SerializedName("resp_common")
    private ResponseHeader respCommon;

    public ResponseHeader getRespCommon() {
        return respCommon;
    }

    public static class ResponseHeader {
        @SerializedName("ret")
        private int code;

        public int getCode() {
            return code;
        }
    }

    /**
     * Success means ret is exactly 0; any other code is a failure.
     */
    public boolean isSuccess() {
        return respCommon.code == 0;
    }
}
