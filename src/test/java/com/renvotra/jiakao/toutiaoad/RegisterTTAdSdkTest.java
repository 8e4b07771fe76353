/*
 * Checks that a registerTTAdSdk call from the Dart side on AndroidBridgeChannel initialises the ad
 * SDK with the given app id and a PermissionContorller, and adds the three ad plugins to the
 * engine. Everything is driven through DartSide, and its engine field is inspected afterwards.
 */
package com.renvotra.jiakao.toutiaoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.renvotra.jiakao.DartSide;
import com.renvotra.jiakao.toutiaoad.config.PermissionContorller;
import com.renvotra.jiakao.toutiaoad.view.TTAdActivityPlugin;
import com.renvotra.jiakao.toutiaoad.view.TTAdVideoPlugin;
import com.renvotra.jiakao.toutiaoad.view.TTAdViewFlutterPlugin;

import io.flutter.embedding.engine.plugins.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Robolectric supplies the Android framework classes that the activity, engine and ad views need
 * on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTTAdSdkTest {
    @Test
    public void registerTTAdSdkInitialisesTheSdkAndAttachesTheAdPlugins() {
        DartSide dart = DartSide.launch();
        dart.call("AndroidBridgeChannel", "registerTTAdSdk", Collections.singletonMap("appId", "5012345"));

        // TTAdSdk keeps its config in a static field, so this read sees the config that the call
        // passed to init.
        assertEquals("5012345", TTAdSdk.getConfig().getAppId());
        TTCustomController controller = TTAdSdk.getConfig().getCustomController();
        assertTrue(controller instanceof PermissionContorller);
        // The controller must deny location and phone state but allow wifi state and external
        // writes, overriding the true defaults of TTCustomController.
        assertFalse(controller.isCanUseLocation());
        assertNull(controller.getTTLocation());
        assertFalse(controller.isCanUsePhoneState());
        assertTrue(controller.isCanUseWifiState());
        assertTrue(controller.isCanUseWriteExternal());
        // has looks plugins up by class, so each check passes whatever instance of that class was
        // added.
        PluginRegistry plugins = dart.engine.getPlugins();
        assertTrue(plugins.has(TTAdViewFlutterPlugin.class));
        assertTrue(plugins.has(TTAdVideoPlugin.class));
        assertTrue(plugins.has(TTAdActivityPlugin.class));
    }
}
