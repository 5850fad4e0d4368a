/*
 * Tests that GroupOverlayImpl puts an added view under a parent other than the host, leaves the
 * host's children empty, and detaches the view again on remove.
 */
package transition;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupOverlayImplTest {
    @Test
    public void addedViewStandsInHostOverlayUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout host = new FrameLayout(context);
        View view = new View(context);
        // The host also serves as the requesting view here.
        GroupOverlay overlay = new GroupOverlayImpl(context, host, host);

        overlay.add(view);
        assertNotNull(view.getParent());
        assertNotSame(host, view.getParent());
        // A null first child shows the view did not join the host's layout.
        assertNull(host.getChildAt(0));

        overlay.remove(view);
        assertNull(view.getParent());
    }
}
