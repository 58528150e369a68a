/*
 * Binds the shop detail screen's views to the activity's fields by id, attaches two click
 * handlers, and returns an unbinder that later clears them. bind looks up each view in source
 * through the Finder, casts it to the field's type, and stores it on target. The two clickable
 * views are also kept in the unbinder so that their listeners can be removed later. Unbinding
 * works only once, because target is nulled after the first call. createUnbinder is protected so
 * that a subclass can supply its own InnerUnbinder.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

/**
 * The type parameter lets the same binding serve any subclass of the activity.
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required. If the id is absent from source, the quoted description names the
    // field in the failure, and castView uses the same text if the view has the wrong type.
    target.icon = finder.castView(finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'icon'"), R.id.toolbar_ic_left, "field 'icon'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.gmail = finder.castView(finder.findRequiredView(source, R.id.txt_gmail, "field 'gmail'"), R.id.txt_gmail, "field 'gmail'");
    target.website = finder.castView(finder.findRequiredView(source, R.id.txt_website, "field 'website'"), R.id.txt_website, "field 'website'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.txt_hour, "field 'time'"), R.id.txt_hour, "field 'time'");
    target.desc = finder.castView(finder.findRequiredView(source, R.id.txt_desc, "field 'desc'"), R.id.txt_desc, "field 'desc'");
    target.txtDesc = finder.castView(finder.findRequiredView(source, R.id.textView51, "field 'txtDesc'"), R.id.textView51, "field 'txtDesc'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'address'"), R.id.txt_address, "field 'address'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.txt_shop_name, "field 'name'"), R.id.txt_shop_name, "field 'name'");
    target.tel1 = finder.castView(finder.findRequiredView(source, R.id.txt_tel1, "field 'tel1'"), R.id.txt_tel1, "field 'tel1'");
    target.tel2 = finder.castView(finder.findRequiredView(source, R.id.txt_tel2, "field 'tel2'"), R.id.txt_tel2, "field 'tel2'");
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'"), R.id.no_internet, "field 'noInternet'");
    target.constraintLayout = finder.castView(finder.findRequiredView(source, R.id.shop_detail, "field 'constraintLayout'"), R.id.shop_detail, "field 'constraintLayout'");
    target.map = finder.castView(finder.findRequiredView(source, R.id.txt_map, "field 'map'"), R.id.txt_map, "field 'map'");
    View view;
    // view_map is both a field and a click target, so it is looked up once and that one view is
    // used for both.
    view = finder.findRequiredView(source, R.id.view_map, "field 'viewMap' and method 'goToViewMap'");
    target.viewMap = finder.castView(view, R.id.view_map, "field 'viewMap'");
    // Kept so that unbind can detach this listener after the activity's fields are cleared.
    unbinder.viewMapView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // goToViewMap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToViewMap();
      }
    });
    target.txtContact = finder.castView(finder.findRequiredView(source, R.id.txt_contact, "field 'txtContact'"), R.id.txt_contact, "field 'txtContact'");
    // btn_make_call has no field on the activity; only its click is bound, so the unbinder holds
    // the only reference to the view.
    view = finder.findRequiredView(source, R.id.btn_make_call, "method 'makeCall'");
    unbinder.btnMakeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeCall();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ShopDetailActivity> implements Unbinder {
    private T target;

    View viewMapView;

    View btnMakeCallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null below, a second call throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.icon = null;
      target.title = null;
      target.gmail = null;
      target.website = null;
      target.time = null;
      target.desc = null;
      target.txtDesc = null;
      target.address = null;
      target.name = null;
      target.tel1 = null;
      target.tel2 = null;
      target.noInternet = null;
      target.constraintLayout = null;
      target.map = null;
      viewMapView.setOnClickListener(null);
      target.viewMap = null;
      target.txtContact = null;
      btnMakeCallView.setOnClickListener(null);
    }
  }
}
