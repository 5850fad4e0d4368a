/*
 * Records per-view data for delay calculation: captureValues stores visibility and the on-screen
 * centre under the two keys, and the getters read them back with fallbacks when nothing was
 * stored. Subclasses compute getStartDelay from these readings.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * Base of the propagations that delay a view's start by where it stands. captureValues records
 * the view's visibility and its centre on screen, which the helpers below read back.
 */
public abstract class PropagationBase {
    public static final String PROPNAME_VISIBILITY = "transition:propagation:visibility";
    public static final String PROPNAME_VIEW_CENTER = "transition:propagation:center";

    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition,
            ViewValues startValues, ViewValues endValues);

    public void captureValues(ViewValues values) {
        View view = values.view;
        // Stored boxed as an Integer, which getViewVisibility casts back.
        values.values.put(PROPNAME_VISIBILITY, view.getVisibility());
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Turns the top-left corner into the centre; integer halving truncates, so a view at x 250
        // gives 300 whether it is 100 or 101 px wide.
        loc[0] += view.getWidth() / 2;
        loc[1] += view.getHeight() / 2;
        values.values.put(PROPNAME_VIEW_CENTER, loc);
    }

    /** The captured visibility, or View.GONE when nothing was captured. */
    public int getViewVisibility(ViewValues values) {
        if (values == null) {
            return View.GONE;
        }
        Integer visibility = (Integer) values.values.get(PROPNAME_VISIBILITY);
        return visibility == null ? View.GONE : visibility;
    }

    /** The captured centre on screen, x for axis 0 and y for axis 1, or -1 when none was captured. */
    public static int getViewCenter(ViewValues values, int axis) {
        if (values == null) {
            return -1;
        }
        int[] center = (int[]) values.values.get(PROPNAME_VIEW_CENTER);
        // axis must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
        return center == null ? -1 : center[axis];
    }
}
