package com.zentetro.unlimitedy.master.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Connected-time counter: from its start until it is stopped, broadcasts the elapsed time as
 * "HH:MM:SS" in extra "time" on action TIMER_ACTION once a second. The main screen starts it on connect and
 * stops it on disconnect.
 */
public class Pro_Timer_Service extends Service {
    public static final String TIMER_ACTION = "com.zentetro.unlimitedy.master.services.Pro_Timer_Service";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime is monotonic and keeps counting through deep sleep, so wall-clock
            // changes do not disturb the count.
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            Intent intent = new Intent(TIMER_ACTION);
            // For example, 3725 seconds gives "01:02:05". Hours are not wrapped, so 100 or more
            // hours print three digits. Locale.ENGLISH keeps the digits ASCII.
            intent.putExtra("time", String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            sendBroadcast(intent);
            // The tick reposts itself, and only onDestroy's removeCallbacks ends the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The start is taken in onCreate, so a repeated startService while running does not
        // restart the count.
        startTime = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound, only started and stopped.
        return null;
    }
}
