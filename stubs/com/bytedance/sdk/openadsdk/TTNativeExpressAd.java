// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An express ad: render draws a solid placeholder of the asked size; a tap on it is a click.
 * Shown as an interstitial, it sits over the activity until the screen around it is tapped.
 */
public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private static final int RENDER_FAIL_SIZE = 107;
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View expressAdView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        if (width <= 0 || height <= 0) {
            listener.onRenderFail(null, "express view size must be positive", RENDER_FAIL_SIZE);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // A solid placeholder is drawn here, where Pangle renders the served ad's own creative.
        View view = placeholder(context, "Ad", Color.rgb(30, 136, 229));
        view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(width * density),
                Math.round(height * density), Gravity.CENTER));
        view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE_BROWSER));
        expressAdView = view;
        // Success is reported before render returns, unlike Pangle, which renders and calls back
        // asynchronously.
        listener.onRenderSuccess(view, width, height);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /**
     * Shows the rendered ad over the activity; a tap beside it dismisses it.
     */
    public void showInteractionExpressAd(Activity activity) {
        showOver(activity, expressAdView, () -> ((AdInteractionListener) listener).onAdDismiss());
        listener.onAdShow(expressAdView, INTERACTION_TYPE_BROWSER);
    }

    public void destroy() {
        if (expressAdView != null && expressAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
        }
        expressAdView = null;
    }

    static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Lays the ad on a dim screen over the activity's content; tapping the screen removes it and
     * runs onClose.
     */
    static void showOver(Activity activity, View ad, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.argb(204, 0, 0, 0));
        screen.addView(ad);
        screen.setOnClickListener(v -> {
            content.removeView(screen);
            onClose.run();
        });
        content.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
