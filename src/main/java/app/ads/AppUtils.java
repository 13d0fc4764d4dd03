/*
 * Keeps static flags and one pending main-thread timeout shared between screens, plus small device
 * queries. startTimer arms a 30-second timeout that runs whatever Runnable timeoutListener holds
 * when it fires. startTimer calls cancelTimer first, so at most one timeout is pending.
 * checkConnectivity passes the result of Pro_MainActivity.isNetworkConnected straight to the
 * listener on the calling thread.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zentetro.unlimitedy.master.Activity.Pro_MainActivity;

import java.util.Locale;

/**
 * Shared connect state of the screens, the connect timeout, the connectivity check and the
 * installed-app count the scratch tasks compare.
 */
public class AppUtils {
    /**
     * Milliseconds, so 30000 is a 30-second timeout.
     */
    private static final long CONNECT_TIMEOUT = 30000;

    public static boolean retrying;
    public static boolean timerDone;
    public static boolean connectionChecked;
    public static int appCount;
    public static Runnable timeoutListener;
    private static Handler timer;

    public interface ConnectionListener {
        void onConnectionChecked(boolean connected);
    }

    public static void checkConnectivity(Activity activity, ConnectionListener listener) {
        listener.onConnectionChecked(Pro_MainActivity.isNetworkConnected(activity));
    }

    // The connect timeout: timeoutListener runs unless cancelTimer comes first.
    public static void startTimer() {
        cancelTimer();
        timer = new Handler(Looper.getMainLooper());
        timer.postDelayed(() -> {
            // timeoutListener is read when the timeout fires, not when it is armed, so a listener
            // set or cleared later still counts; null means nothing runs.
            if (timeoutListener != null) {
                timeoutListener.run();
            }
        }, CONNECT_TIMEOUT);
    }

    public static void cancelTimer() {
        if (timer != null) {
            // Passing null removes every callback and message on this Handler, and the timeout
            // post is the only thing it holds.
            timer.removeCallbacksAndMessages(null);
            timer = null;
        }
    }

    public static int getInstalledAppCount(Context context) {
        // Flag 0 requests the default application list; the result is the number of entries
        // returned.
        return context.getPackageManager().getInstalledApplications(0).size();
    }

    public static String getCountry(Context context) {
        String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // When the network reports an empty country ISO, the default locale's country is used
        // instead.
        return country.isEmpty() ? Locale.getDefault().getCountry() : country;
    }
}
