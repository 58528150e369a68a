/*
 * Binds the two views of a level-three category row to a CategoryLevelThreeAdapter.ViewHolder and
 * clears them again. bind finds each required view by id in the source, casts it and stores it in
 * the holder's field. It then returns an InnerUnbinder that keeps the holder until unbind sets
 * those same fields to null.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class CategoryLevelThreeAdapter$ViewHolder$$ViewBinder<T extends CategoryLevelThreeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so binding
    // stops here for a layout that lacks tvCateLv3Name or cate3_layout.
    view = finder.findRequiredView(source, R.id.tvCateLv3Name, "field 'tvCate3Name'");
    target.tvCate3Name = finder.castView(view, R.id.tvCateLv3Name, "field 'tvCate3Name'");
    view = finder.findRequiredView(source, R.id.cate3_layout, "field 'cate3Layout'");
    target.cate3Layout = finder.castView(view, R.id.cate3_layout, "field 'cate3Layout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryLevelThreeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // an already cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCate3Name = null;
      target.cate3Layout = null;
    }
  }
}
