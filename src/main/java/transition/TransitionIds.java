/*
 * Re-exports two generated R.id values as constants, so the transition code uses fixed keys with
 * View.setTag and getTag.
 */
package transition;

import com.melnetro.flashlightmobile.R;

/**
 * Tag keys of the transition helpers. View.setTag takes only resource ids as keys.
 */
public final class TransitionIds {
    public static final int transition_transform = R.id.transition_transform;
    public static final int parent_matrix = R.id.parent_matrix;

    private TransitionIds() {
    }
}
