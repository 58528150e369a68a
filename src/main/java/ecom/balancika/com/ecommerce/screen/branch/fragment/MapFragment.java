/*
 * Fragment that only inflates the map layout and returns it; it holds no state and attaches no
 * listeners or data.
 */
package ecom.balancika.com.ecommerce.screen.branch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ecom.balancika.com.ecommerce.R;

public class MapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        return view;
    }
}
