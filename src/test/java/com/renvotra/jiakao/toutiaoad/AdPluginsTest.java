/*
 * Checks three ad paths against a launched activity: the TTAdView platform view, the reward video
 * plugin and the interstitial plugin. An empty codeId is used to reach load errors, which are
 * expected to carry code 40006. Reward and interstitial calls stay unanswered until the ad on
 * screen is tapped shut.
 */
package com.renvotra.jiakao.toutiaoad;

import static com.renvotra.jiakao.DartSide.ad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.renvotra.jiakao.DartSide;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdPluginsTest {
    private final DartSide dart = DartSide.launch();

    {
        // Runs in an instance initializer after the dart field, so each fresh test instance has
        // the ad SDK set up before its test method loads anything.
        dart.call("AndroidBridgeChannel", "registerTTAdSdk", Collections.singletonMap("appId", "5012345"));
    }

    /**
     * The activity's content frame, where the interstitial adds its screen on top.
     */
    private ViewGroup content() {
        return dart.activity.findViewById(android.R.id.content);
    }

    /**
     * Reads actionType from the map that TTAdView.adViewActions sends.
     */
    private static Object action(MethodCall call) {
        return ((Map<?, ?>) call.arguments).get("actionType");
    }

    @Test
    public void adViewShowsTheRenderedAdAndTellsDart() {
        // The listener comes first because the render notice arrives during createView; a later
        // listener would miss calls.get(0).
        List<MethodCall> calls = dart.listen("plugins.fanghe.top/TTAdView_7");
        PlatformViewsController views = dart.engine.getPlatformViewsController();
        PlatformView view = views.createView("plugins.fanghe.top/TTAdView", 7, ad("945", 300, 150));

        assertEquals("rendered", action(calls.get(0)));
        View adView = ((ViewGroup) view.getView()).getChildAt(0);
        adView.performClick();
        assertEquals("clicked", action(calls.get(1)));

        // After disposal the ad view must be detached from its parent and the channel handler
        // removed.
        views.disposeView(7);
        assertNull(adView.getParent());
        assertTrue(dart.call("plugins.fanghe.top/TTAdView_7", "any", null).notImplemented);
    }

    @Test
    public void adViewTellsDartOfALoadError() {
        List<MethodCall> calls = dart.listen("plugins.fanghe.top/TTAdView_8");
        dart.engine.getPlatformViewsController().createView("plugins.fanghe.top/TTAdView", 8, ad("", 300, 150));
        assertEquals("error", action(calls.get(0)));
        // The code arrives as an Integer, so it compares equal to the boxed int 40006.
        assertEquals(40006, ((Map<?, ?>) calls.get(0).arguments).get("code"));
    }

    @Test
    public void rewardVideoRepliesItsRewardWhenClosed() {
        DartSide.Reply reply = dart.call("plugins.fanghe.top/TTAdVideo", "showRewardVideoAd",
                Collections.singletonMap("codeId", "946"));
        // No reply yet; the plugin answers only when the ad closes.
        assertEquals(0, reply.count);
        dart.tapAdScreen();
        assertEquals(1, reply.count);
        // The reward was verified before the close, so the reply is true.
        assertEquals(true, reply.value);
    }

    @Test
    public void rewardVideoRepliesTheLoadError() {
        DartSide.Reply reply = dart.call("plugins.fanghe.top/TTAdVideo", "showRewardVideoAd",
                Collections.singletonMap("codeId", ""));
        assertEquals("40006", reply.errorCode);
    }

    @Test
    public void interstitialShowsOverTheActivityAndRepliesWhenDismissed() {
        int before = content().getChildCount();
        DartSide.Reply reply = dart.call("plugins.fanghe.top/TTAdActivity", "showInteractionAd", ad("947", 300, 300));
        // Showing adds exactly one view over the content, and dismissing removes it again.
        assertEquals(before + 1, content().getChildCount());
        assertEquals(0, reply.count);
        dart.tapAdScreen();
        assertEquals(before, content().getChildCount());
        assertEquals(true, reply.value);
    }

    @Test
    public void interstitialRepliesLoadAndRenderErrors() {
        assertEquals("40006", dart.call("plugins.fanghe.top/TTAdActivity", "showInteractionAd", ad("", 300, 300)).errorCode);
        // A width of 0 is expected to load but fail to render, which replies exactly once with an
        // error.
        DartSide.Reply renderFailed = dart.call("plugins.fanghe.top/TTAdActivity", "showInteractionAd", ad("947", 0, 300));
        assertEquals(1, renderFailed.count);
        assertNotNull(renderFailed.errorCode);
    }
}
