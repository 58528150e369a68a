/*
 * Shows a category's filter options as an expandable list, with one group per option and that
 * option's attribute values as its children. onCreate asks the presenter for the options of the
 * cateId passed in the intent. onResponse then fills the header list, the title list, the child
 * map and one OptionDetail per option, each starting at "default". Tapping a child relabels its
 * group "Title :value", rebuilds the child map under the new labels and records the value on that
 * option's OptionDetail. Done needs at least one non-default choice, then opens
 * ProductByCategoryActivity with the selection and closes this screen.
 */
package ecom.balancika.com.ecommerce.screen.filter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.filter.adapter.FilterAdapter;
import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;
import ecom.balancika.com.ecommerce.screen.filter.entity.OptionData;
import ecom.balancika.com.ecommerce.screen.filter.entity.OptionDetail;
import ecom.balancika.com.ecommerce.screen.filter.entity.OptionResponse;
import ecom.balancika.com.ecommerce.screen.filter.mvp.FilterContract;
import ecom.balancika.com.ecommerce.screen.filter.mvp.FilterPresenterImp;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterActivity extends AppCompatActivity implements FilterContract.FilterView {
    private FilterContract.FilterPresenter presenter;
    private AlertDialog loading;
    @BindView(R.id.expList)
    ExpandableListView expandableListView;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnDone)
    TextView btnDone;
    private FilterInsert filterInsert;
    FilterAdapter adapter;
    private OptionResponse res;
    /**
     * The group labels shown on screen, which also serve as the keys of listDataChild. An entry
     * changes each time a value in its group is picked.
     */
    private List<String> listDataHeader = new ArrayList<>();
    /**
     * The original option names, never relabelled, so a group header can be rebuilt from its plain
     * title after each pick.
     */
    private List<String> listTitle = new ArrayList<>();
    /**
     * Keyed by the current header strings. It must be rebuilt whenever a header changes, because
     * the old key no longer matches.
     */
    private HashMap<String, List<String>> listDataChild = new HashMap<>();
    /**
     * One entry per option, in group order. An itemAttr of "default" means nothing has been picked
     * for that option.
     */
    private List<OptionDetail> listOptionDetail = new ArrayList<OptionDetail>();
    private int cateId;
    private String cateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        loading = new SpotsDialog(this);
        presenter = new FilterPresenterImp(this);
        filterInsert = new FilterInsert();
        // Falls back to 0 when the intent carries no category id.
        cateId=getIntent().getIntExtra("cateId",0);
        cateName=getIntent().getStringExtra("cateName");
        // The lists stay empty until onResponse fills them. The adapter built below holds these
        // same list and map instances, so filling them and calling notifyDataSetChanged updates
        // the display.
        presenter.getOptionFilter(cateId);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts the options moved off "default". For example, three options with one
                // picked give 1, so the filter goes through.
                int pickedCount = 0;
                for (int i = 0; i < listOptionDetail.size(); i++) {
                    if (!listOptionDetail.get(i).getItemAttr().equals("default")) {
                        pickedCount++;
                    }
                }
                if (pickedCount == 0) {
                    Toast.makeText(FilterActivity.this, "Please select Option", Toast.LENGTH_SHORT).show();
                } else {
                    // The selection is copied into filterInsert only at this point, once at least
                    // one option has been picked.
                    filterInsert.setOptionDetail(listOptionDetail);
                    Intent intent = new Intent(FilterActivity.this, ProductByCategoryActivity.class);
                    intent.putExtra("type","filter");
                    intent.putExtra("cateId",cateId);
                    intent.putExtra("filterInsert", filterInsert);
                    intent.putExtra("cateName",cateName);
                    Log.e("ooooooooooo",filterInsert.toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
        adapter = new FilterAdapter(this, listDataHeader, listDataChild);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Takes the tapped value from the group's current key before relabelling. For
                // example, group 0 titled "Size" with child 2 "L" gets the header "Size :L".
                listDataHeader.set(i, listTitle.get(i) + " :" + listDataChild.get(listDataHeader.get(i)).get(i1));
                // The child map is rebuilt because the relabelled group's old key no longer finds
                // its children. The children are read again from res in header order, and res is
                // set by the time any child can be tapped.
                listDataChild.clear();
                for (int j = 0; j < res.getData().size(); j++) {
                    listDataChild.put(listDataHeader.get(j), res.getData().get(j).getOptionAttr().getData());
                }
                adapter.notifyDataSetChanged();
                // Only index i changes, so this relies on listOptionDetail keeping the same order
                // as the groups.
                for (int j = 0; j < listOptionDetail.size(); j++) {
                    if (j == i) {
                        // The lookup uses the new header key. It points to the same child list, so
                        // the stored value matches the one shown in the header.
                        listOptionDetail.get(j).setItemAttr(listDataChild.get(listDataHeader.get(i)).get(i1));
                    }
                }
                // Collapses the group after a pick. Returning false leaves the list's own click
                // handling in place.
                onGroupClick(FilterActivity.this.expandableListView, view, i);
                return false;
            }
        });
    }

    /**
     * A plain helper rather than a listener override: it only collapses the given group.
     */
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition) {
        parent.collapseGroup(groupPosition);
        return false;
    }

    @Override
    public void showLoading() {
        loading.show();
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public <E> void onResponse(E res) {
        // Assumes the presenter delivers an OptionResponse. Any other type throws
        // ClassCastException here.
        this.res = (OptionResponse) res;
        // Adds to the existing lists and map; each option adds one header, one title and one
        // default OptionDetail, kept at the same index.
        for (OptionData option : this.res.getData()) {
            listDataHeader.add(option.getOptionName());
            listTitle.add(option.getOptionName());
            OptionDetail optionDetail = new OptionDetail();
            optionDetail.setOptionId(option.getOptionId());
            optionDetail.setItemAttr("default");
            listOptionDetail.add(optionDetail);
        }
        for (int i = 0; i < this.res.getData().size(); i++) {
            listDataChild.put(listDataHeader.get(i), this.res.getData().get(i).getOptionAttr().getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        // Joining "" with msg shows the text "null" when msg is null, instead of throwing.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Puts the group indicator in the rightmost 120 pixels. This is done on focus change
        // because the list's width is only known after layout.
        expandableListView.setIndicatorBounds(expandableListView.getRight() - 120, expandableListView.getWidth());
    }
}
