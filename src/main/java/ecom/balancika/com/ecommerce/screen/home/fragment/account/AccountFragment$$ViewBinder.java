/*
 * Connects AccountFragment's annotated fields and click methods to views inside a root view, for
 * ButterKnife. bind looks up each id with findRequiredView, which throws if the view is absent,
 * then castView converts it to the field's type. For clickable ids, bind attaches a
 * DebouncingOnClickListener that calls the matching fragment method. Each view given a listener is
 * recorded in an InnerUnbinder, so unbind can later detach the listeners and null the fields. An
 * InnerUnbinder can be unbound only once.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each view given a listener can be recorded as soon as it is bound.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.username = finder.castView(finder.findRequiredView(source, R.id.txt_user_name, "field 'username'"), R.id.txt_user_name, "field 'username'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_order_status, "field 'recyclerView'"), R.id.rv_order_status, "field 'recyclerView'");
    // One lookup serves both the btnLogout field and the logOut listener, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'logOut'");
    target.btnLogout = finder.castView(view, R.id.btnLogout, "field 'btnLogout'");
    innerUnbinder.btnLogoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap runs logOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnMyOrder' and method 'myOrder'");
    target.btnMyOrder = finder.castView(view, R.id.btn_order, "field 'btnMyOrder'");
    innerUnbinder.btnMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    target.accLayout = finder.castView(finder.findRequiredView(source, R.id.acc_layout, "field 'accLayout'"), R.id.acc_layout, "field 'accLayout'");
    target.icon = finder.castView(finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'icon'"), R.id.toolbar_ic_left, "field 'icon'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'favorite' and method 'favorite'");
    target.favorite = finder.castView(view, R.id.btn_favorite, "field 'favorite'");
    innerUnbinder.favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
    target.noInternet = finder.castView(finder.findRequiredView(source, R.id.noInternet, "field 'noInternet'"), R.id.noInternet, "field 'noInternet'");
    target.orderCount = finder.castView(finder.findRequiredView(source, R.id.order_count, "field 'orderCount'"), R.id.order_count, "field 'orderCount'");
    target.favoriteCount = finder.castView(finder.findRequiredView(source, R.id.favorite_count, "field 'favoriteCount'"), R.id.favorite_count, "field 'favoriteCount'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.circleImageView, "field 'imageView'"), R.id.circleImageView, "field 'imageView'");
    target.layoutAccount = finder.castView(finder.findRequiredView(source, R.id.layout_acc, "field 'layoutAccount'"), R.id.layout_acc, "field 'layoutAccount'");
    target.layoutStatus = finder.castView(finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'"), R.id.layout_status, "field 'layoutStatus'");
    target.layoutSignIn = finder.castView(finder.findRequiredView(source, R.id.layout_sign_in, "field 'layoutSignIn'"), R.id.layout_sign_in, "field 'layoutSignIn'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'goToSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
    innerUnbinder.btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignUp();
      }
    });
    // btn_login, btn_edit_account and toolbar_logo are bound to methods only, with no field. Only
    // their view is kept, for removing the listener.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'gotToLogin'");
    innerUnbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_account, "method 'editProfile'");
    innerUnbinder.btnEditAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_logo, "method 'goToShopDetail'");
    innerUnbinder.toolbarLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToShopDetail();
      }
    });
    return innerUnbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass.
   */
  protected AccountFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccountFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds every view that received a listener, because the fragment keeps no field for some of
   * them (login, edit account, toolbar logo).
   */
  protected static class InnerUnbinder<T extends AccountFragment> implements Unbinder {
    View btnLogoutView;

    View btnEditAccountView;

    View favoriteView;

    View btnLoginView;

    View btnMyOrderView;

    View btnSignUpView;

    View toolbarLogoView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so that a call made later is caught by the check above.
      this.target = null;
    }

    /**
     * For a clickable view, the listener is removed before its field is nulled. Views with only a
     * method binding just lose their listener, and plain fields are only set to null.
     */
    protected void unbind(T target) {
      target.username = null;
      target.recyclerView = null;
      btnLogoutView.setOnClickListener(null);
      target.btnLogout = null;
      btnMyOrderView.setOnClickListener(null);
      target.btnMyOrder = null;
      target.accLayout = null;
      target.icon = null;
      target.title = null;
      target.tvPhone = null;
      target.progressBar = null;
      target.swipeRefreshLayout = null;
      favoriteView.setOnClickListener(null);
      target.favorite = null;
      target.noInternet = null;
      target.orderCount = null;
      target.favoriteCount = null;
      target.imageView = null;
      target.layoutAccount = null;
      target.layoutStatus = null;
      target.layoutSignIn = null;
      btnSignUpView.setOnClickListener(null);
      target.btnSignUp = null;
      btnLoginView.setOnClickListener(null);
      btnEditAccountView.setOnClickListener(null);
      toolbarLogoView.setOnClickListener(null);
    }
  }
}
