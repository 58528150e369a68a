/*
 * Shows a paged list of news events in a RecyclerView inside a NestedScrollView and loads the
 * pages through EventsPresenterImp. Each time the Tovuti monitor reports a connection, the list
 * restarts from page 1. Reaching the bottom of the scroll content requests the next page while it
 * is within totalPage. Each onSuccess appends to eventList, which is the same list the adapter was
 * given, and shows or hides the empty message.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import ecom.balancika.com.ecommerce.screen.home.fragment.events.adapter.EventsAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.entity.EventsResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.entity.NewsItem;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.mvp.EventsContract;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.mvp.EventsPresenterImp;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends Fragment implements EventsContract.EventsView {

    @BindView(R.id.rv_events)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.no_item_event)
    TextView noItem;
    @BindView(R.id.pro_event)
    ProgressBar progressBar;

    @BindView(R.id.swipeRefresh_events)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nestedScroll_events)
    NestedScrollView nestedScrollView;
    private EventsAdapter adapter;
    /**
     * The adapter shares this list, so every change to it must be followed by a notify call to
     * keep the RecyclerView in step.
     */
    private List<NewsItem> eventList = new ArrayList<>();

    private EventsContract.EventsPresenter presenter;

    /**
     * page is the next page to request and row is the page size. totalPage is 0 until the first
     * response, so scroll loads cannot fire before then: page++ gives 2, and 2 <= 0 is false.
     */
    private int page = 1, row = 20, totalPage;
    private KProgressHUD hud;
    private Tovuti tovuti;

    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    /**
     * Set to true once a scroll-triggered load starts, and the progress bar is shown only while it
     * is true.
     */
    private boolean scroll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);
        title.setText(getResources().getString(R.string.event));

        presenter = new EventsPresenterImp(this);
        adapter = new EventsAdapter(eventList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // No other code in onCreateView calls getEvents, so the first page is requested only when
        // this listener reports a connection.
        tovuti = Tovuti.from(getActivity()).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    // Clearing the list and resetting page first keeps items from being added
                    // twice when the connection returns after pages were already loaded.
                    eventList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    noInternet.setVisibility(View.GONE);
                    presenter.getEvents(page, row);
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Detach then attach, as two transactions (in one, the view would not be rebuilt),
                // rebuilds the view, so onCreateView runs again. commit() is asynchronous, so the
                // two resets below run before that rebuild.
                requireActivity().getSupportFragmentManager().beginTransaction().detach(EventsFragment.this).commit();
                requireActivity().getSupportFragmentManager().beginTransaction().attach(EventsFragment.this).commit();
                page = 1;
                eventList.clear();

            }
        });
        // For example, with content 3000 px tall in a 1000 px viewport, the check below fires only
        // when scrollY is exactly 2000.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the bottom of the content is reached
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // page goes up even past the last page. With totalPage 3, later bottom hits
                    // raise it to 4, 5 and so on, and no request is sent.
                    page++;
                    if (page <= totalPage) {
                        scroll = true;
                        presenter.getEvents(page, row);
                    }
                }
            }
        });

        return view;
    }

    @OnClick(R.id.toolbar_logo)
    public void goToShopDetail() {
        startActivity(new Intent(getContext(), ShopDetailActivity.class));
    }


    /**
     * The first page load shows nothing here, because scroll is still false then.
     */
    @Override
    public void onShowLoading() {
        if (scroll) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onHideLoading() {
        if (scroll) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public <E> void onSuccess(E data) {
        // data must be an EventsResponse; any other type throws ClassCastException here.
        EventsResponse response = (EventsResponse) data;
        // totalPage is replaced on every response, so the scroll limit follows the latest value
        // from the server.
        totalPage = response.getData().getTotalPages();
        // An empty page leaves the adapter untouched, but the empty message below still reflects
        // the whole list.
        if (response.getData().getNews().size() != 0) {
            eventList.addAll(response.getData().getNews());
            adapter.notifyDataSetChanged();
        }
        if (eventList.size() != 0) {
            noItem.setVisibility(View.GONE);
        } else {
            noItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
        // The list and page are left as they were, so an error after page++ keeps the raised page
        // number.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Stops the connectivity monitor so that it no longer calls into this fragment once its
        // view is gone. The next onCreateView starts a new monitor.
        tovuti.stop();
        super.onDestroyView();
    }
}
