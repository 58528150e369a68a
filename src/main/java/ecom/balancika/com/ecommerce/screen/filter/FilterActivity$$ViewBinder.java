/*
 * Binds FilterActivity's three view fields by finding each id in source through Butter Knife's
 * Finder and casting it to the field's type. The returned unbinder sets those same fields back to
 * null. findRequiredView fails when an id is absent, and its description string names the field in
 * that error.
 */
package ecom.balancika.com.ecommerce.screen.filter;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
        target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
        view = finder.findRequiredView(source, R.id.expList, "field 'expandableListView'");
        target.expandableListView = finder.castView(view, R.id.expList, "field 'expandableListView'");
        return unbinder;
    }

    /**
     * Kept protected so that a binder for a subclass can return its own InnerUnbinder, one that
     * also clears that subclass's fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FilterActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws. Setting target to null after the fields are cleared is what
            // lets a repeated call be caught.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned. An override must call this to keep them
         * cleared.
         */
        protected void unbind(T target) {
            target.btnBack = null;
            target.btnDone = null;
            target.expandableListView = null;
        }
    }
}
