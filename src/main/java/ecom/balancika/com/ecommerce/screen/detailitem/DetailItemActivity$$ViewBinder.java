/*
 * Binds DetailItemActivity's view fields and click handlers to views looked up by id in a source,
 * and later undoes those bindings. bind finds each required view and casts it into the matching
 * field of the target. For clickable views it also installs a listener that calls the target's
 * handler method and records the view in an InnerUnbinder. That unbinder may be used once: unbind
 * removes the listeners, nulls the fields and drops its target, and a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.detailitem;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.viewpagerindicator.CirclePageIndicator;

import ecom.balancika.com.ecommerce.R;

/**
 * T is bounded by DetailItemActivity so the listeners and field writes below can reach that
 * activity's package-visible members directly.
 */
public class DetailItemActivity$$ViewBinder<T extends DetailItemActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id makes bind fail straight away with
   * the quoted description naming the field or method involved. Field views come first and are
   * cast to the field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found. Subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view serves both a field and a click method, so it is looked up once and the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.toolbar_ic_left, "field 'back'");
    // The view is kept in the unbinder as well as in target.back so unbind can still reach it to
    // clear the listener.
    unbinder.backView = view;
    // DebouncingOnClickListener forwards to doClick and drops further clicks until it re-enables
    // itself, so a fast double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A field with no click method needs only the find-and-cast step and gets no unbinder entry.
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.dt_name, "field 'name'"), R.id.dt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'addToCart'");
    target.addCart = finder.castView(view, R.id.addCart, "field 'addCart'");
    unbinder.addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    target.price = finder.castView(finder.findRequiredView(source, R.id.dt_price, "field 'price'"), R.id.dt_price, "field 'price'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.pager_detail, "field 'viewPager'"), R.id.pager_detail, "field 'viewPager'");
    target.pageControl = finder.castView(finder.findRequiredView(source, R.id.page_control_detail, "field 'pageControl'"), R.id.page_control_detail, "field 'pageControl'");
    view = finder.findRequiredView(source, R.id.img_favorite, "field 'imgFavorite' and method 'checkFavorite'");
    target.imgFavorite = finder.castView(view, R.id.img_favorite, "field 'imgFavorite'");
    unbinder.favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkFavorite();
      }
    });
    target.rvSpecific = finder.castView(finder.findRequiredView(source, R.id.rv_specific, "field 'rvSpecific'"), R.id.rv_specific, "field 'rvSpecific'");
    target.rvOption = finder.castView(finder.findRequiredView(source, R.id.rv_option, "field 'rvOption'"), R.id.rv_option, "field 'rvOption'");
    target.rvPackage = finder.castView(finder.findRequiredView(source, R.id.rv_package, "field 'rvPackage'"), R.id.rv_package, "field 'rvPackage'");
    target.layoutQuantity = finder.castView(finder.findRequiredView(source, R.id.layout_quantity, "field 'layoutQuantity'"), R.id.layout_quantity, "field 'layoutQuantity'");
    target.rvRecommend = finder.castView(finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'"), R.id.rv_recommend, "field 'rvRecommend'");
    target.layoutPackage = finder.castView(finder.findRequiredView(source, R.id.layout_package, "field 'layoutPackage'"), R.id.layout_package, "field 'layoutPackage'");
    target.layoutRecommend = finder.castView(finder.findRequiredView(source, R.id.layout_recommend, "field 'layoutRecommend'"), R.id.layout_recommend, "field 'layoutRecommend'");
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet_detail, "field 'noInternet'"), R.id.no_internet_detail, "field 'noInternet'");
    target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScrollView'"), R.id.nestedScroll, "field 'nestedScrollView'");
    // The toolbar container is the view with id include, cast to the LinearLayout type of toolBar.
    target.toolBar = finder.castView(finder.findRequiredView(source, R.id.include, "field 'toolBar'"), R.id.include, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus' and method 'minus'");
    target.btnMinus = finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
    unbinder.minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSum, "field 'btnSum' and method 'sum'");
    target.btnSum = finder.castView(view, R.id.btnSum, "field 'btnSum'");
    unbinder.sumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sum();
      }
    });
    target.edQty = finder.castView(finder.findRequiredView(source, R.id.edQty, "field 'edQty'"), R.id.edQty, "field 'edQty'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'feedback' and method 'feedBack'");
    target.feedback = finder.castView(view, R.id.btn_feedback, "field 'feedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    target.slideShow = finder.castView(finder.findRequiredView(source, R.id.slideShow, "field 'slideShow'"), R.id.slideShow, "field 'slideShow'");
    // description has a click method but no field, so the view is held only by the unbinder.
    view = finder.findRequiredView(source, R.id.description, "method 'clickDescription'");
    unbinder.descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDescription();
      }
    });
    // toolbar_logo, like description, has only a click handler and no field.
    view = finder.findRequiredView(source, R.id.toolbar_logo, "method 'goToShopDetail'");
    unbinder.goToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShopDetail();
      }
    });
    // The caller must keep this unbinder to release the bindings; nothing else holds it.
    return unbinder;
  }

  /**
   * Overriding this is the only way to change which unbinder bind fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight views that received click listeners, so unbind can detach both.
   */
  protected static class InnerUnbinder<T extends DetailItemActivity> implements Unbinder {
    /**
     * Set to null by unbind(); a null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these View fields is set only by bind and read only by unbind(T), which clears its
     * listener.
     */
    View backView;

    View addToCartView;

    View favoriteView;

    View minusView;

    View sumView;

    View feedbackView;

    View descriptionView;

    View goToShopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinds at most once: it checks the stored target, delegates to unbind(T), then clears the
     * target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() finds the target already null and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field of the target and removes every listener bind installed, in the same
     * order bind used. description and toolbar_logo only lose their listener because they have no
     * field.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.name = null;
      addToCartView.setOnClickListener(null);
      target.addCart = null;
      target.price = null;
      target.viewPager = null;
      target.pageControl = null;
      favoriteView.setOnClickListener(null);
      target.imgFavorite = null;
      target.rvSpecific = null;
      target.rvOption = null;
      target.rvPackage = null;
      target.layoutQuantity = null;
      target.rvRecommend = null;
      target.layoutPackage = null;
      target.layoutRecommend = null;
      target.noInternet = null;
      target.nestedScrollView = null;
      target.toolBar = null;
      minusView.setOnClickListener(null);
      target.btnMinus = null;
      sumView.setOnClickListener(null);
      target.btnSum = null;
      target.edQty = null;
      feedbackView.setOnClickListener(null);
      target.feedback = null;
      target.swipeRefreshLayout = null;
      target.slideShow = null;
      descriptionView.setOnClickListener(null);
      goToShopView.setOnClickListener(null);
    }
  }
}
