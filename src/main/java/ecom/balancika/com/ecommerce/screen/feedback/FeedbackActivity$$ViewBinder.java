/*
 * Connects FeedbackActivity to its layout: four view fields are looked up by ID, and the done
 * button's click is routed to addFeedback. bind returns an InnerUnbinder, which later clears those
 * fields and the click listener.
 */
package ecom.balancika.com.ecommerce.screen.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the ID, and the quoted field name goes into the
    // error message.
    target.rvMainFeedback = finder.castView(finder.findRequiredView(source, R.id.rv_main_feedback, "field 'rvMainFeedback'"), R.id.rv_main_feedback, "field 'rvMainFeedback'");
    target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefresh'"), R.id.swipeRefresh_list_order, "field 'swipeRefresh'");
    target.noData = finder.castView(finder.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'");
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'"), R.id.no_internet, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'addFeedback'");
    // The button isn't a field on the activity, so the unbinder keeps it to remove its listener
    // later.
    unbinder.btnDone = view;
    // ButterKnife's debouncing listener drops quick repeat clicks, which keeps a double tap from
    // sending feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addFeedback();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View btnDone;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvMainFeedback = null;
      target.swipeRefresh = null;
      target.noData = null;
      target.noInternet = null;

      btnDone.setOnClickListener(null);
    }
  }
}
