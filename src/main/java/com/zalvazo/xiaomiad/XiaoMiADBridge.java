/*
 * Connects Unity to the Xiaomi mediation ad SDK for splash, banner, reward video, full-screen,
 * interstitial and template (native) ads. Init posts to the main thread, which builds four
 * FrameLayout containers over the activity's content, inflates the native ad view and then starts
 * the SDK. Each Load method moves to the UI thread, creates its format's loader on first use, and
 * calls a request method that builds an MMAdConfig and loads. On success the ad goes into a static
 * field and the matching Show method runs at once, so a successful load always shows. Every load,
 * show and click event goes back to Unity through SendMessageToUnity, with a fixed GameObject name
 * per format.
 */
package com.zalvazo.xiaomiad;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * All state is static, so one activity, one loader per format and one cached ad per format are
 * shared by the whole process; the Load methods post to the UI thread with runOnUiThread, so
 * callers on other threads end up touching views on the right thread.
 */
public class XiaoMiADBridge {

    /**
     * Log tag used only for the two SDK init result lines in initMiMoNewSdk.
     */
    private static final String TAG = "MIActivity";
    private static final String PRIVACY_KEY = "privacy_key";
    private static final String PRIVACY_FILE = "privacy_file";

    private static SharedPreferences mSharedPreferences;

    /**
     * Created by LoadSplash on every call, unlike the other loaders below, which each method
     * creates once and then reuses.
     */
    private static MMAdSplash mAdSplash;
    /**
     * Built once on the first LoadBannerAd; later calls reuse it, so a different posId passed
     * afterwards is not used.
     */
    private static MMAdBanner mAdBanner;
    private static MMAdRewardVideo mAdHorRewardVideo;
    private static MMAdTemplate mAdTemplate;
    /**
     * The full-screen and interstitial formats use the same SDK class but separate instances, so
     * each keeps the posId of its own first Load call and its own loaded ad.
     */
    private static MMAdFullScreenInterstitial mFullScreenAd;
    private static MMAdFullScreenInterstitial mInterstitialAd;

    /**
     * Set by the load callbacks and read by the Show methods and the has...Cache checks; no code
     * here sets these ad fields back to null, so after one successful load the matching check
     * keeps returning true.
     */
    private static MMBannerAd mBannerAd;
    private static MMFullScreenInterstitialAd InterstitialAd;
    private static MMFullScreenInterstitialAd fullScreenAd;

    // native 广告结构相关
    private static MMFeedAd mFeedAd;
    private static ViewGroup mAdViewContainer;
    private static TextView mCTAView;
    private static View mView;
    private static MMAdFeed mmAdFeed;
    private static ViewGroup mAdContent;

    /**
     * Assigned inside the runnable Init posts, not in Init itself; every Load method except
     * LoadSplash dereferences it without a check, so Init's runnable must have run before any of
     * them.
     */
    public static Activity mUnityActivity;

    /**
     * Bound to the main looper, so the runnable Init posts creates and attaches views on the UI
     * thread whichever thread called Init.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    // Unity侧回调对象
    private static String sRewardTAG = "XMVideoADMgr";
    /**
     * These names are the first argument of UnitySendMessage, so the Unity scene needs GameObjects
     * with exactly these names to receive each format's events.
     */
    public static String sSplashTAG = "XMSplashADMgr";
    private static String sBannerTAG = "XMBannerADMgr";
    private static String sInteractionTAG = "XMInterstitialADMgr";
    private static String sFullScreenTAG = "XMFullScreenADMgr";
    private static String sNativeTAG = "XMNativeADMgr";

    //Banner 容器
    public static FrameLayout mBannerContainer = null;

    //Spash 容器
    public static FrameLayout mSplashContainer = null;
    //Native 容器
    public static FrameLayout mNativeContainer = null;
    //Inter 容器
    public static FrameLayout mInterContainer = null;

    /**
     * Set to the id at the start of LoadSplash and cleared to "" when its runnable runs; it also
     * keeps the id when LoadSplash returns early because mUnityActivity is still null.
     */
    public static String SplashPosId;

    /**
     * Holds the first template ad from the last successful native load; ShowNativeAD reads it.
     */
    private static MMTemplateAd templateAd = null;
    private static MMRewardVideoAd mRewardAd = null;      //激励广告缓存

    private static boolean canJump = false;
    /**
     * Splash timeout handed to the SDK as splashAdTimeOut; LoadSplash replaces it with the
     * launching intent's "timeout" extra, or 5000 when that extra is missing.
     */
    private static int timeout = 5000;

    /**
     * Set before the posted work runs, so a second Init call returns at once even if the first
     * runnable has not run yet; it is never reset, so later calls with another activity or app id
     * do nothing.
     */
    private static boolean mInit = false;

    /**
     * 激励视频广告监听
     */
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad counts as a load failure; otherwise the ad is stored before ShowRewardAd
            // runs, because that method reads mRewardAd.
            if (mmRewardVideoAd == null) {
                SendMessageToUnity(sRewardTAG, "OnAdLoadError", "No Reward Ad");
            } else {
                mRewardAd = mmRewardVideoAd;
                SendMessageToUnity(sRewardTAG, "OnAdLoadOk", "");
                ShowRewardAd();
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            // Unity receives the SDK error's toString() text as the message.
            SendMessageToUnity(sRewardTAG, "OnAdLoadError", mmAdError.toString());
        }
    };

    /**
     * Returns as soon as the work is posted; the activity, appId and appName are captured by the
     * runnable and used when it runs on the main thread.
     */
    public static void Init(final Activity activity, String appId, String appName) {

        if (mInit) return;

        mInit = true;

        sMainHandler.post(new Runnable() {

            @Override
            public void run() {
                mUnityActivity = activity;
                //资源设置开始，勿删 start
                mBannerContainer = new FrameLayout(activity);
                // Each container is a separate layer over the game view, so ads of different
                // formats can share the screen without removing one another.
                mSplashContainer = new FrameLayout(activity);
                mNativeContainer = new FrameLayout(activity);
                mInterContainer = new FrameLayout(activity);

                // Banner layer: full width, its own content height, pinned to the top centre; the
                // width is replaced below by the screen width in pixels.
                FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER;

                // Splash layer fills the whole content area so the SDK can draw a full-screen
                // splash into it.
                FrameLayout.LayoutParams splashLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                splashLayoutParams.gravity = Gravity.CENTER;


                // Screen size in pixels from the default display; for example, on a
                // 1080-pixel-wide screen the banner width becomes 1080 instead of MATCH_PARENT
                // (-1).
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                // Native layer: wraps its content in width, takes the full screen height and is
                // centred.
                FrameLayout.LayoutParams nativeDialogLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.width = screenWidth;
                nativeDialogLp.height = screenHeight;
                nativeDialogLp.gravity = Gravity.CENTER;

                // Interstitial layer wraps its content and sits centred.
                FrameLayout.LayoutParams InterDialogLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                InterDialogLp.gravity = Gravity.CENTER;

                // The native layer keeps a green background while it is attached and visible.
                mNativeContainer.setBackgroundColor(Color.GREEN);
                mNativeContainer.setLayoutParams(nativeDialogLp);

                //动态添加到布局内
                activity.addContentView(mInterContainer, InterDialogLp);
                // addContentView stacks each new view above the earlier ones, so from bottom to
                // top the layers are interstitial, native, splash and banner, and the banner draws
                // over everything else.
                activity.addContentView(mNativeContainer, nativeDialogLp);
                activity.addContentView(mSplashContainer, splashLayoutParams);
                activity.addContentView(mBannerContainer, bannerLayoutParams);


                //资源设置结束，勿删 end

                //Native 资源设置start
                //初始化模板广告容器
                mView = activity.getLayoutInflater().inflate(R.layout.view_ad_list_item, mNativeContainer,false);
                // The views are looked up in mView, which the inflate call above leaves unattached
                // to mNativeContainer (attachToRoot is false) until ShowNativeAD adds it.
                mAdContent = mView.findViewById(R.id.view_ad_view);
                // mView's call-to-action and ad container views, found once here.
                mCTAView = mView.findViewById(R.id.view_ad_cta);
                mAdViewContainer = mView.findViewById(R.id.view_ad_container);
                //关闭按钮
                View btn = mView.findViewById(R.id.view_ad_button);

                // Clearing mNativeContainer removes mView and any view the SDK put there; mView
                // then has no parent, so the next ShowNativeAD adds it back.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空广告控件
                        mNativeContainer.removeAllViews();
                    }
                });
                //Native 资源设置 end

                initMiMoNewSdk(appId, appName);
            }
        });
    }

    //DP转PX
    private static int dpToPx (Activity activity, int dp) 	{
        // Truncates rather than rounds; for example, 50 dp at density 2.75 gives 137.5, which
        // becomes 137.
        float density = activity.getResources().getDisplayMetrics().density;
        return (int)(dp * density);
    }

    /**
     * Uses the application context so the SDK does not hold the activity; the outcome is only
     * logged and is not sent to Unity, and the Load methods do not wait for it.
     */
    private static void initMiMoNewSdk(String appid, String appName) {
        MiMoNewSdk.init(mUnityActivity.getApplicationContext(), appid, appName,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        // errorCode is not logged, so only success or failure shows in the log.
                        MLog.d(TAG, "mediation config init failed");
                    }
                });
    }

    //加载Banner广告, 加载成功后展示
    public static void LoadBannerAd(final String posId){
        // Creates the loader on first use, then starts a new request every call; requestBannerAd
        // clears the banner container first, so the old banner is removed.
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdBanner == null){
                    mAdBanner = new MMAdBanner(mUnityActivity, posId);
                    mAdBanner.onCreate();
                }

                requestBannerAd();
            }
        });
    }

    //开屏广告
    public static void LoadSplash(final String posId){
        SplashPosId = posId;

        // An empty id or a missing activity stops here with no message to Unity; a null posId is
        // not caught, because "".equals(null) is false.
        if (null == mUnityActivity || "".equals(posId)) return;

        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable loads this call's posId, so two calls made before it runs each keep
                // their own id. It then clears SplashPosId to "".
                mAdSplash = new MMAdSplash(mUnityActivity, posId);
                // Clears the public id after the loader has taken this call's posId.
                SplashPosId = "";
                // onCreate runs before load, the same order every other loader here uses.
                mAdSplash.onCreate();

                // Reads the timeout again on each splash load, so a changed launching intent takes
                // effect on the next call.
                Intent targetIntent = mUnityActivity.getIntent();
                timeout = targetIntent.getIntExtra("timeout", 5000);

                // requestSplashAd uses the mAdSplash and timeout values set just above.
                requestSplashAd();
            }
        });
    }

    //全屏广告，加载成功后展示
    public static void LoadFullScreen(final String posId, boolean isHor) {
        // isHor is not declared final but is never reassigned, so the runnable can capture it.
        mUnityActivity.runOnUiThread(new Runnable(){
            public void run() {
                if (mFullScreenAd == null){
                    // Built with the Application rather than the activity; the activity is given
                    // later through setInsertActivity.
                    mFullScreenAd =new MMAdFullScreenInterstitial(mUnityActivity.getApplication(), posId);
                    mFullScreenAd.onCreate();
                }

                requestFullScreenAd(isHor);
            }
        });
    }

    //插页广告，加载成功后展示
    public static void LoadInter(final String posId, boolean isHor) {
        // Interstitial path: the same steps as LoadFullScreen, with its own loader and Unity
        // object.
        mUnityActivity.runOnUiThread(new Runnable(){
            public void run() {
                if (mInterstitialAd == null){
                    mInterstitialAd =new MMAdFullScreenInterstitial(mUnityActivity.getApplication(), posId);
                    mInterstitialAd.onCreate();
                }

                requestInterstitialAd(isHor);
            }
        });
    }

    //激励视频广告，加载成功后展示
    public static void LoadReward(final String posId){
        // Reward loads always pass true to requestRewardAd, so the load inside its horizontal
        // branch always runs.
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdHorRewardVideo == null){
                    mAdHorRewardVideo = new MMAdRewardVideo(mUnityActivity.getApplication(), posId);
                    mAdHorRewardVideo.onCreate();
                }

                requestRewardAd(true);
            }
        });
    }

    //模板广告，加载成功后展示
    public static void LoadNativeAd(final String posId){
        mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdTemplate == null){
                    mAdTemplate = new MMAdTemplate(mUnityActivity.getApplication(), posId);
                    mAdTemplate.onCreate();
                }

                requestNativeAd();
            }
        });
    }

    /**
     * 从服务器端请求开屏广告
     */
    private static void requestSplashAd() {
        // Asks for a 1080 by 1920 image and gives the SDK the splash container and activity to
        // draw into; timeout comes from the latest LoadSplash.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.splashAdTimeOut = timeout;
        //开屏广告填充的activity和container设置
        adConfig.setSplashActivity(mUnityActivity);
        adConfig.setSplashContainer(mSplashContainer);
        // Events map to Unity method names; dismissing the splash is reported as "OnAdClosed", and
        // load failures come through onError.
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                SendMessageToUnity(sSplashTAG, "OnAdSkipped", "");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                SendMessageToUnity(sSplashTAG, "OnAdLoadError", mmAdError.toString());
            }


            @Override
            public void onAdShow() {
                SendMessageToUnity(sSplashTAG, "OnAdShow", "");
            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sSplashTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sSplashTAG, "OnAdClosed", "");
            }
        });
    }

    /**
     * 激励视频请求广告
     */
    public static void requestRewardAd(Boolean isHorizontal) {
        // The reward count, name and user id are fixed values sent with every reward request.
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        adConfig.rewardCount = 1;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mUnityActivity);

        // With false, nothing is loaded and Unity gets no message at all.
        if (isHorizontal) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    /**
     * 请求全屏广告
     */
    public static void requestFullScreenAd(boolean isHorizontal) {
        // Both interstitial-style requests use the same 1080 by 1920 image and view sizes; only
        // the orientation depends on the flag.
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        // true picks horizontal and false picks vertical.
        if (isHorizontal) {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }

        mmAdConfig.setInsertActivity(mUnityActivity);

        // The callback parameter hides the static field of the same name, which is why the field
        // is reached through the class name below.
        mFullScreenAd.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener()  {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenAd) {

                if (fullScreenAd == null){
                    // A null ad is reported as a load error carrying a fixed no-fill text.
                    SendMessageToUnity(sFullScreenTAG, "OnAdLoadError", "加载广告失败，无广告填充");
                }else {
                    XiaoMiADBridge.fullScreenAd = fullScreenAd;
                    SendMessageToUnity(sFullScreenTAG, "OnAdLoadOk", "");
                    // Shows at once after Unity hears OnAdLoadOk, so Unity cannot delay the
                    // showing of an ad loaded this way.
                    ShowFullScreenAd();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sFullScreenTAG, "OnAdLoadError", mmAdError.toString());
            }
        });
    }

    /**
     * 请求插页广告
     */
    public static void requestInterstitialAd(boolean isHorizontal) {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        if (isHorizontal) {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }

        mmAdConfig.setInsertActivity(mUnityActivity);

        // Same flow as the full-screen request, but results go to InterstitialAd and to the
        // interstitial Unity object.
        mInterstitialAd.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener()  {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenAd) {

                if (fullScreenAd == null){
                    SendMessageToUnity(sInteractionTAG, "OnAdLoadError", "加载广告失败，无广告填充");
                }else {
                    InterstitialAd = fullScreenAd;
                    SendMessageToUnity(sInteractionTAG, "OnAdLoadOk", "");
                    ShowInterstitialAd();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sInteractionTAG, "OnAdLoadError", mmAdError.toString());
            }
        });
    }

    //加载 Native
    public static void requestNativeAd() {
        // The native request sets only the image size and the container; unlike the other formats
        // it does not set supportDeeplink.
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.setTemplateContainer(mNativeContainer);

        mAdTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first template ad is kept; any others in the list are dropped, and a
                // null or empty list is reported as an error.
                if (list != null && list.size() > 0) {
                    templateAd = list.get(0);
                    SendMessageToUnity(sNativeTAG, "OnAdLoadOk", "");
                    ShowNativeAD();
                } else {
                    SendMessageToUnity(sNativeTAG, "OnAdLoadError", "No Native AD");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sNativeTAG, "OnAdLoadError", mmAdError.toString());
            }
        });
    }

    /**
     * 请求Banner广告
     */
    private static void requestBannerAd() {
        //先清空Banner容器
        mBannerContainer.removeAllViews();

        // Banner 代码位请求设置
        MMAdConfig mmAdConfig = new MMAdConfig();
        // Asks for a 320 by 160 image shown in a 300 by 45 view, drawn into mBannerContainer.
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 320;
        mmAdConfig.imageHeight = 160;
        mmAdConfig.viewWidth = 300;
        mmAdConfig.viewHeight = 45;

        mmAdConfig.setBannerContainer(mBannerContainer);
        mmAdConfig.setBannerActivity(mUnityActivity);

        // 发起banner 广告请求
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> mmBannerAds) {

                // A null or empty list ends here with no message to Unity, unlike the other
                // formats.
                if (mmBannerAds != null && mmBannerAds.size() > 0) {
                    SendMessageToUnity(sBannerTAG, "OnAdLoadOk", "");
                    // Unity hears OnAdLoadOk before the ad is stored; ShowBannerAd, called next on
                    // the same thread, then reads mBannerAd.
                    mBannerAd = mmBannerAds.get(0);
                    ShowBannerAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sBannerTAG, "OnAdLoadError", mmAdError.toString());
            }
        });
    }

    //------------------------------ 展示广告 ------------------------------
    public static void ShowBannerAd(){
        // Needs a loaded banner in mBannerAd; a render failure sends code and text joined by a
        // dash, so code 3 with text "x" becomes "3-x".
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                SendMessageToUnity(sBannerTAG, "OnAdShow", "");
            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sBannerTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sBannerTAG, "OnAdClosed", "");
            }

            @Override
            public void onAdRenderFail(int i, String s) {
                SendMessageToUnity(sBannerTAG, "OnAdShowFail", i + "-" + s);
            }
        });
    }

    /**
     * The listener is attached before showAd, so events raised while the ad is showing reach
     * Unity; it needs fullScreenAd to be loaded first.
     */
    public static void ShowFullScreenAd() {
        //此处设置回调函数
        fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {

                SendMessageToUnity(sFullScreenTAG, "OnAdShow", "");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {

                SendMessageToUnity(sFullScreenTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sFullScreenTAG, "OnAdComplete", "");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sFullScreenTAG, "OnAdClosed", "");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sFullScreenTAG, "OnAdSkipped", "");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {

                SendMessageToUnity(sFullScreenTAG, "OnAdShowFail", errorCode + "-" + errorMsg);
            }
        });
        //展示广告
        fullScreenAd.showAd(mUnityActivity);
    }

    /**
     * Interstitial version of ShowFullScreenAd, reading InterstitialAd and reporting under the
     * interstitial Unity object.
     */
    public static void ShowInterstitialAd() {
        //此处设置回调函数
        InterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {

                SendMessageToUnity(sInteractionTAG, "OnAdShow", "");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {

                SendMessageToUnity(sInteractionTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sInteractionTAG, "OnAdComplete", "");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sInteractionTAG, "OnAdClosed", "");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                SendMessageToUnity(sInteractionTAG, "OnAdSkipped", "");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {

                SendMessageToUnity(sInteractionTAG, "OnAdShowFail", errorCode + "-" + errorMsg);
            }
        });
        //展示广告
        InterstitialAd.showAd(mUnityActivity);
    }

    public static void ShowRewardAd() {
        // Needs mRewardAd loaded; the listener is attached before showAd so the show and reward
        // events are caught.
        mRewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdShow", "");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                SendMessageToUnity(sRewardTAG, "OnAdShowFail", mmAdError.toString());
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdComplete", "");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdClosed", "");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                // The reward details in mmAdReward are not sent on; Unity gets an empty message
                // and must know the reward itself.
                SendMessageToUnity(sRewardTAG, "OnAdReward", "");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdSkipped", "");
            }
        });

        mRewardAd.showAd(mUnityActivity);
    }

    public static void ShowNativeAD() {
        // onAdShow, onAdLoaded and onAdRenderFailed send nothing to Unity. Errors here use
        // "OnAdError", not "OnAdShowFail" as the other formats do. The view inflated in Init goes
        // into mNativeContainer with the ad, so its close button shows; that button clears it out.
        if (mView.getParent() == null) mNativeContainer.addView(mView);
        // Needs templateAd from a successful native load; the SDK draws into mNativeContainer, set
        // as the template container in requestNativeAd.
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(MMAdError mmAdError) {
                SendMessageToUnity(sNativeTAG, "OnAdError", mmAdError.toString());
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sNativeTAG, "OnAdClicked", "");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sNativeTAG, "OnAdClosed", "");
            }

            @Override
            public void onAdRenderFailed() {

            }
        });
    }

    /// -------------------------- 查询所有广告是否加载完毕 --------------------------
    public static boolean hasNewNativeCache() {
        // True once any native load has succeeded, even if that ad has already been shown.
        return templateAd != null;
    }

    /**
     * Same rule for the reward ad: set on load and not cleared after showing.
     */
    public static boolean hasVideoCache() {
        return mRewardAd != null;
    }

    /**
     * Banner check, true after the first successful banner load.
     */
    public static boolean hasBannerCache(){
        return mBannerAd != null;
    }

    /**
     * Interstitial check, based on the last loaded InterstitialAd.
     */
    public static boolean hasInterstitialCache(){
        return InterstitialAd != null;
    }

    /**
     * Full-screen check, based on the last loaded fullScreenAd.
     */
    public static boolean hasFullCache(){
        return fullScreenAd != null;
    }

    /**
     * 发送消息到Unity侧
     */
    public static void SendMessageToUnity(String gameObject, String methonName, String message) {
        // Any exception from UnitySendMessage is dropped, so a failed send leaves Unity unaware
        // while the caller carries on.
        try {
            UnityPlayer.UnitySendMessage(gameObject, methonName, message);
        } catch (Exception e) {
        }
    }
}
