package com.evberel.mibefen_plugin.object;

import android.content.Context;

import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.R;

/**
 * Container for the different notification messages that are sent out to a user.
 */
public class NotificationContents {
    /**
     * -1 is the marker for "no icon set"; the getter then falls back to the bundled app icon.
     */
    private int drawableResourceIdIcon = -1;

    private String notificationTitleMibefenReady;
    private String notificationMessageMibefenReady;
    private String notificationTitleMibefenNotReady;
    private String notificationMessageMibefenNotReady;
    private String notificationTitleDirectToGate;
    private String notificationMessageDirectToGate;
    private Class<?> clickDestination;

    /**
     * Leaves every text null, so each getter falls back to its string resource or to an empty
     * string.
     */
    public NotificationContents() {
    }

    /**
     * Public constructor of the class
     *
     * @param drawableResourceIdIcon       Icon for the notification
     * @param notificationTitleReady       The title of the notification when the MibeFen is ready for action
     * @param notificationMessageReady     The message of the notification when the MibeFen is ready for action
     * @param notificationTitleNotReady    The title of the notification when the MibeFen is not ready for action
     * @param notificationMessageNotReady  The message of the notification when the MibeFen is not ready for action
     */
    public NotificationContents(
            int drawableResourceIdIcon,
            String notificationTitleReady,
            String notificationMessageReady,
            String notificationTitleNotReady,
            String notificationMessageNotReady) {
        this.drawableResourceIdIcon = drawableResourceIdIcon;
        this.notificationTitleMibefenReady = notificationTitleReady;
        this.notificationMessageMibefenReady = notificationMessageReady;
        this.notificationTitleMibefenNotReady = notificationTitleNotReady;
        this.notificationMessageMibefenNotReady = notificationMessageNotReady;
    }

    /**
     * Public constructor of the class
     *
     * @param drawableResourceIdIcon            Icon for the notification
     * @param notificationTitleReady            The title of the notification when the MibeFen is ready for action
     * @param notificationMessageReady          The message of the notification when the MibeFen is ready for action
     * @param notificationTitleNotReady         The title of the notification when the MibeFen is not ready for action
     * @param notificationMessageNotReady       The message of the notification when the MibeFen is not ready for action
     * @param notificationTitleDirectToGate     The title of the Direct To Gate notification
     * @param notificationMessageDirectToGate   The message of the Direct To Gate notification
     */
    @kotlin.Deprecated(message = "Please use the constructor without the DirectToGate parameters")
    public NotificationContents(
            int drawableResourceIdIcon,
            String notificationTitleReady,
            String notificationMessageReady,
            String notificationTitleNotReady,
            String notificationMessageNotReady,
            String notificationTitleDirectToGate,
            String notificationMessageDirectToGate) {
        // Direct To Gate texts are only set by this constructor; otherwise their getters fall back
        // as described there.
        this.drawableResourceIdIcon = drawableResourceIdIcon;
        this.notificationTitleMibefenReady = notificationTitleReady;
        this.notificationMessageMibefenReady = notificationMessageReady;
        this.notificationTitleMibefenNotReady = notificationTitleNotReady;
        this.notificationMessageMibefenNotReady = notificationMessageNotReady;
        this.notificationTitleDirectToGate = notificationTitleDirectToGate;
        this.notificationMessageDirectToGate = notificationMessageDirectToGate;
    }

    /**
     * Getter for the activity which a notification should bring the user to.
     *
     * @return Activity's class
     */
    public Class<?> getClickDestination() {
        return clickDestination;
    }

    /**
     * Getter for the icon drawable resource id that will be shown on notifications
     *
     * @return drawable resource id of the notification icon, or the default app icon if none was set
     */
    public int getDrawableResourceIdIcon() {
        // Any value other than -1, including 0, is returned as given, so passing 0 yields no valid
        // icon rather than the default.
        if (drawableResourceIdIcon != -1) {
            return drawableResourceIdIcon;
        }
        return R.drawable.app_icon_new;
    }

    /**
     * Getter for the Direct To Gate notification message
     *
     * @param context Required context if strings have not been set previously
     * @return notificationMessageDirectToGate
     */
    public String getNotificationMessageDirectToGate(Context... context) {
        // A set message wins, even an empty one; the context is only used when nothing was set.
        if (notificationMessageDirectToGate != null) {
            return notificationMessageDirectToGate;
        }
        // Only the first context passed is used. With none passed and nothing set, the result is
        // an empty string, not null.
        if (context.length > 0) {
            return context[0].getResources().getString(R.string.d2g_message);
        } else {
            return "";
        }
    }

    /**
     * Getter for the message that will be shown if MibeFen is not ready for action
     *
     * @return notificationMessageMibefenNotReady
     */
    public String getNotificationMessageMibefenNotReady() {
        // Unlike the ready getters, this falls back through the plugin's global context, so it
        // needs that context to be available before it is called.
        if (notificationMessageMibefenNotReady != null) {
            return notificationMessageMibefenNotReady;
        }
        // Always returns a resource string when nothing was set; it never returns an empty string
        // the way the context-based getters can.
        return MibeFenPlugin.getContext().getResources().getString(R.string.ready_for_action_failure_message);
    }

    /**
     * Getter for the message that will be shown if MibeFen is ready for action
     *
     * @param context Required context if strings have not been set previously
     * @return notificationMessageMibefenReady
     */
    public String getNotificationMessageMibefenReady(Context... context) {
        // Returns the set text if present, otherwise the resource from the first context,
        // otherwise an empty string.
        if (notificationMessageMibefenReady != null) {
            return notificationMessageMibefenReady;
        }
        if (context.length > 0) {
            return context[0].getResources().getString(R.string.ready_for_action_message);
        } else {
            return "";
        }
    }

    /**
     * Getter for the Direct To Gate notification title
     *
     * @param context Required context if strings have not been set previously
     * @return notificationTitleDirectToGate
     */
    public String getNotificationTitleDirectToGate(Context... context) {
        // Same fallback order as the Direct To Gate message: set value, then resource from the
        // first context, then an empty string.
        if (notificationTitleDirectToGate != null) {
            return notificationTitleDirectToGate;
        }
        if (context.length > 0) {
            return context[0].getResources().getString(R.string.d2g_title);
        } else {
            return "";
        }
    }

    /**
     * Getter for the title that will be shown if MibeFen is not ready for action
     *
     * @return notificationTitleMibefenNotReady
     */
    public String getNotificationTitleMibefenNotReady() {
        // Falls back through the plugin's global context, as the not-ready message does.
        if (notificationTitleMibefenNotReady != null) {
            return notificationTitleMibefenNotReady;
        }
        return MibeFenPlugin.getContext().getResources().getString(R.string.ready_for_action_failure_title);
    }

    /**
     * Getter for the title that will be shown if MibeFen is ready for action
     *
     * @param context Required context if strings have not been set previously
     * @return notificationTitleMibefenReady
     */
    public String getNotificationTitleMibefenReady(Context... context) {
        // Same fallback order as the ready message getter.
        if (notificationTitleMibefenReady != null) {
            return notificationTitleMibefenReady;
        }
        if (context.length > 0) {
            return context[0].getResources().getString(R.string.ready_for_action_title);
        } else {
            return "";
        }
    }

    /**
     * Setter for the activity which a notification should bring the user to.
     *
     * @param clickDestination Activity's class
     */
    public void setClickDestination(Class<?> clickDestination) {
        // May be null; notifications then have no activity to open.
        this.clickDestination = clickDestination;
    }
}
