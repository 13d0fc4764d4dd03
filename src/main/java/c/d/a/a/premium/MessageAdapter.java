/*
 * Shows a feedback thread. Each Feedback row always shows the user's message, and shows the admin
 * reply beneath it only when getIsReply() equals "1".
 */
package c.d.a.a.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.model.Feedback;

import com.zentetro.unlimitedy.master.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public Context context;
    public ArrayList<Feedback> messages;

    public MessageAdapter(Context context, ArrayList<Feedback> messages) {
        this.context = context;
        this.messages = messages;
    }
    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // The user's part is made visible on every bind and the admin part is set on both
        // branches, so recycled rows never keep a stale reply.
        holder.youLayout.setVisibility(View.VISIBLE);
        holder.youMessageText.setText(messages.get(position).getMessage());
        // getIsReply() must not be null here, or equals throws NullPointerException; any other
        // value, such as "0", hides the reply.
        if(messages.get(position).getIsReply().equals("1")) {
            holder.adminMessageText.setText(messages.get(position).getReplyMessage());
            holder.adminLayout.setVisibility(View.VISIBLE);
        } else {
            holder.adminLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_msgview, parent, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView youMessageText, adminMessageText;
        /**
         * These name views are looked up but not set during binding, so they keep their layout
         * text.
         */
        public TextView youNameText, adminNameText;
        public RelativeLayout youLayout, adminLayout;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            youLayout = itemView.findViewById(R.id.rl_you);
            adminLayout = itemView.findViewById(R.id.rl_admin);
            youMessageText = itemView.findViewById(R.id.tv_you_msg);
            adminMessageText = itemView.findViewById(R.id.tv_admin_msg);
            youNameText = itemView.findViewById(R.id.tv_you);
            adminNameText = itemView.findViewById(R.id.tv_admin);
        }
    }
}
