// Xiaomi ad SDK stand-in (ad service), not the SDK's code: loads and shows one splash in the config's
// container for any non-empty posId.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdSplash {

    private final String posId;

    public MMAdSplash(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(StandInAd.NO_POS_ID);
            return;
        }
        StandInAd splash = new StandInAd() {
            @Override
            protected void onClicked() {
                listener.onAdClicked();
            }

            @Override
            protected void onSkipped() {
                listener.onAdSkip();
                listener.onAdDismissed();
            }

            @Override
            protected void onClosed() {
                listener.onAdDismissed();
            }
        };
        splash.place(config.container, "Splash ad", 0xFF37474F, true);
        listener.onAdShow();
    }

    public interface SplashAdInteractionListener {

        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
