/*
 * The app's start in its host, Robolectric, against the stub server: Robolectric creates the Application,
 * the launcher activity comes up, the main looper runs (its clock keeping pace with real time), each
 * activity that the app starts comes up in turn, and each screen, dialog and toast is printed with its
 * visible texts. Ends -Dapp.start.seconds (30 by default) after the first screen.
 *   mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.zentetro.unlimitedy.master.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppStart extends AppTestBase {
    private ActivityController<? extends Activity> current;
    private Dialog dialog;
    private Toast toast;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long seconds = Long.getLong("app.start.seconds", 30);
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long end = System.currentTimeMillis() + seconds * 1000;
        idleUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                show(next);
            }
            if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            return System.currentTimeMillis() > end;
        }, seconds * 1000 + 5000);
        System.out.println("After " + seconds + " s, " + current.get().getClass().getSimpleName() + ": "
                + texts(current.get().getWindow().getDecorView()));
    }

    /** Brings up the intent's activity of this app (the previous one stops), or prints an intent for another app. */
    private void show(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("Intent for another app: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (current != null) {
            current.pause().stop();
            if (current.get().isFinishing()) {
                current.destroy();
            }
        }
        current = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Screen " + type.getSimpleName() + ": " + texts(current.get().getWindow().getDecorView()));
    }

    /** The visible texts (text views and buttons) under the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
