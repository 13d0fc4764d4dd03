/*
 * Contact screen that sends a message keyed by the device's ANDROID_ID and shows the replies
 * fetched for that same id. onCreate sets the fixed system UI value, then runs bindViews before
 * setupViews, which wires the listeners and calls loadMessages at once. Two panels take turns: the
 * reply list appears when the server returns at least one entry, and the send form appears
 * otherwise or when the contact button is tapped. A successful send clears both fields and reloads
 * the list. Back navigation passes through an AdManager.nativeCounter gate that may show ads
 * before finishing.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.model.ContactResponse;
import app.model.Feedback;
import app.model.FeedbackResponse;

import androidx.appcompat.app.AppCompatActivity;

import c.d.a.a.premium.MessageAdapter;

import com.zentetro.unlimitedy.master.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class Pro_ContactUsActivity extends AppCompatActivity {
    private int sdkVersion;
    public RelativeLayout sendMsgLayout;
    public LinearLayout messageListLayout;
    public EditText emailField, messageField;
    public RecyclerView messageRecyclerView;
    public Button submitButton, contactUsButton;
    public ImageView backButton;
    public LinearLayout adsContainer;
    public LinearLayout nativeAdLayout;
    public TextView adsLoadingText;

    /**
     * Looks up every view from activity_contact_us, so it must run after setContentView and before
     * setupViews, which uses these fields. The RecyclerView gets a vertical LinearLayoutManager
     * here so that the adapter set in loadMessages can lay out its rows.
     */
    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        sendMsgLayout = findViewById(R.id.rl_sendmsg);
        messageListLayout = findViewById(R.id.ll_msgview);
        emailField = findViewById(R.id.et_mail);
        messageField = findViewById(R.id.et_msg);
        submitButton = findViewById(R.id.btn_submit);
        contactUsButton = findViewById(R.id.btn_contactus);
        messageRecyclerView = findViewById(R.id.rv_msg);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adsContainer = findViewById(R.id.ll_ads_container);
        nativeAdLayout = findViewById(R.id.lladView);
        adsLoadingText = findViewById(R.id.txt_ads_load);
    }

    private void setupViews() {
        // A VIP user sees no banner slot and no ad load is started.
        if (AppPrefs.getVip()) {
            adsContainer.setVisibility(View.GONE);
        } else {
            adsContainer.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeBanner(this, nativeAdLayout, adsLoadingText, 0);
        }

        // The on-screen back arrow goes through onBackPressed, so it obeys the same ad counter as
        // the system back button.
        backButton.setOnClickListener(v -> onBackPressed());

        submitButton.setOnClickListener(v -> {
            // Both fields are trimmed, so input made only of whitespace counts as empty. When both
            // fields are empty, the message error is set first and the email check runs last, so
            // focus ends on the email field.
            String email = emailField.getText().toString().trim();
            String message = messageField.getText().toString().trim();

            if (!email.isEmpty() && !message.isEmpty()) {
                submitMessage(Pro_ContactUsActivity.this, email, message);
            } else {
                if (message.isEmpty()) {
                    messageField.requestFocus();
                    messageField.setError("Please enter msg");
                }
                if (email.isEmpty()) {
                    emailField.requestFocus();
                    emailField.setError("Please enter Email");
                }
            }
        });

        // Switches to the send form by hand while the reply list is showing.
        contactUsButton.setOnClickListener(v -> {
            sendMsgLayout.setVisibility(View.VISIBLE);
            messageListLayout.setVisibility(View.GONE);
        });

        loadMessages();
    }

    /**
     * Static wrappers that forward to the private methods of the given instance.
     */
    public static void submitMessage(Pro_ContactUsActivity activity, String email, String message) {
        activity.sendMessage(email, message);
    }

    public static void reloadMessages(Pro_ContactUsActivity activity) {
        activity.loadMessages();
    }

    @Override
    public void onBackPressed() {
        // nativeCounter is separate from bannerCounter and is compared with getBackClick().
        // Example with 3: backs at counts 0, 1 and 2 increment the counter and finish at once; at
        // 3 it resets to 0 and finish runs only in the ads callback.
        if (AdManager.nativeCounter == AppPrefs.getBackClick()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean isCompleted) {
                    finish();
                }
            });
        } else {
            AdManager.nativeCounter++;
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    visibility -> {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(5894);
                        }
                    });
        }

        bindViews();
        setupViews();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    private void sendMessage(String email, String message) {
        // Shows a progress dialog, then sends the ANDROID_ID, email and message through the
        // Retrofit instance from ApiClient. The id is also written to the debug log.
        AdManager.showProgressDialog(Pro_ContactUsActivity.this);
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("deviceid", androidId);
        Call<ContactResponse> call = service.sendContact(androidId, email, message);

        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                AdManager.dismissProgressDialog();
                // Success is checked at two levels: first the HTTP status, then the body's own
                // success flag. A false flag shows the server's message text in a toast.
                if (response.isSuccessful()) {
                    ContactResponse contactResponse = response.body();

                    if (contactResponse.isSuccess()) {
                        emailField.setText("");
                        messageField.setText("");
                        Toast.makeText(Pro_ContactUsActivity.this, "Message send successfully", Toast.LENGTH_SHORT).show();
                        // Reloading after a successful send lets the panel switch to the reply
                        // list once the server returns the new entry.
                        reloadMessages(Pro_ContactUsActivity.this);
                    } else {
                        Toast.makeText(Pro_ContactUsActivity.this, "" + contactResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Pro_ContactUsActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Toast.makeText(Pro_ContactUsActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMessages() {
        // Shows a progress dialog and fetches the replies stored for this device's ANDROID_ID.
        AdManager.showProgressDialog(Pro_ContactUsActivity.this);
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Call<FeedbackResponse> call = service.getReplyMessage(androidId);

        call.enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // The empty list created here is replaced at once by the body's data, and the
                    // choice of panel depends only on its size.
                    ArrayList<Feedback> feedbackArray = new ArrayList<Feedback>();
                    feedbackArray = response.body().getData();

                    // One or more entries show the list with a new MessageAdapter on each load;
                    // zero entries show the send form.
                    if (feedbackArray.size() > 0) {
                        sendMsgLayout.setVisibility(View.GONE);
                        messageListLayout.setVisibility(View.VISIBLE);
                        MessageAdapter adapter = new MessageAdapter(Pro_ContactUsActivity.this, feedbackArray);
                        messageRecyclerView.setAdapter(adapter);
                    } else {
                        sendMsgLayout.setVisibility(View.VISIBLE);
                        messageListLayout.setVisibility(View.GONE);
                    }

                } else {
                    AdManager.dismissProgressDialog();
                    Toast.makeText(Pro_ContactUsActivity.this, "Can't get msg", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                // A network failure shows the same toast as an unsuccessful HTTP response.
                AdManager.dismissProgressDialog();
                Toast.makeText(Pro_ContactUsActivity.this, "Can't get msg", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
