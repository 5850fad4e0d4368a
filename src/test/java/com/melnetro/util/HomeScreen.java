/*
 * Prints a readable trace of the widget flow instead of asserting: the widget is placed, then two
 * taps should turn the torch on and then off. Each tap runs tap, finishToggle, the printout and
 * destroyIfStopped in that order, so the icon and flash mode are read after the background step.
 */
package com.melnetro.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: a home screen with one widget, tapped twice. The plain test run leaves it out;
 * `mvn test -Dtest=HomeScreen` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.WidgetHost.class)
@SuppressWarnings("deprecation")
public class HomeScreen {
    @Test
    public void run() throws Exception {
        Launcher.giveBackCamera(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        Launcher home = new Launcher();
        System.out.println("widget placed, icon " + home.iconName());
        for (int tap = 1; tap <= 2; tap++) {
            // Counted before the tap so that only a toast raised by this tap is printed.
            int toasts = ShadowToast.shownToastCount();
            Services services = home.tap();
            home.finishToggle();
            System.out.println("tap " + tap + ": icon " + home.iconName() + ", flash mode "
                    + Launcher.flashMode(services));
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            Notification shown = shadowOf(services).getLastForegroundNotification();
            // A self-stopped service still holds its last foreground notification, so it is
            // printed only while the service runs; after the second tap nothing appears.
            if (shown != null && !shadowOf(services).isStoppedBySelf()) {
                System.out.println("  notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            home.destroyIfStopped();
        }
    }
}
