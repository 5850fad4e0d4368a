/*
 * Test helper acting as a home screen: the constructor places one widget, tap fires its button and
 * starts or reuses Services with the sent intent, finishToggle drains the background step and the
 * main looper, and destroyIfStopped ends a service that stopped itself. The service controller and
 * startId persist across taps, so a second tap reaches the same service instance.
 */
package com.melnetro.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.melnetro.flashlightmobile.R;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part only: a home screen holding one widget, and what Android does for a tap
 * (starting Services, creating its overlay's surface, running the main looper, destroying it).
 */
@SuppressWarnings("deprecation")
public class Launcher {
    /** The launcher delivers updates sent for the provider to each of its widgets, inflated afresh. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards a provider-wide update to the per-id overload for every widget of that
            // provider, so the placed widget's view changes.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    public final int widgetId;
    public ServiceController<Services> service;
    private int startId;

    /** Places one widget, which calls Widget.onUpdate. */
    public Launcher() {
        // Views are inflated afresh on every update, so listeners from an earlier RemoteViews do
        // not survive; button() therefore fetches the view anew on each call.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgetId = widgets.createWidget(Widget.class, R.layout.widget);
    }

    /** Gives the device a back camera whose parameters list these flash modes. */
    public static void giveBackCamera(String... flashModes) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registering id 0 as back-facing lets the no-argument Camera.open find it.
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        shadowOf(camera.getParameters()).setSupportedFlashModes(flashModes);
        // Released so the camera is free when FlashController opens it; the tests expect that
        // camera to list the same flash modes.
        camera.release();
    }

    /** The flash mode that the service's camera has. */
    public static String flashMode(Services services) {
        // Reads live parameters; throws NullPointerException once the controller's camera has been
        // released and nulled.
        return services.flashController.camera.getParameters().getFlashMode();
    }

    public ImageView button() {
        return widgets.getViewFor(widgetId).findViewById(R.id.widgetbutton);
    }

    public String iconName() {
        ShadowDrawable icon = shadowOf(button().getDrawable());
        return app.getResources().getResourceEntryName(icon.getCreatedFromResId());
    }

    /** Taps the button and starts Services from the intent that the tap sent. */
    public Services tap() {
        button().performClick();
        // Each call removes the intent from the recorded starts, so the next tap sees only its
        // own.
        Intent sent = shadowOf(app).getNextStartedService();
        boolean created = service == null;
        if (created) {
            service = Robolectric.buildService(Services.class, sent).create();
        }
        // Start ids count 1, 2, 3 over the Launcher's life and are not reset when the service is
        // destroyed.
        service.withIntent(sent).startCommand(0, ++startId);
        if (created) {
            // The overlay window's surface comes after the service has started.
            ShadowSurfaceView.FakeSurfaceHolder holder =
                    shadowOf(service.get().surfaceView).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        }
        return service.get();
    }

    /** Lets the toggle finish: waits for its background step, then runs the main looper. */
    public void finishToggle() throws Exception {
        // The executor is serial, so this empty task runs only after every task queued before it;
        // get waits up to 10 seconds and throws TimeoutException past that. Idling the main looper
        // afterwards runs whatever was posted back to it.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys the service once it has stopped itself. */
    public void destroyIfStopped() {
        if (shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
    }
}
