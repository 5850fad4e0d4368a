/*
 * Runs a flashlight toggle as a background service driven by the home-screen widget. onCreate
 * opens the camera and adds a 1x1 overlay window holding a SurfaceView. Each start command runs a
 * ToggleTask. The task waits, under a shared lock and condition, until SurfaceCallback has stored
 * the surface holder and attached the preview. It then flips the torch and refreshes the widget
 * icon. If the torch ends up on, the service goes foreground with a notification; otherwise it
 * stops itself, and onDestroy turns the torch off, releases the camera and removes the overlay.
 */
package com.melnetro.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.melnetro.flashlightmobile.R;

import flash.camera.FlashController;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint("Assert")
public class Services extends Service {
    public FlashController flashController;

    public static NotificationManager notificationManager;
    public static Notification notification;
    public static String channelId = "Flash_Chanel_01";

    /**
     * The lock and condition hand the surface holder from the main-thread surface callback to the
     * background toggle thread.
     */
    public final Lock lock = new ReentrantLock();
    public final Condition surfaceReady = lock.newCondition();
    public LinearLayout overlay;
    public SurfaceView surfaceView;
    /**
     * Stays null until surfaceCreated runs; doInBackground blocks until it is set.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Each state carries the drawable shown on the widget button.
     */
    public enum WidgetState {
        OFF(R.drawable.widget_light),
        ON(R.drawable.wg_light_on),
        FOCUS(R.drawable.wg_light_focus);

        public final int iconRes;

        WidgetState(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    /**
     * Runs one toggle: onPreExecute and onPostExecute update the widget on the main thread, and
     * doInBackground does the waiting and the camera call.
     */
    public class ToggleTask extends AsyncTask<Void, Void, Boolean> {
        public boolean wasEnabled;
        public AppWidgetManager widgetManager;
        public ComponentName widgetName;

        @Override
        public void onPreExecute() {
            // Snapshot of the torch state before the toggle; the new state requested is its
            // opposite, and onPostExecute compares against it.
            wasEnabled = flashController.torchOn;
            widgetManager = AppWidgetManager.getInstance(getApplicationContext());
            widgetName = new ComponentName(getApplicationContext(), Widget.class);
            // Shows the FOCUS icon while the toggle is in progress; those views carry no click
            // intent.
            widgetManager.updateAppWidget(widgetName, buildRemoteViews(Services.this, WidgetState.FOCUS));
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            lock.lock();
            try {
                // The loop re-checks after every wakeup and skips waiting entirely if the surface
                // already exists.
                while (surfaceHolder == null) {
                    surfaceReady.await();
                }
            } catch (InterruptedException e) {
                // An interrupted wait gives up without touching the flash.
                return false;
            } finally {
                lock.unlock();
            }
            // The toggle runs after the lock is released, so the surface callback is not held up
            // by the camera call.
            return flashController.toggleFlash(!wasEnabled, false, false);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The returned result is not consulted; success is judged by the torch flag. Example:
            // wasEnabled false and the toggle fails, so torchOn stays false; the toast shows, the
            // widget goes to OFF, and the service stops.
            boolean state = flashController.torchOn;
            // the toggle did not change the torch state
            if (state == wasEnabled) {
                Toast t = Toast.makeText(getApplicationContext(),
                    R.string.err_cannot_toggle,
                    Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                t.show();
            }
            widgetManager.updateAppWidget(widgetName, buildRemoteViews(
                Services.this, state ? WidgetState.ON : WidgetState.OFF));
            // On stays foreground via the notification; off ends the service, which triggers
            // onDestroy cleanup.
            if(state){
                showNotification(); //create notification if flame/lamp on
            } else stopSelf();
        }

    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        public void surfaceCreated(SurfaceHolder holder) {
            if (flashController == null) { //service already destroyed
                return;
            }
            lock.lock();
            try {
                // The holder is stored and the preview attached before signalling, so a woken task
                // always finds a ready preview.
                surfaceHolder = holder;
                flashController.attachPreview(surfaceHolder);
                surfaceReady.signalAll();
            } finally {
                lock.unlock();
            }
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // unused
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
           
            // unused
        }
    }



     /**
      * Builds the full widget view for a state; OFF and ON make a tap restart this service, which
      * toggles again.
      */
     public static RemoteViews buildRemoteViews(Services services, WidgetState state) {
        Context ctx = services.getApplicationContext();
        RemoteViews v = new RemoteViews(ctx.getPackageName(), R.layout.widget);
        v.setImageViewResource(R.id.widgetbutton, state.iconRes);

        switch (state) {
        case OFF:
        case ON:
            // Each tap delivers a start command to this service, and each start command launches
            // one new ToggleTask.
            PendingIntent click = PendingIntent.getService(ctx, 0,
                                new Intent(ctx, Services.class), 0);
            v.setOnClickPendingIntent(R.id.widgetbutton, click);
            break;
        // No click intent is set here, so taps are not routed to the service while a toggle is
        // pending.
        case FOCUS:
            break;
        }
        return v;
    }


    //Service
    @Override
    public void onCreate() {
        super.onCreate();
        // The camera is opened before the overlay is added, so it exists when surfaceCreated
        // attaches the preview.
        flashController = new FlashController();
        flashController.openCamera();

        // A 1x1 overlay window with no focus gives the SurfaceView a real surface without any
        // activity on screen.
        WindowManager.LayoutParams overlayParams = new WindowManager.LayoutParams(
                        1,
                        1,
                        WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, 
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        PixelFormat.TRANSLUCENT);
        overlayParams.gravity = Gravity.BOTTOM;
        
        overlay = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.overlay, null);
        surfaceView = overlay.findViewById(R.id.surfaceview);

        ((WindowManager) this
                        .getSystemService(Context.WINDOW_SERVICE))
                        .addView(overlay, overlayParams);

        SurfaceHolder holder = surfaceView.getHolder();
        // Surface creation is reported asynchronously through this callback, which unblocks any
        // waiting ToggleTask.
        holder.addCallback(new SurfaceCallback());
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns the torch off before releasing the camera.
        if (flashController.torchOn) {
            flashController.toggleFlash(false, false, false);
        }

        flashController.release();
        // Nulling the controller lets a late surfaceCreated return early instead of using a
        // released camera.
        flashController = null;

        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);

        overlay = null;
        surfaceView = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service's default start behaviour is kept.
        new ToggleTask().execute();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds the "torch on" notification and makes the service foreground with it. Failures in
     * either step are swallowed, so the torch stays on even if no notification appears.
     */
    void showNotification()
	{
        boolean channelsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        NotificationChannel chan = null;
        
        try {
            // Up to N_MR1 the compat builder is used. The else branch therefore only runs on O or
            // later, where channelsSupported is true.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {      
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, null);// ignore null            
                builder.setContentTitle(getResources().getString(R.string.notify_toggle_on)); //title    
                builder.setSmallIcon(R.mipmap.ic_launcher_round); //small icon
                builder.setColor(getResources().getColor(R.color.colorPrimary)); //colored small icon
                builder.setContentText(getResources().getString(R.string.notify_toggle_on_ext)); //content
                builder.setTicker(getResources().getString(R.string.notify_toggle_on)); //ticker                
                builder.setOnlyAlertOnce(true); //alert only once       
                builder.setAutoCancel(false); //no auto cancel 
                builder.setWhen(System.currentTimeMillis()); //date              
                notification = builder.build(); //final built           
            } else {
                if (channelsSupported) {
                    // IMPORTANCE_LOW gives a channel without sound.
                    chan = new NotificationChannel(channelId, getResources().getString(R.string.notify_toggle_on), NotificationManager.IMPORTANCE_LOW); //no sound notification channel in android o
                }
                notification = new Notification.Builder(this, channelId) 
                        .setContentTitle(getResources().getString(R.string.notify_toggle_on))
                        .setSmallIcon(R.mipmap.ic_launcher_round) //just small icon
                        .setColor(getResources().getColor(R.color.colorPrimary)) //colored small Icon
                        .setContentText(getResources().getString(R.string.notify_toggle_on_ext))
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setTicker(getResources().getString(R.string.notify_toggle_on))
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(false)
                        .setWhen(System.currentTimeMillis())
                        .build();
            }  

            // The manager is kept in a static field along with the built notification.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); //just  notification manager with notificationchannel
            if (channelsSupported) {
                notificationManager.createNotificationChannel(chan); //for channel notification
            }
        } catch (Exception ignored) {}
        try {
            // Uses notification id 2; if the build step failed and notification is still null, the
            // resulting exception is swallowed here.
            this.startForeground(2, notification); //foregrond as if notification       
        } catch (Exception ignored) {}
	}

}
