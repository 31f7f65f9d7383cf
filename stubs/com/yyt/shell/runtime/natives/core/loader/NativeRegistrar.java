// Stand-in for the ad SDK's native registrar: the SDK's native library is not part of this project,
// so it registers nothing and the native methods stay unlinked.
package com.yyt.shell.runtime.natives.core.loader;

public class NativeRegistrar {
    public static void register(int id) {
    }
}
