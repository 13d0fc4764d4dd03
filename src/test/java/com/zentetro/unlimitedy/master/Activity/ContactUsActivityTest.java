/*
 * Drives the contact screen against a stub server. Opening it fetches earlier messages, and
 * submitting posts to the contact endpoint and then shows the message list. The form checks that
 * email and message are not blank before any request, and a refusal from the server keeps the form
 * and shows its text. Tests poll with idleUntil on the server's request log and the shared
 * progress dialog.
 */
package com.zentetro.unlimitedy.master.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ContactUsActivityTest extends AppTestBase {

    private static boolean sent(String path) {
        // Matches by prefix, so any POST whose path begins with the given name counts.
        return StubServer.requests().stream().anyMatch(r -> r.startsWith("POST localhost/api/" + path));
    }

    /** Opens the screen and waits for its message list to load. */
    private static Pro_ContactUsActivity open() throws InterruptedException {
        Pro_ContactUsActivity a = Robolectric.buildActivity(Pro_ContactUsActivity.class).setup().get();
        // Waits until the reply-message request was made and the shared progress dialog has
        // closed.
        idleUntil(() -> sent("replymessage") && !AdManager.progressDialog.isShowing());
        return a;
    }

    private static void fill(Pro_ContactUsActivity a, String email, String message) {
        ((EditText) a.findViewById(R.id.et_mail)).setText(email);
        ((EditText) a.findViewById(R.id.et_msg)).setText(message);
        // Submission goes through the button click, so the screen's own validation runs.
        a.findViewById(R.id.btn_submit).performClick();
    }

    /** The row views of the message list, laid out. */
    private static View row(Pro_ContactUsActivity a, int position) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        // Rows exist only once the list has laid out, so the wait ends when enough children are
        // present; positions count from the top row shown.
        idleUntil(() -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    @Test
    public void sentMessageIsListedWithItsReply() throws InterruptedException {
        Pro_ContactUsActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_sendmsg).getVisibility());
        // With no earlier messages the screen opens on the form, not the list.
        assertEquals(View.GONE, a.findViewById(R.id.ll_msgview).getVisibility());

        fill(a, "user@example.com", "The VPN drops at night");
        idleUntil(() -> a.findViewById(R.id.ll_msgview).getVisibility() == View.VISIBLE && !AdManager.progressDialog.isShowing());
        // The exact request line, not just a prefix.
        assertTrue(StubServer.requests().contains("POST localhost/api/contact"));
        assertEquals("Message send successfully", ShadowToast.getTextOfLatestToast());
        // Success clears the email field and hides the form.
        assertEquals("", ((EditText) a.findViewById(R.id.et_mail)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.rl_sendmsg).getVisibility());
        View first = row(a, 0);
        assertEquals("The VPN drops at night", ((TextView) first.findViewById(R.id.tv_you_msg)).getText().toString());
        // No reply yet, so the admin part of the row is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.rl_admin).getVisibility());

        // "Contact us" switches back to the form
        a.findViewById(R.id.btn_contactus).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_sendmsg).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_msgview).getVisibility());

        fill(a, "user@example.com", "Still waiting");
        // Counts exact contact posts, so the wait ends only after the second send.
        idleUntil(() -> StubServer.requests().stream().filter(r -> r.equals("POST localhost/api/contact")).count() == 2
                && !AdManager.progressDialog.isShowing());
        // The stub server attaches a reply for the test device id and reports success.
        assertTrue(StubServer.addReply(DEVICE_ID, "Try another server"));

        // the next visit shows the reply under the first message only
        Pro_ContactUsActivity again = open();
        // With messages on record, the screen reopens straight on the list.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_msgview).getVisibility());
        View replied = row(again, 0);
        assertEquals(View.VISIBLE, replied.findViewById(R.id.rl_admin).getVisibility());
        assertEquals("Try another server", ((TextView) replied.findViewById(R.id.tv_admin_msg)).getText().toString());
        View waiting = row(again, 1);
        assertEquals("Still waiting", ((TextView) waiting.findViewById(R.id.tv_you_msg)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.rl_admin).getVisibility());
    }

    @Test
    public void emailAndMessageAreBothRequired() throws InterruptedException {
        Pro_ContactUsActivity a = open();
        EditText email = a.findViewById(R.id.et_mail);
        EditText message = a.findViewById(R.id.et_msg);

        fill(a, "", "");
        // Both empty fields are flagged in one submit, and focus goes to the email field.
        assertEquals("Please enter Email", email.getError().toString());
        assertEquals("Please enter msg", message.getError().toString());
        assertTrue(email.hasFocus());

        message.setError(null);
        fill(a, "user@example.com", "   ");
        // A message of spaces counts as empty.
        assertEquals("Please enter msg", message.getError().toString());

        email.setError(null);
        message.setError(null);
        fill(a, " ", "Hello");
        assertEquals("Please enter Email", email.getError().toString());
        // A single space in the email is rejected while the message passes, so only the email
        // error is set.
        assertNull(message.getError());

        assertFalse(AdManager.progressDialog.isShowing());
        // Invalid input sends nothing and shows no progress dialog.
        assertFalse(sent("contact"));
    }

    @Test
    public void serverRefusalShowsItsMessageAndKeepsTheForm() throws InterruptedException {
        // a device without an id: the server refuses the message
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        Pro_ContactUsActivity a = open();
        fill(a, "user@example.com", "Hello");
        idleUntil(() -> sent("contact") && !AdManager.progressDialog.isShowing());
        // The toast shows the text the server returned.
        assertEquals("Device, email and message are required", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", ((EditText) a.findViewById(R.id.et_msg)).getText().toString());
        // The typed message stays and the form stays visible after a refusal.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_sendmsg).getVisibility());
    }
}
