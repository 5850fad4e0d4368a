/*
 * Capture record: the view is fixed at construction and the map starts empty, then captureValues
 * fills it under string keys.
 */
package transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What was captured of one view for a transition: the view, and its values by name.
 */
public class ViewValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public ViewValues(View view) {
        this.view = view;
    }
}
