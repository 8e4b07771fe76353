package com.lannemex.driver5

import com.renvotra.jiakao.FlutterNativePlugin
import com.renvotra.jiakao.h5ad.H5AdViewFlutterPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * FlutterActivity supplies the Flutter engine and view setup; the app's plugins are registered
 * on the engine once it is configured.
 */
class MainActivity: FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val plugins = flutterEngine.plugins
        FlutterNativePlugin.registerWith(plugins, this, this)
        H5AdViewFlutterPlugin.registerWith(plugins, this)
    }
}
