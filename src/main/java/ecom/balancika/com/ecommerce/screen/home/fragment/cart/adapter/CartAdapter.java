/*
 * Binds a list of cart entries to rows that show the product name, joined option values, unit
 * price, line total, an editable quantity with minus and plus buttons, a selection checkbox and a
 * product image. Each bind works out the line total as item price times cart quantity and writes
 * it, the option text, the quantity and the check state back into the shared Cart objects. Typing
 * in the quantity field and toggling the checkbox hand the whole list to
 * CartFragment.getTotalPrice so the fragment can total it again. The plus and minus buttons reach
 * the same recount indirectly, because writing the new quantity into the field fires its text
 * watcher. Images load through Picasso with a placeholder and a second attempt on failure.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.CartFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.Cart;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.text.DecimalFormat;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    /**
     * Entries are changed in place (quantity, line total, option text, check flag), so the
     * fragment sees the edits through the same list it passes to the constructor.
     */
    private List<Cart> listData;
    private Context context;
    /**
     * Scratch result of the last plus or minus click, shared by all rows; the per-row quantity
     * lives in the Cart.
     */
    private double quantity;
    private boolean isFirstLoad = true;
    private boolean compress;
    private CartFragment cartFragment;

    /**
     * The fragment is kept both for the total recount and for the image-load notifications.
     */
    public CartAdapter(List<Cart> listData, Context context, CheckBox checkAll, CartFragment cartFragment) {
        this.listData = listData;
        this.context = context;
        this.cartFragment = cartFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.cu_cart_layout, parent, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {

        // A row whose item id is null or empty is left exactly as inflated, with no text, image or
        // listeners.
        if (listData.get(position).getItem().getItemId() != null && !listData.get(position).getItem().getItemId().equals("")) {

            DecimalFormat formatter = new DecimalFormat("#,##0.00");

            if (listData.get(position).getItem() != null){
                // Line total is recomputed on every bind, for example price 2.50 times quantity 3
                // gives 7.50.
                listData.get(position).setFinalPrice(listData.get(position).getItem().getItemPrice() * listData.get(position).getCartQty());
                String item = "";
                if(listData.get(position).getItem().getItemAttribute() != null && listData.get(position).getItem().getItemAttribute().size() != 0){
                    for (int i = 0; i < listData.get(position).getItem().getItemAttribute().size(); i++) {
                        if(listData.get(position).getItem().getItemAttribute().get(i).getValue() != null){
                            String Option = listData.get(position).getItem().getItemAttribute().get(i).getValue();
                            item = item + Option + ",";
                        }
                    }
                }
                // Non-null option values are joined with commas, then the trailing comma is
                // swapped for a space: "Red" and "XL" give "Red,XL ", and no values give "".
                listData.get(position).setOption(item.equals("") ? "" : item.substring(0, item.length() - 1) + ' ');


                myViewHolder.txtOption.setText(": " + Constant.checkNull(listData.get(position). getOption()));
                // Concatenating a double always shows a decimal part, so quantity 2 appears as
                // "2.0".
                myViewHolder.edQty.setText(""+listData.get(position).getCartQty());

                myViewHolder.txtName.setText(Constant.checkNull(listData.get(position).getItem().getItemName()));
                myViewHolder.txtPrice.setText(": $" + Constant.setDecimal( listData.get(position).getFinalPrice()));

                myViewHolder.txtEachPrice.setText(": $"  + Constant.setDecimal( listData.get(position).getItem().getItemPrice()));

                // Alpha runs from 0 to 255, so 30 leaves the loading overlay's background mostly
                // transparent.
                myViewHolder.loading.getBackground().setAlpha(30);
                myViewHolder.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);


                Log.e("ooooooooooooooooooO", "" + position);
                if (listData.get(position).getItem().getImage() != null) {
                    // An image object without an original URL gets the placeholder directly and no
                    // network request is made.
                    if ((listData.get(position).getItem().getImage().getOriginal() == null || listData.get(position).getItem().getImage().getOriginal().equals(""))) {
                        myViewHolder.productImg.setImageDrawable(Constant.drawable);
                        myViewHolder.loading.setVisibility(View.GONE);

                    } else {
                        // The compressed image is tried first at 500x500 (the original when there
                        // is no compressed URL); on failure the original is loaded at 400x400.
                        // setImage receives true for the first load and false for the fallback.
                        Picasso.get()
                                .load(listData.get(position).getItem().getImage().getCompressOrOriginal())
                                .resize(500, 500)
                                .into((myViewHolder.productImg), new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        myViewHolder.loading.setVisibility(View.GONE);
                                        cartFragment.setImage(true);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        myViewHolder.loading.setVisibility(View.GONE);
                                        myViewHolder.productImg.setImageDrawable(Constant.drawable);
                                        // When the original URL is empty there is no second
                                        // attempt, and the placeholder set just above stays.
                                        if (!listData.get(position).getItem().getImage().getOriginal().equals("")) {
                                            Picasso.get()
                                                    .load(listData.get(position).getItem().getImage().getOriginal())
                                                    .resize(400, 400)
                                                    .into((myViewHolder.productImg),
                                                            new Callback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    cartFragment.setImage(false);
                                                                    myViewHolder.loading.setVisibility(View.GONE);
                                                                }

                                                                @Override
                                                                public void onError(Exception e) {
                                                                    myViewHolder.loading.setVisibility(View.GONE);
                                                                    myViewHolder.productImg.setImageDrawable(Constant.drawable);
                                                                }
                                                            });
                                        }
                                    }
                                });
                    }
                } else {
                    myViewHolder.productImg.setImageDrawable(Constant.drawable);
                    myViewHolder.loading.setVisibility(View.GONE);
                }

                // The listener is attached before the state is restored. Whenever the restored
                // state differs from what the recycled checkbox showed, the listener fires, writes
                // the same flag back and triggers a recount.
                checkBox(myViewHolder.checkBox,position);
                if (listData.get(position).isCheck()) {

                    myViewHolder.checkBox.setChecked(true);

                } else {
                    myViewHolder.checkBox.setChecked(false);
                }

                //event
                myViewHolder.btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //---------------------------------minus(first)-----------------------------------//

                        // The row's quantity is the last one the field held as a number (kept by the
                        // quantity watcher below), so an empty or partial entry counts as that.
                        if (listData.get(position).getCartQty() == 1 || listData.get(position).getCartQty() < 1.99) {
                            quantity = 1;

                        } else {
                            quantity = listData.get(position).getCartQty() - 1;
                        }

                        //----------------------------end minus (first)-------------------------------//

                        listData.get(position).setCartQty(quantity);
                        // The total is refreshed right away, for example price 4.00 with quantity
                        // now 2 gives 8.00. The fragment total follows once the field is rewritten
                        // below.
                        listData.get(position).setFinalPrice(listData.get(position).getItem().getItemPrice() * listData.get(position).getCartQty());
                        myViewHolder.txtPrice.setText(": $"+ Constant.setDecimal( listData.get(position).getFinalPrice()));

                        demissKeyboard(myViewHolder.edQty);

                        // Rewriting the field fires the quantity watcher, which stores the value
                        // again and calls getTotalPrice, so the overall total follows the button
                        // press.
                        myViewHolder.edQty.setText("" + listData.get(position).getCartQty());

                        if (!myViewHolder.edQty.getText().equals(""))
                            myViewHolder.edQty.setSelection(myViewHolder.edQty.length());
                    }
                });
                // Plus adds exactly one with no upper limit, so 2.5 becomes 3.5.
                myViewHolder.btnSum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //---------------------------------sum(first)-----------------------------------//
                        quantity = listData.get(position).getCartQty() + 1;
                        //----------------------------end addition (first)-------------------------------//
                        listData.get(position).setCartQty(quantity);
                        listData.get(position).setFinalPrice(listData.get(position).getItem().getItemPrice() * listData.get(position).getCartQty());
                        myViewHolder.txtPrice.setText(": $"+ Constant.setDecimal( listData.get(position).getFinalPrice()));
                        myViewHolder.edQty.setText("" + listData.get(position).getCartQty());

                        // demiss key from screen //
                        demissKeyboard(myViewHolder.edQty);

                        if (!myViewHolder.edQty.getText().equals(""))
                            myViewHolder.edQty.setSelection(myViewHolder.edQty.length());
                    }
                });

                //event for quantity editText
                myViewHolder.edQty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The field takes digits and one point, so only "" and a lone "." are not
                        // yet a number; they leave the row's quantity as it was.
                        if (!myViewHolder.edQty.getText().toString().equals("") && !myViewHolder.edQty.getText().toString().equals(".")) {
                            // Values below one are replaced by "1". That setText re-enters this
                            // method with "1", and the outer call then parses the replaced text,
                            // so typing "0.5" stores quantity 1.
                            if (Double.parseDouble(myViewHolder.edQty.getText().toString()) < 1) {
                                myViewHolder.edQty.setText("1");
                                myViewHolder.edQty.setSelection(myViewHolder.edQty.getText().length());
                            }
                            // The text is read again here rather than using s, so a value clamped
                            // just above is the one stored.
                            listData.get(position).setCartQty(Double.parseDouble(myViewHolder.edQty.getText().toString()));
                            listData.get(position).setFinalPrice(listData.get(position).getItem().getItemPrice() * listData.get(position).getCartQty());
                            myViewHolder.txtPrice.setText(": $" + Constant.setDecimal(listData.get(position).getFinalPrice()));
                            cartFragment.getTotalPrice(listData);

                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // set width of quantity edittext //
                setWidthQty(myViewHolder.edQty);

                // Puts the cursor after the last character so typing appends to the shown
                // quantity.
                myViewHolder.edQty.setSelection(myViewHolder.edQty.length());

                // Tapping anywhere on the row background closes the keyboard opened by the
                // quantity field.
                myViewHolder.cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        demissKeyboard(myViewHolder.edQty);
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Stable id equals the row position, so moving an entry changes its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type. RecyclerView reuses holders only within a type, so a
     * holder is handed back only to the row at its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setBaseUrl(String baseUrl) {

    }

    /**
     * The flag is stored before notifyDataSetChanged rebinds every row, which reruns the price,
     * option and image steps.
     */
    public void refreshAdapter(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
        notifyDataSetChanged();
    }


    // for check box for item

    private void checkBox(CheckBox chkItem, final int position) {
        // Each bind replaces the previous listener, so the callback always writes to the position
        // of the latest bind.
        chkItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listData.get(position).setCheck(true);
                } else {
                    listData.get(position).setCheck(false);
                }
                cartFragment.getTotalPrice(listData);
            }
        });
    }

    // for set width of quantity edited text
    private void setWidthQty(EditText edQty) {
        // Text of four or more characters gets the wider field: "10.0" gets 150, and "2.0" gets
        // 100 (layout pixels).
        if (edQty.getText().length() >= 4) {

            edQty.getLayoutParams().width = 150;
        } else edQty.getLayoutParams().width = 100;
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown by a forced request; otherwise it is
     * hidden for the field's window.
     */
    private void demissKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Looks up every row view once per holder so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName,
                txtPrice, txtOption, txtEachPrice;
        private ImageView productImg, btnMinus, btnSum;
        private CheckBox checkBox;
        private EditText edQty;
        private LinearLayout loading;
        private ConstraintLayout cart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productImg = itemView.findViewById(R.id.productImg);
            txtName = itemView.findViewById(R.id.txtName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            checkBox = itemView.findViewById(R.id.chkItem);
            cart = itemView.findViewById(R.id.cartItem);
            //quantity item
            edQty = itemView.findViewById(R.id.edQty);
            btnSum = itemView.findViewById(R.id.btnSum);
            btnMinus = itemView.findViewById(R.id.btnMinus);

            txtOption = itemView.findViewById(R.id.tvOption);
            txtEachPrice = itemView.findViewById(R.id.tv_each_price);
            cart = itemView.findViewById(R.id.cartItem);
            // The "layout" view is the loading overlay that every image outcome hides.
            loading = itemView.findViewById(R.id.layout);


        }
    }
}
