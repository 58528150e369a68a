/*
 * Connects a SearchMapActivity to its layout by finding five views by resource id and storing each
 * in the activity's matching field. It then returns an unbinder that later clears those same
 * fields. bind searches the given source, so the activity's content view must already be set when
 * it runs.
 */
package ecom.balancika.com.ecommerce.screen.pin_map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class SearchMapActivity$$ViewBinder<T extends SearchMapActivity>
    implements ViewBinder<T> {
  /**
   * Each field is set in two steps: a required lookup by id, then a cast to the field's declared
   * type. The quoted field name labels the error if either step fails. The method returns the
   * unbinder created first, which holds the target.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SearchMapActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.ed_search, "field 'edSearch'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar_ic_left, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.toolbar_ic_left, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.rv_search_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_search_address, "field 'rvAddress'");
    return unbinder;
  }

  protected SearchMapActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchMapActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call sets target to null after clearing the fields.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.edSearch = null;
      target.title = null;
      target.btnBack = null;
      target.loading = null;
      target.rvAddress = null;
    }
  }
}
