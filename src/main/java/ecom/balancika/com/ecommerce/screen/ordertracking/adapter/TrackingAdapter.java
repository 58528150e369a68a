/*
 * Fills a RecyclerView with order-status steps, one row per StatusItem, showing the item's
 * description and image, with a round black badge behind the step icon. Each row is drawn as done
 * or pending by comparing the item's id with addressStatus. setAddressStatus only stores the value
 * and does not refresh the list, so the caller must set it before rows are bound or ask for a
 * redraw.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.StatusItem;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.ViewHolder> {

    private List<StatusItem> statusItemList;
    private Context context;
    /**
     * Stays 0 until setAddressStatus is called, so until then every item with a positive id is
     * drawn as pending.
     */
    private int addressStatus;

    public TrackingAdapter(List<StatusItem> statusItemList, Context mcontext) {
        this.statusItemList = statusItemList;
        this.context = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_layout_item_process, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both the list and position come from RecyclerView, and getItemCount keeps position
        // within the list's size.
        final StatusItem statusItem = statusItemList.get(position);
        holder.title.setText(Constant.checkNull(statusItem.getDesc()));
        Drawable drawable = Constant.getDefaultImage(context);
        // A null or empty image URL shows the default drawable directly. Otherwise Picasso loads
        // the URL and shows the same drawable until the load finishes.
        if (statusItem.getImage() == null || statusItem.getImage().equals("")) {
            holder.imageView.setImageDrawable(drawable);
        } else {
            Picasso.get()
                    .load(statusItem.getImage())
                    .placeholder(drawable)
                    .into(holder.imageView);
        }

        // A new rounded black shape is built on every bind. A corner radius of 50 makes the badge
        // behind the step icon round at small icon sizes.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(50);
        shape.setColor(context.getResources().getColor(R.color.black));
        holder.iconStep.setBackground(shape);


        // Items with an id greater than addressStatus are pending. For example, with addressStatus
        // 2, ids 1 and 2 get black text, a black bar and a check mark, while id 3 gets
        // toolbar-coloured text, a background-coloured bar and no icon.
        if (statusItemList.get(position).getId() > addressStatus) {
            holder.title.setTextColor(context.getResources().getColor(R.color.toolbar));
            holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.backgroundColor));
            // Clearing the icon matters because holders are reused, so a row that once showed a
            // check mark would keep it otherwise.
            holder.iconStep.setImageDrawable(null);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.iconStep.setImageResource(R.drawable.ic_check_white_24dp);
        }
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their old colours until
     * they are bound again.
     */
    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    @Override
    public int getItemCount() {
        return statusItemList.size();
    }

    /**
     * The four annotated fields are filled by ButterKnife.bind in the constructor, so they are set
     * before onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_process)
        ImageView imageView;
        @BindView(R.id.process_title)
        TextView title;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.icon_step)
        CircleImageView iconStep;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
