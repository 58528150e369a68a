/*
 * Renders each FavoriteItem as a grid card showing its name, a single price or a price range, and
 * an image. The list is the one it was given, so the activity changes it and then calls
 * notifyDataSetChanged. Images load in two stages and fall back to the shared Constant.drawable
 * placeholder, and the image height is set from the screen height on each bind. Tapping a card
 * opens DetailItemActivity with that item's id.
 */
package ecom.balancika.com.ecommerce.screen.favorite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.favorite.entity.FavoriteItem;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, so getItemCount and clicks see whatever the activity has
     * added or cleared.
     */
    private List<FavoriteItem> favoriteItemList;
    private Context context;

    public FavoriteAdapter(List<FavoriteItem> favoriteItemList, Context context) {

        this.favoriteItemList = favoriteItemList;
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_all_product_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FavoriteItem item = favoriteItemList.get(position);
        // Gravity is set on every bind, so recycled holders always show centered text.
        holder.name.setGravity(Gravity.CENTER);
        holder.price.setGravity(Gravity.CENTER);
        holder.name.setText(Constant.checkNull(item.getItemName()));

        // Equal min and max show one price as "$min"; otherwise the text is "$min - $max".
        if (item.getItemPrice().getMin() == item.getItemPrice().getMax()) {
            holder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()));
        } else {
            holder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()) + " - $" +
                    Constant.setDecimal(item.getItemPrice().getMax()));
        }

        // Try the compressed image first, fall back to the original, then to the placeholder
        if (item.getImage().getOriginal() != null && !item.getImage().getOriginal().equals("")) {
            // First tries the compressed image (the original when it has none) at 500x500 with
            // Picasso's memory and network caches bypassed. On failure it loads the original at
            // 400x400 with default caching.
            Picasso.get().load(item.getImage().getCompressOrOriginal())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(500, 500)
                    .centerCrop()
                    .into(holder.imageProduct, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Hides the loading overlay once the image is shown.
                            holder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // The fallback loads the original URL at 400x400 with Picasso's
                            // default caching.
                            Picasso.get().load(item.getImage().getOriginal())
                                    .resize(400, 400)
                                    .centerCrop()
                                    .into(holder.imageProduct, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            holder.loading.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // When both loads fail, the overlay is hidden and the
                                            // placeholder drawable is shown.
                                            holder.loading.setVisibility(View.GONE);
                                            holder.imageProduct.setImageDrawable(Constant.drawable);
                                        }
                                    });
                        }
                    });

        } else {
            // With no original URL nothing is loaded, and the placeholder appears at once.
            holder.imageProduct.setImageDrawable(Constant.drawable);
            holder.loading.setVisibility(View.GONE);
        }

        // Height is a quarter of the screen height plus 30 px, e.g. 1920 px gives 480 + 30 = 510.
        // Image and overlay get the same height so the overlay covers the image.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int height = (screenHeight / 4 )+30;
        holder.imageProduct.getLayoutParams().height = height;
        holder.loading.getLayoutParams().height = height;
    }

    @Override
    public int getItemCount() {
        return favoriteItemList.size();
    }

    /**
     * An inner class, so its click handler can reach the adapter's context and list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageProduct;
        private TextView name, price;
        private ConstraintLayout loading;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageProduct = itemView.findViewById(R.id.img_product);
            name = itemView.findViewById(R.id.txt_name);
            price = itemView.findViewById(R.id.tvPrice);
            loading = itemView.findViewById(R.id.loading);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailItemActivity.class);
                    // getAdapterPosition is read at click time, so the id sent is that of the item
                    // the card currently shows, even after the list has changed.
                    intent.putExtra("itemId", favoriteItemList.get(getAdapterPosition()).getItemId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
