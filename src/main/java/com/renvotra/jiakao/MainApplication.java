/*
 * Application class that only runs FlutterApplication's own startup.
 */
package com.renvotra.jiakao;

import io.flutter.app.FlutterApplication;

public class MainApplication extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
