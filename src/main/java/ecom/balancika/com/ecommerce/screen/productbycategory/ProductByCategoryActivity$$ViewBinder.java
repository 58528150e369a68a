/*
 * For each of the activity's nine view fields, bind looks up the view in the source by its
 * resource id, casts it to the field's type and assigns it, then returns an unbinder that holds
 * the same activity. That unbinder later nulls exactly those fields, and it can be used once: a
 * second unbind call throws.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ProductByCategoryActivity$$ViewBinder<T extends ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created from the target before any lookup; it is returned only after every
    // field has been assigned.
    ProductByCategoryActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a lookup or cast failure reports which binding
    // could not be made.
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.toolbar_ic_left, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.toolbar_title, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.noInternet_list_order, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.noInternet_list_order, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.categoryRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.categoryRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nestedScroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.nestedScroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.no_product_category, "field 'no_product'");
    target.no_product = finder.castView(view, R.id.no_product_category, "field 'no_product'");
    view = finder.findRequiredView(source, R.id.rv_dynamic_cate, "field 'rvDynamicCategory'");
    target.rvDynamicCategory = finder.castView(view, R.id.rv_dynamic_cate, "field 'rvDynamicCategory'");
    view = finder.findRequiredView(source, R.id.progressbar_pagination, "field 'progressBarPagination'");
    target.progressBarPagination = finder.castView(view, R.id.progressbar_pagination, "field 'progressBarPagination'");
    // The filter button is the toolbar's logo view, bound by the toolbar_logo id.
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'btnFilter'");
    target.btnFilter = finder.castView(view, R.id.toolbar_logo, "field 'btnFilter'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can override it and return an unbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind has already run, so a repeated call fails loudly rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigned, so the activity stops holding its views.
     */
    protected void unbind(T target) {
      target.btnBack = null;
      target.tvToolbarName = null;
      target.noInternet = null;
      target.recyclerView = null;
      target.scrollView = null;
      target.no_product = null;
      target.rvDynamicCategory = null;
      target.progressBarPagination = null;
      target.btnFilter = null;
    }
  }
}
