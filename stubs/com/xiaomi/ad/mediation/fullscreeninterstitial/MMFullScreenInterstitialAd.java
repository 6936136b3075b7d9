// Xiaomi ad SDK stand-in (ad service), not the SDK's code: a full-screen or interstitial ad, shown
// over the activity's content.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd extends StandInAd {

    private final MMAdConfig.Orientation orientation;
    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd(MMAdConfig.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (place(content, "Full-screen ad, " + orientation, 0xFFC62828, true)) {
            listener.onAdShown(this);
        } else {
            listener.onAdRenderFail(this, SHOWN.errorCode, SHOWN.errorMessage);
        }
    }

    @Override
    protected void onClicked() {
        listener.onAdClicked(this);
    }

    @Override
    protected void onSkipped() {
        listener.onAdVideoSkipped(this);
        listener.onAdClosed(this);
    }

    @Override
    protected void onClosed() {
        listener.onAdVideoComplete(this);
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
    }
}
