/*
 * Wires the three views of a ChildCateAdapter row holder into its fields, and returns an unbinder
 * that clears those fields again. bind looks up each id in source through finder, casts the view
 * to the field's type and assigns it. The unbinder keeps the holder until unbind runs once; after
 * that it holds null.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ChildCateAdapter$ViewHolder$$ViewBinder<T extends ChildCateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field in the error that findRequiredView raises when this
    // id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.child_category_image, "field 'dynamicCateImage'");
    target.dynamicCateImage = finder.castView(view, R.id.child_category_image, "field 'dynamicCateImage'");
    view = finder.findRequiredView(source, R.id.child_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.child_category_name, "field 'tvCategoryName'");
    // The id layout is bound to the field named loading and cast to that field's type.
    view = finder.findRequiredView(source, R.id.layout, "field 'loading'");
    target.loading = finder.castView(view, R.id.layout, "field 'loading'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChildCateAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target below marks the unbinder as spent, so a second unbind call ends here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.dynamicCateImage = null;
      target.tvCategoryName = null;
      target.loading = null;
    }
  }
}
