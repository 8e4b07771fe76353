package com.renvotra.jiakao;

import android.view.ViewGroup;

import com.lannemex.driver5.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the Dart side against a launched MainActivity: sends calls on channels, keeps the replies
 * and the calls that the platform sends back.
 */
public final class DartSide {
    public final MainActivity activity;
    public final FlutterEngine engine;

    private DartSide(MainActivity activity) {
        this.activity = activity;
        // Read once, after launch has set up the activity.
        this.engine = activity.getFlutterEngine();
    }

    public static DartSide launch() {
        // setup runs the activity through its start-up lifecycle, so it is resumed before any call
        // is sent.
        return new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // The answer lands in the returned Reply. If the platform answers later, count stays 0
        // until it does.
        engine.getDartExecutor().sendFromDart(channel, method, arguments, reply);
        return reply;
    }

    /**
     * Records the calls the platform sends on the channel; the Dart side answers each with null.
     */
    public List<MethodCall> listen(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        engine.getDartExecutor().setDartHandler(channel, (call, result) -> {
            calls.add(call);
            result.success(null);
        });
        return calls;
    }

    /** Creation params or arguments of an express ad: {codeId, width, height}. */
    public static Map<String, Object> ad(String codeId, int width, int height) {
        Map<String, Object> params = new HashMap<>();
        params.put("codeId", codeId);
        params.put("width", width);
        params.put("height", height);
        return params;
    }

    /** Taps the topmost view over the activity's content: the screen of a shown ad. */
    public void tapAdScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child is the most recently added view, which is where a shown ad sits.
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    public static final class Reply implements MethodChannel.Result {
        public int count;
        public Object value;
        public String errorCode;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            // count tallies every answer of any kind, so a test can check that a call was answered
            // once, or not yet (0).
            count++;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // Only the code is kept; the message and details are dropped.
            count++;
            this.errorCode = errorCode;
        }

        @Override
        public void notImplemented() {
            count++;
            notImplemented = true;
        }
    }
}
