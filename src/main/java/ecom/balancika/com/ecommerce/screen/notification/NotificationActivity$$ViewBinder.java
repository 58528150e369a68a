/*
 * ButterKnife binder for NotificationActivity. bind finds each required view by id in source,
 * casts it, and stores it in the activity's package-visible field. It then returns an Unbinder
 * that nulls those fields. The Unbinder works once: a second unbind throws because target has been
 * cleared.
 */
package ecom.balancika.com.ecommerce.screen.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.recyclerviewNotification, "field 'rvNotification'");
    target.rvNotification = finder.castView(view, R.id.recyclerviewNotification, "field 'rvNotification'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the once-only flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind; a field added to bind must be cleared here as well.
     */
    protected void unbind(T target) {
      target.btnBack = null;
      target.rvNotification = null;
    }
  }
}
