/*
 * Fills a spinner of shipping addresses, showing each entry's name and full address with the same
 * layout both in the closed spinner and in its drop-down list.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<ShipAddressItem> {
    private List<ShipAddressItem> listShipAddress;
    private int mLayout;
    private Context context;

    public SpinnerAdapter(@NonNull Context context, int layout, @NonNull List<ShipAddressItem> objects) {
        super(context, layout, objects);
        this.context = context;
        this.mLayout = layout;
        this.listShipAddress = objects;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position,convertView,parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position,convertView,parent);
    }

    /**
     * Inflates a new view on every call and ignores convertView, so no row view is reused. The
     * layout passed to the constructor must contain the address_name and full_address text views,
     * and the position indexes the same list handed to the superclass.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(mLayout, parent, false);
        TextView tvName = view.findViewById(R.id.address_name);
        TextView tvFullAddress = view.findViewById(R.id.full_address);
        ShipAddressItem item = listShipAddress.get(position);
        tvName.setText(item.getName());
        tvFullAddress.setText(item.getAddress());
        return view;
    }
}
