package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterSpecifics;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

/**
 * Lists a product's specifics, one key and value per row. The list is the activity's own, so
 * clearing or filling it and notifying is enough to refresh the rows.
 */
public class MasterSpecificsAdapter extends RecyclerView.Adapter<MasterSpecificsAdapter.SpecificViewHolder> {

    private List<MasterSpecifics> listData;

    public MasterSpecificsAdapter(List<MasterSpecifics> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public SpecificViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_product_package_layout, parent, false);
        return new SpecificViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SpecificViewHolder holder, int position) {
        MasterSpecifics ms = listData.get(position);
        // The package rows' layout and framing: a key of "Size" shows as "-Size:", the value beside it.
        holder.tvSpecificName.setText("-" + Constant.checkNull(ms.getSpecKey()) + ":");
        holder.tvSpecificValue.setText(Constant.checkNull(ms.getSpecValue()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class SpecificViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSpecificName;
        private TextView tvSpecificValue;

        SpecificViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpecificName = itemView.findViewById(R.id.tvPackageName);
            tvSpecificValue = itemView.findViewById(R.id.tvPackageValue);
        }
    }
}
