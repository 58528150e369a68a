/*
 * Binds FeedBackItemActivity's view fields to their layout ids and makes a click on the done
 * button call addFeedBack. It returns an Unbinder that later clears all of these. findRequiredView
 * throws if the id is not in the source, and the quoted field name appears in the error. castView
 * checks the view's type. The done button's view is kept on the unbinder so that its listener can
 * be removed later.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class FeedBackItemActivity$$ViewBinder<T extends FeedBackItemActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.recyclerView = finder.castView(
        finder.findRequiredView(source, R.id.rv_main_feedback, "field 'recyclerView'"), R.id.rv_main_feedback, "field 'recyclerView'");
    target.noItem = finder.castView(
        finder.findRequiredView(source, R.id.no_item_list_order, "field 'noItem'"), R.id.no_item_list_order, "field 'noItem'");
    target.comment = finder.castView(
        finder.findRequiredView(source, R.id.edt_comment, "field 'comment'"), R.id.edt_comment, "field 'comment'");
    target.back = finder.castView(
        finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    // One lookup serves both the field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'addFeedBack'");
    target.btnDone = finder.castView(view, R.id.btn_done, "field 'btnDone'");
    // Stored so that unbind can remove the listener from this exact view after target.btnDone has
    // been cleared.
    unbinder.btnDoneView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap calls addFeedBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addFeedBack();
      }
    });
    target.noInternet = finder.castView(
        finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'"), R.id.no_internet, "field 'noInternet'");
    target.suggestion = finder.castView(
        finder.findRequiredView(source, R.id.txt_suggestion, "field 'suggestion'"), R.id.txt_suggestion, "field 'suggestion'");
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackItemActivity> implements Unbinder {
    private T target;

    View btnDoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here and does not
      // clear the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.noItem = null;
      target.comment = null;
      target.back = null;
      // The listener is removed before the fields are cleared, so a later click can no longer call
      // addFeedBack on the unbound activity.
      btnDoneView.setOnClickListener(null);
      target.btnDone = null;
      target.noInternet = null;
      target.suggestion = null;
    }
  }
}
