/*
 * Screen where the user answers feedback questions about an order by checking options. A
 * connectivity monitor shows or hides the offline view, and each time the device is online it
 * clears the list and loads the questions again. Each question's option strings become
 * FeedbackCheck rows for the adapter. Tapping done gathers the checked options into a
 * FeedbackRequest for the presenter. On success a result dialog is shown, and its confirm callback
 * opens MainActivity in a fresh task.
 */
package ecom.balancika.com.ecommerce.screen.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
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
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.feedback.Adapter.FeedBackAdapter;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackCheck;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackData;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.FeedbackRequest;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.Feedbacks;
import ecom.balancika.com.ecommerce.screen.feedback.mvp.FeedbackContract;
import ecom.balancika.com.ecommerce.screen.feedback.mvp.FeedbackPresenterImp;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity implements FeedbackContract.FeedbackView, ConfirmDialogCallback {
    @BindView(R.id.rv_main_feedback)
    RecyclerView rvMainFeedback;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefresh;
    private FeedbackContract.FeedbackPresenter presenter;
    private List<FeedbackData> listData = new ArrayList<>();
    private FeedBackAdapter adapter;
    /**
     * Holds the same FeedbackData objects that are in listData, so check states changed through
     * the list are read back from here in addFeedback.
     */
    private FeedbackResponse response;
    private KProgressHUD hud;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    private List<Feedbacks> listFeedbacks = new ArrayList<>();
    private String orderId;
    /**
     * Connectivity monitor started in onCreate and stopped in onDestroy.
     */
    private Tovuti tovuti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        presenter = new FeedbackPresenterImp(this);
        // On each reconnect the list is emptied before fetching, because onFeedback appends;
        // without the clear, questions would show up twice.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    presenter.getFeedback();
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter = new FeedBackAdapter(this, listData);
        // Null if the starting intent has no "ORDER_ID" extra; copied into each submitted entry.
        orderId =  getIntent().getStringExtra("ORDER_ID");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMainFeedback.setLayoutManager(manager);
        rvMainFeedback.setAdapter(adapter);

        // Pull-to-refresh rebuilds the whole activity. onDestroy stops the old monitor, and the
        // new onCreate starts another one that drives the next load.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recreate();
            }
        });
    }

    @Override
    public void onLoading() {
        // Each call builds and shows a new HUD, and onHideLoading dismisses the one stored last.
        // setCancellable lets the user close it with back.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideLoading() {
        hud.dismiss();
    }

    @Override
    public void onFail(String message) {
    }

    /**
     * For each question, the option strings become FeedbackCheck objects titled with the option
     * text. For example, questions with 3 and 2 options get 3 and 2 checks. The questions are then
     * appended to listData.
     */
    @Override
    public <E> void onFeedback(E response) {
         this.response = (FeedbackResponse) response;
        for (int i = 0; i < ((FeedbackResponse) response).getData().size(); i++) {
            List<FeedbackCheck> checks = new ArrayList<>();
            for (int j = 0; j < ((FeedbackResponse) response).getData().get(i).getOption().size(); j++) {
                    FeedbackCheck check = new FeedbackCheck();
                    check.setTitle(((FeedbackResponse) response).getData().get(i).getOption().get(j));
                    checks.add(check);
            }
            ((FeedbackResponse) response).getData().get(i).setFeedbackChecks(checks);
        }
        listData.addAll(((FeedbackResponse) response).getData());
        adapter.notifyDataSetChanged();
        // Shows the empty-state text when no questions are listed.
        if (listData.size() != 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <E> void addFeedbackResponse(E response) {
        // Shows a result dialog with this activity passed as context.
        Constant.resultDialog(this, getResources().getString(R.string.success), getResources().getString(R.string.add_feedback_success), getResources().getString(R.string.ok));
    }

    public void refreshAdapter() {
        // Logs each question's check list, then redraws the list.
        for (int i = 0; i < response.getData().size(); i++) {
            Log.e("oooooooooooooooooop", listData.get(i).getFeedbackChecks().toString());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_done)
    public void addFeedback() {
        // Cleared first so that tapping done again doesn't append to an earlier attempt's entries.
        listFeedbacks.clear();
        FeedbackRequest request = new FeedbackRequest();
        // Only checked options produce entries, so a question with nothing checked is left out of
        // the request. Before the questions have come, nothing is checked.
        for (int i = 0; response != null && i < response.getData().size(); i++) {
            Feedbacks feedbacks = new Feedbacks();
            // Adds one list entry for each checked option of the question.
            for (int j = 0; j < response.getData().get(i).getFeedbackChecks().size(); j++) {
                if (response.getData().get(i).getFeedbackChecks().get(j).isCheck()) {
                    feedbacks.setOrderId(orderId);
                    feedbacks.setQuestion(response.getData().get(i).getQuestion());
                    feedbacks.setOption(response.getData().get(i).getFeedbackChecks().get(j).getTitle());
                    listFeedbacks.add(feedbacks);
                }
            }
        }
        request.setFeedbacks(listFeedbacks);
        // With nothing checked the screen just closes and no request is sent.
        if (listFeedbacks.size() == 0) finish();
        else presenter.addFeedback(request);
    }

    @Override
    public void confirm() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so back
        // can't return to the feedback form.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The monitor is stopped before super.onDestroy so no connectivity callback reaches this
        // activity's views after it is gone.
        tovuti.stop();
        super.onDestroy();
    }
}
