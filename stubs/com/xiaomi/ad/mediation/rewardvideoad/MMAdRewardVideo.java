// Xiaomi ad SDK stand-in (ad service), not the SDK's code: loads one reward video for any non-empty
// posId.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo {

    private final String posId;

    public MMAdRewardVideo(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onRewardVideoAdLoadError(StandInAd.NO_POS_ID);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config.rewardCount + " " + config.rewardName));
        }
    }

    public interface RewardVideoAdListener {

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
