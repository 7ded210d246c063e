/*
 * Puts a BackgroundService in the foreground with the given notification under one fixed
 * notification id.
 */
package app.background;

import android.app.Notification;

import com.brilaro.student.background.BackgroundService;

public final class NotificationHelper {

    /**
     * Reusing this id updates the same notification.
     */
    private static final int NOTIFICATION_ID = 256;

    public static void startForegroundService(BackgroundService service, Notification notification) {
        // -1: use the service types declared in the manifest
        service.startForeground(NOTIFICATION_ID, notification, -1);
    }

}
