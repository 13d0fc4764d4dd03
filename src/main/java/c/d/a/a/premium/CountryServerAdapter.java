/*
 * Lists e_2 entries as country rows, where a() supplies a region code used for the country's
 * display name, its flag drawable and its selection mark; null entries are native ad slots backed
 * by the static AdManager caches. Tapping a row opens Pro_ServerDetailsActitivty with that code in
 * the country_name extra. Every so often, counted by the shared AdManager.bannerCounter against
 * the AppPrefs click limit, an ad is shown first through AdManager.showAds and the screen opens
 * only when the ad finishes.
 */
package c.d.a.a.premium;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import app.callback.SingleCallback;
import app.ads.AppPrefs;

import c.a.h.d.f.e_2;
import com.bumptech.glide.Glide;

import com.zentetro.unlimitedy.master.Activity.Pro_ServerDetailsActitivty;
import com.zentetro.unlimitedy.master.R;

import java.util.List;
import java.util.Locale;

public class CountryServerAdapter extends RecyclerView.Adapter<CountryServerAdapter.CountryServerViewHolder> {

    public Activity activity;
    public List<e_2> countries;
    public SingleCallback listener;

    public CountryServerAdapter(Activity activity, List<e_2> countries) {
        this.activity = activity;
        this.countries = countries;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryServerViewHolder holder, int position) {
        if(countries.get(position) != null ) {
            // The row whose code equals the stored server code gets the selected icon; every other
            // row is reset to unselected because holders are recycled.
            if(AppPrefs.getServerShort().equals(countries.get(position).a())) {
                Glide.with(activity).load(R.drawable.pro_ic_selected).into(holder.arrowImage);
            } else {
                Glide.with(activity).load(R.drawable.pro_ic_unselected).into(holder.arrowImage);
            }
            holder.adLayout.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            // An empty language with the code as region makes getDisplayCountry return the country
            // name in the device locale, e.g. code DE gives Germany under an English locale.
            Locale locale = new Locale("", countries.get(position).a());
            holder.nameText.setText(locale.getDisplayCountry());
            Resources resources = activity.getResources();
            // The flag is found by name as a drawable called after the lowercased code, e.g.
            // drawable/de; getIdentifier returns 0 when no such drawable exists.
            String flag = "drawable/" + countries.get(position).a().toLowerCase(Locale.ROOT);
            holder.flagImage.setImageResource(resources.getIdentifier(flag, null, activity.getPackageName()));
            // A new listener per bind captures the position this row was bound at.
            holder.itemView.setOnClickListener(new ServerClickListener(this, position));
        } else {
            // Ad slots drop any click listener left over from a recycled server row.
            holder.itemView.setOnClickListener(null);
            holder.adLayout.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.GONE);
            if(AdManager.adMobNativeViews.get(position) == null && AdManager.fbNativeAds.get(position) == null) {
                // No cached ad exists for this position, so a new native ad load is started into
                // this holder's containers.
                AdManager.showAdMobNativeList(activity, holder.nativeAdLayout, holder.adsLayout, false, false, false);
            } else if(AdManager.adMobNativeViews.get(position) != null) {
                // The cached view is detached from its old parent first, since a view can be added
                // to only one parent at a time.
                if(AdManager.adMobNativeViews.get(position).getParent() != null)
                    ((ViewGroup) AdManager.adMobNativeViews.get(position).getParent()).removeView(AdManager.adMobNativeViews.get(position));
                holder.nativeAdLayout.removeAllViews();
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.VISIBLE);
                holder.nativeAdLayout.addView(AdManager.adMobNativeViews.get(Integer.valueOf(position)));
            } else {
                holder.adsLayout.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NonNull
    public CountryServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryServerViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_countrylist, parent, false));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    private class ServerClickListener implements View.OnClickListener {
        private final CountryServerAdapter adapter;
        private final int position;

        ServerClickListener(CountryServerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are counted across the app in the static bannerCounter. When it equals the
            // AppPrefs limit it resets to 0 and the details screen waits for the ad; otherwise the
            // counter rises and the screen opens at once. E.g. with a limit of 2 and the counter
            // starting at 0, taps 1 and 2 open directly and tap 3 shows the ad.
            if(AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                AdManager.bannerCounter = 0;
                AdManager.showAds(adapter.activity, new ServerDetailsCallback(this));
            } else {
                AdManager.bannerCounter++;
                Intent intent = new Intent(adapter.activity, Pro_ServerDetailsActitivty.class);
                intent.putExtra("country_name", adapter.countries.get(position).a());
                adapter.activity.startActivity(intent);
            }
        }

        private class ServerDetailsCallback implements AdManager.AdCallback {
            private final ServerClickListener clickListener;

            public ServerDetailsCallback(ServerClickListener clickListener) {
                this.clickListener = clickListener;
            }

            /**
             * Opens the details screen whatever isDownloaded reports, using the position captured
             * by the click listener.
             */
            @Override
            public void onAdFinished(boolean isDownloaded) {
                Intent intent = new Intent(clickListener.adapter.activity, Pro_ServerDetailsActitivty.class);
                intent.putExtra("country_name", clickListener.adapter.countries.get(clickListener.position).a());
                clickListener.adapter.activity.startActivity(intent);
            }
        }
    }

    public class CountryServerViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagImage;
        public TextView nameText;
        public ImageView arrowImage;
        public LinearLayout infoLayout;
        public LinearLayout adLayout;
        public LinearLayout adsLayout;
        public LinearLayout nativeAdLayout;

        public CountryServerViewHolder(@NonNull final View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.iv_flag);
            nameText = itemView.findViewById(R.id.tv_name);
            arrowImage = itemView.findViewById(R.id.iv_right_arrow);
            infoLayout = itemView.findViewById(R.id.ll_info);
            adsLayout = itemView.findViewById(R.id.lnr_ads);
            nativeAdLayout = itemView.findViewById(R.id.ll_nativeadfullview);
            adLayout = itemView.findViewById(R.id.ll_ads);
        }
    }
}
