/*
 * Fetches the host's overlay once in the constructor; views added to overlayGroup draw over that
 * host until removed.
 */
package transition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Holds the host view's own group overlay, through which views are added over it and removed.
 */
public class OverlayBase {
    public final ViewGroupOverlay overlayGroup;

    public OverlayBase(Context context, ViewGroup hostView, View requestingView) {
        overlayGroup = hostView.getOverlay();
    }
}
