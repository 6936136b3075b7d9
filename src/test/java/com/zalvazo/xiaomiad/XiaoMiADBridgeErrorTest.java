/*
 * Checks the bridge's failure paths. A load made before Init sends Unity nothing. Init with an
 * empty app id still adds four views to the content. Each load with an empty posId reports a load
 * error to its Unity manager and leaves no cache behind.
 */
package com.zalvazo.xiaomiad;

import static com.zalvazo.xiaomiad.XiaoMiADBridgeTest.assertUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The error paths, on a bridge of its own: surefire gives each test class a fresh JVM. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiADBridgeErrorTest {

    @Test
    public void emptyIdsAnswerLoadErrorsAndLeaveNoCache() {
        // Called before any Init, so the empty assertUnity() that follows expects no Unity
        // message.
        XiaoMiADBridge.LoadSplash("splash");
        assertUnity();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MiMoNewSdk.init answers onFailed for an empty app id, so this Init takes its failure
        // path.
        XiaoMiADBridge.Init(activity, "", "Game");
        // Runs the work queued on the main looper so that its views and log lines exist before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Four views are expected even though SDK init failed.
        assertEquals(4, XiaoMiADBridgeTest.content(activity).getChildCount());
        assertEquals("mediation config init failed", ShadowLog.getLogsForTag("MIActivity").get(0).msg);

        // The splash load is expected to send no Unity message, since the expected list below has
        // no XMSplashADMgr entry.
        XiaoMiADBridge.LoadSplash("");
        XiaoMiADBridge.LoadBannerAd("");
        XiaoMiADBridge.LoadFullScreen("", true);
        XiaoMiADBridge.LoadInter("", true);
        XiaoMiADBridge.LoadReward("");
        XiaoMiADBridge.LoadNativeAd("");
        // NO_POS_ID.toString() gives "MMAdError{code=1, message=no posId}", and UnitySendMessage
        // logs it inside parentheses after the method name.
        String error = "(MMAdError{code=1, message=no posId})";
        // The order matches the call order, with the splash call skipped: banner, full screen,
        // interstitial, reward, native.
        assertUnity("XMBannerADMgr.OnAdLoadError" + error, "XMFullScreenADMgr.OnAdLoadError" + error,
                "XMInterstitialADMgr.OnAdLoadError" + error, "XMVideoADMgr.OnAdLoadError" + error,
                "XMNativeADMgr.OnAdLoadError" + error);
        // A failed load must leave every has*Cache false.
        assertFalse(XiaoMiADBridge.hasBannerCache() || XiaoMiADBridge.hasFullCache()
                || XiaoMiADBridge.hasInterstitialCache() || XiaoMiADBridge.hasVideoCache()
                || XiaoMiADBridge.hasNewNativeCache());
    }
}
