// Stand-in for the ad and sign-in SDK, which is not part of this project: the kinds of ad.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    SPLASH, REWARDVIDEO, FULLVIDEO
}
