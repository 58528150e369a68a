/*
 * onCreateViewHolder inflates cu_notification_item with the context kept from the constructor.
 * MyViewHolder looks up the two TextViews once, and onBindViewHolder copies the message and date
 * of the notification at that position into them. getItemCount reads the list's current size, so
 * the row count follows the list.
 */
package ecom.balancika.com.ecommerce.screen.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.notification.entity.Notification;

import java.util.List;

/**
 * One row per notification, showing its message and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    /**
     * Kept by reference, so rows added to the caller's list show after a notify or a first layout.
     */
    private List<Notification> listData;
    private Context context;

    public NotificationAdapter(List<Notification> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.cu_notification_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvMessage.setText(listData.get(position).getMessage());
        holder.tvDate.setText(listData.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessage, tvDate;

        /**
         * findViewById runs once per holder here, not on every bind, because rows are recycled.
         */
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.txt_notification_message);
            tvDate = itemView.findViewById(R.id.txt_notification_date);
        }
    }
}
