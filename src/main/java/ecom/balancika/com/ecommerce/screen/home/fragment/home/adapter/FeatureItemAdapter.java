/*
 * Fills one feature section's horizontal list with product cards, each showing an image, a name
 * and a price, and opens DetailItemActivity with the item's id on tap. onBindViewHolder sizes the
 * image, the name and the loading overlay from a third of the screen width. It then sets price
 * visibility from UserManager, formats a single price or a range, and loads the picture with
 * Picasso through two attempts before falling back to a default drawable from Constant. The holder
 * class is inner, so its click handler reads this adapter's context and listData.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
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
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureItems;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class FeatureItemAdapter extends RecyclerView.Adapter<FeatureItemAdapter.MyViewHolder> {

    /**
     * Looked up by adapter position both when binding and when a card is tapped.
     */
    private List<FeatureItems> listData;
    private Context context;

    public FeatureItemAdapter(Context context, List<FeatureItems> listData) {
        this.listData = listData;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_feature_product_layout, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));

        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // Each size is a third of the screen width less 15% of that third, using integer division:
        // a 720 px screen gives 240 - 36 = 204 px.
        myViewHolder.productLogo.getLayoutParams().width = displayMetrics.widthPixels / 3 - ((displayMetrics.widthPixels / 3) * 15 / 100);
        myViewHolder.productLogo.getLayoutParams().height = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 15 / 100);
        // The name's width matches the image width, so long names wrap within it.
        myViewHolder.tvProductName.getLayoutParams().width = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 15 / 100);
        // Only the overlay's height is set; its width is left to the layout.
        myViewHolder.loading.getLayoutParams().height = (displayMetrics.widthPixels / 3) - ((displayMetrics.widthPixels / 3) * 15 / 100);
        // Alpha 100 out of 255 makes this overlay background more opaque than the 30 used on the
        // all-products cards.
        myViewHolder.loading.getBackground().setAlpha(100);

        // The price hides only when getCheckPrice returns "0" and the username is "empty"
        // together; any other pair shows it. Visibility is set both ways because holders are
        // recycled.
        if (userManager.getCheckPrice().equals("0") && userManager.getUsername().equals("empty")) {
            myViewHolder.price.setVisibility(View.GONE);
        }else {
            myViewHolder.price.setVisibility(View.VISIBLE);
        }


        FeatureItems item = listData.get(i);
        myViewHolder.tvProductName.setText(Constant.checkNull(item.getItemName()));
        // The same min and max print one value after a dollar sign; otherwise the text is "$min -
        // $max", each value passed through Constant.setDecimal.
        if (item.getItemPrice().getMax() == item.getItemPrice().getMin()) {
            myViewHolder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()));
        } else {
            myViewHolder.price.setText("$" + Constant.setDecimal(item.getItemPrice().getMin()) + " - $" + Constant.setDecimal(item.getItemPrice().getMax()));
        }
        // The compressed URL (the original if there is none) loads first even though the guard
        // checks the original. On error the original is loaded center-cropped. If that fails too,
        // the default image from Constant is shown. The overlay is hidden on every outcome.
        if (item.getImage().getOriginal() != null && !item.getImage().getOriginal().equals("")) {
            Picasso.get().load(item.getImage().getCompressOrOriginal()).resize(400, 400).into(myViewHolder.productLogo, new Callback() {
                @Override
                public void onSuccess() {
                    myViewHolder.loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // centerCrop fills the 400 by 400 target and trims the overflow; Picasso needs
                    // the resize call before it.
                    Picasso.get().load(item.getImage().getOriginal()).resize(400, 400).centerCrop().into(myViewHolder.productLogo, new Callback() {
                        @Override
                        public void onSuccess() {
                            myViewHolder.loading.setVisibility(View.GONE);

                        }

                        @Override
                        public void onError(Exception e) {
                            myViewHolder.loading.setVisibility(View.GONE);
                            // Here Constant.getDefaultImage is given the context, unlike the
                            // shared Constant.drawable used by the all-products cards.
                            myViewHolder.productLogo.setImageDrawable(Constant.getDefaultImage(context));

                        }
                    });

                }
            });
        } else {
            myViewHolder.productLogo.setImageDrawable(Constant.getDefaultImage(context));
            myViewHolder.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed in, which FeatureAdapter takes from one
        // section's items.
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView productLogo;
        TextView tvProductName;
        TextView price;
        ConstraintLayout loading;

        public MyViewHolder(@NonNull View view) {
            super(view);

            productLogo = view.findViewById(R.id.img_product);
            tvProductName = view.findViewById(R.id.txtName);
            price = view.findViewById(R.id.tvPrice);
            loading = view.findViewById(R.id.loading);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context, DetailItemActivity.class);

                    // getAdapterPosition reads the card's position at tap time, so the extra
                    // carries the id of the item the card shows now.
                    i.putExtra("itemId", listData.get(getAdapterPosition()).getItemId());

                    context.startActivity(i);
                }
            });

        }

    }

}
