/*
 * Robolectric tests of the widget flow through Launcher: the placed button starts Services, a
 * first tap lights the torch and posts a foreground notification, a second tap switches it off and
 * ends the service, and a camera without torch mode yields an error toast. Each test supplies the
 * camera it needs before placing the widget.
 */
package com.melnetro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Camera;
import android.view.View;

import com.melnetro.flashlightmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.WidgetHost.class)
@SuppressWarnings("deprecation")
public class WidgetTest {
    @Test
    public void placedWidgetsButtonStartsServices() {
        Launcher home = new Launcher();
        // No camera is given, so this test checks only the idle icon and the started component.
        assertEquals("widget_light", home.iconName());
        home.button().performClick();
        assertEquals(new ComponentName(home.app, Services.class),
                shadowOf(home.app).getNextStartedService().getComponent());
    }

    @Test
    public void tapTurnsTorchOn() throws Exception {
        Launcher.giveBackCamera(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        Launcher home = new Launcher();

        Services services = home.tap();
        // Before the background step finishes, the widget shows the busy icon and its button has
        // no click listener.
        assertEquals("wg_light_focus", home.iconName());
        assertFalse(home.button().hasOnClickListeners());
        home.finishToggle();
        assertEquals("wg_light_on", home.iconName());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Launcher.flashMode(services));
        // The torch needs a running preview, so the preview is checked as well.
        assertTrue(shadowOf(services.flashController.camera).isPreviewing());
        Notification shown = shadowOf(services).getLastForegroundNotification();
        assertEquals("Flash_Chanel_01", shown.getChannelId());
        assertEquals(home.app.getString(R.string.notify_toggle_on),
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(home.app.getString(R.string.notify_toggle_on_ext),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(shadowOf(services).isStoppedBySelf());
    }

    @Test
    public void secondTapTurnsTorchOffAndEndsService() throws Exception {
        Launcher.giveBackCamera(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        Launcher home = new Launcher();
        Services services = home.tap();
        home.finishToggle();

        // Kept now because destroying the service releases the camera, and FlashController.release
        // nulls its field.
        Camera camera = services.flashController.camera;

        home.tap();
        home.finishToggle();
        assertEquals("widget_light", home.iconName());
        // The controller still holds the camera here, since the service has not been destroyed
        // yet.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Launcher.flashMode(services));
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(services).isStoppedBySelf());
        ShadowWindowManagerImpl windows = Shadow.extract(home.app.getSystemService(Context.WINDOW_SERVICE));
        View overlay = services.overlay;
        // The overlay window outlives stopSelf and is removed only when the service is destroyed.
        assertTrue(windows.getViews().contains(overlay));
        home.destroyIfStopped();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(windows.getViews().contains(overlay));
    }

    @Test
    public void tapWithoutTorchModeShowsError() throws Exception {
        // Only OFF is listed, so toggleFlash returns false at its torch check; the widget reverts
        // and the service stops itself.
        Launcher.giveBackCamera(Camera.Parameters.FLASH_MODE_OFF);
        Launcher home = new Launcher();
        Services services = home.tap();
        home.finishToggle();
        assertEquals(home.app.getString(R.string.err_cannot_toggle), ShadowToast.getTextOfLatestToast());
        assertEquals("widget_light", home.iconName());
        assertTrue(shadowOf(services).isStoppedBySelf());
    }
}
