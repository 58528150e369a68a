/*
 * Shows each line of an order being confirmed as a RecyclerView row with product image, name, item
 * id, option, quantity, unit and total price, and a comment. Row data comes from three lists read
 * at the same index: order details, image URLs and names. The row count follows the order-detail
 * list alone, so the other two lists must be at least as long. Tapping a row's comment stores that
 * row's position and asks the hosting ConfirmOrderActivity to open its message dialog. The text
 * later passed to setNote is shown in that row when it is next bound, while other rows keep their
 * item's description.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.confirmorder.ConfirmOrderActivity;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private Context context;
    /**
     * Adapter position of the row whose comment was tapped last; the row click listener sets it,
     * and onBindViewHolder reads it to pick which row shows note.
     */
    private int position;
    private List<OrderDetail> listData;
    private List<String> listImage;
    private List<String> listName;
    /**
     * Text handed in through setNote; while it is empty, no row shows it and each row shows its
     * own item's description.
     */
    private String note = "";
    private ConfirmOrderActivity confirmOrderActivity;

    public OrderAdapter(Context context, List<OrderDetail> listData, List<String> listImage, List<String> listName) {
        this.context = context;
        this.listData = listData;
        this.listImage = listImage;
        this.listName = listName;
        // The context must be the ConfirmOrderActivity itself, because comment taps call back into
        // it; any other context makes this cast throw ClassCastException.
        confirmOrderActivity = (ConfirmOrderActivity) context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_confirm_order_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int i) {
        final OrderDetail orderDetail = listData.get(i);
        // An absent or empty URL skips loading and shows Constant.drawable at once. Otherwise
        // Picasso fetches the image without its memory and network caches, scales it to 250 by 250
        // pixels with a center crop, and hides the loading layout whether the load succeeds or
        // fails.
        if (listImage.get(i) != null && !listImage.get(i).equals("")){
            Picasso.get().load(listImage.get(i))
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(250,250)
                    .centerCrop()
                    .into(myViewHolder.cartImg, new Callback() {
                        @Override
                        public void onSuccess() {
                            myViewHolder.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            myViewHolder.loading.setVisibility(View.GONE);
                            myViewHolder.cartImg.setImageDrawable(Constant.drawable);
                        }
                    });
        } else {
            myViewHolder.cartImg.setImageDrawable(Constant.drawable);
            myViewHolder.loading.setVisibility(View.GONE);
        }
        myViewHolder.tvName.setText(Constant.checkNull(listName.get(i)));
        myViewHolder.tvId.setText(orderDetail.getItemId());
        // Unit price is derived as subtotal divided by quantity rather than read from the price
        // field; for example, a subtotal of 30 with quantity 4 gives 7.5 before setDecimal formats
        // it. Both values are doubles, so a zero quantity yields Infinity or NaN instead of
        // throwing.
        myViewHolder.tvPrice.setText(": $" + Constant.setDecimal(orderDetail.getSubTotal() / orderDetail.getQuantity()));
        myViewHolder.tvTotalPrice.setText(": $" + Constant.setDecimal(orderDetail.getSubTotal()));
        myViewHolder.tvOption.setText(": " + Constant.checkNull(orderDetail.getOption()));
        myViewHolder.tvQty.setText(": " + orderDetail.getQuantity());
        myViewHolder.smsIcon.setBackgroundColor(context.getResources().getColor(R.color.black));
        // The note just written goes into the row whose comment field was tapped last; every other
        // row shows its own item's note.
        if (!note.equals("") && position == i) {
            myViewHolder.tvComment.setText(note);
        } else {
            myViewHolder.tvComment.setText(orderDetail.getDescription());
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView cartImg;
        private TextView tvId;
        private TextView tvName;
        private TextView tvQty;
        private TextView tvPrice;
        private TextView tvTotalPrice;
        private TextView tvComment;
        private TextView tvOption;
        private ImageView smsIcon;
        private LinearLayout loading;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tvId = view.findViewById(R.id.txt_Id);
            cartImg = view.findViewById(R.id.productImg);
            tvName = view.findViewById(R.id.tvName);
            tvTotalPrice = view.findViewById(R.id.txt_total_price);
            tvQty = view.findViewById(R.id.tvQuantity);
            tvOption = view.findViewById(R.id.tvOption);
            tvPrice = view.findViewById(R.id.txt_unit_price);
            tvComment = view.findViewById(R.id.edt_comment);
            smsIcon = view.findViewById(R.id.sms_icon);
            loading = view.findViewById(R.id.layout);

            tvComment.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {
                    // The position is saved before the dialog opens so that the note later given
                    // to setNote matches this row during binding; getAdapterPosition returns
                    // RecyclerView.NO_POSITION while adapter changes are still pending layout.
                    position = getAdapterPosition();
                    confirmOrderActivity.showMessageDialog(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Only stores the text, and nothing here refreshes the list, so the targeted row shows it only
     * after that row is rebound.
     */
    public void setNote(String note) {
        this.note = note;
    }
}
