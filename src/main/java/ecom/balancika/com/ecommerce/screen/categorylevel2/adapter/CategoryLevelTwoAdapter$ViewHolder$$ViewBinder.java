/*
 * Binds the five views of a level-two category card to a CategoryLevelTwoAdapter.ViewHolder and
 * clears them again. bind finds each required view by id in the source, casts it to the field's
 * type and assigns it. The returned InnerUnbinder keeps the holder so that unbind can set the same
 * five fields to null, and only once.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class CategoryLevelTwoAdapter$ViewHolder$$ViewBinder<T extends CategoryLevelTwoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cateLv2Logo, "field 'cate2Img'");
    target.cate2Img = finder.castView(view, R.id.cateLv2Logo, "field 'cate2Img'");
    view = finder.findRequiredView(source, R.id.tvCateLv2Name, "field 'tvCate2Name'");
    target.tvCate2Name = finder.castView(view, R.id.tvCateLv2Name, "field 'tvCate2Name'");
    view = finder.findRequiredView(source, R.id.btnSeeAll, "field 'btnSeeAll'");
    target.btnSeeAll = finder.castView(view, R.id.btnSeeAll, "field 'btnSeeAll'");
    view = finder.findRequiredView(source, R.id.recyclerviewCate3, "field 'rvCategory3'");
    target.rvCategory3 = finder.castView(view, R.id.recyclerviewCate3, "field 'rvCategory3'");
    // The view with id layoutImage goes into the loading field, the LinearLayout that the adapter
    // hides once the image request ends.
    view = finder.findRequiredView(source, R.id.layoutImage, "field 'loading'");
    target.loading = finder.castView(view, R.id.layoutImage, "field 'loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryLevelTwoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // target becomes null after the first unbind, so a repeated call throws rather than touching
      // a cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets to null every field assigned in bind, so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.cate2Img = null;
      target.tvCate2Name = null;
      target.btnSeeAll = null;
      target.rvCategory3 = null;
      target.loading = null;
    }
  }
}
