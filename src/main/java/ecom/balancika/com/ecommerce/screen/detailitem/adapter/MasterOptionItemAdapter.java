/*
 * Shows one option group's values as selectable chips, either text or 100×100 center-cropped
 * images, depending on isImage. Tapping a value marks it checked and every other value in the list
 * unchecked, redraws the whole list and calls updatePrice on the hosting DetailItemActivity. On
 * bind, a checked value gets a main-colour fill and stroke with white text. An unchecked value
 * gets a white fill, a code-colour stroke and black text. The Values objects are changed in place,
 * so other code reading the same list sees the new selection.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.Values;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class MasterOptionItemAdapter extends RecyclerView.Adapter<MasterOptionItemAdapter.TextViewHolder> {

    private Context context;
    private List<Values> listData;
    private DetailItemActivity detailActivity;
    /**
     * 0 selects text mode; any other value selects image mode in onBindViewHolder.
     */
    private int isImage=0;

    public MasterOptionItemAdapter(Context context, List<Values> listData, int isImage) {
        this.context = context;
        this.listData = listData;
        this.isImage = isImage;
        // The context must be a DetailItemActivity, or this cast throws ClassCastException when
        // the adapter is built.
        detailActivity = (DetailItemActivity) context;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_product_option_text_layout, parent, false);

        return new TextViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Text mode hides the image view and shows the label, so recycled holders from image mode
        // do not keep a stale image.
        if (isImage == 0){
            holder.itemImage.setVisibility(View.GONE);
            holder.tvOption.setVisibility(View.VISIBLE);

            holder.tvOption.setText(Constant.checkNull(listData.get(position).getValue()));
            holder.tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-select: after this loop, exactly the tapped position is checked.
                    // Example: tapping position 2 of three values leaves the flags false, false,
                    // true.
                    for (int i = 0; i<listData.size(); i++){
                        if (position == i)
                            listData.get(i).setCheck(true);
                        else
                            listData.get(i).setCheck(false);
                    }

                    // A full refresh restyles both the newly checked and the previously checked
                    // rows. It also rebinds every listener with its current position.
                    notifyDataSetChanged();

                    // Runs only after all check flags have been updated.
                    detailActivity.updatePrice();
                }
            });
        }else {
            // An image value with a null or empty URL gets no visibility change and no click
            // listener here, so its holder keeps what its layout or a previous bind left.
            if (listData.get(position).getImage() != null && !listData.get(position).getImage().equals("")){
                holder.itemImage.setVisibility(View.VISIBLE);
                holder.tvOption.setVisibility(View.GONE);

                // The image is scaled to fill 100×100 and cropped to it, and Constant.drawable
                // serves as both the placeholder and the error image.
                Picasso.get().load(listData.get(position).getImage()).resize(100, 100).centerCrop().placeholder(Constant.drawable).into(holder.itemImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        holder.itemImage.setImageDrawable(Constant.drawable);
                    }
                });

                // Same single-select update as the text branch, triggered by tapping the image.
                holder.itemImage.setOnClickListener(v -> {
                    for (int i = 0; i<listData.size(); i++){
                        if (i == position)
                            listData.get(i).setCheck(true);
                        else
                            listData.get(i).setCheck(false);
                    }

                    notifyDataSetChanged();

                    detailActivity.updatePrice();
                });
            }
        }

        // The styling runs in both modes, including values that skipped the branches above.
        if (listData.get(position).isCheck()){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(context.getResources().getColor(R.color.mainColor));
            // The stroke width is in pixels: 6 for a checked value, against 4 for an unchecked
            // one.
            gradientDrawable.setStroke(6, context.getResources().getColor(R.color.mainColor));
            holder.optionBackground.setBackground(gradientDrawable);
            holder.tvOption.setTextColor(context.getResources().getColor(R.color.white));

            // 128 of 255 makes the label's background drawable about half transparent.
            holder.tvOption.getBackground().setAlpha(128);
        }else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(4, context.getResources().getColor(R.color.codeColor));
            gradientDrawable.setColor(context.getResources().getColor(R.color.white));
            holder.tvOption.setTextColor(context.getResources().getColor(R.color.black));

            holder.optionBackground.setBackground(gradientDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the text chip, the image chip and the background that shows the checked state.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOption;
        private ImageView itemImage;
        private ConstraintLayout optionBackground;

        TextViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOption = itemView.findViewById(R.id.tvOptionItem);
            itemImage = itemView.findViewById(R.id.itemImage);
            optionBackground = itemView.findViewById(R.id.optionBackground);
        }
    }
}
