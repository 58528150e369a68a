/*
 * Connects ProductDetailWebview's fields to views found in a source by resource id and routes the
 * back view's clicks to target.back(). The returned unbinder later clears those fields and removes
 * the click listener. unbind works only once, because it nulls its target reference and a second
 * call sees that null and throws.
 */
package ecom.balancika.com.ecommerce.screen.detail_webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ProductDetailWebview$$ViewBinder<T extends ProductDetailWebview> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what ButterKnife puts in its error when the view is missing. The
    // view is kept on the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.toolbar_ic_left, "field 'back'");
    unbinder.backView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops repeats that come in
    // quick succession before target.back() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.logo = finder.castView(finder.findRequiredView(source, R.id.toolbar_logo, "field 'logo'"), R.id.toolbar_logo, "field 'logo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductDetailWebview> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target is what makes a second unbind fail the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the back view's reference to the activity held by the
      // anonymous click listener.
      backView.setOnClickListener(null);
      target.back = null;
      target.title = null;
      target.webview = null;
      target.loading = null;
      target.logo = null;
    }
  }
}
