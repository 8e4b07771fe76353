// Stand-in for Flutter's platform views controller (io.flutter, a host not served here).
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registered view factories, and creates and disposes views as the Dart side's
 * platform view widgets ask for them (createView, disposeView).
 */
public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Context context;

    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformView createView(String viewTypeId, int id, Object creationParams) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewTypeId);
        }
        PlatformView view = factory.create(context, id, creationParams);
        // A reused id replaces the old view here, where Flutter throws.
        views.put(id, view);
        return view;
    }

    public void disposeView(int id) {
        PlatformView view = views.remove(id);
        if (view != null) {
            view.dispose();
        }
    }
}
