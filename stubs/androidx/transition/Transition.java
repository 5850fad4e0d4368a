/*
 * Stand-in for androidx.transition.Transition, the base of the ChangeTransform stand-in: only the
 * members that the code calls.
 */
package androidx.transition;

import android.graphics.Rect;

/**
 * Concrete here; the library's Transition is abstract.
 */
public class Transition {
    /** The duration in milliseconds, negative while unset. */
    public long duration = -1;
    /** The epicenter, or null when the transition has none. */
    public Rect epicenter;

    /** Gives the epicenter, or null when the transition has none. */
    public Rect getEpicenter() {
        return epicenter;
    }
}
