package transition;

import android.animation.TypeEvaluator;

import flash.util.Interpolation;

/**
 * This evaluator can be used to perform type interpolation between <code>float[]</code> values.
 */
public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    /** Cached array for storing intermediate results. */
    public float[] cachedArray;

    /**
     * Creates a FloatArrayEvaluator that will use the cached array if it is not {@code null}.
     *
     * @param cachedArray A reusable array for storing intermediate results.
     */
    public FloatArrayEvaluator(float[] cachedArray) {
        this.cachedArray = cachedArray;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        // With a cached array, every call overwrites and returns that same array, so callers must
        // copy any result they keep. startValue and endValue need at least result.length entries.
        float[] result = cachedArray;
        if (result == null) {
            result = new float[startValue.length];
        }
        for (int i = 0; i < result.length; i++) {
            float start = startValue[i];
            result[i] = Interpolation.lerp(endValue[i], start, fraction, start);
        }
        return result;
    }

}
