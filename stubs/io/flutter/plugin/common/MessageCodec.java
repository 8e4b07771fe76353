// Stand-in for Flutter's message codec (io.flutter, a host not served here): nothing is encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
