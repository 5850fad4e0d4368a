/*
 * Stand-in for the shrunk compat notification builder d.i.d.f that Services uses up to Android
 * 7.1: only the members called, under their shrunk names, handing on to
 * android.app.Notification.Builder. The library can't be had in that form.
 */
package d.i.d;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class f {
    /** Longest char sequence that the builder keeps. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /** The notification whose icon, tickerText, when and flags the caller sets. */
    public final Notification s = new Notification();
    /** The accent colour. */
    public int l = Notification.COLOR_DEFAULT;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;

    public f(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets the title. */
    public f d(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** Sets the text. */
    public f c(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** Caps a char sequence's length. */
    public static CharSequence b(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    /** Sets or clears a flag of the notification. */
    public void e(int flag, boolean value) {
        if (value) {
            s.flags |= flag;
        } else {
            s.flags &= ~flag;
        }
    }

    /** Builds the notification from all that was set. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(s.icon)
                .setColor(l)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(s.tickerText)
                .setWhen(s.when);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
