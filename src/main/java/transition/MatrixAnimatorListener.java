/*
 * Animator listener that settles a view's transform state when a ChangeTransform animation pauses,
 * resumes or ends. On pause, the path's current matrix is stored as the view's transform tag. On
 * resume, the view is reset to identity transforms. On an uncanceled end, either the end matrix is
 * stored or both transform tags are cleared. That choice depends on handleMatrix together with
 * reparentWithOverlay. Every end, including a canceled one, clears the view's matrix and restores
 * its saved transforms.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

public class MatrixAnimatorListener extends AnimatorListenerAdapter {

    public final boolean handleMatrix;
    public final ChangeTransform transform;
    public final ChangeTransform.PathAnimatorMatrix pathAnimatorMatrix;
    public final ChangeTransform.Transforms viewTransforms;
    public final View view;
    public final Matrix endMatrix;
    public boolean canceled;
    /**
     * Reused for every stored matrix, so the tag always references this one instance, which is
     * overwritten by the next setCurrentMatrix.
     */
    public Matrix matrix = new Matrix();

    public MatrixAnimatorListener(ChangeTransform transform, boolean handleMatrix, Matrix endMatrix, View view,
            ChangeTransform.Transforms viewTransforms, ChangeTransform.PathAnimatorMatrix pathAnimatorMatrix) {
        this.transform = transform;
        this.handleMatrix = handleMatrix;
        this.endMatrix = endMatrix;
        this.view = view;
        this.viewTransforms = viewTransforms;
        this.pathAnimatorMatrix = pathAnimatorMatrix;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            if (handleMatrix && transform.reparentWithOverlay) {
                setCurrentMatrix(endMatrix);
            } else {
                view.setTag(TransitionIds.transition_transform, null);
                view.setTag(TransitionIds.parent_matrix, null);
            }
        }
        ViewHelper.instance.setMatrix(view, null);
        viewTransforms.restore(view);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        setCurrentMatrix(pathAnimatorMatrix.matrix);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ChangeTransform.setIdentityTransforms(view);
    }

    private void setCurrentMatrix(Matrix currentMatrix) {
        // Copies rather than storing the caller's matrix, which the path animator keeps mutating.
        matrix.set(currentMatrix);
        view.setTag(TransitionIds.transition_transform, matrix);
        viewTransforms.restore(view);
    }
}
