/*
 * Binds FullImageViewActivity's image field to event_image_full and wires btn_close to clickBack
 * through a debouncing listener; the returned unbinder clears both again. Binding throws if either
 * id is absent from the layout.
 */
package ecom.balancika.com.ecommerce.screen.eventsdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class FullImageViewActivity$$ViewBinder<T extends FullImageViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.event_image_full, "field 'eventImage'");
    target.eventImage = finder.castView(view, R.id.event_image_full, "field 'eventImage'");
    view = finder.findRequiredView(source, R.id.btn_close, "method 'clickBack'");
    // Kept on the unbinder so that unbind can detach the listener from this exact view.
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FullImageViewActivity> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.eventImage = null;

      // Removing the listener stops the close button from keeping the activity reachable after
      // unbinding.
      closeView.setOnClickListener(null);
    }
  }
}
