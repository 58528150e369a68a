/*
 * Shows the first-level product categories as a paged grid or a single-column list, loaded through
 * a presenter that calls back into onResponse or onFail. A network monitor started in onCreateView
 * resets to page 1 and requests that page whenever a connection is reported, and shows the
 * no-internet panel otherwise. Scrolling the outer NestedScrollView to its bottom asks for the
 * next page until totalPage, read from the last response, is passed. listData is shared with
 * CategoryLv1Adapter, which reads isShowGrid to size items and calls goToSubCategory on taps.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Tovuti;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.categorylevel2.CategoryLevelTwoActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.adapter.CategoryLv1Adapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.entity.Categories;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.entity.CategoryLv1Response;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.mvp.CategoryContract;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.mvp.CategoryPresenterImp;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment implements CategoryContract.CategoryView {

    @BindView(R.id.rv_category)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_ic_left)
    ImageView icon;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.pro_category)
    ProgressBar progressBar;
    @BindView(R.id.no_internet_cate)
    LinearLayout noInternet;
    @BindView(R.id.nestedScroll_category)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeRefresh_category)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_item_category)
    TextView noItem;
    /**
     * This is the same list object the adapter reads. It is only cleared or appended to, never
     * replaced, so the adapter stays in step after each notify call.
     */
    private List<Categories> listData;
    private CategoryLv1Adapter adapter;
    private CategoryContract.CategoryPresenter presenter;
    private Tovuti tovuti;
    /**
     * The adapter reads this when binding items; true means the multi-column layout.
     */
    public boolean isShowGrid;
    /**
     * This is set from each response and is 0 until the first one arrives, so a bottom scroll
     * before then sends no request.
     */
    int totalPage;
    int page;
    /**
     * Items requested per page, set to 30 by the constructor.
     */
    int rowNum;

    public CategoryFragment() {
        page = 1;
        rowNum = 30;
        listData = new ArrayList<>();
        isShowGrid = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_category, container, false);
        ButterKnife.bind(this, view);

        title.setText(getResources().getText(R.string.category));
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_vertical));
        icon.setVisibility(View.VISIBLE);

        presenter = new CategoryPresenterImp(this);
        // The RecyclerView sits inside a NestedScrollView, so its own nested scrolling is turned
        // off and paging is driven by the outer view's scroll listener.
        recyclerView.setNestedScrollingEnabled(false);

        // Masks screenLayout down to its size bucket. Only LARGE gets three columns; SMALL, NORMAL
        // and XLARGE get two.
        int size = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        final int columnCount;

        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            columnCount = 3;
        } else {
            columnCount = 2;
        }

        // On connect, the list is emptied and page reset before page 1 is requested, so a
        // reconnect reloads from the start instead of appending duplicates.
        tovuti = Tovuti.from(getActivity()).monitor((connectionType, isConnected, isMobile) -> {
            if (isConnected) {
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();

                noInternet.setVisibility(View.GONE);
                presenter.getMainCategory(page, rowNum);
            } else {
                noInternet.setVisibility(View.VISIBLE);
            }
        });

        adapter = new CategoryLv1Adapter(getActivity(), listData, this);
        // The layout starts with multiple columns, matching isShowGrid set true in the
        // constructor.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), columnCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom test needs an exact match: with content 2000 px tall and a viewport
                // of 800 px, the request fires only when scrollY is 1200.
                int totalHeightOfRecycleView = v.getChildAt(0).getMeasuredHeight();

                int viewportHeight = v.getMeasuredHeight();
                // check if user scrolled to end of list
                if (scrollY == (totalHeightOfRecycleView - viewportHeight)) {
                    // page is advanced before the check. Once it is past totalPage it keeps
                    // growing on each bottom hit, and no more requests go out.
                    page++;
                    if (page <= totalPage) {
                        presenter.getMainCategory(page, rowNum);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            noItem.setVisibility(View.GONE);
            // Detaching and reattaching, as two transactions (in one, the view would not be
            // rebuilt), rebuilds the view and reruns onCreateView. commit() runs later, so the
            // clear and page reset below happen before the rebuild. The rebuilt view is in grid
            // mode, so isShowGrid is set back to match.
            requireActivity().getSupportFragmentManager().beginTransaction().detach(CategoryFragment.this).commit();
            requireActivity().getSupportFragmentManager().beginTransaction().attach(CategoryFragment.this).commit();
            listData.clear();
            page = 1;
            isShowGrid = true;
            swipeRefreshLayout.setRefreshing(false);
        });

        // Toggles between one column and columnCount. setAdapter is called again so every item is
        // rebound and the adapter recomputes image heights from the new isShowGrid.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowGrid) {
                    isShowGrid = false;
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                } else {
                    isShowGrid = true;
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_vertical));
                    GridLayoutManager manager = new GridLayoutManager(getActivity(), columnCount, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView starts a new monitor, including the rerun after the refresh's detach
        // and attach, so it is stopped here to pair with that start.
        tovuti.stop();
        super.onDestroyView();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onHideLoading() {

    }

    @OnClick(R.id.toolbar_logo)
    public void goToShopDetail() {
        startActivity(new Intent(getContext(), ShopDetailActivity.class));
    }

    /**
     * The data arrives through an unchecked cast to CategoryLv1Response, so any other type throws
     * ClassCastException.
     */
    @Override
    public <E> void onResponse(E data) {
        CategoryLv1Response res = (CategoryLv1Response) data;
        totalPage = res.getData().getTotalPages();
        if (res.getData().getCategories().size() != 0) {
            // Later pages append and notify only the new range: 30 items held plus 30 received
            // gives notifyItemRangeInserted(30, 30). Page 1 refreshes the whole list instead.
            int start = listData.size();
            listData.addAll(res.getData().getCategories());
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, listData.size() - start);
            }
        }

        // This is checked after appending, so an empty later page keeps the existing items
        // visible. Only a wholly empty list shows the no-item text and hides the progress bar.
        if (listData.size() == 0) {
            noItem.setText(getResources().getText(R.string.no_item));
            noItem.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            noItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * pos comes from the adapter's holder position. A category whose haveChild is 1 opens the
     * second-level screen; any other value opens the product list with type byCategory. Both
     * screens receive cateId and cateName.
     */
    public void goToSubCategory(int pos) {
        if (listData.get(pos).getHaveChild() == 1) {
            Intent intent = new Intent(getContext(), CategoryLevelTwoActivity.class);

            intent.putExtra("cateId", listData.get(pos).getCategoryId());
            intent.putExtra("cateName", listData.get(pos).getCategoryName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ProductByCategoryActivity.class);

            intent.putExtra("cateId", listData.get(pos).getCategoryId());
            intent.putExtra("cateName", listData.get(pos).getCategoryName());
            intent.putExtra("type", "byCategory");
            startActivity(intent);
        }
    }
}
