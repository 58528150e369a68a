/*
 * Looks up each required view of a HomeFragment layout by id, casts it into the fragment's
 * matching field, and makes taps on the search and shop views call goToSearch and goToShopDetail.
 * bind returns an InnerUnbinder that keeps the fragment and those two clickable views. A later
 * unbind clears every bound field and removes both click listeners; a second unbind throws.
 * createUnbinder is the hook through which a subclass can supply its own unbinder.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each clickable view can be saved on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The text names the field so that, if the layout lacks this id, the lookup failure says
        // which binding broke.
        view = finder.findRequiredView(source, R.id.allProductRecyclerview, "field 'rvAllProduct'");
        target.rvAllProduct = finder.castView(view, R.id.allProductRecyclerview, "field 'rvAllProduct'");

        view = finder.findRequiredView(source, R.id.allProductTitle, "field 'tvAllProductTitle'");
        target.tvAllProductTitle = finder.castView(view, R.id.allProductTitle, "field 'tvAllProductTitle'");

        view = finder.findRequiredView(source, R.id.featureRecyclerview, "field 'rvFeature'");
        target.rvFeature = finder.castView(view, R.id.featureRecyclerview, "field 'rvFeature'");

        view = finder.findRequiredView(source, R.id.pager_home, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager_home, "field 'viewPager'");

        view = finder.findRequiredView(source, R.id.page_control, "field 'pageControl'");
        target.pageControl = finder.castView(view, R.id.page_control, "field 'pageControl'");

        view = finder.findRequiredView(source, R.id.progressBar_home, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar_home, "field 'progressBar'");

        view = finder.findRequiredView(source, R.id.nestedScroll, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.nestedScroll, "field 'scrollView'");

        view = finder.findRequiredView(source, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh_list_order, "field 'swipeRefreshLayout'");

        // This view backs both a field and a click method, so its description names both.
        view = finder.findRequiredView(source, R.id.search_home, "field 'search' and method 'goToSearch'");
        target.search = finder.castView(view, R.id.search_home, "field 'search'");
        // Saved so unbind can remove the click listener, which captures target, after the field
        // itself has been nulled.
        unbinder.searchView = view;
        // The debouncing listener ignores a rapid second tap, so one quick double tap does not
        // open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToSearch();
            }
        });

        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");

        view = finder.findRequiredView(source, R.id.no_internet, "field 'noInternet'");
        target.noInternet = finder.castView(view, R.id.no_internet, "field 'noInternet'");

        view = finder.findRequiredView(source, R.id.notification_home, "field 'shop' and method 'goToShopDetail'");
        target.shop = finder.castView(view, R.id.notification_home, "field 'shop'");
        unbinder.shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToShopDetail();
            }
        });

        return unbinder;
    }

    /**
     * A binder for a subclass of HomeFragment can override this to return an unbinder that also
     * clears that subclass's own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment and the two views whose listeners must be removed when the bindings
     * are cleared.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        private T target;

        View searchView;
        View shopView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of touching
            // released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference both marks the bindings as cleared and stops the unbinder
            // from keeping the fragment alive.
            this.target = null;
        }

        protected void unbind(T target) {
            target.rvAllProduct = null;
            target.tvAllProductTitle = null;
            target.rvFeature = null;
            target.viewPager = null;
            target.pageControl = null;
            target.progressBar = null;
            target.scrollView = null;
            target.swipeRefreshLayout = null;

            // The listener is removed through the saved view, so the view no longer refers to the
            // fragment through the listener's capture of target.
            searchView.setOnClickListener(null);
            target.search = null;
            target.toolbar = null;
            target.noInternet = null;

            shopView.setOnClickListener(null);
            target.shop = null;
        }
    }
}
