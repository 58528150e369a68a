/*
 * ButterKnife binder for the list fragment: bind finds the branch RecyclerView in the source by
 * id, casts it and stores it in the fragment's field, and the returned unbinder clears that field
 * later.
 */
package ecom.balancika.com.ecommerce.screen.branch.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.ecommerce.R;

public class ListFragment$$ViewBinder<T extends ListFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view1;

    // findRequiredView fails, naming the given description, when the id is absent from the source.
    view1 = finder.findRequiredView(source, R.id.rv_branch, "field 'rvBranch'");
    target.rvBranch = finder.castView(view1, R.id.rv_branch, "field 'rvBranch'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListFragment> implements Unbinder {

    private T target;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.rvBranch = null;


    }
  }


}
