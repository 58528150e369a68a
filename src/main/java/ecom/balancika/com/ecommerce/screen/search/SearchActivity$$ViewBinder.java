/*
 * Binds SearchActivity's view fields and its back-button click to views found in a layout source,
 * and returns an Unbinder that reverses this. bind looks up each required view by id, casts it
 * into the matching field and attaches a debounced click listener to the back icon. The
 * InnerUnbinder keeps the target and the back view, so unbind can null every bound field and
 * remove that listener. Unbinding works only once; a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source; the quoted text names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.edSearch, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.edSearch, "field 'edSearch'");
    // Field names and ids differ here: rvSearch comes from rvSearchData and, below, scrollView
    // from nestedScroll_item.
    view = finder.findRequiredView(source, R.id.rvSearchData, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rvSearchData, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tvNoData, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.nestedScroll_item, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.nestedScroll_item, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.progressbar_search, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar_search, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.no_internet_search, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.no_internet_search, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.ic_search, "field 'search'");
    target.search = finder.castView(view, R.id.ic_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.ic_back, "method 'back'");
    // The back view is kept on the unbinder so its listener can be removed when unbinding.
    unbinder.backView = view;
    // The debouncing listener collapses rapid repeated taps, so back is not triggered several
    // times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edSearch = null;
      target.rvSearch = null;
      target.tvNoData = null;
      target.scrollView = null;
      target.progressBar = null;
      target.noInternet = null;
      target.search = null;

      backView.setOnClickListener(null);
    }
  }
}
