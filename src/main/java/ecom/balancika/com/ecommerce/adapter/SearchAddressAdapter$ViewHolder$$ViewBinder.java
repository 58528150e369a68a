/*
 * Binds the two views of a search address row to its view holder's fields and later clears them.
 * bind looks each view up by id in the source, casts it to the field's type and assigns it, then
 * returns an unbinder holding the target. Calling unbind once nulls both fields; a second call
 * throws because the stored target is already null.
 */
package ecom.balancika.com.ecommerce.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class SearchAddressAdapter$ViewHolder$$ViewBinder<T extends ecom.balancika.com.ecommerce.adapter.SearchAddressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchAddressAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the given field description if the id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = (android.widget.TextView) finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.search_item, "field 'itemLayout'");
    target.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) finder.castView(view, R.id.search_item, "field 'itemLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.ecommerce.adapter.SearchAddressAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks bindings as cleared, so unbind may run at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddressName = null;
      target.itemLayout = null;
    }
  }
}
