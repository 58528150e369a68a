/*
 * Builds the shop's home screen: an auto-rotating image slider, a vertical feature list, and a
 * three-column product grid that loads 20 items per page as the scroll view reaches its bottom.
 * Each time the connectivity monitor reports a connection, paging is reset, the lists are cleared
 * and the presenter is asked for slides and features; answers come back through
 * onSlideShowResponse, onGetFeature, onGetAllProduct and onFail. The first product page is
 * requested only after the feature request succeeds or fails, and later pages come from scrolling,
 * guarded by page, pageCount and request. Pull-to-refresh rebuilds the view by detaching and
 * reattaching the fragment, and onDestroyView stops the monitor and the slide timer.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.viewpagerindicator.CirclePageIndicator;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter.AllProductAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter.FeatureAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter.SliderImageAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.AllProductItems;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.AllProductResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureData;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.SlideShowResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.SlideSlowData;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.mvp.HomeContract;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.mvp.HomePresenterImp;
import ecom.balancika.com.ecommerce.screen.search.SearchActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends Fragment implements HomeContract.HomeView {
    @BindView(R.id.allProductRecyclerview)
    RecyclerView rvAllProduct;
    @BindView(R.id.allProductTitle)
    TextView tvAllProductTitle;
    @BindView(R.id.featureRecyclerview)
    RecyclerView rvFeature;
    @BindView(R.id.pager_home)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    CirclePageIndicator pageControl;
    @BindView(R.id.progressBar_home)
    ProgressBar progressBar;
    @BindView(R.id.nestedScroll)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_home)
    TextView search;
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    @BindView(R.id.notification_home)
    ImageView shop;

    private FeatureAdapter featureAdapter;
    private AllProductAdapter allProductAdapter;
    private SliderImageAdapter sliderImageAdapter;

    /**
     * Index the slide timer shows next; it is also overwritten by page selections reported by the
     * indicator.
     */
    private int currentPage = 0;

    HomeContract.HomePresenter presenter;

    private List<FeatureData> listFeature = new ArrayList<>();
    private List<SlideSlowData> listSlide = new ArrayList<>();
    private List<AllProductItems> listData = new ArrayList<>();
    private List<String> listImage = new ArrayList<>();

    private KProgressHUD hud;
    private Tovuti tovuti;
    private Timer swipeTimer;
    /**
     * Next product page to request; it starts at 1 and goes up by one after each page that loads
     * within the total.
     */
    int page = 1;
    /**
     * request lets the scroll listener ask for a page; scrollDown records whether the scroll view
     * is away from the top, for the search focus listener.
     */
    boolean request = false, scrollDown = false;
    /**
     * Last page number loadNextPage asked for; a request is sent only while it differs from page.
     */
    int pageCount = 1;
    /**
     * Static, so it is shared by every instance, and it is set again from the adapter's count each
     * time the slider is built.
     */
    private static int NUM_PAGES;
    /**
     * Tells onFail whether a failure belongs to the feature request or to a product page.
     */
    private String ERROR_TYPE = "feature";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fg_home, container, false);
        // Binding must come before the monitor and listeners below, because their callbacks use
        // the bound views.
        ButterKnife.bind(this, view);
        presenter = new HomePresenterImp(this);
        // On each reported connection, all sections are reloaded from page 1; on a lost connection
        // only the banner is shown and the loaded items stay.
        tovuti = Tovuti.from(getActivity()).monitor((connectionType, isConnected, isFast) -> {
            //checking internet
            if (isConnected) {
                page = 1;
                pageCount = 1;
                clearData();
                noInternet.setVisibility(View.GONE);
                setUpSlideShow();
                setUpFeature();
                setUpAllProduct();
                setUpScrollPagination();
            } else noInternet.setVisibility(View.VISIBLE);
        });
        // Focusing the search field restyles the toolbar to match the last scroll position.
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (scrollDown) {
                    setBlurToolBar();
                } else {
                    setOriginalToolBar();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Detaching and reattaching rebuilds the view, so onCreateView runs again and reloads
            // everything. They are two transactions: in one, the view would not be rebuilt.
            requireActivity().getSupportFragmentManager().beginTransaction().detach(HomeFragment.this).commit();
            requireActivity().getSupportFragmentManager().beginTransaction().attach(HomeFragment.this).commit();
            // The commits above are only scheduled, so these resets run before the rebuilt view's
            // onCreateView loads data again.
            listFeature.clear();
            listData.clear();
            listImage.clear();
            if (sliderImageAdapter != null) sliderImageAdapter.notifyDataSetChanged();
            page = 1;
            pageCount = 1;
            // The refresh spinner stops at once instead of waiting for any answer.
            swipeRefreshLayout.setRefreshing(false);
        });
        return view;
    }

    //clear all data list
    private void clearData() {
        listImage.clear();
        // The pager keeps the previous slide adapter until the new slides come, so it is told.
        if (sliderImageAdapter != null) sliderImageAdapter.notifyDataSetChanged();
        listFeature.clear();
        listData.clear();
    }

    @OnClick(R.id.search_home)
    public void goToSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.notification_home)
    public void goToShopDetail() {
        startActivity(new Intent(getContext(), ShopDetailActivity.class));
    }

    public void setUpSlideShow() {
        presenter.onSlideShow(Constant.PROFILE);
        // The adapter wraps the shared listImage, so URLs added by onSlideShowResponse appear
        // after a notify.
        sliderImageAdapter = new SliderImageAdapter(listImage, getContext());
    }

    public void setUpFeature() {
        //request for list feature
        presenter.onGetFeature();
        // With nested scrolling off, the list scrolls with the outer NestedScrollView instead of
        // on its own.
        rvFeature.setNestedScrollingEnabled(false);
        // The adapter holds listFeature itself; onGetFeature appends to it and then notifies.
        featureAdapter = new FeatureAdapter(getActivity(), listFeature);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvFeature.setLayoutManager(mLayoutManager);
        rvFeature.setAdapter(featureAdapter);
    }

    public void setUpAllProduct() {
        // The title stays hidden until a product answer arrives, where onGetAllProduct shows it.
        tvAllProductTitle.setVisibility(View.GONE);
        rvAllProduct.setNestedScrollingEnabled(false);
        allProductAdapter = new AllProductAdapter(getActivity(), listData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvAllProduct.setLayoutManager(gridLayoutManager);
        rvAllProduct.setAdapter(allProductAdapter);
    }

    public void setUpScrollPagination() {
        //for scroll down pagination
        if (scrollView != null) {
            // The view is recognised as at the bottom only when scrollY exactly equals content
            // height minus viewport height. The request flag is set only after a product page has
            // loaded or failed, so no next page is asked for while one is still pending.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) &&
                        request) {
                    loadNextPage();
                }
                //toolbar blur or not
                if (scrollY == 0) {
                    setOriginalToolBar();
                    scrollDown = false;
                } else {
                    setBlurToolBar();
                    // scrollDown is read by the search field's focus listener to pick the toolbar
                    // style.
                    scrollDown = true;
                }
            });
        }
    }

    //call api function for scroll down paging
    private void loadNextPage() {
        Handler handler = new Handler();
        // Several scroll events at the bottom can post several runnables; the guard lets only the
        // first send. For example, after page 1 loads, page is 2 and pageCount 1, so the first
        // runnable asks for page 2 and sets pageCount to 2, and the rest see 2 equal 2 and do
        // nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageCount != page) {
                    presenter.onGetAllProduct(page, 20);
                    pageCount = page;
                    // request stays false until onGetAllProduct or onFail sets it again.
                    request = false;
                }
            }
        }, 500);
    }

    public void setBlurToolBar() {
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.toolbar));
        // Alpha 240 of 255 makes the toolbar background slightly see-through while content is
        // scrolled beneath it.
        toolbar.getBackground().setAlpha(240);
    }

    public void setOriginalToolBar() {
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
        toolbar.setAlpha(1);
    }

    private void setSliderViews() {
        viewPager.setAdapter(sliderImageAdapter);
        // The indicator is attached after the adapter is set so it can read the slides from the
        // pager.
        pageControl.setViewPager(viewPager);
        float density = getResources().getDisplayMetrics().density;
        //Set circle indicator radius
        pageControl.setRadius(3 * density);

        // Counted now, so the timer wraps to the first slide at the size known at this moment;
        // with 3 slides, a currentPage of 3 becomes 0.
        NUM_PAGES = sliderImageAdapter.getCount();

        // Created on the calling thread, which is the main thread, so the Timer's background
        // thread can post page changes back to it, since views must change on the main thread.
        final Handler handler = new Handler();
        final Runnable showNextSlide = () -> {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        // Each slide show answer sets the pager up again, so the timer of the previous one stops.
        if (swipeTimer != null) swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(showNextSlide);
            }
        }, 5000, 5000);
        // Pager listener over indicator
        pageControl.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page selection, a user's swipe or the timer's own setCurrentItem, writes its
                // position into currentPage, which the timer reads on its next run.
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });
    }

    @Override
    public void onLoading() {
        // A new HUD is made on each call and kept in hud, so onHideLoading dismisses the most
        // recent one; the user can cancel it.
        hud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideLoading() {
        // hud is assigned only in onLoading, so this needs onLoading to have run first.
        hud.dismiss();
    }

    @Override
    public <E> void onSlideShowResponse(E responseObject) {
        // The contract passes a generic object, so the presenter must hand this callback a
        // SlideShowResponse.
        SlideShowResponse response = (SlideShowResponse) responseObject;
        // An empty answer adds nothing but still sets up the slider below, with zero pages.
        if (response.getData().size() != 0) {
            listSlide.addAll(response.getData());
            for (int i = 0; i < response.getData().size(); i++) {
                listImage.add(response.getData().get(i).getUrl());
                sliderImageAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every answer, so the pager, indicator and timer are set up again each time.
        setSliderViews();
    }

    @Override
    public void onFail(String message) {
        // ERROR_TYPE stays "feature" until the feature list loads or fails, so a feature failure
        // still goes on to load the first product page instead of showing a toast, and a failure
        // of that page shows the toast.
        if (ERROR_TYPE.equals("feature")) {
            ERROR_TYPE = "all_product";
            presenter.onGetAllProduct(page, 20);
        } else {
            Toast.makeText(getActivity(), "Load data failed", Toast.LENGTH_SHORT).show();
            // After a failed product page, stepping pageCount back makes it differ from page
            // again, so the guard in loadNextPage lets the same page through, and setting request
            // lets scrolling ask for it. For example, a failed page 3 leaves page 3 and pageCount 2.
            if (pageCount != 1) {
                pageCount = pageCount - 1;
                request = true;
            }
        }
    }

    @Override
    public <E> void onGetAllProduct(E responseObject) {
        // The title is shown for any product answer, including one past the last page.
        tvAllProductTitle.setVisibility(View.VISIBLE);
        AllProductResponse response = (AllProductResponse) responseObject;
        int totalPage = response.getData().getTotalPages();
        // Page 1 replaces the list, so a reload after reconnecting does not keep older items.
        if (page == 1) {
            listData.clear();
        }
        // A page past the total adds nothing: the progress bar is hidden and request is cleared,
        // so scrolling stops asking for more.
        if (page <= totalPage) {
            int sizeBefore = listData.size();
            listData.addAll(response.getData().getItems());
            if (page == 1) {
                allProductAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
            } else
                allProductAdapter.notifyItemRangeInserted(sizeBefore, listData.size() - sizeBefore);
            page++;
            request = true;
            // With 3 total pages, loading page 3 makes page 4 and hides the bar; request stays
            // true, so one more scroll asks for page 4, which ends in the branch below.
            if (page > totalPage)
                progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            request = false;
        }
    }

    @Override
    public <E> void onGetFeature(E responseObject) {
        FeatureResponse response = (FeatureResponse) responseObject;
        // Features are appended to the list the adapter already holds, then the adapter is
        // notified.
        listFeature.addAll(response.getData());
        featureAdapter.notifyDataSetChanged();
        // Products are asked for only after features answer, starting from the current page, which
        // is 1 after a reconnect.
        presenter.onGetAllProduct(page, 20);
        // From here on, onFail treats a failure as a product failure.
        ERROR_TYPE = "all_product";
    }

    @Override
    public void onDestroyView() {
        // Stopping the monitor keeps its callback from reloading into views that are being
        // released.
        tovuti.stop();
        // Cancelling the timer stops further slide changes from being posted to the released
        // pager.
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroyView();
    }
}
