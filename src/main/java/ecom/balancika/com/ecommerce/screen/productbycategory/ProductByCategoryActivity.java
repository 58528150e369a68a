/*
 * onCreate requests no data itself; loads start from the connectivity listener, from scrolling to
 * the bottom, and from getItemByCategory and backScreenData. Every load asks for page `page` of
 * size rowNum for the category on top of listCateId, or for the intent's filter in filter mode.
 * Results come back through responseData for categories and onResponse for filters. Both append to
 * categoriesItemArrayList, advance page and set request, which gates further scroll loads.
 * Navigating a level in either direction clears both lists and restarts at page 1.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.filter.FilterActivity;
import ecom.balancika.com.ecommerce.screen.filter.entity.FilterInsert;
import ecom.balancika.com.ecommerce.screen.filter.mvp.FilterContract;
import ecom.balancika.com.ecommerce.screen.filter.mvp.FilterPresenterImp;
import ecom.balancika.com.ecommerce.screen.productbycategory.adapter.ChildCateAdapter;
import ecom.balancika.com.ecommerce.screen.productbycategory.adapter.ItemAdapter;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.Categories;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.FilterData;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.FilterResponse;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.ItemByCategory;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.category.CategoryItem;
import ecom.balancika.com.ecommerce.screen.productbycategory.entity.category.CategoryResponse;
import ecom.balancika.com.ecommerce.screen.productbycategory.mvp.ItemByCategoryContract;
import ecom.balancika.com.ecommerce.screen.productbycategory.mvp.ItemByCategoryPresenterImp;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a category's products, paged by rowNum, with a horizontal strip of its sub-categories.
 * Drilling into sub-categories is tracked in listCateId, so back steps up one level at a time.
 * With type "filter" it lists, paged, the category's items that have the "filterInsert" picks.
 */
public class ProductByCategoryActivity extends AppCompatActivity implements ItemByCategoryContract.ItemByCategoryView, FilterContract.FilterView {
    private ItemAdapter itemAdapter;
    private ItemByCategoryContract.ItemByCategoryPresenter presenter;
    @BindView(R.id.toolbar_ic_left)
    ImageView btnBack;
    @BindView(R.id.toolbar_title) TextView tvToolbarName;
    @BindView(R.id.noInternet_list_order) LinearLayout noInternet;
    @BindView(R.id.categoryRecyclerView) RecyclerView recyclerView;
    @BindView(R.id.nestedScroll) NestedScrollView scrollView;
    @BindView(R.id.no_product_category) TextView no_product;
    @BindView(R.id.rv_dynamic_cate) RecyclerView rvDynamicCategory;
    @BindView(R.id.progressbar_pagination) ProgressBar progressBarPagination;
    private KProgressHUD hud;
    @BindView(R.id.toolbar_logo) ImageView btnFilter;
    private FilterContract.FilterPresenter filterPresenter;
    private ChildCateAdapter childCateAdapter;
    private Tovuti tovuti;

    /**
     * Sub-categories of the category on screen, shared with childCateAdapter; filled only from a
     * first-page category response.
     */
    private java.util.List<Categories> listCategory = new ArrayList<>();
    /**
     * Number of the next page to request; reset to 1 whenever the lists are cleared and
     * incremented after each non-empty page.
     */
    private int page = 1;
    private int rowNum = 10;
    /**
     * True once a non-empty page has arrived and more may follow; scroll loading happens only
     * while it is set.
     */
    private boolean request = false;
    /**
     * Backing list of itemAdapter; it is changed in place and the adapter is notified afterwards.
     */
    private ArrayList<CategoryItem> categoriesItemArrayList = new ArrayList<>();
    /**
     * Stack of category ids: the intent's id at the bottom, the category on screen at the top.
     */
    private List<Integer> listCateId = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_by_category);
        ButterKnife.bind(this);
        presenter = new ItemByCategoryPresenterImp(this);
        filterPresenter = new FilterPresenterImp(this);
        final String cateName = getIntent().getStringExtra("cateName");
        // Defaults to 0 when the intent carries no id.
        final int cateId = getIntent().getIntExtra("cateId", 0);
        final String type = getIntent().getStringExtra("type");
        tvToolbarName.setText(cateName);
        listCateId.add(cateId);
        Log.e("oooooooooooooooooCate",""+cateId);
        // On every reconnect the grid and the sub-category strip are cleared and page 1 of the
        // category on screen, the top of listCateId, is requested.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    categoriesItemArrayList.clear();
                    listCategory.clear();
                    itemAdapter.notifyDataSetChanged();
                    page = 1;
                    noInternet.setVisibility(View.GONE);
                    if (!type.equals("filter")) {
                        presenter.getCategory(listCateId.get(listCateId.size() - 1), page, rowNum);
                    } else {
                        FilterInsert filterInsert = (FilterInsert) getIntent().getSerializableExtra("filterInsert");
                        // Filter mode always uses the intent's cateId, not the top of listCateId.
                        filterPresenter.getItemByFilter(cateId, filterInsert, page, rowNum);
                    }
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        itemAdapter = new ItemAdapter(this, categoriesItemArrayList);
        // Only screens whose size class is exactly LARGE get 3 columns; every other size, xlarge
        // included, gets 2.
        int columNumber = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, columNumber));
        recyclerView.setAdapter(itemAdapter);
        // Disabled so the grid scrolls with the enclosing NestedScrollView, whose scroll listener
        // drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        childCateAdapter = new ChildCateAdapter(this, listCategory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProductByCategoryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvDynamicCategory.setLayoutManager(layoutManager);
        rvDynamicCategory.setAdapter(childCateAdapter);
        btnBack.setImageResource(R.drawable.ic_chevron_left_black_24dp);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backScreenData();
            }
        });
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // load the next page of the category currently shown
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))
                        if (request && type.equals("filter"))
                            filterPresenter.getItemByFilter(cateId, (FilterInsert) getIntent().getSerializableExtra("filterInsert"), page, rowNum);
                        else if (request)
                            presenter.getCategory(listCateId.get(listCateId.size() - 1), page, rowNum);
                }
            });
        }
        // Filters the category on screen.
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductByCategoryActivity.this, FilterActivity.class);
                // Passes the category on screen, which differs from the intent's id after drilling
                // into sub-categories.
                intent.putExtra("cateId", listCateId.get(listCateId.size() - 1));
                intent.putExtra("cateName", cateName);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {
        onLoading();
    }

    @Override
    public void onLoading() {
        // The blocking HUD is shown only for a first page; later pages rely on
        // progressBarPagination.
        if (page == 1)
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }

    @Override
    public <E> void responseData(E body) {
        // Category-mode responses arrive here, so the body is cast to CategoryResponse.
        CategoryResponse categoryResponse = (CategoryResponse) body;
        int totalPage = categoryResponse.getData().getTotalPages();
        // Sub-categories are added only with the first page, so later pages never add to the
        // strip.
        if (page == 1) {
            listCategory.addAll(categoryResponse.getData().getCategories());
            childCateAdapter.notifyDataSetChanged();
        }
        // page still holds the number just received. With 3 total pages, pages 1 to 3 are appended
        // and page becomes 4, while request stays true. One more scroll request follows, and its
        // response takes the else branch, which stops paging.
        if (page <= totalPage) {
            // An empty page leaves page and request unchanged.
            if (categoryResponse.getData().getItems().size() != 0) {
                // The old size is taken before adding: with 20 items and 10 more arriving,
                // notifyItemRangeInserted(20, 10) is called.
                int start = categoriesItemArrayList.size();
                categoriesItemArrayList.addAll(categoryResponse.getData().getItems());
                if (page == 1) {

                    // A first page follows a clear, so the whole adapter is refreshed.
                    itemAdapter.notifyDataSetChanged();
                } else
                    itemAdapter.notifyItemRangeInserted(start, categoriesItemArrayList.size() - start);
                page++;
                request = true;
            }
            // With a single page the spinner is hidden at once, though request stays true.
            if (totalPage == 1) {
                progressBarPagination.setVisibility(View.GONE);
            }
        } else {
            request = false;
            progressBarPagination.setVisibility(View.GONE);
        }
        if (categoriesItemArrayList.size() == 0) {
            no_product.setVisibility(View.VISIBLE);
        } else
            no_product.setVisibility(View.GONE);
    }

    /**
     * A page of filtered items, added to the grid as responseData adds a category's; paging stops
     * after the last page.
     */
    @Override
    public <E> void onResponse(E body) {
        FilterData data = ((FilterResponse) body).getData();
        // Items are added only when the page is within range and non-empty.
        if (page <= data.getTotalPages() && data.getItems().size() != 0) {
            for (ItemByCategory item : data.getItems()) {
                // Filter results are converted into the grid's CategoryItem type.
                categoriesItemArrayList.add(CategoryItem.of(item));
            }
            // Unlike responseData, every filter page refreshes the whole grid.
            itemAdapter.notifyDataSetChanged();
            page++;
            request = true;
        }
        // Checked after the increment, so the last page itself stops paging: with 2 total pages,
        // receiving page 2 makes page 3, clearing request without another request.
        if (page > data.getTotalPages()) {
            request = false;
            progressBarPagination.setVisibility(View.GONE);
        }
        no_product.setVisibility(categoriesItemArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFail(String msg) {
        // page and request are left as they were, so a later scroll to the bottom repeats the same
        // page request.
        Toast.makeText(ProductByCategoryActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back steps up one category level instead of closing directly.
        backScreenData();
    }
    /**
     * Pushes the chosen id and restarts from page 1; request keeps its previous value.
     */
    public void getItemByCategory(int id) {
        listCateId.add(id);
        page = 1;
        categoriesItemArrayList.clear();
        listCategory.clear();
        itemAdapter.notifyDataSetChanged();
        presenter.getCategory(id, page, rowNum);
        Log.e("ooooooooooooooooo", listCateId.toString());
    }

    public void backScreenData() {
        // Pops the category on screen; the new top, if any, is its parent.
        listCateId.remove(listCateId.size() - 1);
        if (listCateId.size() != 0) {
            page = 1;
            categoriesItemArrayList.clear();
            listCategory.clear();
            itemAdapter.notifyDataSetChanged();
            // This reload always goes through the category presenter, in filter mode too.
            presenter.getCategory(listCateId.get(listCateId.size() - 1), page, rowNum);
        } else {
            // Popping the intent's own id empties the stack, so the activity closes.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the connectivity monitor so the listener no longer runs against a destroyed
        // activity.
        tovuti.stop();
        super.onDestroy();
    }
}
