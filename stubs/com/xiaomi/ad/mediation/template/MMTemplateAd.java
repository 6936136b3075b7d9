// Xiaomi ad SDK stand-in (ad service), not the SDK's code: a template ad, rendered into the config's
// container.
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd extends StandInAd {

    private final ViewGroup container;
    private TemplateAdInteractionListener listener;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        this.listener = listener;
        if (place(container, "Template ad", 0xFF4A148C, false)) {
            listener.onAdLoaded();
            listener.onAdShow();
        } else {
            listener.onError(SHOWN);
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

    public interface TemplateAdInteractionListener {

        void onAdShow();

        void onError(MMAdError error);

        void onAdLoaded();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();
    }
}
