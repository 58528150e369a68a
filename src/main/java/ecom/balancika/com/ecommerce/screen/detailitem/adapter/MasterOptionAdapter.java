/*
 * Lists a product's option groups. Each row shows the group key, the currently checked value, and
 * a nested grid of that group's values driven by MasterOptionItemAdapter. The grid's column count
 * depends on the screen size class and on whether the group is an image group. A new item adapter
 * is built on every bind. It changes the same Values objects that this adapter reads for the
 * checked-value label.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterOption;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class MasterOptionAdapter extends RecyclerView.Adapter<MasterOptionAdapter.MyViewHolder> {

    private Context context;

    private List<MasterOption> listData;

    public MasterOptionAdapter(Context context, List<MasterOption> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_product_option_layout, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Column rule: on a large screen, image groups get 8 columns and others keep 6. On any
        // other size class, xlarge included, image groups keep 6 and others get 4. Example: a
        // normal-size phone with isImage 0 gets a 4-column grid.
        int spanCount = 6;
        // Masking screenLayout isolates the size bits, so the switch compares only the size class.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                if (listData.get(position).getIsImage()==1)
                    spanCount = 8;
                break;
            default:
                if (listData.get(position).getIsImage()!=1)
                    spanCount = 4;
                break;
        }

        // Marks the nested grid's size as independent of its contents.
        holder.rvOptionItem.setHasFixedSize(true);
        holder.rvOptionItem.setLayoutManager(new GridLayoutManager(context, spanCount));
        // checkNull is applied before display, so the key goes through Constant's null handling.
        holder.tvOptionName.setText(Constant.checkNull(listData.get(position).getKey()));


        MasterOptionItemAdapter adapter;
        // Any isImage value other than 0 builds an item adapter in image mode.
        if (listData.get(position).getIsImage()==0){
            adapter = new MasterOptionItemAdapter(context, listData.get(position).getValues(), 0);
        }else {
            adapter = new MasterOptionItemAdapter(context, listData.get(position).getValues(), 1);
        }
        holder.rvOptionItem.setAdapter(adapter);

        // If several values are checked, the last one's text is what shows; with none, nothing does.
        holder.tvValue.setText("");
        for (int i = 0; i < listData.get(position).getValues().size();i++)
            if (listData.get(position).getValues().get(i).isCheck())
                holder.tvValue.setText(": "+listData.get(position).getValues().get(i).getValue());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the group name, the nested values grid and the checked-value label for one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOptionName;
        private RecyclerView rvOptionItem;
        private TextView tvValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tvOptionName);
            rvOptionItem = itemView.findViewById(R.id.rvOptionItem);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
