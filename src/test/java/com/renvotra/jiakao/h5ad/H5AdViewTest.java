/*
 * Creates H5AdView platform views through the engine's controller and checks what they do. The
 * WebView loads the given url with JavaScript on and exposes the user id and site as JSON through
 * a JavaScript interface. The view answers its own channel only until disposed, and creation fails
 * when a param is missing.
 */
package com.renvotra.jiakao.h5ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import cn.sqcat.h5lib.web.TabView;

import com.renvotra.jiakao.DartSide;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class H5AdViewTest {
    private final DartSide dart = DartSide.launch();
    /**
     * Views are created through the controller Dart itself would use, so the registered factory is
     * what gets exercised.
     */
    private final PlatformViewsController views = dart.engine.getPlatformViewsController();

    @Test
    public void createdViewLoadsTheUrlAndAnswersTheUserInfo() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("url", "https://h5.example/ad");
        params.put("userId", "u42");
        params.put("webSite", "jiakao");
        PlatformView view = views.createView("plugins.fanghe.top/H5AdView", 3, params);

        WebView webView = (WebView) ((ViewGroup) view.getView()).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://h5.example/ad", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        TabView.UserInfo userInfo = (TabView.UserInfo) shadow.getJavascriptInterface("getUserInfoFromAndroid");
        JSONObject answer = new JSONObject(userInfo.getUserInfo());
        assertEquals("u42", answer.getString("userId"));
        assertEquals("jiakao", answer.getString("webSite"));

        // Before disposal the view's channel has a handler, so any method is not reported as not
        // implemented. After disposeView the handler is gone and the same call is.
        assertFalse(dart.call("plugins.fanghe.top/H5AdView_3", "any", null).notImplemented);
        views.disposeView(3);
        assertTrue(dart.call("plugins.fanghe.top/H5AdView_3", "any", null).notImplemented);
    }

    @Test
    public void missingParamFailsTheCreation() {
        Map<String, Object> params = new HashMap<>();
        params.put("url", "https://h5.example/ad");
        params.put("userId", "u42");
        // With webSite left out, creation is expected to throw a NullPointerException.
        assertThrows(NullPointerException.class, () -> views.createView("plugins.fanghe.top/H5AdView", 4, params));
    }
}
