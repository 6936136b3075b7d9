// Xiaomi ad SDK stand-in (ad service), not the SDK's code: loads one template ad for any non-empty
// posId.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    private final String posId;

    public MMAdTemplate(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onTemplateAdLoadError(StandInAd.NO_POS_ID);
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.container)));
        }
    }

    public interface TemplateAdListener {

        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
