// Replacement for the h5lib web library (cn.sqcat.h5lib), which no registry serves.
package cn.sqcat.h5lib.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view holding a WebView that loads the model's url with JavaScript on. The page reaches the
 * user's info through the interface named by the model: window[name].getUserInfo().
 */
public class TabView extends FrameLayout {
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public TabView(Activity activity, Context context, ParamsModel model) {
        super(context);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new UserInfo(model), model.name);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.loadUrl(model.url);
    }

    /**
     * Answers the page the user's id and web site as a JSON object.
     */
    public static class UserInfo {
        private final ParamsModel model;

        UserInfo(ParamsModel model) {
            this.model = model;
        }

        @JavascriptInterface
        public String getUserInfo() {
            try {
                return new JSONObject().put("userId", model.userId).put("webSite", model.webSite).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
