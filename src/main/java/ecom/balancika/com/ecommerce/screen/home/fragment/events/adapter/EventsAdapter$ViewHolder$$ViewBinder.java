/*
 * Looks up each view an events row needs by id and stores it on the row holder's fields, then
 * returns an unbinder that later nulls those same fields. The view with id layout goes to the
 * field loading, and the view with id events goes to the field layout. bind must run before the
 * holder's fields are read, and each returned unbinder may be used only once.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class EventsAdapter$ViewHolder$$ViewBinder <T extends EventsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      // findRequiredView uses the quoted field description in the error it raises when source
      // lacks the id, and castView converts the found view to the field's declared type.
      target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
      target.title = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'title'"), R.id.txt_title, "field 'title'");
      target.type = finder.castView(finder.findRequiredView(source, R.id.txt_type, "field 'type'"), R.id.txt_type, "field 'type'");
      target.time = finder.castView(finder.findRequiredView(source, R.id.txt_time, "field 'time'"), R.id.txt_time, "field 'time'");
      target.layout = finder.castView(finder.findRequiredView(source, R.id.events, "field 'layout'"), R.id.events, "field 'layout'");
      target.loading = finder.castView(finder.findRequiredView(source, R.id.layout, "field 'loading'"), R.id.layout, "field 'loading'");
      return unbinder;
    }
  
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }
  
    /**
     * Clears the bound views of the holder when unbound.
     */
    protected static class InnerUnbinder<T extends EventsAdapter.ViewHolder> implements Unbinder {
      private T target;
      protected InnerUnbinder(T target) { this.target = target; }
      @Override public final void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
      }
      protected void unbind(T target) {
        target.img = null;
        target.title = null;
        target.type = null;
        target.time = null;
        target.layout = null;
        target.loading = null;
      }
    }
}
