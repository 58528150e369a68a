/*
 * Shows a list of products as cards, each with a square image, a name and a price, and opens
 * DetailItemActivity with the item's id when a card is tapped. RecyclerView calls
 * onCreateViewHolder to inflate a card, whose holder wires the click. It then calls
 * onBindViewHolder to size the image and its loading overlay from the screen width, pick the price
 * text and start a Picasso load that falls back step by step. The holder class is inner, so every
 * card shares the adapter's context and list.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.AllProductItems;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class AllProductAdapter extends RecyclerView.Adapter<AllProductAdapter.MyViewHolder> {

    private Context context;
    /**
     * Read by position both when binding and when a card is tapped, so its order must match what
     * the RecyclerView was last notified of.
     */
    private List<AllProductItems> listData;


    public AllProductAdapter(Context context, List<AllProductItems> listData) {
        this.context = context;
        this.listData = listData;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageProduct;
        private TextView tvProductName;
        private ConstraintLayout loading;
        private TextView price;

        MyViewHolder(@NonNull View view) {
            super(view);
            imageProduct = view.findViewById(R.id.img_product);
            tvProductName = view.findViewById(R.id.txt_name);
            price = view.findViewById(R.id.tvPrice);
            loading = view.findViewById(R.id.loading);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, DetailItemActivity.class);

                    // getAdapterPosition gives the card's position at tap time, not the one it was
                    // bound at, so the extra carries the id of the item the card shows now.
                    i.putExtra("itemId", listData.get(getAdapterPosition()).getItemId());

                    context.startActivity(i);

                }
            });
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_all_product_layout, parent, false);
        return new MyViewHolder(view);
    }


    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();

        // The image side is a third of the screen width less 15% of that third, in whole pixels by
        // integer division: a 1080 px wide screen gives 360, then 54, so 306.
        int widthScreen = displayMetrics.widthPixels / 3;
        int percent = widthScreen * 15 / 100;
        int imgW = widthScreen - percent;

        // Only heights are set here, so the overlay matches the image height while widths stay as
        // the layout gives them.
        myViewHolder.imageProduct.getLayoutParams().height = imgW;
        myViewHolder.loading.getLayoutParams().height = imgW;
        // Drawable alpha runs 0 to 255, so 30 leaves the overlay background mostly see-through.
        myViewHolder.loading.getBackground().setAlpha(30);


        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        // The price hides only when both stored values equal these exact strings. Visibility is
        // set in both branches because recycled holders keep the last state.
        if (userManager.getCheckPrice().equals("0") && userManager.getUsername().equals("empty")){
            myViewHolder.price.setVisibility(View.GONE);
        }else {
            myViewHolder.price.setVisibility(View.VISIBLE);
        }

        AllProductItems item = listData.get(i);
        myViewHolder.tvProductName.setText(Constant.checkNull(item.getItemName()));
        // Equal min and max print one value after a dollar sign; otherwise both print as "$min -
        // $max", each through Constant.setDecimal.
        if (item.getItemPrice().getMin() == item.getItemPrice().getMax()) {
            myViewHolder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()));
        } else {
            myViewHolder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()) + " - $" + Constant.setDecimal(item.getItemPrice().getMax()));
        }

        // The guard tests the original URL, but the compressed one loads first (the original if
        // there is none). The original is the fallback at 400x400, then the default drawable.
        // Every path hides the loading overlay.
        if (item.getImage().getOriginal() != null && !item.getImage().getOriginal().equals("")) {
            Log.e("oooooooooooooooo", "" + i);
            // This first attempt is decoded at 500 by 500 pixels. Its onError only starts the
            // second request, so the overlay stays up until that one ends.
            Picasso.get().load(item.getImage().getCompressOrOriginal()).resize(500, 500).into(myViewHolder.imageProduct, new Callback() {
                @Override
                public void onSuccess() {
                    myViewHolder.loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(item.getImage().getOriginal()).resize(400, 400).into(myViewHolder.imageProduct, new Callback() {
                        @Override
                        public void onSuccess() {
                            myViewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            myViewHolder.loading.setVisibility(View.GONE);
                            myViewHolder.imageProduct.setImageDrawable(Constant.drawable);
                        }
                    });
                }
            });
        } else {
            myViewHolder.imageProduct.setImageDrawable(Constant.drawable);
            myViewHolder.loading.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from listData, so additions or removals need a notify call
        // before they show.
        return listData.size();
    }
}
