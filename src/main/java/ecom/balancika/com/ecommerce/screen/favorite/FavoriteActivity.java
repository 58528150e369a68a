/*
 * Shows the favorite items for the user id held by UserManager in a paged grid, fetched through a
 * presenter that calls back into the view methods. Each resume hides the list and starts a
 * connectivity monitor; on connection it clears the list, resets to page 1 and requests it.
 * onSuccess appends each non-empty page, advances pageNum and records totalPage, and reaching the
 * bottom of the scroll view requests the next page. Pulling to refresh recreates the activity, and
 * the monitor is stopped in onPause.
 */
package ecom.balancika.com.ecommerce.screen.favorite;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.favorite.adapter.FavoriteAdapter;
import ecom.balancika.com.ecommerce.screen.favorite.entity.FavoriteItem;
import ecom.balancika.com.ecommerce.screen.favorite.entity.FavoriteResponse;
import ecom.balancika.com.ecommerce.screen.favorite.mvp.FavoriteContract;
import ecom.balancika.com.ecommerce.screen.favorite.mvp.FavoritePresenterImpl;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity implements FavoriteContract.FavoriteView {

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.pro_list_order)
    ProgressBar progressBar;
    @BindView(R.id.rv_favorite)
    RecyclerView rvFavorite;
    @BindView(R.id.toolbar_ic_left)
    ImageView back;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.noInternet_list_order)
    LinearLayout noInternet;
    @BindView(R.id.no_item_list_order)
    TextView noItem;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;

    private UserManager userManager;
    /**
     * pageNum is the next 1-based page to request, rowNum the page size sent with each request,
     * totalPage the count from the latest response, and column the grid's span count.
     */
    private int totalPage, column, pageNum = 1, rowNum = 30;
    private List<FavoriteItem> favoriteItemList = new ArrayList<>();
    private FavoriteAdapter adapter;
    private FavoriteContract.FavoritePresenter presenter;
    private KProgressHUD hud;
    private Tovuti tovuti;
    /**
     * Set once a bottom-of-scroll load starts and not cleared afterwards, so later loads in this
     * instance use the inline progress bar instead of the full-screen HUD.
     */
    private boolean scroll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);

        title.setText(R.string.favorite);

        back.setImageResource(R.drawable.ic_chevron_left_black_24dp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences preferences = getSharedPreferences("USER", MODE_PRIVATE);
        userManager = UserManager.getInstance(preferences);

        presenter = new FavoritePresenterImpl(this);

        adapter = new FavoriteAdapter(favoriteItemList, this);
        // Masking screenLayout keeps only its size class; only SCREENLAYOUT_SIZE_LARGE gives 3
        // columns, while every other size, xlarge included, gives 2.
        int screenSize = this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
            column = 3;
        else column = 2;
        this.rvFavorite.setLayoutManager(new GridLayoutManager(this, column));
        this.rvFavorite.setAdapter(adapter);
        // With its own nested scrolling off, the grid scrolls as part of the NestedScrollView,
        // whose scroll listener drives paging.
        this.rvFavorite.setNestedScrollingEnabled(false);

        // Load the next page once the scroll view reaches its bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. a 3000 px child in a 1200 px view is at the bottom at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // With totalPage 3, pageNum is 4 once pages 1 to 3 are loaded, and further
                    // scrolling requests nothing. While a page loads (its progress bar shows),
                    // scrolling requests nothing more.
                    if (pageNum <= totalPage && progressBar.getVisibility() != View.VISIBLE) {
                        scroll = true;
                        presenter.getFavorite(pageNum, rowNum, userManager.getUserId());
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Recreating starts a fresh instance, so the list, pageNum and scroll flag return
                // to their initial values and onResume loads page 1 again.
                recreate();
            }
        });
    }

    @Override
    protected void onResume() {
        // Stays hidden until onSuccess makes it visible.
        nestedScrollView.setVisibility(View.GONE);
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    // Clearing first keeps the reloaded page 1 from being appended to items
                    // already shown; each change to a connected state restarts from page 1.
                    favoriteItemList.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    pageNum = 1;
                    presenter.getFavorite(pageNum, rowNum, userManager.getUserId());
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The monitor is created in every onResume, so it is set whenever onPause runs.
        tovuti.stop();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowLoading() {
        // Expects each onHideLoading to follow an onShowLoading made with the same scroll value,
        // since the HUD dismissed there is the one created here.
        if (scroll)
            progressBar.setVisibility(View.VISIBLE);
        else
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
    }

    @Override
    public void onHideLoading() {
        if (scroll)
            progressBar.setVisibility(View.GONE);
        else
            hud.dismiss();
    }

    @Override
    public <E> void onSuccess(E data) {

        nestedScrollView.setVisibility(View.VISIBLE);

        // The presenter must pass a FavoriteResponse, or this cast throws.
        FavoriteResponse json_resp = ( FavoriteResponse) data;
        totalPage = json_resp.getFavorite().getTotalPages();

        // pageNum advances only on a non-empty page, e.g. page 1 with 30 items moves it to 2,
        // while an empty page leaves it unchanged.
        if (json_resp.getFavorite().getFavoriteItemList().size() != 0) {
            pageNum++;
            favoriteItemList.addAll(json_resp.getFavorite().getFavoriteItemList());
            adapter.notifyDataSetChanged();

        }
        // The empty message depends on everything loaded so far, not just this page.
        if (favoriteItemList.size() == 0) {
            noItem.setVisibility(View.VISIBLE);
        } else {
            noItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // Only shows the message; hiding the loading indicator is left to the presenter's calls.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
