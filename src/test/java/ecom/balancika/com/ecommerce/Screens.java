package ecom.balancika.com.ecommerce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import ecom.balancika.com.ecommerce.screen.home.MainActivity;

/**
 * What the tests do on screens as a user would: reach a list's row, scroll to the bottom, pull to
 * refresh, tap, read the texts shown, answer a dialog.
 */
public final class Screens {
    private Screens() {
    }

    /** The row at the position, after the layout pass that a device would have made. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** MainActivity once its tabs are built: on a first run they wait for the settings' answer. */
    public static MainActivity tabs(MainActivity main) {
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return main;
    }

    /** Scrolls to the bottom of the content, as laid out after the latest answer. */
    public static void scrollToBottom(NestedScrollView scroll) {
        Backend.waitFor(() -> !scroll.isLayoutRequested());
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** A bound click, after the idle that ButterKnife's debounce needs. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under the view, one a line. */
    public static String text(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The shown text view under the view with that text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The map of the screen's map fragment, once handed out. */
    public static GoogleMap map(FragmentActivity screen, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(id)).getMapAsync(ready -> map[0] = ready);
        Backend.waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Pulls to refresh: runs the layout's refresh listener, as the swipe gesture does. */
    public static void refresh(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many dialogs (its loading among them) the screen has shown. */
    public static long dialogsOf(Activity screen) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.getContext() instanceof ContextWrapper
                        && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen).count();
    }

    /** The latest AlertDialog shown, or null. */
    public static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }
}
