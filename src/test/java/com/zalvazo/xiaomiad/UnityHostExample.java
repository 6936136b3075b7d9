package com.zalvazo.xiaomiad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example start: does the Unity game's part, under Robolectric, and prints every message that
 * reaches Unity. Run it with mvn -q test -Dtest=UnityHostExample [-DappId=...] [-DposId=...].
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        String appId = System.getProperty("appId", "2882303761517411490");
        String posId = System.getProperty("posId", "example-pos");
        Activity unityPlayerActivity = Robolectric.buildActivity(Activity.class).setup().get();

        XiaoMiADBridge.Init(unityPlayerActivity, appId, "Example Game");
        shadowOf(Looper.getMainLooper()).idle();
        XiaoMiADBridge.LoadSplash(posId);
        XiaoMiADBridge.LoadBannerAd(posId);
        XiaoMiADBridge.LoadNativeAd(posId);
        XiaoMiADBridge.LoadFullScreen(posId, true);
        XiaoMiADBridge.LoadInter(posId, false);
        XiaoMiADBridge.LoadReward(posId);

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity <- " + item.msg);
        }
    }
}
