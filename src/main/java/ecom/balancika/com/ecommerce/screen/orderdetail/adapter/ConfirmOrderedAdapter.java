/*
 * Binds a list of order line items (DetailsItem) into RecyclerView rows, showing each item's name,
 * option attributes, quantity and subtotal with two decimals after a dollar sign. Images load
 * through Picasso with network and memory caching turned off. When there is no image, or loading
 * fails, the default drawable stands in. Each row's loading view is hidden once the image either
 * arrives or fails.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.DetailsItem;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class ConfirmOrderedAdapter extends RecyclerView.Adapter<ConfirmOrderedAdapter.ViewHolder> {
    /**
     * Kept as passed in; getItemCount reads its size on every call, so it must not be null, and
     * anyone changing it must notify the adapter.
     */
    private List<DetailsItem> detailsItems;
    /**
     * Used to build the default drawable for rows with no image or a failed load.
     */
    private Context context;

    public ConfirmOrderedAdapter(Context context, List<DetailsItem> detailsItems) {
        this.context = context;
        this.detailsItems = detailsItems;
    }

    @NonNull
    @Override
    public ConfirmOrderedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_order_detail_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ConfirmOrderedAdapter.ViewHolder viewHolder, int i) {
        final DetailsItem itemList =detailsItems.get(i);
        viewHolder.tvOrderPrice.setText(": $" + Constant.setDecimal(itemList.getSubTotal()));
        viewHolder.tvQty.setText(": " + itemList.getQty());
        viewHolder.tvOrderName.setText(Constant.checkNull(itemList.getItemName()));
        // Resets a recycled ImageView first, so a reused row does not show the previous item's
        // picture while the new one loads.
        viewHolder.orderImg.setImageResource(R.drawable.pic_default);
        viewHolder.tvOrderOption.setText(": "+itemList.getAttributes());
        // When checkNull of the image value yields "N/A", Picasso is skipped, and the loading view
        // is hidden at once because nothing will load.
        if (Constant.checkNull(itemList.getItemImage()).equals("N/A")) {
            viewHolder.orderImg.setImageDrawable(Constant.getDefaultImage(context));
            viewHolder.loading.setVisibility(View.GONE);
        } else {
            // Both caches are bypassed, so every bind fetches the image again. resize(200, 200)
            // with centerCrop fills a square bitmap without stretching.
            Picasso.get().load(itemList.getItemImage())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(200, 200)
                    .centerCrop()
                    .into(viewHolder.orderImg, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Hidden in both callbacks, so the loading view goes away whatever the
                            // outcome. On failure the default drawable replaces the placeholder
                            // set during bind.
                            viewHolder.loading.setVisibility(View.GONE);
                            viewHolder.orderImg.setImageDrawable(Constant.getDefaultImage(context));
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return detailsItems.size();
    }

    /**
     * Looks up the row's views once at creation, so binding does not repeat findViewById. loading
     * is the view that bind hides when image loading ends.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
       private ImageView orderImg;
       private LinearLayout loading;
       private TextView tvOrderName, tvOrderOption, tvOrderPrice, tvQty;

        public ViewHolder(@NonNull View view) {
            super(view);
            orderImg = view.findViewById(R.id.productImg);
            tvOrderName = view.findViewById(R.id.tvItemName);
            tvOrderOption = view.findViewById(R.id.tvProductOption);
            tvOrderPrice = view.findViewById(R.id.tvPrice);
            tvQty = view.findViewById(R.id.tvQty);
            loading = view.findViewById(R.id.layout);
        }
    }
}
