/*
 * Drives each ad format of XiaoMiADBridge through the static calls a Unity game makes, and checks
 * the Unity messages each step produces by reading the log lines tagged Unity. One activity and
 * one Init, made before the first test, serve the whole class, so the bridge's static containers
 * and caches carry over from test to test. assertUnity clears the log after each check. The ad and
 * click helpers find the newest ad view and press its buttons, which sets off the click, skip and
 * close callbacks.
 */
package com.zalvazo.xiaomiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job of XiaoMiADBridge, called as a Unity game calls it, after one Init. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiADBridgeTest {

    /**
     * Static because JUnit makes a new instance for each test; this keeps a single Init for the
     * class.
     */
    private static Activity activity;

    @Before
    public void init() {
        // Null only before the first test, so Init runs once and later tests reuse its state.
        if (activity == null) {
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            XiaoMiADBridge.Init(activity, "2882303761517411490", "Game");
            // Runs the queued main-thread work so that the containers are attached before any test
            // looks at them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Asserts the messages that reached Unity since the last check. */
    static void assertUnity(String... messages) {
        // Gathers every message logged under the Unity tag, in the order logged.
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            received.add(item.msg);
        }
        // Exact list equality, so a missing, extra or reordered message fails.
        assertEquals(Arrays.asList(messages), received);
        // Clears the logs of every tag, not only Unity, so the next check sees only newer lines.
        ShadowLog.clear();
    }

    static ViewGroup content(Activity activity) {
        // The activity's content frame, which holds the bridge containers and the full-screen,
        // interstitial and reward ads.
        return activity.findViewById(android.R.id.content);
    }

    /** The last view in a container: the ad that the stand-in put there. */
    static ViewGroup ad(ViewGroup container) {
        // place appends the ad with addView, so the newest ad is the last child; in an empty
        // container getChildAt(-1) returns null.
        return (ViewGroup) container.getChildAt(container.getChildCount() - 1);
    }

    /** A user's click on the ad's button with that word. */
    static void click(ViewGroup ad, String word) {
        // Searches only direct children, which is where place adds the Skip and Close buttons;
        // contentEquals is used because getText returns a CharSequence.
        for (int i = 0; i < ad.getChildCount(); i++) {
            View child = ad.getChildAt(i);
            if (child instanceof Button && word.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        // With no button of that word, the test fails here.
        throw new AssertionError("no " + word + " button");
    }

    @Test
    public void initAddsTheContainersOnceAndInitsTheSdk() {
        ViewGroup content = content(activity);
        // Each of the four static containers must hang directly off the content frame.
        for (View container : new View[] {XiaoMiADBridge.mInterContainer, XiaoMiADBridge.mNativeContainer,
                XiaoMiADBridge.mSplashContainer, XiaoMiADBridge.mBannerContainer}) {
            assertSame(content, container.getParent());
        }
        // A second Init with another activity and app id must change nothing: mUnityActivity stays
        // the first activity and the new one gets no views.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoMiADBridge.Init(other, "another", "Game");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, XiaoMiADBridge.mUnityActivity);
        assertEquals(0, content(other).getChildCount());
    }

    @Test
    public void bannerLoadsShowsAtTheTopAndReportsClickAndClose() {
        XiaoMiADBridge.LoadBannerAd("banner");
        // Load and show are both expected from the one call, with no looper idle in between.
        assertUnity("XMBannerADMgr.OnAdLoadOk()", "XMBannerADMgr.OnAdShow()");
        ViewGroup banner = ad(XiaoMiADBridge.mBannerContainer);
        // A click on the ad body reports OnAdClicked. Close removes the ad from its parent before
        // it reports OnAdClosed, so the container ends up empty.
        banner.performClick();
        click(banner, "Close");
        assertUnity("XMBannerADMgr.OnAdClicked()", "XMBannerADMgr.OnAdClosed()");
        assertEquals(0, XiaoMiADBridge.mBannerContainer.getChildCount());
    }

    @Test
    public void splashShowsInItsContainerAndReportsSkip() {
        XiaoMiADBridge.LoadSplash("splash");
        // No OnAdLoadOk is expected for the splash, only OnAdShow.
        assertUnity("XMSplashADMgr.OnAdShow()");
        click(ad(XiaoMiADBridge.mSplashContainer), "Skip");
        // OnAdSkipped comes before OnAdClosed because MMAdSplash's onSkipped calls onAdSkip, then
        // onAdDismissed.
        assertUnity("XMSplashADMgr.OnAdSkipped()", "XMSplashADMgr.OnAdClosed()");
    }

    @Test
    public void fullScreenLoadsShowsAndReportsCompleteOnClose() {
        XiaoMiADBridge.LoadFullScreen("full", true);
        assertUnity("XMFullScreenADMgr.OnAdLoadOk()", "XMFullScreenADMgr.OnAdShow()");
        // The full-screen ad sits in the content frame, not in a bridge container. Close reports
        // complete before closed, following onAdVideoComplete then onAdClosed.
        click(ad(content(activity)), "Close");
        assertUnity("XMFullScreenADMgr.OnAdComplete()", "XMFullScreenADMgr.OnAdClosed()");
    }

    @Test
    public void interstitialLoadsShowsAndReportsSkip() {
        // Passed false here, yet a Skip button is expected, because showAd always places this ad
        // as skippable.
        XiaoMiADBridge.LoadInter("inter", false);
        assertUnity("XMInterstitialADMgr.OnAdLoadOk()", "XMInterstitialADMgr.OnAdShow()");
        click(ad(content(activity)), "Skip");
        assertUnity("XMInterstitialADMgr.OnAdSkipped()", "XMInterstitialADMgr.OnAdClosed()");
    }

    @Test
    public void rewardLoadsShowsAndRewardsOnClose() {
        XiaoMiADBridge.LoadReward("reward");
        assertUnity("XMVideoADMgr.OnAdLoadOk()", "XMVideoADMgr.OnAdShow()");
        click(ad(content(activity)), "Close");
        // Close gives three messages in this order, following MMRewardVideoAd.onClosed: complete,
        // reward, closed.
        assertUnity("XMVideoADMgr.OnAdComplete()", "XMVideoADMgr.OnAdReward()", "XMVideoADMgr.OnAdClosed()");
    }

    @Test
    public void nativeRendersIntoTheNativeContainerAndReportsClose() throws Exception {
        XiaoMiADBridge.LoadNativeAd("native");
        // Only OnAdLoadOk is expected, although MMTemplateAd.showAd also calls onAdLoaded and
        // onAdShow.
        assertUnity("XMNativeADMgr.OnAdLoadOk()");
        click(ad(XiaoMiADBridge.mNativeContainer), "Close");
        assertUnity("XMNativeADMgr.OnAdClosed()");

        // the close button of the view that Init inflated clears the native container
        XiaoMiADBridge.LoadNativeAd("native");
        // mView is private, so reflection reaches the view that Init inflated.
        java.lang.reflect.Field view = XiaoMiADBridge.class.getDeclaredField("mView");
        view.setAccessible(true);
        ((View) view.get(null)).findViewById(R.id.view_ad_button).performClick();
        // Pressing view_ad_button on that view must empty the native container.
        assertEquals(0, XiaoMiADBridge.mNativeContainer.getChildCount());
    }

    @Test
    public void showingACachedAdAgainReportsItsShowFailure() {
        // Each format is loaded, and so shown, once more. The clear below drops those messages so
        // only the show failures are checked.
        XiaoMiADBridge.LoadBannerAd("banner");
        XiaoMiADBridge.LoadFullScreen("full", true);
        XiaoMiADBridge.LoadInter("inter", true);
        XiaoMiADBridge.LoadReward("reward");
        XiaoMiADBridge.LoadNativeAd("native");
        ShadowLog.clear();
        // Each cached ad was already shown at load, so place returns false and every format
        // answers with its error for code 2.
        XiaoMiADBridge.ShowBannerAd();
        XiaoMiADBridge.ShowFullScreenAd();
        XiaoMiADBridge.ShowInterstitialAd();
        XiaoMiADBridge.ShowRewardAd();
        XiaoMiADBridge.ShowNativeAD();
        // Banner, full-screen and interstitial pass the code and message apart, giving "2-ad shown
        // already". Reward and native pass the MMAdError itself, so its toString appears, and
        // native reports through OnAdError.
        assertUnity("XMBannerADMgr.OnAdShowFail(2-ad shown already)",
                "XMFullScreenADMgr.OnAdShowFail(2-ad shown already)",
                "XMInterstitialADMgr.OnAdShowFail(2-ad shown already)",
                "XMVideoADMgr.OnAdShowFail(MMAdError{code=2, message=ad shown already})",
                "XMNativeADMgr.OnAdError(MMAdError{code=2, message=ad shown already})");
    }

    @Test
    public void everyFormatHasACacheOnceLoaded() {
        XiaoMiADBridge.LoadBannerAd("banner");
        // The false flag for full screen and interstitial must not stop a cache from existing.
        XiaoMiADBridge.LoadFullScreen("full", false);
        XiaoMiADBridge.LoadInter("inter", false);
        XiaoMiADBridge.LoadReward("reward");
        XiaoMiADBridge.LoadNativeAd("native");
        assertTrue(XiaoMiADBridge.hasBannerCache() && XiaoMiADBridge.hasFullCache()
                && XiaoMiADBridge.hasInterstitialCache() && XiaoMiADBridge.hasVideoCache()
                && XiaoMiADBridge.hasNewNativeCache());
    }

    @Test
    public void sendMessageToUnityHandsTheCallOn() {
        // The three arguments are forwarded to UnitySendMessage, which logs them as
        // "Game.OnReady(1)".
        XiaoMiADBridge.SendMessageToUnity("Game", "OnReady", "1");
        assertUnity("Game.OnReady(1)");
    }
}
