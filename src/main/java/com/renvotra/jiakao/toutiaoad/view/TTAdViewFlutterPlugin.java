/*
 * On attach, registers a TTAdViewFactory under the view type that Dart's AndroidView names. Each
 * such view then becomes a TTAdView bound to the held activity and the engine's messenger.
 */
package com.renvotra.jiakao.toutiaoad.view;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * Registers the factory that builds TTAdView instances for Flutter's AndroidView.
 */
public class TTAdViewFlutterPlugin implements FlutterPlugin {
    private Activity activity;

    /**
     * Created only through registerWith, which supplies the activity given to every factory.
     */
    private TTAdViewFlutterPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getPlatformViewRegistry()
                .registerViewFactory("plugins.fanghe.top/TTAdView", new TTAdViewFactory(
                        flutterPluginBinding.getBinaryMessenger(),
                        this.activity));
    }

    public static void registerWith(PluginRegistry registry, Activity activity) {
        registry.add(new TTAdViewFlutterPlugin(activity));
    }

    /**
     * Nothing is unregistered on detach.
     */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
    }
}
