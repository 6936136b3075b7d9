// Xiaomi ad SDK stand-in (ad service), not the SDK's code: its logger.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
