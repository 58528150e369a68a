/*
 * Shows a list of level-three categories as rows holding the category name, and opens the product
 * list for a category when its row is tapped. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its views and attaches the click listener once. onBindViewHolder only sets the
 * text. The holder reads context and listData from the enclosing adapter, so every row shares
 * both.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.adapter;

import android.content.Context;
import android.content.Intent;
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
import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CateLv3;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class CategoryLevelThreeAdapter extends RecyclerView.Adapter<CategoryLevelThreeAdapter.ViewHolder> {

    private Context context;
    private List<CateLv3> listData;

    public CategoryLevelThreeAdapter(Context context, List<CateLv3> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_layout_level3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the name text is set per bind, because the click listener was attached once in the
        // holder's constructor; a recycled row needs no new listener.
        holder.tvCate3Name.setText(Constant.checkNull(listData.get(position).getCategoryName()));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly, so later changes to it show up here
        // once the adapter is notified.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCateLv3Name)
        TextView tvCate3Name;
        @BindView(R.id.cate3_layout)
        ConstraintLayout cate3Layout;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener looks up the item at click time through getAdapterPosition rather than
            // a stored position, so a recycled holder opens the category it currently shows.
            cate3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductByCategoryActivity.class);
                    intent.putExtra("cateName", listData.get(getAdapterPosition()).getCategoryName());
                    intent.putExtra("cateId", listData.get(getAdapterPosition()).getCategoryId());
                    // type is fixed to byCategory, and the tapped item's name and id are the other
                    // extras handed to ProductByCategoryActivity.
                    intent.putExtra("type", "byCategory");
                    context.startActivity(intent);
                }
            });
        }
    }
}
