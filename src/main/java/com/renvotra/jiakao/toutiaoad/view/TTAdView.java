/*
 * Wraps one native express ad in a Flutter platform view. The constructor opens a channel named
 * after the view id, builds an ad slot from the creation params and starts loading at once. When
 * the ad renders, its view replaces whatever the FrameLayout held and Dart is told "rendered".
 * Clicks and load or render errors reach Dart the same way through adViewActions. getView returns
 * the layout from the start, empty until rendering succeeds. dispose destroys the loaded ad, if
 * any, and unhooks the channel handler.
 */
package com.renvotra.jiakao.toutiaoad.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.renvotra.jiakao.toutiaoad.config.TTAdManagerHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Platform view that loads one native express ad of the asked size and shows it once rendered;
 * what happens to the ad is told to Dart on a per-instance method channel.
 */
public class TTAdView implements PlatformView, MethodChannel.MethodCallHandler {
    private final MethodChannel methodChannel;
    private final FrameLayout layout;
    /**
     * Null until the load callback fires, which is why dispose checks it before destroying.
     */
    private TTNativeExpressAd expressAd;

    TTAdView(Activity activity, BinaryMessenger messenger, int id, Map<String, Object> params) {
        // One channel per view: view id 7 gives a name ending in TTAdView_7, and Dart must listen
        // on that exact name.
        methodChannel = new MethodChannel(messenger, "plugins.fanghe.top/TTAdView_" + id);
        methodChannel.setMethodCallHandler(this);
        layout = new FrameLayout(activity);

        // codeId, width and height must all be present; width and height are in dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.get("codeId").toString())
                .setExpressViewAcceptedSize(((Number) params.get("width")).floatValue(),
                        ((Number) params.get("height")).floatValue())
                .build();
        // The listener may run after the constructor returns, so expressAd is only assigned inside
        // it.
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adViewActions("error", code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is kept; an empty list would make get(0) throw.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        adViewActions("clicked", null, null);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        adViewActions("error", code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clears any earlier view so the layout holds only the newly rendered ad.
                        layout.removeAllViews();
                        layout.addView(view);
                        adViewActions("rendered", null, null);
                    }
                });
                expressAd.render();
            }
        });
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void dispose() {
        // A view disposed before the ad loaded has nothing to destroy.
        if (expressAd != null) {
            expressAd.destroy();
        }
        methodChannel.setMethodCallHandler(null);
    }

    /**
     * Sends a one-way action notice to Dart, with the SDK's code and message for an error.
     */
    void adViewActions(String actionType, Integer code, String message) {
        Map<String, Object> data = new HashMap<>();
        data.put("actionType", actionType);
        // Only error actions carry code and message; a click sends just {actionType: clicked}.
        if (code != null) {
            data.put("code", code);
            data.put("message", message);
        }
        // Sent without a result callback, so Dart's answer is ignored.
        methodChannel.invokeMethod("TTAdViewActions", data);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The view answers no calls from Dart; the channel carries only outgoing notices.
        result.notImplemented();
    }
}
