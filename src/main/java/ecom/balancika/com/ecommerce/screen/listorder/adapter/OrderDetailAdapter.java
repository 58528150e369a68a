/*
 * Lists the items of one order inside an order card: name, options, price, quantity and a picture.
 * The options are the attribute values joined with commas. The picture is loaded with Picasso from
 * the compressed image first, then from the original, and then a fallback drawable is used. The
 * loading overlay is hidden once any of these steps finishes.
 */
package ecom.balancika.com.ecommerce.screen.listorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.listorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {
    private Context context;
    private List<OrderDetail> listData;

    public OrderDetailAdapter(Context context, List<OrderDetail> listData) {
        this.context = context;
        this.listData = listData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderName, tvOrderOption, tvOrderPrice, tvQty;
        private ImageView orderImg;
        private LinearLayout loading;

        public MyViewHolder(@NonNull View view) {
            super(view);
            orderImg = view.findViewById(R.id.productImg);
            tvOrderName = view.findViewById(R.id.tvItemName);
            tvOrderOption = view.findViewById(R.id.tvProductOption);
            tvOrderPrice = view.findViewById(R.id.tvPrice);
            tvQty = view.findViewById(R.id.tvQty);
            loading = view.findViewById(R.id.layout);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_order_detail_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OrderDetail detail = listData.get(position);
        String options = "";
        // Each attribute adds its value and a comma, so values "Red" and "XL" give "Red,XL,", and
        // the substring below drops the last comma to show ": Red,XL".
        for (int i=0;i<detail.getItemAttr().size();i++){
            options+=detail.getItemAttr().get(i).getValue().getValue()+",";
        }
        // With no attributes options stays empty and the option view is left untouched.
        if(options.length()!=0){
            holder.tvOrderOption.setText(": "+options.substring(0, options.length() - 1));
        }
        holder.tvOrderName.setText(Constant.checkNull(detail.getItemName()));
        holder.tvOrderPrice.setText(": $"+Constant.setDecimal(detail.getSubTotalDetail()));
        holder.tvQty.setText(": "+detail.getQuantity());

        // The check is on the original URL, yet the first load uses the compressed one; an order
        // without an original goes straight to the default image.
        if (!(detail.getImage().getOriginal() == null || detail.getImage().getOriginal().equals(""))) {
            // Compressed image at 500 by 500, center-cropped; the overlay goes only after a load
            // ends, so it covers the image until then.
            Picasso.get().load(detail.getImage().getCompress()).resize(500,500).centerCrop().into(holder.orderImg, new Callback() {
                @Override
                public void onSuccess() {
                    holder.loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // Fallback to the original at 400 by 400 when the compressed load fails.
                    Picasso.get().load(detail.getImage().getOriginal()).resize(400,400).centerCrop().into(holder.orderImg, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.loading.setVisibility(View.GONE);
                            // Both loads failed, so the shared Constant.drawable is shown.
                            holder.orderImg.setImageDrawable(Constant.drawable);
                        }
                    });
                }
            });
        }else {
            // No original URL: default image shown at once and the overlay hidden, with no network
            // load.
            holder.orderImg.setImageDrawable(Constant.getDefaultImage(context));
            holder.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
