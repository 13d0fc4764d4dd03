/*
 * Shows a guide screen whose text comes from an HTML string resource rendered into a TextView. A
 * back arrow closes the screen through the normal back handling.
 */
package com.zentetro.unlimitedy.master.Projector;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetro.unlimitedy.master.R;

public class Pro_Guide_activity extends AppCompatActivity {


    public TextView guideText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_activity_guide);
        guideText = (TextView) findViewById(R.id.text_data1);

        ImageView imageView_back = (ImageView) findViewById(R.id.back_arr);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the arrow through onBackPressed makes it behave exactly like the system
                // back button.
                onBackPressed();
            }
        });

        // From API 24 the fromHtml overload that takes flags is used with compact mode; older
        // versions only have the one-argument form, which newer APIs deprecate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            guideText.setText(Html.fromHtml(getResources().getString(R.string.text1), Html.FROM_HTML_MODE_COMPACT));
        } else {
            guideText.setText(Html.fromHtml(getResources().getString(R.string.text1)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
