/*
 * Flutter plugin that, when attached to an engine, registers a factory for H5AdView platform views
 * under a fixed view type. The factory receives the engine's messenger and the activity passed to
 * registerWith.
 */
package com.renvotra.jiakao.h5ad;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class H5AdViewFlutterPlugin implements FlutterPlugin {
    private Activity activity;

    //声明PlatformView插件
    private H5AdViewFlutterPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        //注册视图
        flutterPluginBinding.getPlatformViewRegistry()
                .registerViewFactory("plugins.fanghe.top/H5AdView", new H5AdViewFactory(
                        flutterPluginBinding.getBinaryMessenger(),
                        this.activity));
    }

    /**
     * Only way to create the plugin; registry.add then triggers onAttachedToEngine.
     */
    public static void registerWith(PluginRegistry registry, Activity activity) {
        registry.add(new H5AdViewFlutterPlugin(activity));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
    }
}
