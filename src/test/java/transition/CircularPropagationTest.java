/*
 * Tests CircularPropagation's start delay in a 1000 by 1000 scene root: views are captured at
 * chosen centres, and the expected delays follow from distance to the epicenter, the 1414 px
 * diagonal and the duration. JUnit builds a fresh instance per test, so epicenter and duration
 * start unset in each one.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularPropagationTest {
    private final CircularPropagation propagation = new CircularPropagation();
    private final Transition transition = new Transition();
    private final FrameLayout sceneRoot = new FrameLayout(RuntimeEnvironment.getApplication());

    /** Centres on screen exist only in a window: the scene root fills one at the screen's top left. */
    public CircularPropagationTest() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.OPAQUE);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        sceneRoot.getContext().getSystemService(WindowManager.class).addView(sceneRoot, params);
        shadowOf(Looper.getMainLooper()).idle();
        sceneRoot.layout(0, 0, 1000, 1000);
    }

    /** Captures a 100x100 view centred on (x, y) in the scene root. */
    private ViewValues capture(int x, int y, int visibility) {
        View view = new View(sceneRoot.getContext());
        sceneRoot.addView(view);
        // A view laid out over 250..350 by 350..450 has its captured centre at (300, 400).
        view.layout(x - 50, y - 50, x + 50, y + 50);
        view.setVisibility(visibility);
        ViewValues values = new ViewValues(view);
        propagation.captureValues(values);
        return values;
    }

    @Test
    public void delayGrowsWithDistanceFromEpicenter() {
        transition.epicenter = new Rect(0, 0, 0, 0);
        transition.duration = 300;
        ViewValues near = capture(300, 400, View.VISIBLE);
        ViewValues far = capture(600, 800, View.VISIBLE);
        // 300 / 3 times distance over the 1414 px diagonal: 500 px gives 35, 1000 px gives 71.
        assertEquals(35, propagation.getStartDelay(sceneRoot, transition, null, near));
        // These start values hold the same centre but invisible; the test expects the positive 71
        // of the end values.
        assertEquals(71, propagation.getStartDelay(sceneRoot, transition,
                capture(600, 800, View.INVISIBLE), far));
        // The test expects the sign to flip when only start values exist: the far view leaving
        // gives -71.
        assertEquals(-71, propagation.getStartDelay(sceneRoot, transition, far, null));
    }

    @Test
    public void withoutEpicenterSceneRootCentreIsUsed() {
        transition.duration = 300;
        // With no epicenter the test expects the root's centre (500, 500); the view at (800, 900)
        // lies 500 px away, so 35 as before.
        assertEquals(35, propagation.getStartDelay(sceneRoot, transition, null,
                capture(800, 900, View.VISIBLE)));
    }

    @Test
    public void negativeDurationFallsBackTo300() {
        transition.epicenter = new Rect(0, 0, 0, 0);
        ViewValues far = capture(600, 800, View.VISIBLE);
        // Duration is still -1 here and the test expects the same 71 as with 300; at 600 it is 200
        // × 1000 / 1414 = 141.
        assertEquals(71, propagation.getStartDelay(sceneRoot, transition, null, far));
        transition.duration = 600;
        assertEquals(141, propagation.getStartDelay(sceneRoot, transition, null, far));
    }

    @Test
    public void noValuesGiveNoDelay() {
        assertEquals(0, propagation.getStartDelay(sceneRoot, transition, null, null));
    }
}
