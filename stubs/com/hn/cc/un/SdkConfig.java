// Stand-in for the ad and sign-in SDK, which is not part of this project: a type only.
package com.hn.cc.un;

public class SdkConfig {
}
