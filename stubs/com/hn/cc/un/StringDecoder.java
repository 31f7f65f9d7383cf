// Stand-in for the ad and sign-in SDK, which is not part of this project: the SDK hides these strings, and
// this stand-in decodes nothing.
package com.hn.cc.un;

public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
