// Xiaomi ad SDK stand-in (ad service), not the SDK's code: a reward video, shown over the activity's
// content; Close gives the reward.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd extends StandInAd {

    private final String reward;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String reward) {
        this.reward = reward;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (place(content, "Reward video: " + reward, 0xFFEF6C00, true)) {
            listener.onAdShown(this);
        } else {
            listener.onAdError(this, SHOWN);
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
        listener.onAdReward(this, new MMAdReward());
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {

        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
