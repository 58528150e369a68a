/*
 * Connects the verify activity's layout to its fields and click handler, and undoes that
 * connection on request. bind looks up each view by id, casts it to the field's type and stores it
 * on the activity. It then attaches a debounced click listener to the verify button that calls
 * checkVerifyCode. The returned unbinder keeps the activity and the button, so unbind can null
 * every bound field and detach the listener, and it can do so only once.
 */
package ecom.balancika.com.ecommerce.screen.verify.screen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class VerifyActivity$$ViewBinder<T extends VerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be recorded on it; subclasses may
    // override createUnbinder to supply their own type.
    VerifyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted label names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.edit_1, "field 'ed1'");
    target.ed1 = finder.castView(view, R.id.edit_1, "field 'ed1'");
    view = finder.findRequiredView(source, R.id.edit_2, "field 'ed2'");
    target.ed2 = finder.castView(view, R.id.edit_2, "field 'ed2'");
    view = finder.findRequiredView(source, R.id.edit_3, "field 'ed3'");
    target.ed3 = finder.castView(view, R.id.edit_3, "field 'ed3'");
    view = finder.findRequiredView(source, R.id.edit_4, "field 'ed4'");
    target.ed4 = finder.castView(view, R.id.edit_4, "field 'ed4'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.verify_incorrect, "field 'verifyIncorrect'");
    target.verifyIncorrect = finder.castView(view, R.id.verify_incorrect, "field 'verifyIncorrect'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btn_resend, "field 'btnResend'");
    target.btnResend = finder.castView(view, R.id.btn_resend, "field 'btnResend'");
    // The button has no field on the activity, so the unbinder holds it in order to remove the
    // listener later.
    view = finder.findRequiredView(source, R.id.btn_verify_code, "method 'checkVerifyCode'");
    unbinder.btnVerifyCodeView = view;
    // The debouncing listener drops taps that arrive before the previous tap's re-enable has run
    // on the main thread, so a fast double tap sends one verify request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVerifyCode();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyActivity> implements Unbinder {
    private T target;

    View btnVerifyCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ed1 = null;
      target.ed2 = null;
      target.ed3 = null;
      target.ed4 = null;
      target.tvPhoneNumber = null;
      target.verifyIncorrect = null;
      target.tvCount = null;
      target.btnResend = null;

      btnVerifyCodeView.setOnClickListener(null);
    }
  }
}
