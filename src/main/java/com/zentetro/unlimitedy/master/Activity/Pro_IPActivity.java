/*
 * On create, fills the country line from AppPrefs.getServerName and starts one asynchronous
 * lookup. When the lookup answers successfully, the returned query value is saved with
 * AppPrefs.setIpAddress and also shown. A failure or a non-success response leaves the IP text as
 * the layout set it.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ApiService;
import app.ads.AppPrefs;
import app.model.IpInfo;

import com.zentetro.unlimitedy.master.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * IP screen: shows the chosen server's country and the public IP looked up through the public IP
 * service, and stores the IP for the detail screen.
 */
public class Pro_IPActivity extends AppCompatActivity {
    public TextView countryText;
    public TextView ipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        countryText = findViewById(R.id.tv_country);
        ipText = findViewById(R.id.tv_ip);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> onBackPressed());
        countryText.setText(AppPrefs.getServerName());

        // A separate Retrofit instance is built here with the lookup service's base URL and a Gson
        // converter, so the body parses into IpInfo.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ip-api.com/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(ApiService.class).getAppFields().enqueue(new Callback<IpInfo>() {
            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                // On Android, Retrofit delivers this callback on the main thread, so the TextView
                // can be set directly; a non-2xx code skips both updates.
                if (response.isSuccessful()) {
                    AppPrefs.setIpAddress(response.body().getQuery());
                    ipText.setText(response.body().getQuery());
                }
            }

            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
            }
        });
    }
}
