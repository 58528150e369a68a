/*
 * Shows place search results as RecyclerView rows, each displaying the result's name. Rows are
 * inflated from one layout and their views bound by ButterKnife in the ViewHolder. Tapping a row
 * passes its position back to the hosting activity through clickOnAddress. The list is kept by
 * reference, so later changes to it appear once the adapter is notified.
 */
package ecom.balancika.com.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.pin_map.SearchMapActivity;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.Results;

import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {
    private List<Results> listData;
    private Context context;

    /**
     * context must be a SearchMapActivity, because row clicks cast it to that type.
     */
    public SearchAddressAdapter(List<Results> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_address_layout, parent, false);
       return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAddressName.setText(listData.get(position).getName());
        // The listener captures the position from bind time; the activity resolves it against its
        // own copy of the results.
        holder.itemLayout.setOnClickListener(v -> {
            ((SearchMapActivity)context).clickOnAddress(position);
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list, so an empty list shows no rows.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.search_item)
        ConstraintLayout itemLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
