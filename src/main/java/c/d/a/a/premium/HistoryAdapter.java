/*
 * Binds each Subscription into a row that shows its plan, then its start and end dates prefixed
 * with the fixed English labels Buy date and Expiry date.
 */
package c.d.a.a.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.model.Subscription;

import com.zentetro.unlimitedy.master.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public Context context;
    public ArrayList<Subscription> items;

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public HistoryAdapter(Context context, ArrayList<Subscription> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // Each item must be non-null, since it is read here without a check.
        holder.planText.setText(items.get(position).getPlans());
        holder.buyDateText.setText("Buy date: " + items.get(position).getStartDate());
        holder.endDateText.setText("Expiry date: " + items.get(position).getEndDate());
    }

    @Override
    @NonNull
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_history, parent,false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three text views found once per inflated row, so binding does not search the
     * layout again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView planText;
        public TextView buyDateText;
        public TextView endDateText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            planText = itemView.findViewById(R.id.tv_plan);
            buyDateText = itemView.findViewById(R.id.tv_buydate);
            endDateText = itemView.findViewById(R.id.tv_enddate);
        }
    }
}
