/*
 * Runs the code entry step: the user types a four-digit code into four one-character fields and
 * sends it through the verify presenter. Without a "type" extra, a 60-second countdown starts at
 * once. With that extra, the stored user id is reset and a new code is requested, and the
 * countdown starts only when the server confirms the resend. A confirmed code stores the user
 * passed in the intent and opens the home screen on a fresh task; a rejected one briefly shows an
 * error label. Back asks whether to verify later.
 */
package ecom.balancika.com.ecommerce.screen.verify.screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.verify.entity.VerifyResponse;
import ecom.balancika.com.ecommerce.screen.verify.mvp.VerifyContract;
import ecom.balancika.com.ecommerce.screen.verify.mvp.VerifyPresenterImp;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.concurrent.TimeUnit;

public class VerifyActivity extends AppCompatActivity implements VerifyContract.VerifyView,ConfirmDialog,ConfirmDialogCallback {
    /**
     * Holds the most recently shown progress HUD; hideLoading dismisses only this one.
     */
    private KProgressHUD hud;
    private SaveUser saveUser;
    private UserManager userManager;
    private VerifyContract.VerifyPresenter presenter;
    @BindView(R.id.edit_1) EditText ed1;
    @BindView(R.id.edit_2) EditText ed2;
    @BindView(R.id.edit_3) EditText ed3;
    @BindView(R.id.edit_4) EditText ed4;
    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.verify_incorrect) TextView verifyIncorrect;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.btn_resend) TextView btnResend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        userManager = UserManager.getInstance(getSharedPreferences("USER",MODE_PRIVATE));
        // The activity needs a SaveUser under the "user" extra, because its user name, phone and
        // customer id are read below; a missing extra makes those calls throw.
        saveUser = (SaveUser) getIntent().getSerializableExtra("user");
        presenter = new VerifyPresenterImp(this);
        // The "type" extra only selects the branch; its value is never read.
        if (getIntent().getStringExtra("type")== null){
            countDuration();
        }else {
            // "empty" is the marker for no stored user id, and it is written only when a different
            // id is stored.
            if (!userManager.getUserId().equals("empty")) {
                userManager.saveUserId("empty");
            }
            tvCount.setVisibility(View.GONE);
            btnResend.setVisibility(View.VISIBLE);
            // The resend button stays visible until the reply arrives, because the countdown
            // replaces it only in getSendCode.
            presenter.getResendCode(saveUser.getUserName());
        }
        Log.e("oooooooooooooo",userManager.getUsername());
        tvPhoneNumber.setText(saveUser.getTel());
        ed1.requestFocus();

        // Keeps the soft keyboard open while the code is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ed1.addTextChangedListener(new GenericTextWatcher(ed1));
        ed2.addTextChangedListener(new GenericTextWatcher(ed2));
        ed3.addTextChangedListener(new GenericTextWatcher(ed3));
        ed4.addTextChangedListener(new GenericTextWatcher(ed4));

        // Each tap sends a new resend request; while a countdown runs, the button is hidden, so it
        // cannot be tapped.
        btnResend.setOnClickListener(view -> {
            presenter.getResendCode(saveUser.getUserName());
        });
    }
    @OnClick(R.id.btn_verify_code)
    public void checkVerifyCode(){
        // All four fields must be non-empty; for example, "1", "", "3", "4" shows the toast and
        // sends nothing.
        if (ed1.getText().toString().equals("") || ed2.getText().toString().equals("") || ed3.getText().toString().equals("") || ed4.getText().toString().equals("")){
            Toast.makeText(this,"Please input all verify code",Toast.LENGTH_SHORT).show();
        }else {
            // The fields are joined in order, so "1","2","3","4" becomes "1234", which is sent
            // with the customer id from the intent user.
            String code = ed1.getText().toString() + ed2.getText().toString() + ed3.getText().toString() + ed4.getText().toString();
            presenter.getVerify(saveUser.getCustomerId(),code);
        }
    }
    // Moves focus forward when a digit is typed and back when a field is cleared
    public class GenericTextWatcher implements TextWatcher {
        private View view;
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            String text = editable.toString();
            // Field 1 only moves focus forward and field 4 only moves it back; lengths other than
            // 0 or 1 leave focus where it is. Example: typing "5" into ed2 focuses ed3, and
            // clearing ed2 focuses ed1.
            switch (view.getId()) {

                case R.id.edit_1:
                    if (text.length() == 1)
                        ed2.requestFocus();
                    break;
                case R.id.edit_2:
                    if (text.length() == 1)
                        ed3.requestFocus();
                    else if (text.length() == 0)
                        ed1.requestFocus();
                    break;
                case R.id.edit_3:
                    if (text.length() == 1)
                        ed4.requestFocus();
                    else if (text.length() == 0)
                        ed2.requestFocus();

                    break;
                case R.id.edit_4:
                    if (text.length() == 0)
                        ed3.requestFocus();
                    break;
            }
        }

    }

    @Override
    public void showLoading() {
        // A new HUD is created on every call; because it is cancellable, the user can dismiss it
        // with back.
        hud= KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void hideLoading() {
        if (hud != null){
            hud.dismiss();
        }
    }

    @Override
    public <E> void getVerify(E response) {
        // The presenter passes either a VerifyResponse or null from a non-2xx reply, so the cast
        // holds; null, true and false each take one branch.
        VerifyResponse verifyResponse = (VerifyResponse) response;
        if (verifyResponse == null){
            Constant.resultDialog(this,"Failed","Server response failed","Ok");
        }else if (verifyResponse.getData()){
            // Persists a copy built from every field of the intent's user, and then saves the full
            // name separately.
            userManager.saveUser(new SaveUser(saveUser.getUserName(),saveUser.getPassword(),saveUser.getUserId(),saveUser.getCustomerId(),saveUser.getEmail(),saveUser.getTel(),saveUser.getAdd(),saveUser.getPriceCode(),saveUser.getLatitude(),saveUser.getLongtitude(),saveUser.getFullName()));
            userManager.saveFullName(saveUser.getFullName());
            Intent intent = new Intent(this, MainActivity.class);
            // Clearing the task removes this screen from the back stack, so pressing back from
            // home cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            verifyIncorrect.setVisibility(View.VISIBLE);
            // The no-argument Handler binds to this thread's looper, which is the main thread
            // here, so the label is hidden on the UI thread after 2000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    verifyIncorrect.setVisibility(View.GONE);
                }
            },2000);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <E> void getSendCode(E response) {
        // A reply whose data is false leaves the countdown and the button as they are; only a null
        // reply shows the failure dialog.
        VerifyResponse verifyResponse = (VerifyResponse) response;
        if (verifyResponse != null){
            if (verifyResponse.getData()){
                countDuration();
            }
        }else {
            Constant.resultDialog(this,"Failed","Server response failed","Ok");
        }
    }

    @Override
    public void getVerifyError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void positive() {
        // Opens home the same way as a successful check, but without storing the user.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    public void negative() {

    }
    @Override
    public void confirm() {

    }
    public void countDuration(){
        tvCount.setVisibility(View.VISIBLE);
        btnResend.setVisibility(View.GONE);
        // Runs for 60000 ms in total, with a tick every 1000 ms.
        CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTick(long l) {
                // Shows minutes and leftover seconds without padding: l = 59000 gives "0:59", and
                // l = 9000 gives "0:9".
                tvCount.setText(""+String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
            }

            @Override
            public void onFinish() {
                // When the minute runs out, the counter is replaced by the resend button.
                tvCount.setVisibility(View.GONE);
                btnResend.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly; leaving
        // depends on the dialog.
        Constant.confirmDialog(this,null,"Verify later","Are you sure you want to verify later?","Yes","No");
    }
}
