/*
 * Stand-in for androidx.transition.ChangeTransform: only the members that the code calls. The
 * published library keeps them package-private, out of the reach of the code's own package.
 */
package androidx.transition;

import android.graphics.Matrix;
import android.view.View;

public class ChangeTransform extends Transition {
    /** Whether the transform is kept through an overlay. */
    public boolean reparentWithOverlay = true;

    /** Sets the view's translation, scale and rotation to identity. */
    public static void setIdentityTransforms(View view) {
        setTransforms(view, 0, 0, 0, 1, 1, 0, 0, 0);
    }

    static void setTransforms(View view, float translationX, float translationY, float translationZ,
            float scaleX, float scaleY, float rotationX, float rotationY, float rotationZ) {
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setTranslationZ(translationZ);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setRotation(rotationZ);
    }

    /** The state of a running transform animation: matrix holds its current matrix. */
    public static class PathAnimatorMatrix {
        /**
         * Only a bare matrix here; the library's PathAnimatorMatrix is built from a view and
         * values and applies its matrix to that view as it changes.
         */
        public final Matrix matrix = new Matrix();
    }

    /** The transforms captured from a view, which restore(View) puts back on that view. */
    public static class Transforms {
        final float translationX;
        final float translationY;
        final float translationZ;
        final float scaleX;
        final float scaleY;
        final float rotationX;
        final float rotationY;
        final float rotationZ;

        public Transforms(View view) {
            translationX = view.getTranslationX();
            translationY = view.getTranslationY();
            translationZ = view.getTranslationZ();
            scaleX = view.getScaleX();
            scaleY = view.getScaleY();
            rotationX = view.getRotationX();
            rotationY = view.getRotationY();
            rotationZ = view.getRotation();
        }

        public void restore(View view) {
            setTransforms(view, translationX, translationY, translationZ, scaleX, scaleY,
                    rotationX, rotationY, rotationZ);
        }
    }
}
