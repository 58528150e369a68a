/*
 * Shows a list of Categories as rows of image and name, and passes a tapped row's category id back
 * to the hosting ProductByCategoryActivity through getItemByCategory. onCreateViewHolder inflates
 * cu_dynamic_cate. The ViewHolder binds its views with ButterKnife and installs the click
 * listener, and onBindViewHolder fills the image and text for position i. The list is stored by
 * reference, not copied, so later changes to it show on the next bind or count.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.Categories;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class ChildCateAdapter extends RecyclerView.Adapter<ChildCateAdapter.ViewHolder> {
    private Context context;
    private List<Categories> listData;
    private ProductByCategoryActivity productByCategoryActivity;

    /**
     * Precondition: context must be a ProductByCategoryActivity, because it is cast here and any
     * other Context throws ClassCastException at construction.
     */
    public ChildCateAdapter(Context context, List<Categories> listData) {
        this.context = context;
        this.listData = listData;
        productByCategoryActivity = (ProductByCategoryActivity) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_dynamic_cate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // A null or empty image URL skips Picasso entirely: the loading layout is hidden at once
        // and the default drawable from Constant is shown.
        if (listData.get(i).getCategoryImage() == null || listData.get(i).getCategoryImage().equals("")) {
            viewHolder.loading.setVisibility(View.GONE);
            viewHolder.dynamicCateImage.setImageDrawable(Constant.getDefaultImage(context));
        } else {
            // Picasso loads asynchronously, so the loading layout stays visible until a callback
            // fires. Both outcomes hide it, and a failure also puts the default drawable in place.
            Picasso.get()
                    .load(listData.get(i).getCategoryImage())
                    .into(viewHolder.dynamicCateImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            viewHolder.loading.setVisibility(View.GONE);
                            viewHolder.dynamicCateImage.setImageDrawable(Constant.getDefaultImage(context));
                        }
                    });
        }
        viewHolder.tvCategoryName.setText(Constant.checkNull(listData.get(i).getCategoryName()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * A non-static inner class, so that its click listener can reach the adapter's listData and
     * productByCategoryActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_category_image)
        ImageView dynamicCateImage;
        @BindView(R.id.child_category_name)
        TextView tvCategoryName;
        @BindView(R.id.layout)
        LinearLayout loading;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read when the click happens rather than when the holder is
            // built, so a recycled holder reports the category it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productByCategoryActivity.getItemByCategory(listData.get(getAdapterPosition()).getCategoryId());
                }
            });

        }
    }
}
