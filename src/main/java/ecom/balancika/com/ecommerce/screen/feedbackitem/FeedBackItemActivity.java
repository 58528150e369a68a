/*
 * Feedback screen for one item. It loads the question list, shows each question with its options
 * through FeedBackAdapter, and sends the chosen options together with an optional comment.
 * onCreate prepares the request with the item id from the launching intent and the stored user id.
 * The questions are fetched each time the network monitor reports a connection. onFeedback turns
 * each question's option strings into unchecked FeedbackCheck entries. refreshAdapter rebuilds the
 * answer list from the check flags. addFeedBack uses that list and the comment to decide whether
 * to close the screen or submit.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackCheck;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackData;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedbackitem.adapter.FeedBackAdapter;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItem;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItemRequest;
import ecom.balancika.com.ecommerce.screen.feedbackitem.mvp.FeedbackItemContract;
import ecom.balancika.com.ecommerce.screen.feedbackitem.mvp.FeedbackItemPresenterImp;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FeedBackItemActivity extends AppCompatActivity implements FeedbackItemContract.FeedbackView, ConfirmDialogCallback {

    /**
     * The same list object is given to the adapter in onCreate. It is only cleared and appended to
     * in place, never replaced.
     */
    private List<FeedbackData> listData = new ArrayList<>();
    private FeedBackAdapter adapter;
    @BindView(R.id.rv_main_feedback)
    RecyclerView recyclerView;
    @BindView(R.id.no_item_list_order)
    TextView noItem;
    @BindView(R.id.edt_comment)
    EditText comment;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_done)
    TextView btnDone;
    private FeedBackItem feedBackItem;
    /**
     * Built once per screen. The item and user are set in onCreate, and the comment and details
     * are set each time the user submits.
     */
    private FeedBackItemRequest feedBackItemRequest = new FeedBackItemRequest();
    private KProgressHUD hud;
    private FeedbackResponse response;
    /**
     * One entry per question, in listData order, rebuilt by refreshAdapter. It stays empty until
     * the first refresh, and addFeedBack treats an empty list as no option chosen.
     */
    private List<FeedBackItem> feedBackItemList = new ArrayList<>();
    private FeedbackItemContract.FeedbackItemPresenter presenter;
    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    private UserManager userManager;
    private String itemId;
    private Tovuti tovuti;
    @BindView(R.id.txt_suggestion)
    TextView suggestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_item);
        ButterKnife.bind(this);
        // UserManager is built over the private "USER" preferences, and the user id for the
        // request comes from it.
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        // itemId is null if the intent lacks the "itemId" extra, and it goes into the request
        // unchanged.
        itemId = getIntent().getStringExtra("itemId");
        feedBackItemRequest.setItem(itemId);
        feedBackItemRequest.setUser(userManager.getUserId());
        presenter = new FeedbackItemPresenterImp(this);
        // The monitor is registered before adapter is assigned below. The connected branch uses
        // adapter, so it depends on the first callback arriving after onCreate has finished.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    // onFeedback appends to listData, so clearing it first keeps a reconnect from
                    // adding a second copy of the questions.
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // On every reconnect the questions are fetched again and each one starts
                    // unchecked.
                    presenter.getFeedbackItem();

                } else
                    noInternet.setVisibility(View.VISIBLE);
            }
        });
        adapter = new FeedBackAdapter(FeedBackItemActivity.this, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls together with its parent layout and
        // not on its own.
        recyclerView.setNestedScrollingEnabled(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Hides the soft keyboard if a view already has focus when the screen is created.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.btn_done)
    public void addFeedBack() {
        // There are three cases. With an empty comment and no choice, the screen closes without
        // sending. With a comment and no choice, every question is sent with an empty option. With
        // any choice, the built list is sent with the comment, which may be empty.
        if (comment.getText().toString().equals("") && feedBackItemList.size() == 0) {
            finish();

        } else if (!comment.getText().toString().equals("") && feedBackItemList.size() == 0) {
            // Only a comment was given: send every question with an empty option
            for (int i = 0; i < listData.size(); i++) {
                feedBackItem = new FeedBackItem();
                feedBackItem.setOption("");
                // response.getData() holds the same questions in the same order as listData, since
                // listData was filled from it, so index i refers to the same question.
                feedBackItem.setQuestion(response.getData().get(i).getQuestion());
                feedBackItemList.add(feedBackItem);
            }
            feedBackItemRequest.setComment(comment.getText().toString());
            feedBackItemRequest.setDetails(feedBackItemList);
            // feedBackItemList keeps these entries. If the send fails and done is pressed again,
            // the third branch runs with this same list.
            presenter.addFeedbackItem(feedBackItemRequest);

        } else if (feedBackItemList.size() != 0) {
            feedBackItemRequest.setComment(comment.getText().toString());
            feedBackItemRequest.setDetails(feedBackItemList);
            presenter.addFeedbackItem(feedBackItemRequest);
        }
    }

    @Override
    public void onLoading() {
        // Each call creates a new HUD and stores it in hud, so onHideLoading dismisses only the
        // most recent one.
        hud = KProgressHUD.create(FeedBackItemActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideLoading() {
        // hud stays null until onLoading has run, so this depends on the presenter calling
        // onLoading before it calls this.
        hud.dismiss();
    }

    @Override
    public <E> void onFeedback(E data) {
        comment.setVisibility(View.VISIBLE);
        suggestion.setVisibility(View.VISIBLE);
        // The cast expects the presenter to pass the FeedbackResponse body.
        response = (FeedbackResponse) data;
        // Example: a question with the options ["Good", "Bad"] gets two FeedbackCheck entries,
        // titled Good and Bad, and both unchecked.
        for (int i = 0; i < response.getData().size(); i++) {
            List<FeedbackCheck> list = new ArrayList<>();
            for (int j = 0; j < response.getData().get(i).getOption().size(); j++) {
                FeedbackCheck check = new FeedbackCheck();
                check.setTitle(response.getData().get(i).getOption().get(j));
                check.setCheck(false);
                list.add(check);
            }
            response.getData().get(i).setFeedbackChecks(list);
        }
        listData.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // An empty question list hides the comment box and shows the no-item text, while
        // suggestion stays visible in both cases.
        if (listData.size() == 0) {
            noItem.setVisibility(View.VISIBLE);
            comment.setVisibility(View.GONE);
        } else {
            noItem.setVisibility(View.GONE);
            comment.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <E> void addFeedbackItemSuccess(E data) {
        Constant.resultDialog(this, getResources().getString(R.string.success),
                getResources().getString(R.string.thank_for_feedback), getResources().getString(R.string.ok));

    }

    @Override
    public void addFeedBackItemFail(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFail(String msg) {

    }

    public void refreshAdapter() {
        feedBackItemList.clear();
        // For each question, option becomes the title of the checked entry. If no entry is
        // checked, option is never set on the new FeedBackItem, and if several are checked the
        // last one wins. Example: checks [false, true] on the options [Good, Bad] give option Bad.
        for (int i = 0; i < listData.size(); i++) {
            feedBackItem = new FeedBackItem();
            feedBackItem.setQuestion(response.getData().get(i).getQuestion());

            for (int j = 0; j < listData.get(i).getFeedbackChecks().size(); j++) {
                if (listData.get(i).getFeedbackChecks().get(j).isCheck()) {
                    feedBackItem.setOption(response.getData().get(i).getFeedbackChecks().get(j).getTitle());

                }
            }
            feedBackItemList.add(feedBackItem);
        }
        // Takes focus off the comment box each time the choices are rebuilt.
        comment.clearFocus();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void confirm() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the connectivity monitor so that its callback no longer clears the list or fetches
        // questions for this activity after it is destroyed.
        tovuti.stop();
        super.onDestroy();
    }
}
