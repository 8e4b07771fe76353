// Stand-in for the Flutter engine's application base (io.flutter, a host not served here).
package io.flutter.app;

import android.app.Application;

/**
 * The application class that Flutter apps extend; the stand-in adds nothing to Application.
 */
public class FlutterApplication extends Application {
}
