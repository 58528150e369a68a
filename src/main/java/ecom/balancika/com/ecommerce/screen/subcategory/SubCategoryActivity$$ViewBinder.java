/*
 * Binds the activity's view fields by looking up each required view by id in the source and
 * casting it to the field's type. It then returns an unbinder that holds the activity and later
 * nulls those same fields. bind must run before any of the fields are read. unbind works once:
 * after it, the held target is null, so a second call throws.
 */
package ecom.balancika.com.ecommerce.screen.subcategory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class SubCategoryActivity$$ViewBinder<T extends SubCategoryActivity> implements  ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that it can be returned once every lookup below
        // succeeds. Each lookup is required, so a layout without one of these ids makes bind fail
        // instead of leaving a field null.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.btnBack = finder.castView(finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack'"), R.id.toolbar_ic_left, "field 'btnBack'"); target.txt_toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'txt_toolbar'"), R.id.toolbar_title, "field 'txt_toolbar'"); target.expandableListView = finder.castView(finder.findRequiredView(source, R.id.title_sub_cate3, "field 'expandableListView'"), R.id.title_sub_cate3, "field 'expandableListView'"); target.noInternet = finder.castView(finder.findRequiredView(source, R.id.noInternet_list_order, "field 'noInternet'"), R.id.noInternet_list_order, "field 'noInternet'"); target.rvSubCategory = finder.castView(finder.findRequiredView(source, R.id.rvSubCate, "field 'rvSubCategory'"), R.id.rvSubCate, "field 'rvSubCategory'"); target.no_product = finder.castView(finder.findRequiredView(source, R.id.no_product, "field 'no_product'"), R.id.no_product, "field 'no_product'"); target.view = finder.castView(finder.findRequiredView(source, R.id.view, "field 'view'"), R.id.view, "field 'view'"); target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressbar_cate, "field 'progressBar'"), R.id.progressbar_cate, "field 'progressBar'");
        return unbinder;
    }

    /**
     * The method is protected and returns the InnerUnbinder type, so a subclass can supply an
     * unbinder whose unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SubCategoryActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            T target = this.target;
            // A null target marks bindings that were already released, so calling unbind twice
            // throws rather than silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // The target is cleared only after the fields are nulled, which arms the guard above
            // for any later call.
            this.target = null;
        }

        protected void unbind(T target) {
            // Clears exactly the eight fields that bind assigns; a field added to one list must be
            // added to the other.
            target.btnBack = null; target.txt_toolbar = null; target.expandableListView = null; target.noInternet = null; target.rvSubCategory = null; target.no_product = null; target.view = null; target.progressBar = null;
        }
    }
}
