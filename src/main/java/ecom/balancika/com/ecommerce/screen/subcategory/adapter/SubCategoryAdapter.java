/*
 * Renders each level-two subcategory as a row with an image and a name. It marks one selected row
 * with a yellow rounded background and gives the other rows a white one. Tapping a row makes the
 * owning activity load that item's groups, records the row as selected, and redraws every row so
 * the highlight moves. The context must be a SubCategoryActivity, because the constructor casts it
 * and the click handler calls back into it.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import ecom.balancika.com.ecommerce.screen.subcategory.SubCategoryActivity;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2.SubCategoryItem;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    private Context context;
    private List<SubCategoryItem> listData;
    private SubCategoryActivity subCategoryActivity;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap, in step with the activity loading the first item's groups.
     */
    private int position;

    public SubCategoryAdapter(Context context, List<SubCategoryItem> listData) {
        this.context = context;
        this.listData = listData;
        // The cast throws ClassCastException if the adapter is built with any other context.
        subCategoryActivity = (SubCategoryActivity) context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView cateLv2Logo;
        private TextView tvCateLv2Name;
        private ConstraintLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cateLv2Logo = itemView.findViewById(R.id.cateLv2Logo);
            tvCateLv2Name = itemView.findViewById(R.id.tvCateLv2Name);
           layout = itemView.findViewById(R.id.subLayout);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_catelv2_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SubCategoryItem data = listData.get(position);

        // An empty image string shows the bundled placeholder. Otherwise Picasso loads the image
        // scaled and center-cropped to 100 by 100 pixels.
        if (data.getCategoryImg().equals("")){
            holder.cateLv2Logo.setImageResource(R.drawable.pic_default);
        }else {
            Picasso.get().load(data.getCategoryImg())
                    .resize(100,100)
                    .centerCrop()
                    .into(holder.cateLv2Logo);
        }

        holder.tvCateLv2Name.setText(data.getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used. notifyDataSetChanged below rebinds
                // every row, so each listener gets a fresh position after the highlight moves.
                subCategoryActivity.loadGroups(position);
                SubCategoryAdapter.this.position = position;
                notifyDataSetChanged();
            }
        });
        // Both branches set a background because row views are recycled; without the white branch,
        // a reused row could keep a stale yellow highlight.
        if (SubCategoryAdapter.this.position == position) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(context.getResources().getColor(R.color.yellow));
            gd.setCornerRadius(15F);
            holder.layout.setBackground(gd);
        }else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(context.getResources().getColor(R.color.white));
            gradientDrawable.setCornerRadius(15F);
            holder.layout.setBackground(gradientDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
