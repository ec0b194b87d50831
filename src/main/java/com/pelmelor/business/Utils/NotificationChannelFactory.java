package com.pelmelor.business.Utils;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Creates a {@link NotificationChannel}; only available on {@link Build.VERSION_CODES#O} and above.
 */
public final class NotificationChannelFactory {

    /**
     * Callers must first check that Build.VERSION.SDK_INT is at least O. This constructor does not
     * exist on older platforms.
     */
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(@NonNull String id, @NonNull CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
