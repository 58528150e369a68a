/*
 * Binds the confirm-order screen's views to the activity's fields, sends three clicks to its
 * methods, and undoes all of this on unbind. bind looks up each required view in the source
 * through the Finder and casts it into the matching field. For the back, order and add-ship views
 * it also sets a click listener and keeps the view in the unbinder so the listener can be removed
 * later. Each binding can be unbound once; a second unbind throws because the target reference has
 * been cleared.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder so that a subclass can return its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the description string in its error when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack' and method 'back'");
    target.btnBack = finder.castView(view, R.id.toolbar_ic_left, "field 'btnBack'");
    // The view is kept in the unbinder because unbind nulls the field and still has to reach the
    // view to clear its listener.
    unbinder.backView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so back() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUsername, "field 'tvUserName'"), R.id.tvUsername, "field 'tvUserName'");
    target.tvUserTel = finder.castView(finder.findRequiredView(source, R.id.tvTel, "field 'tvUserTel'"), R.id.tvTel, "field 'tvUserTel'");
    target.rvConfirmOrder = finder.castView(finder.findRequiredView(source, R.id.rvConfirmOrder, "field 'rvConfirmOrder'"), R.id.rvConfirmOrder, "field 'rvConfirmOrder'");
    view = finder.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'order'");
    target.btnOrder = finder.castView(view, R.id.btnOrder, "field 'btnOrder'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'"), R.id.tvTotal, "field 'tvTotal'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'"), R.id.toolbar_title, "field 'tvTitle'");
    target.tvShipName = finder.castView(finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'"), R.id.tv_ship_name, "field 'tvShipName'");
    target.tvReview = finder.castView(finder.findRequiredView(source, R.id.txt_review, "field 'tvReview'"), R.id.txt_review, "field 'tvReview'");
    target.relativeLayout = finder.castView(finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
    target.spinner = finder.castView(finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
    target.msgError = finder.castView(finder.findRequiredView(source, R.id.msg_error, "field 'msgError'"), R.id.msg_error, "field 'msgError'");
    // btn_add_ship has no field on the target, so the unbinder holds the only reference used to
    // clear its listener.
    view = finder.findRequiredView(source, R.id.btn_add_ship, "method 'gotoCreateShip'");
    unbinder.addShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCreateShip();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and keeps the three clickable views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends ecom.balancika.com.ecommerce.screen.confirmorder.ConfirmOrderActivity> implements Unbinder {
    private T target;

    View backView;

    View orderView;

    View addShipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise null the fields of an activity that
      // is already unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes any later unbind() call throw.
      this.target = null;
    }

    /**
     * Undoes bind in the same order: it removes the listeners from the stored views and nulls
     * every bound field.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.btnBack = null;
      target.tvUserName = null;
      target.tvUserTel = null;
      target.rvConfirmOrder = null;
      orderView.setOnClickListener(null);
      target.btnOrder = null;
      target.tvTotal = null;
      target.tvTitle = null;
      target.tvShipName = null;
      target.tvReview = null;
      target.relativeLayout = null;
      target.spinner = null;
      target.msgError = null;
      addShipView.setOnClickListener(null);
    }
  }
}
