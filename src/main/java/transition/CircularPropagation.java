package transition;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * This {@link PropagationBase} calculates the start delay based on the distance of the
 * target view from the epicenter of the transition, or from the center of the scene root
 * when the transition has no epicenter.
 */
public class CircularPropagation extends PropagationBase {

    /**
     * The speed at which the transition propagates.
     */
    public float propagationSpeed = 3f;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
            ViewValues startValues, ViewValues endValues) {
        // With no view on either side, there is no position to measure from.
        if (startValues == null && endValues == null) {
            return 0;
        }

        final ViewValues positionValues;
        int directionMultiplier = 1;

        if (endValues == null || getViewVisibility(startValues) == 0) {
            // This is a disappear transition.
            positionValues = startValues;
            // The negative sign makes the delay more negative with distance, so distant views
            // disappear first. This is the reverse of the order for appearing views.
            directionMultiplier = -1;
        } else {
            // This is an appear transition
            positionValues = endValues;
        }

        // Center location of the view passed in (when appearing, it's the view in `endValues`,
        // or when disappearing, the view in `startValues`).
        int viewCenterX = PropagationBase.getViewCenter(positionValues, 0);
        int viewCenterY = PropagationBase.getViewCenter(positionValues, 1);

        // Center of the whole scene
        Rect epicenter = transition.getEpicenter();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // Centre of the scene root on screen. For example, loc (0, 100) with a size of
            // 1080x1920 gives (540, 1060). The width and height are halved with integer division.
            epicenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }

        // Distance from view to the center of the scene
        float distance = (float) Math.sqrt(((float) epicenterX - viewCenterX) * ((float) epicenterX - viewCenterX) +
                ((float) epicenterY - viewCenterY) * ((float) epicenterY - viewCenterY));

        // Maximum distance of the scene (from one corner to the opposite corner
        float maxDistance = (float) Math.sqrt(
                (float) sceneRoot.getWidth() * sceneRoot.getWidth() +
                        (float) sceneRoot.getHeight() * sceneRoot.getHeight());

        // Fraction from the edge of the scene to the center of the scene
        float fraction = distance / maxDistance;

        long duration = transition.duration;
        // A negative duration falls back to 300 ms.
        if (duration < 0) {
            duration = 300;
        }

        // Duration 300, speed 3 and fraction 0.5 give 50 ms. The same disappearing view gives -50.
        return Math.round((duration * directionMultiplier) / propagationSpeed * fraction);
    }
}
