// Stand-in for the Flutter engine's activity binding (io.flutter, a host not served here).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
