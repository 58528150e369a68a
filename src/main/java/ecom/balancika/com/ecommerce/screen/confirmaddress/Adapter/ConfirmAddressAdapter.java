/*
 * Shows a customer's shipping addresses as rows with a radio button and keeps at most one row
 * selected. The selected index lives in the adapter field pos and starts at the first row. Tapping
 * a row's radio button moves pos to that row and rebinds every row, so the old row unchecks. Each
 * time the selected row is bound, a local broadcast with action "INDEX" and extra "POS" sends its
 * index to any registered receiver. Rows alternate between two backgrounds by even or odd index.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class ConfirmAddressAdapter extends RecyclerView.Adapter<ConfirmAddressAdapter.ViewHolder> {
    private List<ShipAddressItem> items;
    private Context context;
    /**
     * Index of the selected row. Starting at 0 preselects the first address before any tap, and
     * every view holder reads and writes this one field because ViewHolder is an inner class.
     */
    private int pos =0;
    public ConfirmAddressAdapter(List<ShipAddressItem> items,Context context) {
        this.items = items;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_address_item,parent,false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull ConfirmAddressAdapter.ViewHolder holder, int position) {
        holder.addName.setText(Constant.checkNull(items.get(position).getName()));

        holder.address.setText(Constant.checkNull(items.get(position).getAddress()));

        // The checked state is set on every bind, both true and false, because a recycled holder
        // keeps the state from the row it showed before.
        holder.radioButton.setChecked(pos==position);

        // This fires on every bind of the selected row, so the index is broadcast again after each
        // notifyDataSetChanged and whenever that row scrolls back into view. On first layout it
        // reports 0.
        if(pos==position){
            Intent intent =new Intent("INDEX");
            intent.putExtra("POS",position);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // Even indexes such as 0 and 2 get cu_confirm_address_dard and odd ones get
        // cu_confirm_address, which gives alternating stripes.
        if(position % 2 == 0){
            holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.cu_confirm_address_dard));
        }
        else {
            holder.constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.cu_confirm_address));
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView addName;
        private TextView address;
        private RadioButton radioButton;
        private ConstraintLayout constraintLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            address =  itemView.findViewById(R.id.txt_add);
            addName = itemView.findViewById(R.id.add);
            constraintLayout = itemView.findViewById(R.id.confirm);

            // The listener is attached once, when the holder is created, so it reads the row's
            // position at click time rather than capturing a bound position.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the holder is no longer in the adapter, getAdapterPosition returns
                    // NO_POSITION (-1), and then no row matches pos.
                    pos = getAdapterPosition();
                    // A full refresh rebinds every row, which unchecks the previous radio button
                    // and broadcasts the new selection from onBindViewHolder.
                    notifyDataSetChanged();
                }
            });

        }


    }
}
