/*
 * Binds each Order in the shared list to a card showing date, id, quantity, total, status colours
 * and drop-off date, with a nested OrderDetailAdapter for the order's items. The action a card
 * offers depends on the delivery flag in the "USER" preferences and on the order's status text:
 * tracking, cancel or feedback. Taps start OrderTrackingActivity, ConfirmOrderedActivity or
 * FeedbackActivity with the order id under "ORDER_ID", or call ListOrderActivity.cancelOrder. For
 * that reason the context given to the constructor must be that activity.
 */
package ecom.balancika.com.ecommerce.screen.listorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.feedback.FeedbackActivity;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.screen.listorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.orderdetail.ConfirmOrderedActivity;
import ecom.balancika.com.ecommerce.screen.ordertracking.OrderTrackingActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy, so rows follow whatever the activity adds or clears
     * once it calls notifyDataSetChanged.
     */
    private List<Order> listData;
    /**
     * Extra key under which every screen started from a card receives the order id.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private String process;
    private ListOrderActivity orderActivity;

    public OrderAdapter(Context context, List<Order> listData) {
        this.context = context;
        this.listData = listData;
        // The cast throws ClassCastException for any context that is not a ListOrderActivity, so
        // the adapter can only be built there.
        orderActivity= (ListOrderActivity) context;



    }

    /**
     * Click listeners are attached once per holder and look up the row with getAdapterPosition
     * when tapped, so a recycled holder acts on the order it currently shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderDate, tvOrderId, tvQty, tvTotal,dropOffLabel;
        private TextView status, dropOff, btnProcess, btnViewDetail;
        RecyclerView rvOrderDetail;
        private ImageView btnTracking;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvOrderDate = view.findViewById(R.id.txt_oder_date);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvQty = view.findViewById(R.id.tvQty);
            tvTotal = view.findViewById(R.id.tvTotal);
            rvOrderDetail = view.findViewById(R.id.rvOrderDetail);
            dropOffLabel = view.findViewById(R.id.txt);
            btnTracking = view.findViewById(R.id.btn_tracking);
            status = view.findViewById(R.id.tv_status);
            dropOff = view.findViewById(R.id.txt_drop_off);
            btnProcess = view.findViewById(R.id.txt_process);
            btnViewDetail = view.findViewById(R.id.view_detail);

            btnTracking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderTrackingActivity.class);
                    intent.putExtra(ORDER_ID, listData.get(getAdapterPosition()).getOrderId());
                    context.startActivity(intent);
                }
            });

            btnViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ConfirmOrderedActivity.class);
                    intent.putExtra(ORDER_ID, listData.get(getAdapterPosition()).getOrderId());
                    context.startActivity(intent);
                }
            });

            btnProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same status strings that onBindViewHolder uses to label this button:
                    // "Pending" starts the cancel dialog, "Received by customer" opens feedback,
                    // and any other status does nothing.
                    if(listData.get(getAdapterPosition()).getStatus().equals("Pending")){
                        orderActivity.cancelOrder(getAdapterPosition());

                    }else  if(listData.get(getAdapterPosition()).getStatus().equals("Received by customer")){
                        Intent intent = new Intent(context, FeedbackActivity.class);
                        intent.putExtra(ORDER_ID, listData.get(getAdapterPosition()).getOrderId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_order_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Order order = listData.get(position);
        // Preferences are read on every bind, so a changed delivery flag shows up as soon as rows
        // are rebound.
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // and it also fails on null, so every order needs valid statusBgColor and statusColor
        // values.
        holder.tvOrderDate.setTextColor(Color.parseColor(order.getStatusBgColor()));
        holder.tvOrderDate.setText("Order Date :"+Constant.checkNull(order.getCreateDate()));
        holder.tvOrderId.setText("Order ID : " + Constant.checkNull(order.getOrderId()));
        holder.tvQty.setText("Quantity :"+order.getQuantity());
        holder.tvTotal.setText("Total $" + Constant.setDecimal(order.getSubTotal()));
        holder.rvOrderDetail.setNestedScrollingEnabled(false);
        holder.status.setText(order.getStatus());
        holder.status.setBackgroundColor(Color.parseColor(order.getStatusBgColor()));
        holder.status.setTextColor(Color.parseColor(order.getStatusColor()));
        holder.dropOff.setText(order.getDropoffDate());

        // Each bind with items gets a fresh nested adapter. A null or empty detail list leaves the
        // nested RecyclerView empty.
        holder.rvOrderDetail.setAdapter(null);
        if (order.getOrderDetail() != null) {
            if (order.getOrderDetail().size() != 0) {
                OrderDetailAdapter adapter = new OrderDetailAdapter(context, order.getOrderDetail());
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holder.rvOrderDetail.setLayoutManager(manager);
                holder.rvOrderDetail.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        // dropOffLabel is hidden for every status other than "Shipping in progress".
        if(!order.getStatus().equals("Shipping in progress")){
            holder.dropOffLabel.setVisibility(View.GONE);
        }else {
            holder.dropOffLabel.setVisibility(View.VISIBLE);
        }



        // Flag "1" shows tracking and never the process button, except that cancelled orders show
        // neither. With any other flag, tracking is hidden and the process button reads "Cancel"
        // for "Pending" or "Feedback" for "Received by customer", in the status background colour,
        // and is hidden otherwise. Each branch sets both visibilities so a recycled holder does
        // not keep another row's buttons.
        if (userManager.getCheckDelivery().equals("1")) {
            holder.btnTracking.setVisibility(View.VISIBLE);
            holder.btnProcess.setVisibility(View.GONE);
            if(order.getStatus().equals("Cancelled")){
                holder.btnTracking.setVisibility(View.GONE);
            }
        }else {
            holder.btnTracking.setVisibility(View.GONE);
            holder.btnProcess.setVisibility(View.VISIBLE);
            if(order.getStatus().equals("Pending")){
                holder.btnProcess.setText("Cancel");
                holder.btnProcess.setTextColor(Color.parseColor(order.getStatusBgColor()));
            }else if(order.getStatus().equals("Received by customer")){
                holder.btnProcess.setText("Feedback");
                holder.btnProcess.setTextColor(Color.parseColor(order.getStatusBgColor()));
            }
            else{
                holder.btnTracking.setVisibility(View.GONE);
                holder.btnProcess.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so the count changes as soon as the activity changes the list.
        return listData.size();
    }
}
