/*
 * Lists a product's package specifications as key/value rows, one per MasterPackage. Each key gets
 * a dash before it and a colon after it, and Constant.checkNull is applied to both parts first.
 * Example: a spec key "Weight" with the value "2 kg" shows as "-Weight:" beside "2 kg".
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterPackage;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class MasterPackageAdapter extends RecyclerView.Adapter<MasterPackageAdapter.PackageViewHolder> {

    private List<MasterPackage> listData;

    public MasterPackageAdapter(List<MasterPackage> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_product_package_layout, parent, false);
        return new PackageViewHolder(v);
    }

    /**
     * The label is built by string concatenation, which is what the SetTextI18n lint check flags.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        // Reads the row's package once and uses it for both text views.
        MasterPackage mp = listData.get(position);
        holder.tvPackageName.setText("-" + Constant.checkNull(mp.getSpecKey()) + ":");
        holder.tvPackageValue.setText(Constant.checkNull(mp.getSpecValue()));
    }

    @Override
    public int getItemCount() {
        // One row per package; an empty list shows no rows.
        return listData.size();
    }

    /**
     * Holds the two text views for one specification row.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPackageName;
        private TextView tvPackageValue;

        PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tvPackageName);
            tvPackageValue = itemView.findViewById(R.id.tvPackageValue);
        }
    }
}
