/*
 * Shared singleton that passes matrices straight to View.setAnimationMatrix; callers go through
 * the instance field.
 */
package transition;

import android.graphics.Matrix;
import android.view.View;

public class ViewHelper {
    public static final ViewHelper instance = new ViewHelper();

    /** Sets the view's animation matrix; null clears it. */
    public void setMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
