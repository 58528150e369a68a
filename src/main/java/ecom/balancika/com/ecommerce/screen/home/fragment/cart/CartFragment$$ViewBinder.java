/*
 * Binds CartFragment's view fields and click handlers from an inflated layout and returns an
 * unbinder that undoes the binding. bind looks up each view by id and casts it into the matching
 * fragment field. For the four clickable views it also stores the view in the unbinder and
 * attaches a debounced listener that calls a fragment method. The unbinder later nulls those
 * fields and removes those listeners, and it can be used only once.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

/**
 * Generic over CartFragment and its subclasses. bind must run on a layout that holds every listed
 * id, since findRequiredView fails on any missing id.
 */
public class CartFragment$$ViewBinder<T extends CartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; unbind uses those
    // saved views to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field, and the method where there is one, for the error
    // raised when the id is missing.
    view = finder.findRequiredView(source, R.id.cartRecyclerview, "field 'cartRecyclerView'");
    target.cartRecyclerView = finder.castView(view, R.id.cartRecyclerview, "field 'cartRecyclerView'");
    view = finder.findRequiredView(source, R.id.selectAll, "field 'checkAll' and method 'check'");
    target.checkAll = finder.castView(view, R.id.selectAll, "field 'checkAll'");
    // Kept so unbind can still clear this listener after the checkAll field has been nulled.
    unbinder.viewSelectAll = view;
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls check once; deleteItem, order and goToShopDetail below are
    // guarded the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'deleteItem'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    unbinder.viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteItem();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotal, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvNoSelect, "field 'tvNoSelectItem'");
    target.tvNoSelectItem = finder.castView(view, R.id.tvNoSelect, "field 'tvNoSelectItem'");
    view = finder.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'order'");
    target.btnOrder = finder.castView(view, R.id.btnOrder, "field 'btnOrder'");
    unbinder.viewBtnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'icon'");
    target.icon = finder.castView(view, R.id.toolbar_ic_left, "field 'icon'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.no_internet, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    // The logo is bound only to a method and has no field, so unbind has just a listener to clear
    // for it.
    view = finder.findRequiredView(source, R.id.toolbar_logo, "method 'goToShopDetail'");
    unbinder.viewToolbarLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShopDetail();
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the four clickable views. The target is nulled after the first unbind,
   * which is how a repeated call is detected.
   */
  protected static class InnerUnbinder<T extends CartFragment> implements Unbinder {
    private T target;

    View viewSelectAll;

    View viewBtnDelete;

    View viewBtnOrder;

    View viewToolbarLogo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check always runs; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches each saved listener, so the listeners no longer reach
     * the fragment and the fragment no longer holds the views.
     */
    protected void unbind(T target) {
      target.cartRecyclerView = null;

      viewSelectAll.setOnClickListener(null);
      target.checkAll = null;

      viewBtnDelete.setOnClickListener(null);
      target.btnDelete = null;
      target.tvTotalPrice = null;
      target.tvNoSelectItem = null;

      viewBtnOrder.setOnClickListener(null);
      target.btnOrder = null;
      target.icon = null;
      target.title = null;
      target.progressBar = null;
      target.tvCount = null;
      target.nestedScrollView = null;
      target.noInternet = null;
      target.swipeRefreshLayout = null;

      viewToolbarLogo.setOnClickListener(null);
    }
  }
}
