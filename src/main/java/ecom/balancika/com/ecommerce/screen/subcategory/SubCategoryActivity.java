/*
 * Shows the subcategories of the category named by the intent extras "cateId" and "cateName".
 * Level-two items appear in a vertical list, and the groups and children of the selected item
 * appear in an expandable list. onCreate asks the presenter for the level-two items;
 * getDataResponse appends them and requests groups for the first item;
 * getSubCategoryByTitleSuccess appends those groups. Tapping a row calls loadGroups to swap the
 * groups. Tapping a childless group or any child opens ProductByCategoryActivity. A connectivity
 * monitor toggles the offline layout until onDestroy stops it.
 */
package ecom.balancika.com.ecommerce.screen.subcategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import ecom.balancika.com.ecommerce.screen.subcategory.adapter.ExpandableListAdapter;
import ecom.balancika.com.ecommerce.screen.subcategory.adapter.SubCategoryAdapter;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2.SubCategoryItem;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category2.SubCategoryResponse;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.CategoryLevel2Item;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.ChildLevel2Item;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.SubCategory3Response;
import ecom.balancika.com.ecommerce.screen.subcategory.mvp.SubCategoryContract;
import ecom.balancika.com.ecommerce.screen.subcategory.mvp.SubCategoryPresenterImp;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends AppCompatActivity implements SubCategoryContract.SubCategoryView {
    @BindView(R.id.rvSubCate)
    RecyclerView rvSubCategory;
    @BindView(R.id.no_product)
    TextView no_product;
    private SubCategoryAdapter adapter;
    /**
     * The same list object is handed to SubCategoryAdapter, which keeps the reference, so
     * appending here and calling notifyDataSetChanged is how new rows reach the screen.
     */
    private List<SubCategoryItem> listData = new ArrayList<>();
    private SubCategoryContract.SubCategoryPresenter presenter;
    /**
     * Holds the id of the level-two item whose groups are currently requested or shown.
     */
    int mainCateId;
    @BindView(R.id.title_sub_cate3)
    ExpandableListView expandableListView;
    /**
     * Handed to the expandable adapter and always mutated in place (addAll, clear) followed by
     * notifyDataSetChanged, never replaced with a new list.
     */
    private ArrayList<CategoryLevel2Item> level2ItemArrayList = new ArrayList<>();
    private ExpandableListAdapter expandableListAdapter;
    private Tovuti tovuti;
    @BindView(R.id.toolbar_ic_left)
    ImageView btnBack;
    @BindView(R.id.toolbar_title)
    TextView txt_toolbar;
    @BindView(R.id.noInternet_list_order)
    LinearLayout noInternet;
    @BindView(R.id.view)
    ImageView view;
    /**
     * page and row are never changed here, so every group request asks for page 1 with 20 rows.
     */
    int page =1;
    int row =20 ;
    int cateId;

    @BindView(R.id.progressbar_cate)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        // Must follow setContentView so the ids resolve in the inflated layout, and must precede
        // any use of the bound fields below.
        ButterKnife.bind(this);

        cateId = getIntent().getIntExtra("cateId", 0);

        String category = getIntent().getStringExtra("cateName");
        txt_toolbar.setText(category);

        // The presenter reports back through this view's callbacks: success goes to
        // getDataResponse, failure to onFail.
        presenter = new SubCategoryPresenterImp(this);
        presenter.getSubCategoryByParent(getIntent().getIntExtra("cateId", 1));

        adapter = new SubCategoryAdapter(SubCategoryActivity.this, listData);
        LinearLayoutManager manager = new LinearLayoutManager(SubCategoryActivity.this, RecyclerView.VERTICAL, false);
        rvSubCategory.setLayoutManager(manager);
        rvSubCategory.setAdapter(adapter);

        expandableListAdapter = new ExpandableListAdapter(this, level2ItemArrayList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // i is the group position. A group with an empty child list opens its products
                // directly, while a group with children only expands.
                int groupId = level2ItemArrayList.get(i).getCategoryId();
                if (level2ItemArrayList.get(i).getChildLevel2().size() == 0) {
                    Intent intent = new Intent( getApplicationContext(),ProductByCategoryActivity.class);
                    intent.putExtra("cateId", groupId);
                    intent.putExtra("cateName", level2ItemArrayList.get(i).getCategoryName());
                    intent.putExtra("type", "byCategory");
                    startActivity(intent);
                }
                // Returning false leaves ExpandableListView's default expand and collapse handling
                // in place.
                return false;
            }

        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // Any group that collapses is expanded again at once, so groups effectively stay
                // open once expanded.
                expandableListView.expandGroup(i);
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the group index and i1 the child index within that group's child list.
                int child_id = level2ItemArrayList.get(i).getChildLevel2().get(i1).getCategoryId();
                Intent intent = new Intent( getApplicationContext(),ProductByCategoryActivity.class);
                intent.putExtra("cateId", child_id);
                intent.putExtra("cateName", level2ItemArrayList.get(i).getChildLevel2().get(i1).getCategoryName());
                intent.putExtra("type", "byCategory");
                startActivity(intent);
                return false;
            }
        });

        // event on click button back
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener runs on each connectivity change. When offline, it shows the noInternet
        // layout and hides the view image; coming back online only hides noInternet.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if(isConnected == true){
                    noInternet.setVisibility(View.GONE);
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public <E> void getDataResponse(E data) {
        // The cast requires the presenter to pass a SubCategoryResponse here; any other type
        // throws ClassCastException.
        SubCategoryResponse response = (SubCategoryResponse) data;
        if (response.getData().size() != 0 ){
            listData.addAll(response.getData());
            adapter.notifyDataSetChanged();
            // Groups for the first item load automatically, matching SubCategoryAdapter, whose
            // selected position starts at 0. For example, if the first item's id is 12, this
            // requests getSubCategoryTitle(12, 1, 20).
            mainCateId = listData.get(0).getCategoryId();
            presenter.getSubCategoryTitle(mainCateId, page, row);
            no_product.setVisibility(View.GONE);

        }else {
            // With no items, no group request is made and only the no_product message is shown.
            no_product.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getSubCategoryByTitleSuccess(E data) {
        SubCategory3Response response = (SubCategory3Response) data;
        // An empty level-3 result leaves the list unchanged. After loadGroups has cleared it, the list
        // stays empty.
        if (response.getData().getCategoryLevel2().size() != 0 ){
            level2ItemArrayList.addAll(response.getData().getCategoryLevel2());
            expandableListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSubCategoryByTitleFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * position is the adapter position of the tapped row. The old groups are cleared first because a
     * successful response appends rather than replaces.
     */
    public void loadGroups(int position) {
        // Notifying right after clearing empties the expandable list on screen while the new
        // request is in flight.
        level2ItemArrayList.clear();
        expandableListAdapter.notifyDataSetChanged();
        listData.get(position).getCategoryId();
        mainCateId = listData.get(position).getCategoryId();
        presenter.getSubCategoryTitle(mainCateId, page, row);
    }

    @Override
    protected void onDestroy() {
        // Stopping the monitor before super.onDestroy keeps the connectivity listener from
        // touching this activity's views after it is destroyed.
        tovuti.stop();
        super.onDestroy();
    }

}
