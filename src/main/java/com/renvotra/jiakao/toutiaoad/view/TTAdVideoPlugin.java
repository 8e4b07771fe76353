/*
 * Loads a reward video ad when Dart calls showRewardVideoAd with a codeId and shows it over the
 * held activity. The call is answered once, when the ad closes, with whether the SDK verified the
 * reward. A load failure answers instead with the SDK code as the error code. Any other method
 * answers notImplemented.
 */
package com.renvotra.jiakao.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvotra.jiakao.toutiaoad.config.TTAdManagerHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Shows reward video ads for Dart on the "plugins.fanghe.top/TTAdVideo" channel.
 */
public class TTAdVideoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static String CHANNEL = "plugins.fanghe.top/TTAdVideo";
    private MethodChannel channel;

    private final Activity activity;
    private final Context context;

    /**
     * Built only through registerWith. context creates the ad loader and activity hosts the video.
     */
    private TTAdVideoPlugin(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        registry.add(new TTAdVideoPlugin(activity, context));
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("showRewardVideoAd")) {
            // A missing codeId is passed on to the slot builder as null.
            showRewardVideoAd(call.argument("codeId"), result);
        } else {
            result.notImplemented();
        }
    }

    // Replies once, when the ad closes, whether the reward was verified.
    private void showRewardVideoAd(String codeId, MethodChannel.Result result) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                result.error(String.valueOf(code), message, null);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Starts false and holds the last value onRewardVerify reported. A close with
                    // no verify callback therefore replies false.
                    private boolean rewardVerified;

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        // The only success reply. It is sent from the close callback, which is why
                        // AdPluginsTest sees a count of 0 until the ad is tapped shut.
                        result.success(rewardVerified);
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Assumes onAttachedToEngine has already set channel.
        channel.setMethodCallHandler(null);
    }
}
