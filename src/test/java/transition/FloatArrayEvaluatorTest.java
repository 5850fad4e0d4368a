/*
 * Tests FloatArrayEvaluator: each entry becomes start + fraction × (end - start), so 0.25 between
 * 10 and 30 gives 15, and a cached array passed in is filled and returned.
 */
package transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatArrayEvaluatorTest {
    @Test
    public void interpolatesEachEntry() {
        float[] result = new FloatArrayEvaluator(null).evaluate(0.25f, new float[] {0, 10}, new float[] {4, 30});
        assertArrayEquals(new float[] {1, 15}, result, 0f);
    }

    @Test
    public void fillsAndReturnsCachedArray() {
        float[] cached = new float[1];
        // The one-entry cache gets 2 + 0.5 × (6 - 2) = 4.
        float[] result = new FloatArrayEvaluator(cached).evaluate(0.5f, new float[] {2, 9}, new float[] {6, 9});
        assertSame(cached, result);
        assertArrayEquals(new float[] {4}, cached, 0f);
    }
}
