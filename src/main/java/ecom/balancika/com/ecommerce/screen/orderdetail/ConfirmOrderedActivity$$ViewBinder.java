/*
 * ButterKnife binder that fills ConfirmOrderedActivity's ten view fields from the layout and
 * returns an Unbinder that clears them. bind creates the unbinder first. Then, for each field, it
 * finds the required view by resource id in source and casts it to the field's type through
 * Finder; the quoted description names the field in error messages. findRequiredView throws when
 * an id is missing, so the sequence stops at the first missing view and the fields already set
 * stay set.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ConfirmOrderedActivity$$ViewBinder<T extends ConfirmOrderedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder can be overridden, so a subclass binder can widen what gets cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair reuses the local view: find it by id, then cast it into the typed field; a view of
    // the wrong class makes castView fail.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'icon'");
    target.icon = finder.castView(view, R.id.toolbar_ic_left, "field 'icon'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.txt_order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.txt_order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.txt_order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.txt_user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.txt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'address'");
    target.address = finder.castView(view, R.id.txt_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'total'");
    target.total = finder.castView(view, R.id.txt_total, "field 'total'");
    // The id img_user is bound to the field named img, matching the activity's @BindView.
    view = finder.findRequiredView(source, R.id.img_user, "field 'img'");
    target.img = finder.castView(view, R.id.img_user, "field 'img'");
    return unbinder;
  }

  /**
   * A protected factory, so subclasses can return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmOrderedActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the once-only flag: after the first unbind it is null, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all ten fields set in bind, so the activity keeps no references to its views; any
     * field added to bind must be cleared here too.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.icon = null;
      target.title = null;
      target.orderId = null;
      target.orderDate = null;
      target.userName = null;
      target.phone = null;
      target.address = null;
      target.total = null;
      target.img = null;
    }
  }
}
