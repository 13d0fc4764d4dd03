/*
 * Shows a list of categories in a RecyclerView. Non-null entries become rows with a name and a
 * flag image loaded by Glide, and null entries become native ad slots. Ad slots share the static
 * AdManager caches keyed by adapter position, so a position reuses an ad view already stored there
 * instead of loading a new one. The whole list is replaced through updateData.
 */
package c.d.a.a.premium;

import android.content.Context;
import android.util.Log;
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
import app.model.CategoryResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zentetro.unlimitedy.master.R;

import java.util.ArrayList;

public class CountryAdsAdapter extends RecyclerView.Adapter<CountryAdsAdapter.CountryAdsViewHolder> {

    public Context context;
    public ArrayList<CategoryResponse.Category> countries;
    public SingleCallback listener;

    public CountryAdsAdapter(Context context, ArrayList<CategoryResponse.Category> countries) {
        this.context = context;
        this.countries = countries;
        // The context must implement SingleCallback, or this cast throws ClassCastException when
        // the adapter is built.
        listener = (SingleCallback) context;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryAdsViewHolder holder, int position) {
        // A null entry marks an ad slot; each branch sets both layouts' visibility because a
        // recycled holder may still show the other state.
        if(countries.get(position) != null ) {
            holder.adLayout.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.nameText.setText(countries.get(position).getName());
            holder.arrowImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(countries.get(position).getImages()).apply(new RequestOptions().placeholder(R.color.black)).error(R.color.black).into(holder.flagImage);

        } else {
            holder.adLayout.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.GONE);
            // Neither cache holds anything for this position, so an ad load is started into this
            // holder's containers with the position passed along.
            if(AdManager.adMobNativeViews.get(position) == null && AdManager.fbNativeAds.get(position) == null) {
                AdManager.showAdMobNativeListAt(context, holder.nativeAdLayout, holder.adsLayout, false, false, false, position);
            } else if(AdManager.adMobNativeViews.get(position) != null) {
                // A view can have only one parent, so the cached ad view is detached from any
                // earlier row first; adding it while still attached would throw
                // IllegalStateException.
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
    public CountryAdsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryAdsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_countrylist, parent, false));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void updateData(ArrayList<CategoryResponse.Category> countries) {
        this.countries = countries;
        notifyDataSetChanged();
        Log.d("Pro_CountryAdapter", "updateData: ");
    }

    public class CountryAdsViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagImage;
        public TextView nameText;
        public ImageView arrowImage;
        public LinearLayout infoLayout;
        public LinearLayout adLayout;
        public LinearLayout adsLayout;
        public LinearLayout nativeAdLayout;

        public CountryAdsViewHolder(@NonNull final View itemView) {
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
