// Stand-in for the ad SDK's native loader: the SDK's native library is not part of this project, so
// it loads nothing and the native methods stay unlinked.
package com.yyt.jni.loader.core.runtime.boot;

public class NativeLoader {
    public static void init(int id) {
    }
}
