// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A reward video ad. No video plays here: a shown ad counts as watched, so its reward is
 * verified; it closes when its screen is tapped.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        View video = TTNativeExpressAd.placeholder(activity, "Reward video: tap to close", Color.rgb(230, 81, 0));
        video.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TTNativeExpressAd.showOver(activity, video, () -> listener.onAdClose());
        // The reward is verified at once with no video played, unlike Pangle, which verifies after
        // playback.
        listener.onRewardVerify(true);
    }

    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }
}
