/*
 * Stand-in for the shrunk androidx.transition.Transition that the code names: only the members
 * called, under their shrunk names. The library can't be had in that form.
 */
package androidx.transition;

import android.graphics.Rect;

public class Transition {
    /** The duration in milliseconds, negative while unset. */
    public long d_4 = -1;
    /** The epicenter, or null when the transition has none. */
    public Rect epicenter;

    /** Gives the epicenter, or null when the transition has none. */
    public Rect p() {
        return epicenter;
    }
}
