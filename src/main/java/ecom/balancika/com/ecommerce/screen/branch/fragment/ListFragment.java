/*
 * Fragment that inflates its layout, binds the branch RecyclerView through ButterKnife, keeps the
 * soft keyboard hidden in the host activity's window, and fills the list vertically with the
 * branch adapter.
 */
package ecom.balancika.com.ecommerce.screen.branch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.branch.adapter.BranchAdapter;

public class ListFragment extends Fragment {

    @BindView(R.id.rv_branch)
    RecyclerView rvBranch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must run before rvBranch is used below, since the field is null until then.
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        rvBranch.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A new adapter is created each time the view is created.
        rvBranch.setAdapter(new BranchAdapter());
        return view;
    }


}
