/*
 * Contract of two calls that an implementation backs with a concrete overlay.
 */
package transition;

import android.view.View;

/**
 * Views drawn over a host view, on top of its children, without joining its layout.
 */
public interface GroupOverlay {
    void add(View view);

    void remove(View view);
}
