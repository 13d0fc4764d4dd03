/*
 * Static helpers that tell which Android process and package the code runs in. getProcessName
 * finds the current pid among the running app processes; isMainProcess and isVpnProcess compare
 * that name with the package name or a name from resources.
 */
package app.transport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.List;

// Методы для работы с процессами Android
public class ProcessUtils {

    // Возвращает имя текущего процесса
    @NonNull
    public static String getProcessName(@NonNull Context context) {
        // Returns an empty string when the ActivityManager or its process list is null, or when no
        // entry has this pid.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    // Возвращает признак, что текущий процесс - главный
    public static boolean isMainProcess(@NonNull Context context) {
        String process = getProcessName(context);
        String packetName = context.getPackageName();
        // The main process carries the package name; an empty name from getProcessName gives
        // false.
        return packetName.equals(process);
    }

    // Возвращает признак, что текущее приложение относится к заданному UID пакета
    public static boolean isPackageInUid(@NonNull Context context, int packageUid) {
        PackageManager pm = context.getPackageManager();
        String[] packageNames = pm.getPackagesForUid(packageUid);

        // getPackagesForUid returns null for an unknown UID, which is reported as false.
        if (packageNames != null) {
            String currentPackageName = context.getPackageName();
            for (String packageName : packageNames) {
                if (packageName.equals(currentPackageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Возвращает признак, что это vpn-процесс
    public static boolean isVpnProcess(@NonNull Context context) {
        String process = getProcessName(context);
        // The resource is looked up by name at run time; if it is absent, getIdentifier returns 0
        // and getString throws Resources.NotFoundException.
        String vpnProcessName = context.getResources().getString(context.getResources().getIdentifier("vpn_process_name", "string", context.getPackageName()));
        // Accepts the resource value either as a suffix appended to the package name or as the
        // full process name.
        return (context.getPackageName() + vpnProcessName).equals(process) || vpnProcessName.equals(process);
    }
}
