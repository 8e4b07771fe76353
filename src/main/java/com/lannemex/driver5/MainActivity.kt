package com.lannemex.driver5

import io.flutter.embedding.android.FlutterActivity

/**
 * Empty body: FlutterActivity supplies the Flutter engine and view setup.
 */
class MainActivity: FlutterActivity()
