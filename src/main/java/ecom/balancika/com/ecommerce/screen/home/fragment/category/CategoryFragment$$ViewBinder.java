/*
 * Connects a CategoryFragment to its layout. bind looks up each required view by id in the source,
 * casts it and stores it in the fragment's field, then attaches a debounced click listener on the
 * toolbar logo that calls goToShopDetail. The returned InnerUnbinder holds the fragment and the
 * logo view. Its unbind nulls those same fields and removes the listener, and it may run only
 * once.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the logo view found below can be stored on it for later
        // listener removal.
        CategoryFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView reports an error when the id is missing from the source, and the quoted
        // text names the field in that message.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_category, "field \'recyclerView\'"), R.id.rv_category, "field \'recyclerView\'");
        target.icon = finder.castView(finder.findRequiredView(source, R.id.toolbar_ic_left, "field \'icon\'"), R.id.toolbar_ic_left, "field \'icon\'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field \'title\'"), R.id.toolbar_title, "field \'title\'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.pro_category, "field \'progressBar\'"), R.id.pro_category, "field \'progressBar\'");
        target.noInternet = finder.castView(finder.findRequiredView(source, R.id.no_internet_cate, "field \'noInternet\'"), R.id.no_internet_cate, "field \'noInternet\'");
        target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nestedScroll_category, "field \'nestedScrollView\'"), R.id.nestedScroll_category, "field \'nestedScrollView\'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh_category, "field \'swipeRefreshLayout\'"), R.id.swipeRefresh_category, "field \'swipeRefreshLayout\'");
        target.noItem = finder.castView(finder.findRequiredView(source, R.id.no_item_category, "field \'noItem\'"), R.id.no_item_category, "field \'noItem\'");
        // The logo view is kept only on the unbinder, not on the fragment, because only its
        // listener needs undoing.
        unbinder.shopDetailView = finder.findRequiredView(source, R.id.toolbar_logo, "method \'goToShopDetail\'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap opens the shop detail screen once.
        unbinder.shopDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToShopDetail();
            }
        });
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder that clears extra bindings.
     */
    protected CategoryFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CategoryFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CategoryFragment> implements Unbinder {
        private T target;
        View shopDetailView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This must clear exactly what bind set. The fragment's view fields are null afterward, so
         * code touching them after unbinding would fail.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.icon = null;
            target.title = null;
            target.progressBar = null;
            target.noInternet = null;
            target.nestedScrollView = null;
            target.swipeRefreshLayout = null;
            target.noItem = null;
            this.shopDetailView.setOnClickListener(null);
        }
    }
}
