// Stand-in for Flutter's platform view (io.flutter, a host not served here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
