/*
 * Shows feature sections, each as a label above a horizontal list of products that a
 * FeatureItemAdapter fills from that section's items. onCreateViewHolder stores a new
 * start-aligned pager snap helper in a field just before building the holder. The holder's
 * constructor then attaches whatever helper that field holds, so those two steps must stay in that
 * order.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureData;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.MyViewHolder> {

    private List<FeatureData> listFeature;
    private Context context;
    /**
     * Holds the inner adapter from the latest bind. Each bind builds a new one, and the holder's
     * list keeps its own reference to it.
     */
    private FeatureItemAdapter adapter;
    private SnapHelper snapHelper;

    public FeatureAdapter(Context context, List<FeatureData> listFeature) {
        this.context = context;
        this.listFeature = listFeature;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_feature_layout, parent, false);
        // A pager snap helper with Gravity.START settles the inner list so that the first visible
        // item lines up with the start edge.
        snapHelper = new GravityPagerSnapHelper(Gravity.START);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        FeatureData data = listFeature.get(position);
        holder.tvFeatureName.setText(Constant.checkNull(data.getLabel()));

        // The inner list gets a layout manager and adapter only when the section has items, and a
        // section with none leaves it with no adapter.
        if (data.getItems().size() > 0) {
            adapter = new FeatureItemAdapter(context, data.getItems());
            // A new horizontal LinearLayoutManager is set on every bind, replacing whatever a
            // recycled holder had.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rvFeatureItem.setLayoutManager(manager);
            // With nested scrolling off, the inner list does not pass its scroll events on to a
            // scrolling parent.
            holder.rvFeatureItem.setNestedScrollingEnabled(false);
            holder.rvFeatureItem.setAdapter(adapter);
        } else {
            holder.rvFeatureItem.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return listFeature.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvFeatureName;
        RecyclerView rvFeatureItem;

        public MyViewHolder(@NonNull View view) {
            super(view);

            tvFeatureName = view.findViewById(R.id.featureName);
            rvFeatureItem = view.findViewById(R.id.rvFeatureItem);
            // Each inner list keeps the snap helper made with its holder.
            snapHelper.attachToRecyclerView(rvFeatureItem);


        }
    }

}
