// Stand-in: the channel SDK, the plug-in's host.
package com.mz.channel.constants;

public class SDKConstants {
    public static class Codes {
        public static final int success = 0;
    }
}
