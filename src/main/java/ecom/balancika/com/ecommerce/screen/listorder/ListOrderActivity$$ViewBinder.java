/*
 * Connects a ListOrderActivity's eight view fields to the views in its layout and clears them
 * again later. bind finds each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the target, and that
 * unbinder's unbind nulls the same eight fields and works only once.
 */
package ecom.balancika.com.ecommerce.screen.listorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ListOrderActivity$$ViewBinder<T extends ListOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned only after all eight fields are set,
    // so a failed lookup returns no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name is only used
    // to label that failure.
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.toolbar_ic_left, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rv_list_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_list_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.nest_order, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nest_order, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.noInternet_list_order, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.noInternet_list_order, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.pro_list_order, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pro_list_order, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.no_item_list_order, "field 'tvNoItem'");
    target.tvNoItem = finder.castView(view, R.id.no_item_list_order, "field 'tvNoItem'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass of this binder can return its own InnerUnbinder subclass that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each binding can be cleared once.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what makes a repeat call fail, and it stops this unbinder from
      // holding the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.btnBack = null;
      target.tvToolbarTitle = null;
      target.rvOrder = null;
      target.nestedScrollView = null;
      target.noInternet = null;
      target.progressBar = null;
      target.tvNoItem = null;
      target.swipeRefreshLayout = null;
    }
  }
}
