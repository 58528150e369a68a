/*
 * Shows a list of order statuses in a RecyclerView, one row per OrderStatusData with its name and
 * count, and opens ListOrderActivity for the tapped status. The adapter keeps the list it is given
 * and the context used to start the activity. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder. Each holder sets its click listener once, in its constructor, and looks up
 * the row's data only when tapped.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.OrderStatusData;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.MyViewOrder> {
    private Context context;
    private List<OrderStatusData> lisData;


    public OrderStatusAdapter(Context context, List<OrderStatusData> lisData) {
        this.context = context;
        this.lisData = lisData;
    }


    @NonNull
    @Override
    public MyViewOrder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params from the parent
        // while leaving the attach step to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_order_status_layout, parent, false);
        return new MyViewOrder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewOrder holder, int position) {
        OrderStatusData order = lisData.get(position);
        Log.e("oooooooooOrder", String.valueOf(lisData.get(position).getName()));
        holder.tvStatusName.setText(Constant.checkNull(order.getName()));
        // Prefixing "" turns the int count into text; setText with a bare int would be read as a
        // string resource id.
        holder.count.setText("" + lisData.get(position).getSoCount());

    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the list the caller passed in, so later changes to
        // that list show up only after the adapter is notified.
        return lisData.size();
    }

    class MyViewOrder extends RecyclerView.ViewHolder {
        private TextView tvStatusName, count;
        private ConstraintLayout status_row;

        MyViewOrder(@NonNull View itemView) {
            super(itemView);
            tvStatusName = itemView.findViewById(R.id.txt_order_status_name);
            status_row = itemView.findViewById(R.id.status_row);
            count = itemView.findViewById(R.id.count);


            // The listener reads getAdapterPosition at tap time rather than capturing a position
            // at bind time, so a reused holder opens the status it currently shows.
            status_row.setOnClickListener(clickView -> {
                Intent intent = new Intent(context, ListOrderActivity.class);
                // The tapped status's id travels to ListOrderActivity under the "statusId" extra.
                intent.putExtra("statusId", lisData.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            });
        }
    }
}
