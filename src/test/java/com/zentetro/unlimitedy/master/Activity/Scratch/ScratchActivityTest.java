package com.zentetro.unlimitedy.master.Activity.Scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.ads.AppPrefs;
import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

public class ScratchActivityTest extends AppTestBase {

    @Before
    public void loggedIn() throws Exception {
        idleUntil(() -> AppPrefs.getAuraUserId() != 0 && !AppPrefs.getAccessToken().isEmpty());
        ScratchActivity.successDialog = null;
    }

    private ScratchActivity open() throws Exception {
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        idleUntil(() -> activity.scratchData != null || activity.labelText.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Sweeps the finger over the top share of the card's cover, row after row. */
    private static void scratch(ScratchActivity activity, float share) throws Exception {
        activity.cardImage.performClick();
        idleUntil(() -> activity.scratchDialog != null && activity.scratchDialog.findViewById(R.id.ivScratch).getWidth() > 0);
        View cover = activity.scratchDialog.findViewById(R.id.ivScratch);
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= cover.getHeight() * share; y += 10) {
            for (int x : new int[]{0, cover.getWidth()}) {
                cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, y % 20 == 0 ? x : cover.getWidth() - x, y, 0));
            }
        }
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void videoCardAddsItsTrafficThroughThePartnerApi() throws Exception {
        StubServer.useCard(DEVICE_ID, "c1");
        ScratchActivity activity = open();
        assertEquals("c2", activity.scratchData.scratchId);
        scratch(activity, 1);
        assertFalse(activity.scratchDialog.isShowing());
        assertEquals("Watch Video", text(activity.taskDialog, R.id.txt_label));
        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        idleUntil(() -> ScratchActivity.successDialog != null);
        assertEquals("Your 300 Mb will be add successfully within few minutes.", text(ScratchActivity.successDialog, R.id.txt_msg));
        assertEquals("2", StubServer.scratchLog().get(0).get("is_click").getAsString());
        assertEquals(300L << 20, StubServer.trafficLimit(AppPrefs.getAuraUserId()));
        ScratchActivity.successDialog.findViewById(R.id.txt_done).performClick();
        assertTrue(activity.isFinishing());
    }
}
