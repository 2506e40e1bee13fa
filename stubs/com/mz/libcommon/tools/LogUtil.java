// Stand-in: the channel SDK, the plug-in's host.
package com.mz.libcommon.tools;

import android.util.Log;

public class LogUtil {
    public static void openLog(String msg) { Log.i("mz", msg); }

    public static void d(String msg) { Log.d("mz", msg); }
}
