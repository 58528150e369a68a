/*
 * Assigns an OrderTrackingActivity's view fields from the views with matching ids and puts
 * debounced click listeners on the call and message buttons, which invoke the activity's call and
 * sms. bind returns an InnerUnbinder that keeps those two views, so unbind can detach their
 * listeners and then null every bound field. Unbinding works once; a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class OrderTrackingActivity$$ViewBinder<T extends OrderTrackingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the type is wrong. A layout that drops or retypes any of these views therefore fails at
    // bind time.
    target.back = finder.castView(finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'back'"), R.id.toolbar_ic_left, "field 'back'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.rvProcess = finder.castView(finder.findRequiredView(source, R.id.rv_process, "field 'rvProcess'"), R.id.rv_process, "field 'rvProcess'");
    target.order = finder.castView(finder.findRequiredView(source, R.id.txt_order_id, "field 'order'"), R.id.txt_order_id, "field 'order'");
    target.description = finder.castView(finder.findRequiredView(source, R.id.txt_desc, "field 'description'"), R.id.txt_desc, "field 'description'");
    target.status = finder.castView(finder.findRequiredView(source, R.id.btn_status, "field 'status'"), R.id.btn_status, "field 'status'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.constraintLayout = finder.castView(finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'"), R.id.constraintLayout, "field 'constraintLayout'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.txt_deliver_name, "field 'name'"), R.id.txt_deliver_name, "field 'name'");
    View view;
    // The view is both a field and a click target, so it is looked up once and kept on the
    // unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'call'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    unbinder.btnCallView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not start two intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'sms'");
    target.btnMsg = finder.castView(view, R.id.btn_msg, "field 'btnMsg'");
    unbinder.btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sms();
      }
    });
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'"), R.id.no_internet, "field 'noInternet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, along with the views whose listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends OrderTrackingActivity> implements Unbinder {
    private T target;

    View btnCallView;

    View btnMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is nulled after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.back = null;
      target.title = null;
      target.rvProcess = null;
      target.order = null;
      target.description = null;
      target.status = null;
      target.swipeRefreshLayout = null;
      target.constraintLayout = null;
      target.img = null;
      target.name = null;
      // Listeners are removed so the released buttons no longer call back into the activity.
      btnCallView.setOnClickListener(null);
      target.btnCall = null;
      btnMsgView.setOnClickListener(null);
      target.btnMsg = null;
      target.noInternet = null;
    }
  }
}
