/*
 * Binds search results into product grid rows: each row shows a product image, the name, and a
 * single price or a price range, and tapping a row opens DetailItemActivity with that item's id.
 * Image and loading-overlay sizes come from the screen width. The image is loaded through Picasso
 * with two fallbacks, and the overlay is hidden once loading ends. The price is hidden when the
 * stored check-price value is "0" and the username is "empty". The adapter keeps the given list by
 * reference, and the view holder reads that same list when a row is clicked.
 */
package ecom.balancika.com.ecommerce.screen.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.search.entity.SearchItems;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    private Context context;
    private List<SearchItems> listData;

    public SearchAdapter(Context context, List<SearchItems> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself while the parent's
     * layout params still apply.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_all_product_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        // Preferences are read again on every bind, so a change to the stored user or check-price
        // value shows on the next bind.
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        // Price is hidden only when both values match, and visibility is set in both branches
        // because recycled holders keep the previous row's state.
        if(userManager.getCheckPrice().equals("0") && userManager.getUsername().equals("empty")){
            myViewHolder.price.setVisibility(View.GONE);
        }
        else{
            myViewHolder.price.setVisibility(View.VISIBLE);
        }

        final SearchItems itemData = listData.get(i);
        // Worked size: a 1080 px wide screen gives widthImage 360 and space 54 (15% of 360), so
        // the image and the overlay both become 306 px square.
        int widthScreen = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int widthImage = widthScreen / 3;
        // Integer arithmetic truncates, so the margin is rounded down.
        int space = (15 * widthImage) / 100;
        ViewGroup.LayoutParams params = myViewHolder.imgProduct.getLayoutParams();
        params.width = widthImage - space;
        myViewHolder.imgProduct.getLayoutParams().height = widthImage - space;
        myViewHolder.loading.getLayoutParams().height = widthImage - space;
        myViewHolder.loading.getLayoutParams().width = widthImage - space;
        // Drawable alpha runs from 0 to 255, so 30 makes the overlay background mostly
        // transparent.
        myViewHolder.loading.getBackground().setAlpha(30);
        // The guard tests the original URL, but the compressed one (or the original, when there is
        // no compressed one) is tried first. If that fails,
        // the original is loaded at 400x400 centerCrop, and if that also fails the default image
        // is used. Every path hides the loading overlay.
        if (itemData.getImage().getOriginal() != null && !itemData.getImage().getOriginal().equals("")) {
            Picasso.get().load(itemData.getImage().getCompressOrOriginal()).resize(500, 500).into(myViewHolder.imgProduct,
                    new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            myViewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(itemData.getImage().getOriginal()).resize(400, 400).centerCrop().into(myViewHolder.imgProduct, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    myViewHolder.loading.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    myViewHolder.loading.setVisibility(View.GONE);
                                    myViewHolder.imgProduct.setImageDrawable(Constant.getDefaultImage(context));
                                }
                            });
                        }
                    });
        } else {
            myViewHolder.imgProduct.setImageDrawable(Constant.getDefaultImage(context));
            myViewHolder.loading.setVisibility(View.GONE);
        }

        // A missing name goes through Constant.checkNull before it is displayed.
        myViewHolder.tvName.setText(Constant.checkNull(itemData.getItemName()));

        // Exact double equality decides the format: min 5 and max 5 print "$" plus one formatted
        // value, while min 5 and max 8 print a range "$min - $max".
        if (itemData.getItemPrice().getMin() == itemData.getItemPrice().getMax()) {
            myViewHolder.price.setText("$" + Constant.setDecimal(itemData.getItemPrice().getMin()));
        } else {
            myViewHolder.price.setText("$" + Constant.setDecimal(itemData.getItemPrice().getMin()) + " - $" + Constant.setDecimal(itemData.getItemPrice().getMax()));
        }
    }

    /**
     * The size is read from the list passed to the constructor, so changes to that list appear
     * here.
     */
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * A non-static inner class, so the click listener can reach the adapter's context and
     * listData.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;
        private TextView tvName;
        private TextView price;
        private ConstraintLayout loading;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.img_product);
            tvName = itemView.findViewById(R.id.txt_name);
            price = itemView.findViewById(R.id.tvPrice);
            loading = itemView.findViewById(R.id.loading);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailItemActivity.class);
                    // The position is read at click time rather than bind time, so the id matches
                    // the row's current place in the list.
                    intent.putExtra("itemId", listData.get(getAdapterPosition()).getItemId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
