/*
 * Binds MainActivity's bottomNavigationView and noInternet fields to the views with ids
 * bottomNavigationView and noInternet_list_order, and returns an Unbinder that clears them again.
 * findRequiredView fails with an error naming the field when the view is absent. castView checks
 * the view against the field's type.
 */
package ecom.balancika.com.ecommerce.screen.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class MainActivity$$ViewBinder<T extends ecom.balancika.com.ecommerce.screen.home.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    target.bottomNavigationView = finder.castView(view, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    view = finder.findRequiredView(source, R.id.noInternet_list_order, "field 'noInternet'");
    target.noInternet = finder.castView(view, R.id.noInternet_list_order, "field 'noInternet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.ecommerce.screen.home.MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because target is set to null after the first one.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bottomNavigationView = null;
      target.noInternet = null;
    }
  }
}
