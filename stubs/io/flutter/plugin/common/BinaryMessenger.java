// Stand-in for Flutter's messenger (io.flutter, a host not served here): calls travel unencoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Sends a call to the Dart side's handler for the channel.
     */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /**
     * Sets, or with null removes, the handler for calls that the Dart side sends on the channel.
     */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
