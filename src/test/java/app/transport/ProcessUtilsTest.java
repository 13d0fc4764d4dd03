/*
 * Checks process lookup against a faked list of running processes. The current process name is
 * found by matching its pid. It counts as the VPN process when that name is the package plus
 * ":vpn", and as the main process when it is the bare package name. A missing entry gives an empty
 * name, and uid membership is checked against the package manager.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessUtilsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final String pkg = context.getPackageName();

    /**
     * Lists a foreign process at another pid first and the current one at Process.myPid(), so a
     * lookup must match on pid rather than take the first entry.
     */
    private void runningProcesses(int otherPid, String otherName, String ownName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(otherName, otherPid, null);
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(ownName, Process.myPid(), null);
        shadowOf(am).setProcesses(Arrays.asList(other, own));
    }

    @Test
    public void vpnProcessIsFoundByOwnPid() {
        // The foreign entry carries the bare package name, so taking a name without checking the
        // pid would give the main process.
        runningProcesses(Process.myPid() + 1, pkg, pkg + ":vpn");

        assertEquals(pkg + ":vpn", ProcessUtils.getProcessName(context));
        assertTrue(ProcessUtils.isVpnProcess(context));
        assertFalse(ProcessUtils.isMainProcess(context));
    }

    @Test
    public void mainProcessIsNotVpnProcess() {
        runningProcesses(Process.myPid() + 1, pkg + ":vpn", pkg);

        assertTrue(ProcessUtils.isMainProcess(context));
        assertFalse(ProcessUtils.isVpnProcess(context));
    }

    @Test
    public void noOwnProcessGivesEmptyName() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only a foreign pid is listed, so no entry matches the current process.
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo(pkg, Process.myPid() + 1, null)));

        assertEquals("", ProcessUtils.getProcessName(context));
        assertFalse(ProcessUtils.isMainProcess(context));
        assertFalse(ProcessUtils.isVpnProcess(context));
    }

    @Test
    public void packageInUid() {
        shadowOf(context.getPackageManager()).setPackagesForUid(1234, "other.app", pkg);

        assertTrue(ProcessUtils.isPackageInUid(context, 1234));
        assertFalse(ProcessUtils.isPackageInUid(context, 4321));
    }
}
