/*
 * Shows a list of news items as RecyclerView rows, each with a type, title, date and an image
 * fetched by Picasso, and opens the events detail screen when a row is tapped. The adapter reads
 * the list it was given directly, so the item count and the bound rows follow whatever that list
 * holds at bind time. The stored context supplies the fallback image and also starts the detail
 * activity.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.eventsdetail.EventsDetailActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.entity.NewsItem;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private List<NewsItem> list;
    private Context context;

    public EventsAdapter(List<NewsItem> list, Context context) {
        this.list = list;
        this.context = context;}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cu_events_item,viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.type.setText(Constant.checkNull(list.get(i).getTypeName()));
        viewHolder.title.setText(Constant.checkNull(list.get(i).getTitle()));
        viewHolder.time.setText(Constant.checkNull(list.get(i).getDate()));
        // Drawable alpha runs from 0 to 255, so the black title background at 50 is about 20%
        // opaque and the loading overlay at 30 is about 12% opaque.
        viewHolder.title.setBackgroundColor(Color.parseColor("#000000"));
        viewHolder.title.getBackground().setAlpha(50);
        viewHolder.loading.getBackground().setAlpha(30);
        // Only a non-null, non-empty image URL is fetched; otherwise the default drawable is shown
        // and the loading overlay is hidden at once.
        if (list.get(i).getImage() != null && !list.get(i).getImage().equals("")){
            // The network and memory caches are both bypassed, so every bind downloads the image
            // again. resize(600,600) with centerInside scales the image to fit inside a 600 by 600
            // box and keeps its aspect ratio. The loading overlay is hidden only from the
            // callback.
            Picasso.get().load(list.get(i).getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).resize(600,600).centerInside().into(viewHolder.img, new Callback() {
                @Override
                public void onSuccess() {
                    viewHolder.loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // On a failed load the default drawable replaces whatever the ImageView showed
                    // before.
                    viewHolder.loading.setVisibility(View.GONE);
                    viewHolder.img.setImageDrawable(Constant.getDefaultImage(context));
                }
            });
        }else {
            viewHolder.img.setImageDrawable(Constant.getDefaultImage(context));
            viewHolder.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder is an inner class, so its click handler reaches the adapter's list and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)ImageView img;
        @BindView(R.id.txt_title)TextView title;
        @BindView(R.id.txt_type)TextView type;
        @BindView(R.id.txt_time)TextView time;
        @BindView(R.id.events)ConstraintLayout layout;
        @BindView(R.id.layout)LinearLayout loading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at click time, so a tap maps to the row's current item.
            // The image URL and content go to the detail screen under the keys IMAGE and CONTENT.
            layout.setOnClickListener(view -> {
                Intent intent = new Intent(context, EventsDetailActivity.class);
                intent.putExtra("IMAGE",list.get(getAdapterPosition()).getImage());
                intent.putExtra("CONTENT",list.get(getAdapterPosition()).getContent());
                context.startActivity(intent);
            });
        }
    }
}
