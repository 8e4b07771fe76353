/*
 * Loads and shows an interstitial express ad when Dart calls showInteractionAd, and answers that
 * call only once the ad ends. onMethodCall builds an ad slot from codeId, width and height.
 * showInteractionAd loads through the shared ad manager, renders the first ad returned and shows
 * it over the held activity after a successful render. It replies true on dismissal, or an error
 * carrying the SDK code on a load or render failure. Any other method answers notImplemented.
 */
package com.renvotra.jiakao.toutiaoad.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renvotra.jiakao.toutiaoad.config.TTAdManagerHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * Shows interstitial express ads over the activity for Dart on the
 * "plugins.fanghe.top/TTAdActivity" channel.
 */
public class TTAdActivityPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Read in onAttachedToEngine; the Dart side must call on exactly this name.
     */
    public static String CHANNEL = "plugins.fanghe.top/TTAdActivity";
    private MethodChannel channel;

    private final Activity activity;
    private final Context context;

    /**
     * Instances come only from registerWith. The context creates the ad loader, and the activity
     * is what the ad is shown over.
     */
    private TTAdActivityPlugin(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        registry.add(new TTAdActivityPlugin(activity, context));
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("showInteractionAd")) {
            // Dart ints and doubles both arrive as Number. A missing width or height makes
            // floatValue throw a NullPointerException.
            Number width = call.argument("width");
            Number height = call.argument("height");
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(call.argument("codeId"))
                    .setExpressViewAcceptedSize(width.floatValue(), height.floatValue())
                    .build();
            showInteractionAd(adSlot, result);
        } else {
            result.notImplemented();
        }
    }

    // Shown once rendered; replies when the ad is dismissed, or an error when it can't be shown.
    private void showInteractionAd(AdSlot adSlot, MethodChannel.Result result) {
        // The result is answered later from SDK callbacks, not before this method returns.
        // AdPluginsTest expects no reply until the ad is dismissed.
        TTAdManagerHolder.get().createAdNative(context).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                result.error(String.valueOf(code), message, null);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is used; an empty list would make get(0) throw.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        ad.destroy();
                        result.success(true);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure ends the call with the SDK code as a string error code.
                        // AdPluginsTest reaches it with a width of 0.
                        result.error(String.valueOf(code), msg, null);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Showing waits for a successful render, so nothing is put over the
                        // activity before the ad view exists.
                        ad.showInteractionExpressAd(activity);
                    }
                });
                // Rendering starts only after the listener is set, so every render callback
                // reaches it.
                ad.render();
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // channel is set only in onAttachedToEngine, so this assumes the plugin was attached
        // first.
        channel.setMethodCallHandler(null);
    }
}
