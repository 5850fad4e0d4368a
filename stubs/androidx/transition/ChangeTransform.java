/*
 * Stand-in for the shrunk androidx.transition.ChangeTransform that the code names: only the
 * members called, under their shrunk names. The library can't be had in that form.
 */
package androidx.transition;

import android.graphics.Matrix;
import android.view.View;

public class ChangeTransform extends Transition {
    /** Whether the transform is kept through an overlay. */
    public boolean J = true;

    /** Sets the view's translation, scale and rotation to identity. */
    public static void L(View view) {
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

    /** The state of a running transform animation: a holds its current matrix. */
    public static class d_2 {
        public final Matrix a = new Matrix();
    }

    /** The transforms captured from a view, which a(View) puts back on that view. */
    public static class e_2 {
        final float translationX;
        final float translationY;
        final float translationZ;
        final float scaleX;
        final float scaleY;
        final float rotationX;
        final float rotationY;
        final float rotationZ;

        public e_2(View view) {
            translationX = view.getTranslationX();
            translationY = view.getTranslationY();
            translationZ = view.getTranslationZ();
            scaleX = view.getScaleX();
            scaleY = view.getScaleY();
            rotationX = view.getRotationX();
            rotationY = view.getRotationY();
            rotationZ = view.getRotation();
        }

        public void a(View view) {
            setTransforms(view, translationX, translationY, translationZ, scaleX, scaleY,
                    rotationX, rotationY, rotationZ);
        }
    }
}
