/*
 * Shows a TabView web page as a Flutter platform view and gives each instance its own method
 * channel, named with the view id. The constructor reads url, userId and webSite from the creation
 * params and builds the view once, and getView returns that view. adViewActions pushes an action
 * string to Dart under H5AdViewActions, and dispose removes the handler.
 */
package com.renvotra.jiakao.h5ad;

import android.app.Activity;
import android.view.View;

import cn.sqcat.h5lib.web.ParamsModel;
import cn.sqcat.h5lib.web.TabView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class H5AdView implements PlatformView, MethodChannel.MethodCallHandler {
    private final MethodChannel methodChannel;
    private View layout;

    H5AdView(Activity activity, BinaryMessenger messenger, int id, Map<String, Object> params) {
        // Appending the id keeps several views apart; for example, id 3 gets the base name
        // followed by _3.
        String channel = "plugins.fanghe.top/H5AdView_" + id;
        methodChannel = new MethodChannel(messenger, channel);
        methodChannel.setMethodCallHandler(this);

        // Each of the three keys must be present, since a missing one makes get return null and
        // toString throw.
        String url = params.get("url").toString();
        String userId = params.get("userId").toString();
        String webSite = params.get("webSite").toString();
        layout = new TabView(activity, activity, new ParamsModel(url, "getUserInfoFromAndroid", userId, webSite, true));
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void dispose() {
        methodChannel.setMethodCallHandler(null);
    }

    void adViewActions(String actionType) {
        Map<String, Object> data = new HashMap<>();
        data.put("actionType", actionType);
        // Replies from Dart are ignored in all three callbacks.
        methodChannel.invokeMethod("H5AdViewActions", data, new MethodChannel.Result() {
            @Override
            public void success(Object result) {

            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

    }
}
