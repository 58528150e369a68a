/*
 * Binds LoginActivity's views for ButterKnife. bind finds the login button, username, password and
 * sign-up views in source, assigns them to the activity's fields and attaches click listeners. It
 * returns an Unbinder that undoes all of this. The Unbinder keeps the two clickable views so it
 * can remove their listeners later, and it may be used only once.
 */
package ecom.balancika.com.ecommerce.screen.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'validate'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls validate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    target.username = finder.castView(finder.findRequiredView(source, R.id.txt_username, "field 'username'"), R.id.txt_username, "field 'username'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.txt_password, "field 'password'"), R.id.txt_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.txt_sign_up, "field 'signUp' and method 'goToSignUp'");
    target.signUp = finder.castView(view, R.id.txt_sign_up, "field 'signUp'");
    unbinder.signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goToSignUp receives the clicked view, while validate takes no argument.
        target.goToSignUp(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btnLoginView;

    View signUpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target doubles as the already-unbound flag: it is set to null after the first unbind, so a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, so the views can no longer call back
      // into the activity.
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      target.username = null;
      target.password = null;
      signUpView.setOnClickListener(null);
      target.signUp = null;
    }
  }
}
