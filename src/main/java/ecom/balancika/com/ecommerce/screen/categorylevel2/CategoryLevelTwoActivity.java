/*
 * Shows the second-level categories of one category, whose id and name come from the launching
 * intent, loading them page by page through the presenter. Results arrive in onResponse, which
 * appends items to listData, advances page and sets request; the scroll listener reads request to
 * ask for the next page when the scroll view reaches its bottom. page, request and listData are
 * shared by the connectivity listener, the scroll listener and onResponse, and a reported
 * connection resets page and empties the list. Swipe-to-refresh recreates the activity, restarting
 * the whole flow.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.categorylevel2.adapter.CategoryLevelTwoAdapter;
import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CateLv2;
import ecom.balancika.com.ecommerce.screen.categorylevel2.entity.CategoryTwoResponse;
import ecom.balancika.com.ecommerce.screen.categorylevel2.mvp.CategoryLevelTwoContract;
import ecom.balancika.com.ecommerce.screen.categorylevel2.mvp.CategoryLevelTwoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class CategoryLevelTwoActivity extends AppCompatActivity implements CategoryLevelTwoContract.CategoryLevelTwoView {

    @BindView(R.id.rv_category_level_2)
    RecyclerView rvCategoryLevel2;
    @BindView(R.id.toolbar_title)
    TextView txt_toolbar;
    @BindView(R.id.toolbar_ic_left)
    ImageView btnBack;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progressbar_pagination)
    ProgressBar progressBarPagination;
    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;

    private KProgressHUD hud;
    private List<CateLv2> listData = new ArrayList<>();
    private CategoryLevelTwoAdapter adapter;
    private CategoryLevelTwoContract.CategoryLevelTwoPresenter presenter;
    private Tovuti tovuti;
    /**
     * page is the next page to request, starting at 1; row is the page size sent with every
     * request; totalPage is the last count reported in a response.
     */
    private int page = 1, row = 10, totalPage;
    /**
     * Starts false, becomes true once a non-empty page is appended and false once page passes
     * totalPage; the scroll listener only requests while it is true.
     */
    private boolean request = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_level_two);

        ButterKnife.bind(this);

        presenter = new CategoryLevelTwoPresenterImpl(this);

        // Missing extras give id 0 and a null title.
        int id = getIntent().getIntExtra("cateId", 0);
        String cate_name = getIntent().getStringExtra("cateName");
        txt_toolbar.setText(cate_name);
        btnBack.setImageResource(R.drawable.ic_chevron_left_black_24dp);

        // Page-1 loads start from this listener, not directly from onCreate; while offline it only
        // shows the no-internet view.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionTypeCurrent, boolean isConnected, boolean isFast) {
                // On reconnect, the list is emptied and requested again from page 1.
                if (isConnected) {
                    page = 1;
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    presenter.getCategoryLevelTwo(id, page, row);
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        rvCategoryLevel2.setNestedScrollingEnabled(false);
        adapter = new CategoryLevelTwoAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCategoryLevel2.setLayoutManager(layoutManager);
        rvCategoryLevel2.setAdapter(adapter);
        rvCategoryLevel2.setNestedScrollingEnabled(false);

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                @SuppressLint("ResourceType")
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        // making progress bar visible and requesting the next page.
                        if (request) {
                            // Bottom means scrollY equals the child's height minus the viewport's,
                            // e.g. 3000 - 1000 = 2000 px; the next page is requested only while
                            // request is true.
                            progressBarPagination.setVisibility(View.VISIBLE);
                            presenter.getCategoryLevelTwo(id, page, row);
                        }
                    }
                }
            });
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // recreate() rebuilds the activity, so its fields start again at page 1 with an
                // empty list.
                recreate();
            }
        });
    }

    @OnClick(R.id.toolbar_ic_left)
    public void back() {
        finish();
    }

    @Override
    public <E> void onResponse(E data) {
        CategoryTwoResponse response = ((CategoryTwoResponse) data);
        // totalPage is refreshed from every response before the page check.
        totalPage = response.getData().getTotalPages();
        // Example with 2 total pages and row 10: page 1 adds items 0-9 with a full refresh, page 2
        // inserts range (10, 10) and page becomes 3; the next scroll asks for page 3, which fails
        // this check and turns request off.
        if (page <= totalPage) {
            // An empty item list leaves page, request and the progress bar unchanged.
            if (response.getData().getCateLv1().getCateLv2().size() != 0) {
                int start = listData.size();
                listData.addAll(response.getData().getCateLv1().getCateLv2());
                // The first page refreshes the whole list, and later pages notify the range they
                // appended.
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(start, listData.size() - start);
                }
                page++;
                request = true;
                progressBarPagination.setVisibility(View.GONE);
            }
        } else {
            request = false;
            progressBarPagination.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoading() {
        // The full-screen HUD is shown only for the first page; later pages use the pagination bar
        // at the bottom of the list.
        if (page == 1) {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2).setDimAmount(0.5f).show();
        }
    }

    @Override
    public void onHideLoading() {
        // hud holds the dialog created by the most recent first-page onLoading.
        hud.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Stopping the connectivity monitor here ends its callbacks, which touch this activity's
        // views.
        tovuti.stop();
        super.onDestroy();
    }

}
