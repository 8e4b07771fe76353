/*
 * Drives the AndroidBridgeChannel methods of a MainActivity launched under Robolectric and checks
 * their effects. These cover plugin registration, the channel read from manifest meta-data, device
 * info, analytics setup through UMConfigure, the OAID callback to Dart and clearing app data.
 */
package com.renvotra.jiakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.renvotra.jiakao.h5ad.H5AdViewFlutterPlugin;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterNativePluginTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly launched activity and
     * engine.
     */
    private final DartSide dart = DartSide.launch();

    @Test
    public void launchRegistersTheAppPluginsOnTheEngine() {
        assertTrue(dart.engine.getPlugins().has(FlutterNativePlugin.class));
        assertTrue(dart.engine.getPlugins().has(H5AdViewFlutterPlugin.class));
    }

    @Test
    public void getAndroidChannelAnswersTheManifestChannel() {
        // Expects the manifest meta-data to hold official; the second check confirms that a
        // missing key gives null.
        assertEquals("official", dart.call("AndroidBridgeChannel", "getAndroidChannel", null).value);
        assertNull(PackageUtil.getChannelName(dart.activity, "NO_SUCH_META_DATA"));
    }

    @Test
    public void getDeviceInfoAnswersBrandModelAndVersion() {
        Map<?, ?> info = (Map<?, ?>) dart.call("AndroidBridgeChannel", "getDeviceInfo", null).value;
        assertEquals(Build.BRAND, info.get("brand"));
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(Build.VERSION.RELEASE, info.get("version"));
    }

    @Test
    public void initUmengSetsUmengGoingWithTheChannel() {
        dart.call("AndroidBridgeChannel", "initUmeng", null);
        // The channel handed to UMConfigure must match the one read from the manifest.
        assertEquals("official", UMConfigure.sChannel);
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey);
    }

    @Test
    public void getOaidCallsBackToDart() throws InterruptedException {
        // The listener goes in before the call because the OAID comes back as a separate
        // platform-to-Dart call, not as the reply.
        List<MethodCall> calls = dart.listen("AndroidBridgeChannel");
        dart.call("AndroidBridgeChannel", "getOaid", null);
        // Polls at most 100 times at 50 ms, about 5 s, idling the main looper each time so posted
        // callbacks run. If nothing arrives, calls.get(0) fails.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("getOaidResult", calls.get(0).method);
    }

    @Test
    public void clearApplicationUserDataClearsTheAppData() {
        dart.call("AndroidBridgeChannel", "clearApplicationUserData", null);
        ActivityManager manager = (ActivityManager) dart.activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }
}
