/*
 * Wires ConfirmAddressActivity's annotated fields and click handlers to its layout views and
 * returns an unbinder that undoes the wiring. bind looks up each view by id and assigns the field.
 * For each clickable view it also keeps the view in the unbinder, so that unbind can later remove
 * its listener. Clicks on btn_done, toolbar_ic_left and btn_add_new_address call addAddress, close
 * and addNewAddress on the activity.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ConfirmAddressActivity$$ViewBinder<T extends ConfirmAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If the layout lacks the id, this required lookup fails with an error naming the field
    // instead of leaving the field null.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_address, "field 'recyclerView'"), R.id.rv_address, "field 'recyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'addAddress'");
    target.btnDone = finder.castView(view, R.id.btn_done, "field 'btnDone'");
    // The same view serves as both field and click target; keeping it here lets unbind clear its
    // listener after the field is nulled.
    unbinder.addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'"), R.id.no_internet, "field 'noInternet'");
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "method 'close'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_new_address, "method 'addNewAddress'");
    unbinder.addNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmAddressActivity> implements Unbinder {
    private T target;

    View addAddressView;

    View closeView;

    View addNewAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each bound field and detaches every listener set in bind, dropping the references to
     * the activity.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      addAddressView.setOnClickListener(null);
      target.btnDone = null;
      target.title = null;
      target.noInternet = null;
      closeView.setOnClickListener(null);
      addNewAddressView.setOnClickListener(null);
    }
  }
}
