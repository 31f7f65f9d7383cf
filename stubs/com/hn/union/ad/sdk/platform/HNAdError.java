// Stand-in for the ad and sign-in SDK, which is not part of this project: why an ad failed.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final int code;
    private final String errorMsg;

    public HNAdError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "HNAdError{code=" + code + ", msg=" + errorMsg + "}";
    }
}
