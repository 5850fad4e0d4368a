/*
 * Fills every placed widget instance with a button whose tap starts Services, which toggles the
 * torch. For each widget id it first probes whether getAppWidgetOptions exists. A
 * NoSuchMethodError permanently sets the static flag to false, which skips later probes. The flag
 * stays null after a successful probe, so the probe then repeats for each widget. A failure while
 * setting up one widget is logged and the loop continues with the rest.
 */
package com.melnetro.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.melnetro.flashlightmobile.R;

public class Widget extends AppWidgetProvider {
    public static Boolean appWidgetOptionsSupported;

    @Override
    public void onUpdate(Context ctx, AppWidgetManager mgr, int[] widgetIds) {
        super.onUpdate(ctx, mgr, widgetIds);

        for (int widgetId : widgetIds) {
            try {


                if (appWidgetOptionsSupported == null
                                            || appWidgetOptionsSupported) {
                    try {
                        mgr.getAppWidgetOptions(widgetId).getInt(
                            AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY,
                            -1);
                    } catch (NoSuchMethodError e) {
                        appWidgetOptionsSupported = false;
                    }
                }

                
               
                Intent intent = new Intent(ctx, Services.class);
                // Every widget's intent carries the full array of ids from this update.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
                PendingIntent click = PendingIntent.getService(ctx, 0,
                    intent, 0);
                RemoteViews views = new RemoteViews(ctx.getPackageName(),
                    R.layout.widget);
                views.setOnClickPendingIntent(R.id.widgetbutton, click);
                mgr.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Log.e("Widget", "Could not set up widget " + widgetId, e);
            }
        }
    }
}
