/*
 * Runs the app's platform side end to end in a single test and prints what happens instead of
 * asserting. It walks through the bridge calls, sets up the ad SDK, creates an H5 view and an ad
 * view, shows a reward video and an interstitial and closes each with a tap. It then prints one
 * template and clears app data. Order matters: registerTTAdSdk comes before any ad is loaded, and
 * each listener is set before the call that triggers it.
 */
package com.renvotra.jiakao;

import static com.renvotra.jiakao.DartSide.ad;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.sqcat.h5lib.web.TabView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.ugeno.fx.template.FlexTemplateStrings;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start example (README): launches MainActivity under Robolectric and plays the Dart side,
 * printing each reply and each call back to Dart. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String BRIDGE = "AndroidBridgeChannel";

    @Test
    public void start() throws InterruptedException {
        DartSide dart = DartSide.launch();
        System.out.println("launched " + dart.activity.getClass().getName() + " in " + dart.activity.getApplication().getClass().getName());
        // Registered before getOaid so the call back to Dart is captured.
        List<MethodCall> toDart = dart.listen(BRIDGE);

        print("getAndroidChannel", dart.call(BRIDGE, "getAndroidChannel", null));
        print("getDeviceInfo", dart.call(BRIDGE, "getDeviceInfo", null));
        print("initUmeng", dart.call(BRIDGE, "initUmeng", null));
        System.out.println("  Umeng appkey " + UMConfigure.sAppkey + ", channel " + UMConfigure.sChannel);
        print("getOaid", dart.call(BRIDGE, "getOaid", null));
        // The same bounded wait as in FlutterNativePluginTest: up to 100 polls of 50 ms, draining
        // the main looper each time.
        for (int i = 0; i < 100 && toDart.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (MethodCall call : toDart) {
            System.out.println("  call to Dart: " + call.method + " " + call.arguments);
        }
        // Initialises the ad SDK; every ad step below loads through it.
        print("registerTTAdSdk", dart.call(BRIDGE, "registerTTAdSdk", Collections.singletonMap("appId", "5012345")));
        System.out.println("  ad SDK appId " + TTAdSdk.getConfig().getAppId() + ", custom controller "
                + TTAdSdk.getConfig().getCustomController().getClass().getSimpleName());

        PlatformViewsController views = dart.engine.getPlatformViewsController();
        Map<String, Object> h5 = new HashMap<>();
        h5.put("url", "https://h5.example/ad");
        h5.put("userId", "u42");
        h5.put("webSite", "jiakao");
        PlatformView h5View = views.createView("plugins.fanghe.top/H5AdView", 1, h5);
        // The WebView is the first child of the H5 view's container.
        WebView webView = (WebView) ((ViewGroup) h5View.getView()).getChildAt(0);
        System.out.println("H5AdView: WebView loaded " + shadowOf(webView).getLastLoadedUrl()
                + ", getUserInfoFromAndroid.getUserInfo() answers "
                + ((TabView.UserInfo) shadowOf(webView).getJavascriptInterface("getUserInfoFromAndroid")).getUserInfo());

        // The channel name must carry the same view id, 2, that the next line passes to
        // createView, and it is listened to first so the render notice is caught.
        List<MethodCall> adViewCalls = dart.listen("plugins.fanghe.top/TTAdView_2");
        PlatformView adView = views.createView("plugins.fanghe.top/TTAdView", 2, ad("945", 300, 150));
        ((ViewGroup) adView.getView()).getChildAt(0).performClick();
        for (MethodCall call : adViewCalls) {
            System.out.println("TTAdView: call to Dart: " + call.method + " " + call.arguments);
        }

        DartSide.Reply video = dart.call("plugins.fanghe.top/TTAdVideo", "showRewardVideoAd", Collections.singletonMap("codeId", "946"));
        // The count should still be 0 here, since the reply waits for the ad to close.
        System.out.println("TTAdVideo: reward video shown, replies so far: " + video.count + "; the user closes it");
        // Tapping the topmost content view closes the shown ad, which releases the pending reply.
        dart.tapAdScreen();
        print("showRewardVideoAd", video);

        DartSide.Reply interstitial = dart.call("plugins.fanghe.top/TTAdActivity", "showInteractionAd", ad("947", 300, 300));
        System.out.println("TTAdActivity: interstitial shown, replies so far: " + interstitial.count + "; the user dismisses it");
        dart.tapAdScreen();
        print("showInteractionAd", interstitial);
        // An empty codeId takes the load-error path, which print reports as an error code.
        print("showInteractionAd (empty codeId)", dart.call("plugins.fanghe.top/TTAdActivity", "showInteractionAd", ad("", 300, 300)));

        // An anonymous subclass reaches getTemplate through its own method at, passing a null
        // render context. Type 1, index 0 is the first entry of the second family in
        // FlexTemplateStringsTest's order.
        String template = new FlexTemplateStrings() {
            String at(int type, int index) {
                return getTemplate(null, type, index);
            }
        }.at(1, 0);
        // substring(0, 60) throws unless the template has at least 60 characters; newlines are
        // flattened for a one-line print.
        System.out.println("FlexTemplateStrings frame template 0: " + template.substring(0, 60).replace('\n', ' ') + "...");

        print("clearApplicationUserData", dart.call(BRIDGE, "clearApplicationUserData", null));
        ActivityManager manager = (ActivityManager) dart.activity.getSystemService(Context.ACTIVITY_SERVICE);
        System.out.println("  app data cleared: " + shadowOf(manager).isApplicationUserDataCleared());
    }

    private static void print(String method, DartSide.Reply reply) {
        // The checks go in order: no reply, then error, then notImplemented, then the value. For
        // example, a Reply with count 1 and errorCode "40006" prints "error 40006".
        String answer = reply.count == 0 ? "(no reply)"
                : reply.errorCode != null ? "error " + reply.errorCode
                : reply.notImplemented ? "not implemented" : String.valueOf(reply.value);
        System.out.println(method + " -> " + answer);
    }
}
