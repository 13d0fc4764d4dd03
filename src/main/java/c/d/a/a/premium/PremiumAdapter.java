/*
 * RecyclerView adapter that shows one row per PlanInfo, with its plan name, a price button and an
 * optional discount label. It hands the chosen plan back to the screen that hosts it. The context
 * passed in must implement PlanCallback, because the constructor casts it to the listener; tapping
 * a row's price button calls onPlan with that row's plan.
 */
package c.d.a.a.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PlanCallback;
import app.model.PlanInfo;

import com.zentetro.unlimitedy.master.R;

import java.util.ArrayList;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder> {
    public Context context;
    public PlanCallback listener;
    public ArrayList<PlanInfo> plans;

    public PremiumAdapter(Context context, ArrayList<PlanInfo> plans) {
        this.context = context;
        this.plans = plans;
        // Throws ClassCastException at construction if the context does not implement
        // PlanCallback.
        this.listener = (PlanCallback) context;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PremiumViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_premiumlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumViewHolder holder, int position) {
        holder.monthText.setText(this.plans.get(position).getPlan());
        holder.priceButton.setText(this.plans.get(position).getPrice());
        // getOffset must not return null. An empty offset hides the label, while "20%" shows "20%
        // off".
        if (this.plans.get(position).getOffset().isEmpty()) {
            holder.offerText.setVisibility(View.GONE);
        } else {
            holder.offerText.setText(this.plans.get(position).getOffset() + " off");
            holder.offerText.setVisibility(View.VISIBLE);
        }
        // These are hidden on every bind, so a recycled row never keeps them visible; this adapter
        // never shows them.
        holder.activeIcon.setVisibility(View.GONE);
        holder.buyDateText.setVisibility(View.GONE);
        holder.endDateText.setVisibility(View.GONE);
        holder.priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the plan up by the position captured when the row was bound, reading the
                // list at the moment of the click.
                PremiumAdapter.this.listener.onPlan(PremiumAdapter.this.plans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Uses the caller's list directly, so the list's size at this moment sets the row count.
        return this.plans.size();
    }

    public class PremiumViewHolder extends RecyclerView.ViewHolder {
        public TextView buyDateText;
        public TextView endDateText;
        public ImageView activeIcon;
        public TextView monthText;
        public TextView offerText;
        public Button priceButton;

        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            this.buyDateText = (TextView) itemView.findViewById(R.id.tv_buydate);
            this.endDateText = (TextView) itemView.findViewById(R.id.tv_enddate);
            this.activeIcon = (ImageView) itemView.findViewById(R.id.iv_active);
            this.monthText = (TextView) itemView.findViewById(R.id.tv_month);
            this.offerText = (TextView) itemView.findViewById(R.id.tv_offper);
            this.priceButton = (Button) itemView.findViewById(R.id.btn_price);
        }
    }
}
