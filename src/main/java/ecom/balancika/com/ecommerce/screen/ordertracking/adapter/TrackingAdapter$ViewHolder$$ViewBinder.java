/*
 * Binds the four view fields of a tracking row holder to views in an inflated row and clears them
 * again later. bind looks up each view by its id, casts it to the field's type and stores it on
 * the holder, then returns an Unbinder. That Unbinder holds the target until unbind is called
 * once, which nulls the four fields and drops the target.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class TrackingAdapter$ViewHolder$$ViewBinder<T extends TrackingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the row layout, and the quoted field name
    // is used in that error text; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.image_process, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_process, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.process_title, "field 'title'");
    target.title = finder.castView(view, R.id.process_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.icon_step, "field 'iconStep'");
    target.iconStep = finder.castView(view, R.id.icon_step, "field 'iconStep'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrackingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call hits this check, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind filled, so the views are not kept reachable through
     * the holder.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.title = null;
      target.linearLayout = null;
      target.iconStep = null;
    }
  }
}
