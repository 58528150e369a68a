/*
 * Runs a chain of presenter calls from the form: Saripaar validation first, then the username
 * check, then the phone check, then sign-up. Each step starts only from the callback of the one
 * before. The callbacks treat a String as a refusal and any other object as a pass. The submit
 * button stays disabled for the whole chain and is re-enabled on any refusal or failure.
 * onShowDialog and onHideDialog show and dismiss a progress HUD. On success, typed values fill any
 * gaps in the returned account before it goes on as a SaveUser.
 */
package ecom.balancika.com.ecommerce.screen.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpData;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpResponse;
import ecom.balancika.com.ecommerce.screen.signup.mvp.SignUpContract;
import ecom.balancika.com.ecommerce.screen.signup.mvp.SignUpPresenterImp;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;
import ecom.balancika.com.ecommerce.screen.verify.screen.VerifyActivity;
import ecom.balancika.com.ecommerce.utils.SaveUser;

import java.util.List;

/**
 * Registration form. Submitting checks the user name, then the phone, then registers the account
 * and opens VerifyActivity (without a "type" extra) for the code sent to the phone.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpContract.SignUpView, Validator.ValidationListener {

    /**
     * Saripaar checks only annotated fields. trim = true rejects whitespace-only input here, while
     * the password rule has no trim, so a password of spaces passes.
     */
    @NotEmpty(trim = true)
    EditText username;
    @NotEmpty
    EditText password;
    @NotEmpty(trim = true)
    EditText fullName;
    @NotEmpty(trim = true)
    EditText phone;
    /**
     * email and address have no rule and may be left empty.
     */
    EditText email;
    EditText address;
    TextView btnSignUp;

    /**
     * Replaced on each onShowDialog. onHideDialog dismisses only the latest one, so show and hide
     * calls must alternate.
     */
    private KProgressHUD hud;
    private Validator validator;
    private SignUpContract.SingUpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        ImageView back = findViewById(R.id.toolbar_ic_left);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.sign_up);
        back.setOnClickListener(view -> finish());
        findViewById(R.id.toolbar_logo).setVisibility(View.INVISIBLE);

        username = findViewById(R.id.edt_sign_up_username);
        password = findViewById(R.id.edt_sign_up_password);
        fullName = findViewById(R.id.edt_sign_up_full_name);
        phone = findViewById(R.id.edt_sign_up_phone);
        email = findViewById(R.id.edt_sign_up_email);
        address = findViewById(R.id.edt_sign_up_address);
        btnSignUp = findViewById(R.id.btn_sign_up_submit);

        validator = new Validator(this);
        // validate() reports through this listener, calling either onValidationSucceeded or
        // onValidationFailed.
        validator.setValidationListener(this);
        presenter = new SignUpPresenterImp(this);

        btnSignUp.setOnClickListener(view -> validator.validate());
    }

    @Override
    public void onValidationSucceeded() {
        // The button stays off until the checks and the registration answer, so one tap makes
        // one account.
        btnSignUp.setEnabled(false);
        // The next step runs in checkUsernameResponse.
        presenter.checkUsername(text(username));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every failing field is reported: an EditText gets an inline error, and any other view
        // gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A free name comes back as the response object, a taken one as the server's message.
     */
    @Override
    public <E> void checkUsernameResponse(E data) {
        if (data instanceof String) {
            refuse(username, (String) data);
        } else {
            // The phone is checked only once the name is free, so a taken name stops the chain
            // with a single message.
            presenter.checkPhone(text(phone));
        }
    }

    @Override
    public <E> void checkPhoneResponse(E data) {
        if (data instanceof String) {
            refuse(phone, (String) data);
        } else {
            // The User is built from the fields as they read now, after both checks, not as they
            // read at the tap.
            User user = new User();
            user.setUserName(text(username));
            // The password is not trimmed, which matches its untrimmed rule, so leading and
            // trailing spaces are sent.
            user.setPassword(password.getText().toString());
            user.setCustName(text(fullName));
            user.setTel(text(phone));
            // Left out of the JSON when not given.
            if (!text(email).isEmpty()) {
                user.setEmail(text(email));
            }
            // Unlike email, the address is always set, and it is "" when not typed.
            user.setAddress(text(address));
            presenter.signUp(user);
        }
    }

    @Override
    public <E> void onSignUpSuccess(E data) {
        // Any object other than a SignUpResponse throws ClassCastException here. A null data falls
        // back to an empty SignUpData, so orTyped fills those fields from the form.
        SignUpData account = ((SignUpResponse) data).getData();
        if (account == null) {
            account = new SignUpData();
        }
        // The ids come from the registered account; the rest falls back to what was typed.
        SaveUser user = new SaveUser(orTyped(account.getUserName(), username), password.getText().toString(),
                account.getId(), account.getCustId(), orTyped(account.getEmail(), email),
                orTyped(account.getTel(), phone), orTyped(account.getCustAddress(), address),
                account.getPriceCode(), "", "", orTyped(account.getCustName(), fullName));
        Intent intent = new Intent(this, VerifyActivity.class);
        // putExtra accepts SaveUser only if it is Parcelable or Serializable.
        intent.putExtra("user", user);
        startActivity(intent);
        // Finishing removes the form from the back stack, so pressing back from verification does
        // not return to it.
        finish();
    }

    @Override
    public void onSignUpFail(String message) {
        // The typed values stay in the form, so the user can tap again to retry.
        btnSignUp.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowDialog() {
        // Not cancellable, so the user cannot dismiss it while a request runs.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideDialog() {
        // Guards against a hide that comes before any show.
        if (hud != null) {
            hud.dismiss();
        }
    }

    private void refuse(EditText field, String message) {
        // A refusal ends the chain, so the button is re-enabled. The message appears both inline
        // on the field and as a toast.
        btnSignUp.setEnabled(true);
        field.setError(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private static String text(EditText field) {
        // Trimmed the same way as the validation rules, so " bob " is sent as "bob".
        return field.getText().toString().trim();
    }

    private static String orTyped(String value, EditText field) {
        // A null or "" value from the response falls back to the typed field. Any non-empty
        // returned value wins over what was typed.
        return value != null && !value.isEmpty() ? value : text(field);
    }
}
