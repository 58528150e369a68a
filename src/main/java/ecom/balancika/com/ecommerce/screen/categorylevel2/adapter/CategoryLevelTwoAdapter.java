/*
 * Shows level-two categories as cards, each with an image, a name and a nested vertical list of
 * its level-three categories. onBindViewHolder loads the image with Picasso and hides the loading
 * view when the load ends, whether it succeeds or fails. It then sets the name and gives the
 * card's inner RecyclerView a new CategoryLevelThreeAdapter over that item's cateLv3 list. Tapping
 * a card opens ProductByCategoryActivity for the level-two category, while the inner adapter's own
 * holders handle taps on inner rows.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CateLv2;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class CategoryLevelTwoAdapter extends RecyclerView.Adapter<CategoryLevelTwoAdapter.ViewHolder> {

    private Context context;
    private List<CateLv2> listData;
    /**
     * Holds only the inner adapter made by the most recent bind. Each card's RecyclerView keeps
     * its own adapter, so this field is overwritten for every row.
     */
    private CategoryLevelThreeAdapter adapter;

    public CategoryLevelTwoAdapter(Context context, List<CateLv2> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_layout_level2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // An image is requested only for a URL that is neither null nor empty. Otherwise the
        // placeholder Constant.drawable is shown at once and the loading view is hidden.
        if (listData.get(position).getCategoryImage() != null && !listData.get(position).getCategoryImage().equals("")) {
            Picasso.get()
                    .load(listData.get(position).getCategoryImage())
                    .resize(200, 200)
                    .centerCrop()
                    .into(viewHolder.cate2Img, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the placeholder replaces whatever the request left in the
                            // ImageView, and the loading view is hidden just as it is on success.
                            viewHolder.loading.setVisibility(View.GONE);
                            viewHolder.cate2Img.setImageDrawable(Constant.drawable);
                        }
                    });
        } else {
            viewHolder.cate2Img.setImageDrawable(Constant.drawable);
            viewHolder.loading.setVisibility(View.GONE);
        }

        // Constant.checkNull wraps the name before display, the same handling the level-three rows
        // use.
        viewHolder.tvCate2Name.setText(Constant.checkNull(listData.get(position).getCategoryName()));

        // A new inner adapter and layout manager are made on every bind, so a recycled card shows
        // the cateLv3 list of the item now at its position.
        adapter = new CategoryLevelThreeAdapter(context, listData.get(position).getCateLv3());
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.rvCategory3.setLayoutManager(manager);
        viewHolder.rvCategory3.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cateLv2Logo)
        ImageView cate2Img;
        @BindView(R.id.tvCateLv2Name)
        TextView tvCate2Name;
        @BindView(R.id.btnSeeAll)
        TextView btnSeeAll;
        @BindView(R.id.recyclerviewCate3)
        RecyclerView rvCategory3;
        @BindView(R.id.layoutImage)
        LinearLayout loading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole card is the click target, and the item is read at click time through
            // getAdapterPosition, so the extras match the card's current item after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductByCategoryActivity.class);
                    intent.putExtra("cateId", listData.get(getAdapterPosition()).getCategoryId());
                    intent.putExtra("cateName", listData.get(getAdapterPosition()).getCategoryName());
                    intent.putExtra("type", "byCategory");
                    context.startActivity(intent);
                }
            });
        }
    }
}
