/*
 * Shows CategoryItem products as rows of image, name and price, and opens DetailItemActivity with
 * the item's id when a row is tapped. onBindViewHolder sizes the image and overlay from half the
 * screen width and sets price visibility from the stored user. It then tries up to two Picasso
 * loads before falling back to a default drawable, and finally writes the price text. The
 * ViewHolder finds its views by id and sets the click listener once, when it is created.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.adapter;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.category.CategoryItem;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CategoryItem> categoriesItems;

    public ItemAdapter(Context context, ArrayList<CategoryItem> categoriesItems) {
        this.context = context;
        this.categoriesItems = categoriesItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cu_all_product_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // The UserManager is obtained from the "USER" shared preferences on every bind.
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        // Half the screen width in pixels becomes the height of both the image and the overlay.
        // For example, a 1080-pixel-wide screen gives 540, and integer division turns 1081 into
        // 540 as well.
        int width = (context.getApplicationContext().getResources().getDisplayMetrics().widthPixels) / 2;
        viewHolder.imgProduct.getLayoutParams().height = width;
        viewHolder.loading.getLayoutParams().height = width;
        // An alpha of 30 out of 255 leaves the overlay background mostly see-through.
        viewHolder.loading.getBackground().setAlpha(30);
        // The price is hidden only when checkPrice is "0" and the username is "empty" together.
        // Setting VISIBLE in the other branch matters because a recycled holder may still carry
        // GONE from an earlier row.
        if (userManager.getCheckPrice().equals("0") && userManager.getUsername().equals("empty")) {
            viewHolder.tvPrice.setVisibility(View.GONE);
        } else {
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
        }

        final CategoryItem item = categoriesItems.get(i);

        viewHolder.tvProductName.setText(Constant.checkNull(item.getItemName()));
        // This check looks at the original URL, but the compressed URL (or the original, when the
        // compressed one is empty) is loaded first. An empty original therefore skips both loads.
        if (item.getImage().getOriginal() == null || item.getImage().getOriginal().equals("")) {
            viewHolder.imgProduct.setImageDrawable(Constant.getDefaultImage(context));
            viewHolder.loading.setVisibility(View.GONE);
        } else {
            // First attempt: the compressed-or-original URL, scaled to 400 pixels tall. A width of
            // 0 lets Picasso keep the aspect ratio.
            Picasso.get()
                    .load(item.getImage().getCompressOrOriginal())
                    .resize(0, 400)
                    .into(viewHolder.imgProduct, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Second attempt, made only after the first fails: the original URL,
                            // resized to 400 by 400 and cropped from the center.
                            Picasso.get()
                                    .load(item.getImage().getOriginal())
                                    .resize(400, 400)
                                    .centerCrop()
                                    .into(viewHolder.imgProduct, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            viewHolder.loading.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // Once both attempts fail, the overlay is hidden and
                                            // the default drawable is shown.
                                            viewHolder.loading.setVisibility(View.GONE);
                                            viewHolder.imgProduct.setImageDrawable(Constant.getDefaultImage(context));
                                        }
                                    });
                        }
                    });
        }

        // When min equals max, a single price is shown, for example "$" followed by
        // setDecimal(min). Otherwise a range like "$min - $max" is shown, with each bound
        // formatted by setDecimal.
        if (item.getItemPrice().getMin() == item.getItemPrice().getMax()) {
            viewHolder.tvPrice.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()));
        } else {
            viewHolder.tvPrice.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()) + " - $" + Constant.setDecimal(item.getItemPrice().getMax()));
        }
    }

    @Override
    public int getItemCount() {
        return categoriesItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgProduct;
        private TextView tvProductName;
        private TextView tvPrice;
        private ConstraintLayout loading;

        @SuppressLint("CutPasteId")
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            tvProductName = itemView.findViewById(R.id.txt_name);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            loading = itemView.findViewById(R.id.loading);

            // The position is read at click time, so a recycled holder opens the item it currently
            // displays. The id travels under the extra key "itemId".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailItemActivity.class);
                    intent.putExtra("itemId", categoriesItems.get(getAdapterPosition()).getItemId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
