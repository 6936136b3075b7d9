// Xiaomi ad SDK stand-in (ad service), not the SDK's code: a banner, shown in the config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd extends StandInAd {

    private final ViewGroup container;
    private AdBannerActionListener listener;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        this.listener = listener;
        if (place(container, "Banner ad", 0xFF1565C0, false)) {
            listener.onAdShow();
        } else {
            listener.onAdRenderFail(SHOWN.errorCode, SHOWN.errorMessage);
        }
    }

    @Override
    protected void onClicked() {
        listener.onAdClicked();
    }

    @Override
    protected void onClosed() {
        listener.onAdDismissed();
    }

    public interface AdBannerActionListener {

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
