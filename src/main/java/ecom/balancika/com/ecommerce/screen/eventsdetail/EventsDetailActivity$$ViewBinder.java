/*
 * Connects EventsDetailActivity's annotated fields and click handler to the views in its layout,
 * and undoes that connection on unbind. bind looks up each required view by id in the source,
 * casts it into the matching field, and registers a debouncing listener on the left toolbar icon
 * that calls back(). The returned unbinder keeps a reference to that icon so its listener can be
 * removed later.
 */
package ecom.balancika.com.ecommerce.screen.eventsdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class EventsDetailActivity$$ViewBinder<T extends EventsDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, using the given description, when the id is not in the layout, so a
    // layout without webview stops binding at this point.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbar_logo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.event_image, "field 'eventImage'");
    target.eventImage = finder.castView(view, R.id.event_image, "field 'eventImage'");
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "method 'back'");
    unbinder.backView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a rapid double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventsDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.title = null;
      target.toolbarLogo = null;
      target.eventImage = null;

      // The listener is removed so that the icon no longer holds a reference to the activity after
      // unbinding.
      backView.setOnClickListener(null);
    }
  }
}
