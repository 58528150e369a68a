/*
 * Shows a user's shipping addresses as rows in a RecyclerView, one row per ShipAddressItem in the
 * list it is given. Each row's EditText writes every keystroke back into the matching list item,
 * so the caller's list holds the edited addresses without a separate save step. The location and
 * delete buttons do no work here; they hand the row's current adapter position to
 * UpdateUserActivity, which decides what happens. Listeners are attached once per ViewHolder, not
 * on every bind.
 */
package ecom.balancika.com.ecommerce.screen.updateuser.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.updateuser.UpdateUserActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; text edits change its items in place.
     */
    private List<ShipAddressItem> list;
    private Context context;
    /**
     * Receives the clicked row position for location updates and deletion.
     */
    private UpdateUserActivity updateUserActivity;

    public AddressAdapter(Context context, List<ShipAddressItem> list, UpdateUserActivity updateUserActivity) {
        this.context = context;
        this.list = list;
        this.updateUserActivity = updateUserActivity;
    }

    /**
     * Inflates cu_shop_detail_item against the parent without attaching it, because RecyclerView
     * attaches rows itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_shop_detail_item, parent, false));
    }

    /**
     * Fills the address and name from the item at this position, both passed through
     * Constant.checkNull first.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.address.setText(Constant.checkNull(list.get(position).getAddress()));
        holder.addName.setText(Constant.checkNull(list.get(position).getName()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once and wires their listeners. The listeners read
     * getAdapterPosition when they fire, so a recycled holder acts on whichever item it currently
     * shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView addLocation,btnDelete;
        private EditText address;
        private TextView addName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            addLocation = itemView.findViewById(R.id.btn_add_location);
            address = itemView.findViewById(R.id.edt_add);
            addName = itemView.findViewById(R.id.add_name);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            addLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUserActivity.updateShipAddress(getAdapterPosition());
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateUserActivity.deleteAddress(getAdapterPosition());
                }
            });

            address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Copies the whole current text into the item on every change, keeping the
                    // list in step with what is on screen.
                    list.get(getAdapterPosition()).setAddress(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

}
