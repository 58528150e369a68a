/*
 * Lets the user type an address query, shows the matching places in a list, and returns the chosen
 * place's coordinates and address to the caller. Each non-empty text change shows the spinner and
 * schedules callApi one second later. callApi then replaces listData on the main thread and
 * refreshes the adapter. clickOnAddress reads the picked entry from that same list.
 */
package ecom.balancika.com.ecommerce.screen.pin_map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.adapter.SearchAddressAdapter;
import ecom.balancika.com.ecommerce.api.MapApi;
import ecom.balancika.com.ecommerce.retrofit.MapService;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.Results;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.SearchMapResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SearchMapActivity extends AppCompatActivity {

    @BindView(R.id.rv_search_address)
    RecyclerView rvAddress;

    @BindView(R.id.ed_search)
    EditText edSearch;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.toolbar_ic_left)
    ImageView btnBack;

    @BindView(R.id.loading)
    ProgressBar loading;

    private SearchAddressAdapter adapter;
    /**
     * Handed to the adapter in setUpRecyclerview, and only ever changed in place with clear and
     * addAll.
     */
    private List<Results> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map);
        ButterKnife.bind(this);
        setUpToolbar();
        // The adapter must exist before the watcher is added, because the watcher's callbacks call
        // adapter.notifyDataSetChanged.
        setUpRecyclerview();
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs with the text as it was before the edit, so if the field was already empty
                // the list is cleared before the new text arrives.
                if (s.toString().equals("")) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" shows the spinner and sends a request 1000 ms later.
                // Deleting back to "" clears the list at once and sends no request.
                if (!s.toString().equals("")) {
                    loading.setVisibility(View.VISIBLE);
                    // Each change posts its own delayed request, and the spinner stays visible
                    // until a response or an error hides it.
                    new Handler().postDelayed(() -> callApi(s.toString()), 1000);
                } else {
                    Log.e("ooooooooooClear", "clera");
                    listData.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setUpRecyclerview() {
        adapter = new SearchAddressAdapter(listData, this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddress.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    private void setUpToolbar() {
        title.setText("Search Address");
        btnBack.setOnClickListener(view -> finish());
    }


    /**
     * The request runs on the io scheduler and results arrive on the main thread, so the callbacks
     * can touch views and listData directly.
     */
    private void callApi(String query) {
        // Sends the LOCATION extra from the starting intent, the fixed string "15000", the typed
        // query and the key from the string resources.
        MapService.createService(MapApi.class).getSearchMap(getIntent().getStringExtra("LOCATION"), "15000", query, getString(R.string.google_map_api_key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<SearchMapResponse>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Response<SearchMapResponse> searchMapResponseResponse) {
                        // A non-2xx answer has no body and fails as an unreachable server does.
                        if (searchMapResponseResponse.body() == null) {
                            onError(new HttpException(searchMapResponseResponse));
                            return;
                        }
                        loading.setVisibility(View.GONE);
                        // Clearing before addAll replaces the previous query's results instead of
                        // appending to them.
                        listData.clear();
                        listData.addAll(searchMapResponseResponse.body().getResults());
                        adapter.notifyDataSetChanged();

                        // the field may have been cleared while the request was running
                        if (edSearch.getText().toString().equals("")) {
                            listData.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Hides the spinner on any failure, including the non-2xx path from
                        // onSuccess, and briefly shows Constant.CANNOT_CONNECT.
                        loading.setVisibility(View.GONE);
                        Toast.makeText(SearchMapActivity.this, Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * position indexes listData as last shown. LAT and LNG come from the place's geometry
     * location, and ADDRESS comes from its vicinity.
     */
    public void clickOnAddress(int position) {
        Log.e("oooooooooooooddd", listData.get(position).getGeometry().getLocation().getLat() + " " + listData.get(position).getGeometry().getLocation().getLng());
        Intent intent = new Intent();
        intent.putExtra("LAT",listData.get(position).getGeometry().getLocation().getLat());
        intent.putExtra("LNG",listData.get(position).getGeometry().getLocation().getLng());
        intent.putExtra("ADDRESS",listData.get(position).getVicinity());
        setResult(RESULT_OK, intent);
        finish();
    }
}
