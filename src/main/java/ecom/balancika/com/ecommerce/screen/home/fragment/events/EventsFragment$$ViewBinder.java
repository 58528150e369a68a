/*
 * Binds the views of EventsFragment's layout to its fields and wires the toolbar logo click to
 * goToShopDetail. bind looks up each required view by id in source, casts it to the field's type
 * and assigns it. The returned InnerUnbinder keeps the target and the logo view, so unbind can
 * null the fields and remove the listener. After one unbind, a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class EventsFragment$$ViewBinder<T extends EventsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method in the error raised when the id is not in
    // the layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_events, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_events, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pro_event, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pro_event, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.no_item_event, "field 'noItem'");
    target.noItem = finder.castView(view, R.id.no_item_event, "field 'noItem'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_events, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_events, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nestedScroll_events, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScroll_events, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.no_internet, "field 'noInternet'");
    // The logo view is kept in the unbinder so that its click listener can be removed later.
    view = finder.findRequiredView(source, R.id.toolbar_logo, "method 'goToShopDetail'");
    unbinder.goToShopDetailView = view;
    // The debouncing listener lets only one click through while an earlier click is still pending,
    // so rapid taps do not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShopDetail();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventsFragment> implements Unbinder {
    private T target;

    View goToShopDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // touching the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Separate from unbind() so that a subclass can add its own clearing and still reuse this one.
     */
    protected void unbind(T target) {
      target.title = null;
      target.recyclerView = null;
      target.progressBar = null;
      target.noItem = null;
      target.swipeRefreshLayout = null;
      target.nestedScrollView = null;
      target.noInternet = null;

      // Removing the listener drops the view's reference to the fragment through the click
      // handler.
      goToShopDetailView.setOnClickListener(null);
    }
  }
}
