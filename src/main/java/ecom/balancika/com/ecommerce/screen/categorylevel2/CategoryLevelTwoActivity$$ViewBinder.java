/*
 * ButterKnife binder for the second-level category screen: bind looks up each required view in the
 * source by id, casts it and assigns it to the matching activity field, and it also wires the back
 * arrow to call back(). The returned unbinder keeps the target and the back view, so unbind can
 * remove that click listener and null every bound field; after that it refuses a second call.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2;

import android.view.View;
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

public class CategoryLevelTwoActivity$$ViewBinder<T extends CategoryLevelTwoActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view1;

    // The description names both the field and the method, so a missing toolbar_ic_left view
    // reports which bindings needed it.
    view1 = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack' and method 'back'");
    target.btnBack = finder.castView(view1, R.id.toolbar_ic_left, "field 'btnBack'");
    // Kept so unbind can detach the click listener from this exact view.
    unbinder.backView = view1;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run back() twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.back();
      }
    });

    view1 = finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_toolbar'");
    target.txt_toolbar = finder.castView(view1, R.id.toolbar_title, "field 'txt_toolbar'");

    view1 = finder.findRequiredView(source, R.id.rv_category_level_2, "field 'rvCategoryLevel2'");
    target.rvCategoryLevel2 = finder.castView(view1, R.id.rv_category_level_2, "field 'rvCategoryLevel2'");

    view1 = finder.findRequiredView(source, R.id.nestedScroll, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view1, R.id.nestedScroll, "field 'nestedScrollView'");

    view1 = finder.findRequiredView(source, R.id.progressbar_pagination, "field 'progressBarPagination'");
    target.progressBarPagination = finder.castView(view1, R.id.progressbar_pagination, "field 'progressBarPagination'");

    view1 = finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'");
    target.noInternet = finder.castView(view1, R.id.no_internet, "field 'noInternet'");

    view1 = finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view1, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryLevelTwoActivity> implements Unbinder {

    private T target;

    /**
     * Only the back view is stored, since it is the single view given a listener.
     */
    View backView;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here because target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // The listener is removed first; the fields are then nulled so the activity keeps no
      // references to the views.
      backView.setOnClickListener(null);
      target.btnBack = null;
      target.txt_toolbar = null;
      target.rvCategoryLevel2 = null;
      target.nestedScrollView = null;
      target.progressBarPagination = null;
      target.noInternet = null;
      target.swipeRefreshLayout = null;


    }
  }


}
