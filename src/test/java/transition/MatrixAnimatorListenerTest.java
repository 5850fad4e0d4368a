/*
 * Tests MatrixAnimatorListener's end, cancel, pause and resume handling on one view. Each test
 * builds the listener through listener(), which leaves old tags on the view, a captured
 * translation of 5 beside a live one of 0, and an animation matrix, so each test can tell what the
 * listener changed.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatrixAnimatorListenerTest {
    private final ValueAnimator animator = new ValueAnimator();
    private final ChangeTransform transform = new ChangeTransform();
    private final ChangeTransform.PathAnimatorMatrix pathAnimatorMatrix = new ChangeTransform.PathAnimatorMatrix();
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final Matrix endMatrix = new Matrix();
    private final Matrix oldTag = new Matrix();

    /** Tags the view and gives it a captured translation of 5 and an animation matrix. */
    private MatrixAnimatorListener listener(boolean handleMatrix) {
        endMatrix.setScale(2, 3);
        view.setTag(TransitionIds.transition_transform, oldTag);
        view.setTag(TransitionIds.parent_matrix, oldTag);
        view.setTranslationX(5);
        ChangeTransform.Transforms captured = new ChangeTransform.Transforms(view);
        // Resetting after the capture lets the end tests see restore bring back 5.
        view.setTranslationX(0);
        view.setAnimationMatrix(endMatrix);
        return new MatrixAnimatorListener(transform, handleMatrix, endMatrix, view, captured, pathAnimatorMatrix);
    }

    private void assertMatrixClearedAndTransformsRestored() {
        assertNull(view.getAnimationMatrix());
        assertEquals(5f, view.getTranslationX(), 0f);
    }

    @Test
    public void endKeepsCopyOfEndMatrix() {
        listener(true).onAnimationEnd(animator);
        // The kept tag equals the end matrix but is a separate object, so later changes to
        // endMatrix don't reach it.
        Matrix kept = (Matrix) view.getTag(TransitionIds.transition_transform);
        assertEquals(endMatrix, kept);
        assertNotSame(endMatrix, kept);
        assertMatrixClearedAndTransformsRestored();
    }

    @Test
    public void endClearsTagsWithoutMatrixOrOverlay() {
        listener(false).onAnimationEnd(animator);
        assertNull(view.getTag(TransitionIds.transition_transform));
        assertNull(view.getTag(TransitionIds.parent_matrix));
        assertMatrixClearedAndTransformsRestored();

        // The transform is shared with the listener, so this flag applies to the next one; without
        // overlay handling the tags are cleared even when handleMatrix is true.
        transform.reparentWithOverlay = false;
        listener(true).onAnimationEnd(animator);
        assertNull(view.getTag(TransitionIds.transition_transform));
        assertNull(view.getTag(TransitionIds.parent_matrix));
    }

    @Test
    public void endAfterCancelLeavesTags() {
        MatrixAnimatorListener listener = listener(true);
        // A cancel before the end makes end leave both tags as they were, while it still clears
        // the matrix and restores the transforms.
        listener.onAnimationCancel(animator);
        listener.onAnimationEnd(animator);
        assertSame(oldTag, view.getTag(TransitionIds.transition_transform));
        assertSame(oldTag, view.getTag(TransitionIds.parent_matrix));
        assertMatrixClearedAndTransformsRestored();
    }

    @Test
    public void pauseStoresCurrentMatrixAndResumeSetsIdentity() {
        MatrixAnimatorListener listener = listener(true);
        pathAnimatorMatrix.matrix.setTranslate(7, 8);
        listener.onAnimationPause(animator);
        // The tag compares equal to the 7, 8 translation the path matrix held at the pause.
        assertEquals(pathAnimatorMatrix.matrix, view.getTag(TransitionIds.transition_transform));

        view.setScaleY(4);
        listener.onAnimationResume(animator);
        // Resume sets identity rather than the captured transforms: translation 0, not 5, and
        // scaleY back to 1 from 4.
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);
    }
}
