/*
 * Shows a search screen that sends the typed query to a presenter and lists matching items in a
 * three-column grid, loading further pages when the user scrolls to the bottom. A connectivity
 * monitor empties the list and enables submitting a search while connected, and shows a
 * no-internet panel otherwise. The fields page, totalPage and scroll are shared by the scroll
 * listener, the editor action and the presenter callbacks: page chooses which page is requested
 * and whether results replace or extend the list, totalPage limits paging, and scroll chooses the
 * inline progress bar over the full-screen HUD.
 */
package ecom.balancika.com.ecommerce.screen.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.search.adapter.SearchAdapter;
import ecom.balancika.com.ecommerce.screen.search.entity.SearchItems;
import ecom.balancika.com.ecommerce.screen.search.entity.SearchResponse;
import ecom.balancika.com.ecommerce.screen.search.mvp.SearchContract;
import ecom.balancika.com.ecommerce.screen.search.mvp.SearchPresenterImp;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchContract.SearchView {
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.rvSearchData)
    RecyclerView rvSearch;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.nestedScroll_item)
    NestedScrollView scrollView;
    @BindView(R.id.progressbar_search)
    ProgressBar progressBar;
    @BindView(R.id.no_internet_search)
    LinearLayout noInternet;
    @BindView(R.id.ic_search)
    ImageView search;
    /**
     * Full-screen spinner for non-scroll loads; a new one is created on each such loading call.
     */
    private KProgressHUD hud;
    private SearchAdapter adapter;
    private SearchContract.SearchPresenter presenter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified
     * afterwards.
     */
    private List<SearchItems> listData = new ArrayList<>();
    /**
     * 1-based index of the page last requested or about to be requested.
     */
    private int page = 1;
    /**
     * Number of items asked for per page.
     */
    private int rowNum = 30;
    /**
     * True after a scroll-triggered page load; loading and hideLoading read it to choose between
     * the inline progress bar and the HUD.
     */
    private boolean scroll;
    /**
     * Page count from the latest response; it stays 0 until a response arrives, so scrolling
     * before any search requests nothing.
     */
    private int totalPage;
    private Tovuti tovuti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        presenter = new SearchPresenterImp(this);
        adapter = new SearchAdapter(this, listData);
        // Three columns, laid out vertically and not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvSearch.setLayoutManager(manager);
        rvSearch.setAdapter(adapter);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling and its
        // listener below can detect the bottom.
        rvSearch.setNestedScrollingEnabled(false);
        edSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edSearch, InputMethodManager.SHOW_IMPLICIT);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height; for example, 2400 px of content in a 1600 px view reaches it at scrollY 800.
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // check whether the user has scrolled to the bottom.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // increment the page number and load the next page if there is one.
                    page++;

                    // With totalPage 3, reaching the bottom after page 3 raises page to 4 and
                    // nothing is requested.
                    if (page <= totalPage) {
                        scroll = true;
                        // The query is read again from the text box, so later pages follow
                        // whatever the box currently holds.
                        presenter.getSearchData(page, rowNum, edSearch.getText().toString());

                    }
                }
            }
        });

        // The monitor is kept so onDestroy can stop it.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    // Each connected report empties the list and restarts paging at page 1.
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    page = 1;
                    // Submitting a search is handled only after a connected state has been
                    // reported; each such report sets the listener again.
                    edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                // An empty query is ignored, but text of only spaces still starts
                                // a search.
                                if (!edSearch.getText().toString().equals("")) {
                                    search.setVisibility(View.GONE);
                                    listData.clear();
                                    // a new search starts from the first page
                                    page = 1;

                                    presenter.getSearchData(page, rowNum, edSearch.getText().toString());
                                    InputMethodManager inputMethodManager =
                                            (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Returning false leaves the action to the default editor handling as
                            // well.
                            return false;
                        }
                    });


                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick(R.id.ic_back)
    public void back() {
        finish();
    }

    @Override
    public void loading() {
        // Scroll-triggered loads use the inline bar below the list; all other loads use the HUD.
        if (scroll) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }

    }

    @Override
    public void hideLoading() {
        if (scroll) {
            progressBar.setVisibility(View.GONE);
        } else {
            // Assumes loading created the HUD for this non-scroll load.
            hud.dismiss();
        }

    }

    @Override
    public <E> void dataResponse(E data) {
        search.setVisibility(View.GONE);
        // The cast assumes the presenter delivers a SearchResponse.
        SearchResponse response = (SearchResponse) data;
        totalPage = response.getData().getTotalPages();
        // An empty page adds nothing, yet totalPage and the no-data label are still updated.
        if (response.getData().getItems().size() != 0) {
            int start = listData.size();
            listData.addAll(response.getData().getItems());
            // Page 1 redraws the whole list; later pages announce only the appended range, for
            // example 30 new items after 30 existing ones insert positions 30 to 59.
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, listData.size() - start);
            }
        }

        // The no-data label reflects the whole list, not just the latest page.
        if (listData.size() != 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(String message) {
        // The message may be null when the error carried none.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Monitoring stops before the activity is torn down so the listener no longer updates its
        // views.
        tovuti.stop();
        super.onDestroy();
    }
}
