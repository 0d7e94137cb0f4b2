package channels;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

/** Builds notification channels (API 26+) for FFMpegService's video notifications. */
@RequiresApi(26)
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
