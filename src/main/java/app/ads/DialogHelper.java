/*
 * Builds and shows two dialogs inside an Activity: a disconnect dialog, which doubles as an update
 * notice when built with isUpdate, and a try-other-server dialog. Each method inflates its layout,
 * shows it, then looks up its views and keeps them in public fields. Unless AppPrefs.getVip() is
 * true, each reveals its ad container and asks AdManager to fill its native ad views; for VIP
 * users the container is hidden.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.BooleanCallback;

import com.zentetro.unlimitedy.master.R;

public class DialogHelper {
    public Context context;
    public Dialog disconnectDialog;
    public TextView headerText;
    /**
     * Set only through the four-argument constructor; with the one-argument constructor it stays
     * false and the dialog keeps its layout's own texts.
     */
    public boolean isUpdate = false;
    public LinearLayout adsContainer;
    public LinearLayout adsLayout;
    public Button disconnectButton;
    public TextView messageText;
    public LinearLayout nativeAdLayout;
    public String message;
    public Button okButton;
    public Dialog tryOtherDialog;
    public LinearLayout tryAdsContainer;
    public LinearLayout tryAdsLayout;
    public LinearLayout tryNativeAdLayout;
    public int type;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Falls back to "1.0" and prints the stack trace when the package manager cannot find this
     * app's package info.
     */
    private String getAppVersion() {
        PackageManager packageManager = this.context.getPackageManager();
        String version = "1.0";
        try {
            return packageManager.getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return version;
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The callback
     * receives true only when the disconnect button is pressed, before the dialog is dismissed.
     * Cancelling by back or an outside touch never calls it.
     */
    public void showDisconnectDialog(final BooleanCallback callback) {
        this.disconnectDialog = new Dialog((Activity) this.context);
        this.disconnectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.disconnectDialog.setContentView(R.layout.dialog_disconnect);
        this.disconnectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.disconnectDialog.setCanceledOnTouchOutside(true);
        this.disconnectDialog.setCancelable(true);
        this.disconnectDialog.show();
        this.adsLayout = (LinearLayout) this.disconnectDialog.findViewById(R.id.lnr_ads);
        this.nativeAdLayout = (LinearLayout) this.disconnectDialog.findViewById(R.id.ll_nativeadfullview);
        this.adsContainer = (LinearLayout) this.disconnectDialog.findViewById(R.id.ll_ads);
        this.disconnectButton = (Button) this.disconnectDialog.findViewById(R.id.btn_disconnect);
        this.messageText = (TextView) this.disconnectDialog.findViewById(R.id.tv_msg);
        this.headerText = (TextView) this.disconnectDialog.findViewById(R.id.tv_header);
        this.disconnectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callback.onResult(true);
                DialogHelper.this.disconnectDialog.dismiss();
            }
        });
        // In update mode, type 1 labels the button UPDATE and any other type labels it "ok". The
        // message replaces the body text, and the header shows the installed version, e.g.
        // "Version: 2.3".
        if (this.isUpdate) {
            if (this.type == 1) {
                this.disconnectButton.setText("UPDATE");
            } else {
                this.disconnectButton.setText("ok");
            }
            this.messageText.setText(this.message);
            this.headerText.setText("Version: " + getAppVersion());
        }
        if (!AppPrefs.getVip().booleanValue()) {
            this.adsContainer.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this.context, this.nativeAdLayout, this.adsLayout, true, false, false);
            // Returning here skips the line below, so the container is hidden only for VIP users.
            return;
        }
        this.adsContainer.setVisibility(View.GONE);
    }

    /**
     * Shows a simple notice; its OK button only dismisses the dialog and reports nothing to the
     * caller. The context must be an Activity, as in showDisconnectDialog.
     */
    public void showTryOtherServerDialog() {
        this.tryOtherDialog = new Dialog((Activity) this.context);
        this.tryOtherDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.tryOtherDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.tryOtherDialog.setContentView(R.layout.dialog_tryotherserver);
        this.tryOtherDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.tryOtherDialog.setCancelable(true);
        this.tryOtherDialog.show();
        this.tryAdsLayout = (LinearLayout) this.tryOtherDialog.findViewById(R.id.lnr_ads1);
        this.tryNativeAdLayout = (LinearLayout) this.tryOtherDialog.findViewById(R.id.ll_nativeadfullview1);
        this.tryAdsContainer = (LinearLayout) this.tryOtherDialog.findViewById(R.id.ll_ads1);
        this.okButton = (Button) this.tryOtherDialog.findViewById(R.id.btn_ok);
        if (!AppPrefs.getVip().booleanValue()) {
            this.tryAdsContainer.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this.context, this.tryNativeAdLayout, this.tryAdsLayout, true, false, false);
        } else {
            this.tryAdsContainer.setVisibility(View.GONE);
        }
        this.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogHelper.this.tryOtherDialog.dismiss();
            }
        });
    }

    /**
     * Stores the values that showDisconnectDialog reads, so update mode depends on building the
     * helper through this constructor before calling it.
     */
    public DialogHelper(Context context, boolean isUpdate, String message, int type) {
        this.context = context;
        this.isUpdate = isUpdate;
        this.message = message;
        this.type = type;
    }
}
