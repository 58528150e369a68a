/*
 * Turns a list of recommended items into product cards for a RecyclerView. Each bind reads the
 * stored user state to decide whether the price is shown, writes the name and a single price or a
 * price range, and sizes the image, its loading overlay and the name from the screen width. It
 * then loads the picture with Picasso, falling back to the default drawable. Tapping a card opens
 * DetailItemActivity for that card's item. The list and context passed to the constructor are
 * shared with the view holders, which read them when a card is clicked.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterRecommended;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class MasterRecommendAdapter extends RecyclerView.Adapter<MasterRecommendAdapter.RecommendViewHolder> {

    private List<MasterRecommended> listData;
    private Context context;

    /**
     * Keeps the caller's list as it is, so later changes to that list show up only after the
     * adapter is notified.
     */
    public MasterRecommendAdapter(Context context, List<MasterRecommended> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_all_product_layout, parent, false);
        return new RecommendViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecommendViewHolder holder, int position) {

        UserManager userManager;
        // Preferences are read again on every bind, so a change to the stored user shows up the
        // next time a card is bound.
        SharedPreferences preferences = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
        userManager = UserManager.getInstance(preferences);

        // The price is hidden only when both checks match, a check-price value of "0" and a
        // username of "empty". Both getters must return non-null, because equals is called on
        // them.
        if (userManager.getCheckPrice().equals("0") && userManager.getUsername().equals("empty")) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            // Visibility has to be set both ways because holders are recycled, and a holder hidden
            // for one user state would otherwise stay hidden.
            holder.tvPrice.setVisibility(View.VISIBLE);
        }

        final MasterRecommended item = listData.get(position);
        holder.tvProductName.setText(Constant.checkNull(item.getItemName()));
        // The doubles are compared exactly. For example, min 5 and max 5 give "$" plus the
        // formatted 5, while min 5 and max 8 give "$5… - $8…", each part formatted by
        // Constant.setDecimal. getItemPrice() must not be null here.
        if (item.getItemPrice().getMin() == item.getItemPrice().getMax())
            holder.tvPrice.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()));
        else
            holder.tvPrice.setText("$" + Constant.setDecimal(item.getItemPrice().getMin())
                    + " - " + "$" + Constant.setDecimal(item.getItemPrice().getMax()));

        // The size is a third of the screen width minus 14% of that third, using integer division.
        // For example, widthPixels 1080 gives 360 - 360*14/100 = 360 - 50 = 310 px, which is
        // applied to the image, the overlay and the name width so they line up.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();

        holder.imageProduct.getLayoutParams().width = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 14 / 100);
        holder.imageProduct.getLayoutParams().height = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 14 / 100);

        holder.loading.getLayoutParams().height = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 14 / 100);
        holder.loading.getLayoutParams().width = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 14 / 100);
        // Drawable alpha runs from 0 to 255, so 30 makes the overlay background mostly
        // transparent.
        holder.loading.getBackground().setAlpha(30);

        holder.tvProductName.getLayoutParams().width = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 14 / 100);

        // The default drawable is taken before loading starts and is final, so the anonymous
        // callbacks can use it as the last fallback.
        final Drawable drawable = Constant.getDefaultImage(context);

        // Only the original URL is checked, yet the compressed URL, when there is one, is tried
        // first. Every outcome hides the loading overlay.
        if (item.getImage().getOriginal() != null && !item.getImage().getOriginal().equals("")) {
            // getImage() must not be null. The first attempt is resized to 500x500 with no crop,
            // while the fallback below crops to 400x400.
            Picasso.get().load(item.getImage().getCompressOrOriginal()).
                    resize(500, 500).
                    into(holder.imageProduct, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Fall back to the original image when the compressed one fails
                            Picasso.get().load(item.getImage().getOriginal()).centerCrop().
                                    resize(400, 400).
                                    into(holder.imageProduct, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            holder.loading.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            holder.loading.setVisibility(View.GONE);
                                            holder.imageProduct.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    });
        } else {
            // With no original URL, nothing is requested from the network and the default picture
            // is shown at once.
            holder.imageProduct.setImageDrawable(drawable);
            holder.loading.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // listData must not be null. An empty list shows no cards.
        return listData.size();
    }

    /**
     * An inner, non-static class, so the click listener can reach the adapter's context and
     * listData.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageProduct;
        private TextView tvProductName, tvPrice;
        private ConstraintLayout loading;

        RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

            imageProduct = itemView.findViewById(R.id.img_product);
            tvProductName = itemView.findViewById(R.id.txt_name);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            loading = itemView.findViewById(R.id.loading);

            // The listener is attached once per holder. getAdapterPosition() is read at click
            // time, so a recycled holder opens the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailItemActivity.class);
                    // The item's id is passed under the extra key "itemId".
                    intent.putExtra("itemId", listData.get(getAdapterPosition()).getItemId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
