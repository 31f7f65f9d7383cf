// Stand-in for the ad and sign-in SDK, which is not part of this project: the activity that a splash screen extends.
package com.hn.union.ad.sdk.api;

import android.app.Activity;

public class HNSplashActivity extends Activity {
}
