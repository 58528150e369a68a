/*
 * Binds the eight views of the favorites screen onto an activity's fields. Each view is looked up
 * by its resource id in the source, with ButterKnife's findRequiredView failing when the view is
 * absent, and then cast to the field's type. bind returns an unbinder made through createUnbinder,
 * which a subclass can override. That unbinder's unbind nulls the same eight fields and then drops
 * its target, so a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.favorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only the description ButterKnife puts in its error message when a
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.rv_favorite, "field 'rvFavorite'");
    target.rvFavorite = finder.castView(view, R.id.rv_favorite, "field 'rvFavorite'");
    view = finder.findRequiredView(source, R.id.pro_list_order, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pro_list_order, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScroll, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'back'");
    target.back = finder.castView(view, R.id.toolbar_ic_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.noInternet_list_order, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.noInternet_list_order, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.no_item_list_order, "field 'noItem'");
    target.noItem = finder.castView(view, R.id.no_item_list_order, "field 'noItem'");
    view = finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_list_order,
        "field 'swipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes this guard reject a repeated call instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind sets, so adding a binding in bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.rvFavorite = null;
      target.progressBar = null;
      target.nestedScrollView = null;
      target.back = null;
      target.title = null;
      target.noInternet = null;
      target.noItem = null;
      target.swipeRefreshLayout = null;
    }
  }
}
