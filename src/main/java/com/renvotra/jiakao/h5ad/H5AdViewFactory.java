/*
 * Turns each platform-view creation request from Dart into an H5AdView. The new view gets the
 * activity and messenger the factory was built with, the view id, and the params, which
 * StandardMessageCodec decodes and which are then cast to a string-keyed map.
 */
package com.renvotra.jiakao.h5ad;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Builds an H5AdView for each platform view that Dart creates; the creation params are a map.
 */
public class H5AdViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;
    private final Activity activity;

    public H5AdViewFactory(BinaryMessenger messenger, Activity activity) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // The cast assumes Dart sent a map. The context argument is ignored; the held activity is
        // used instead.
        return new H5AdView(activity, messenger, viewId, (Map<String, Object>) args);
    }
}
