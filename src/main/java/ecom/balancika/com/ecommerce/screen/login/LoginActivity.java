/*
 * Runs the login screen. It binds its views, asks the presenter whether sign-up is allowed, checks
 * that username and password are not empty, and then asks the presenter to log in. When a login
 * returns user data, it saves the user through UserManager and restarts at MainActivity with a
 * cleared task. If the server reports the account as unverified, a dialog leads to VerifyActivity
 * instead, using the SaveUser kept from that response. The Back key also clears the task and
 * returns to MainActivity.
 */
package ecom.balancika.com.ecommerce.screen.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.AllowRegister;
import ecom.balancika.com.ecommerce.screen.login.entity.LoginResponse;
import ecom.balancika.com.ecommerce.screen.login.mvp.LoginContract;
import ecom.balancika.com.ecommerce.screen.login.mvp.LoginPresenterImpl;
import ecom.balancika.com.ecommerce.screen.signup.SignUpActivity;
import ecom.balancika.com.ecommerce.screen.verify.screen.VerifyActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.List;

public class LoginActivity extends AppCompatActivity implements LoginContract.LoginView,Validator.ValidationListener, ConfirmDialogCallback {

    @NotEmpty
    @BindView(R.id.txt_username)
    TextView username;
    @NotEmpty
    @BindView(R.id.txt_password)
    TextView password;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.txt_sign_up)
    TextView signUp;

    /**
     * A new HUD is created on each showLoading call, and hideLoading dismisses the most recent
     * one.
     */
    private KProgressHUD hud;
    private Validator validator;
    private UserManager userManager;
    private LoginPresenterImpl presenter;

    /**
     * Set on every login success callback and read again later by confirm() to get the phone
     * number.
     */
    private LoginResponse loginResponse;
    /**
     * Built only when the response carries data, then passed to VerifyActivity by confirm().
     */
    private SaveUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        validator = new Validator(this);
        // Validation results come back to onValidationSucceeded or onValidationFailed on this
        // activity.
        validator.setValidationListener(this);

        presenter = new LoginPresenterImpl(this);
        // The answer arrives in onResponse, which shows or hides the sign-up link.
        presenter.checkAllowRegister();

        // User data is kept in the private "USER" shared preferences file.
        userManager = UserManager.getInstance(getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE));

        presenter = new LoginPresenterImpl(this);

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard in the password field validates just as the login
                // button does. Returning false lets the default editor action run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validator.validate();
                }
                return false;
            }
        });


    }

    @OnClick(R.id.btn_login)
    public void validate(){
        validator.validate();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the Back key restarts MainActivity, and super.onKeyUp still runs afterwards for
        // every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick(R.id.txt_sign_up)
    public void goToSignUp(View view){
        startActivity(new Intent(this,SignUpActivity.class));
    }

    public void goToMain(View view){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Cancellable, so the user can dismiss the spinner before hideLoading runs.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f).show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <E> void loginSuccess(E data) {
        // The cast expects the presenter to deliver a LoginResponse; any other type throws
        // ClassCastException.
        LoginResponse response = (LoginResponse) data;
        loginResponse = response;
        // A response without data is treated as a refused login, and its message is shown as a
        // toast.
        if(response.getData()!=null){
            // Combines the typed username and password with the returned profile. The two empty
            // strings fill SaveUser slots for which this screen has no values.
            user = new SaveUser(username.getText().toString(),
                    password.getText().toString(),loginResponse.getData().getId(),
                    loginResponse.getData().getCustId(),
                    loginResponse.getData().getEmail(),
                    loginResponse.getData().getTel(),
                    loginResponse.getData().getCustAddress(),loginResponse.getData().getPriceCode(),"","",
                    loginResponse.getData().getCustName());
            // Only the exact message "User doesn't yet verify!" leads to verification; any other
            // message that comes with data counts as a successful login.
            if(!loginResponse.getMessage().equals("User doesn't yet verify!")){

                userManager.saveFullName(loginResponse.getData().getCustName());
                userManager.saveUser(user);
                Intent intent = new Intent(this,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }else {
                // This activity is passed as the dialog's context and implements
                // ConfirmDialogCallback, whose confirm() opens VerifyActivity.
                Constant.resultDialog(this,"Message",response.getMessage(),"Verify");
            }
        }else {
            Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void loginFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void onResponse(E data) {
        AllowRegister response = (AllowRegister) data;
        // isData() decides visibility: true shows the sign-up link, and false removes it from the
        // layout with GONE.
        if (response.isData()){
            signUp.setVisibility(View.VISIBLE);
        }else {
            signUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only after every @NotEmpty field passes, so both strings are non-empty here.
        presenter.login(username.getText().toString(),password.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every error is reported. An EditText shows its message inline, while any other view gets
        // a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplication());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view ).setError(message);
            } else {
                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void confirm() {
        // Sends the saved user and a phone number to VerifyActivity and clears the task, so Back
        // does not return to this screen.
        Intent intent = new Intent(this,VerifyActivity.class);
        intent.putExtra("type","Resend");
        intent.putExtra("user",user);
        // A leading "0" is replaced by the "855" prefix, so "012345678" becomes "85512345678";
        // numbers without a leading "0" pass through unchanged.
        intent.putExtra("verify_phone",
                loginResponse.getData().getTel().startsWith("0")?"855"+loginResponse.getData().getTel().substring(1):loginResponse.getData().getTel());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Failures reported through this callback have no effect on this screen.
     */
    @Override
    public void onFail(String msg) {

    }
}
