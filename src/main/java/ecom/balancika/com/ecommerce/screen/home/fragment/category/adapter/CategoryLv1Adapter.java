/*
 * Renders each category as a card with an image loaded through Picasso and a centered name, and
 * hides the price field that the item layout also holds. The list is the fragment's own listData,
 * so items appear only after the fragment changes it and calls a notify method. A tap on a card
 * passes its position back to the fragment's goToSubCategory. The image height is set at bind time
 * from the screen width and the fragment's isShowGrid flag.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category.adapter;

import android.content.Context;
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
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.CategoryFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.entity.Categories;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class CategoryLv1Adapter extends RecyclerView.Adapter<CategoryLv1Adapter.ViewHolder> {

    private List<Categories> listData;
    private CategoryFragment categoryFragment;
    private Context context;

    public CategoryLv1Adapter(Context context, List<Categories> listData, CategoryFragment categoryFragment) {
        this.listData = listData;
        this.categoryFragment = categoryFragment;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Categories data = listData.get(position);
        holder.price.setVisibility(View.GONE);
        holder.tvCateName.setGravity(Gravity.CENTER);
        // An alpha of 30 out of 255 makes the loading overlay's background mostly see-through. The
        // overlay is hidden once loading ends, whether it succeeds or fails.
        holder.loading.getBackground().setAlpha(30);
        // A null or empty image URL skips the load and shows the shared fallback drawable at once.
        // A failed load shows the same drawable.
        if (data.getImage() != null && !data.getImage().equals("")) {
            // Images are resized to 400 by 400 and center-cropped before display, whatever the
            // final view height.
            Picasso.get().load(data.getImage()).resize(400, 400).centerCrop().into(holder.cateLogo, new Callback() {
                @Override
                public void onSuccess() {
                    holder.loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.loading.setVisibility(View.GONE);
                    holder.cateLogo.setImageDrawable(Constant.drawable);
                }
            });
        } else {
            holder.cateLogo.setImageDrawable(Constant.drawable);
            holder.loading.setVisibility(View.GONE);
        }
        holder.tvCateName.setText(Constant.checkNull(data.getCategoryName()));

        int width;
        // On a 1080 px wide screen, grid mode gives a width of 540 and an image height of 490,
        // while list mode gives a width of 1080 and a height of 1030.
        if (categoryFragment.isShowGrid)
            width = context.getResources().getDisplayMetrics().widthPixels / 2;
        else
            width = context.getResources().getDisplayMetrics().widthPixels;
        holder.cateLogo.getLayoutParams().height = width - 50;
        holder.loading.getLayoutParams().height = width - 50;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cateLogo;
        private TextView tvCateName;
        private TextView price;
        private ConstraintLayout loading;

        public ViewHolder(@NonNull View view) {
            super(view);
            cateLogo = view.findViewById(R.id.img_product);
            tvCateName = view.findViewById(R.id.txt_name);
            loading = view.findViewById(R.id.loading);
            price = view.findViewById(R.id.tvPrice);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, so a tap maps to the
                    // right item after insertions shift the rows.
                    categoryFragment.goToSubCategory(getAdapterPosition());
                }
            });
        }
    }
}
