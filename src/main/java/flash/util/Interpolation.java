/*
 * Static linear blend helper with no instances: lerp(10, 2, 0.5f, 1) gives 1 + (10 - 2) × 0.5 = 5.
 */
package flash.util;

public final class Interpolation {
    private Interpolation() {
    }

    /** Moves from base by the difference of to and from, scaled by fraction. */
    public static float lerp(float to, float from, float fraction, float base) {
        return base + (to - from) * fraction;
    }
}
