/*
 * Supplies the pager's fragments and builds a custom view for each tab from a list of
 * TabLayoutData, where each entry gives a fragment, title and icon. changeCustomeTab must run
 * before setTabIcon or setContentView. It stores the TabLayout and inflates one view per entry
 * into views, so index i of views matches tab i. setTabIcon later reuses that stored view to
 * change the icon, title colour and count text. getPageTitle returns null, so the custom views
 * supply any tab text.
 */
package ecom.balancika.com.ecommerce.screen.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.entity.TabLayoutData;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<TabLayoutData> listData;
    private TabLayout tabLayout;
    /**
     * Filled only by getContentView, in tab order; setContentView reads it by position, so it is
     * empty until changeCustomeTab has run.
     */
    private ArrayList<View> views;
    private MainActivity mainActivity;


    public ViewPagerAdapter(FragmentManager supportFragmentManager, Context context, ArrayList<TabLayoutData> tabLayoutData) {
        super(supportFragmentManager);
        this.context = context;
        this.listData = tabLayoutData;
        views = new ArrayList<>();
        // The cast requires the context to be a MainActivity; any other context throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public Fragment getItem(int position) {
        return listData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void changeCustomeTab(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        for (int i = 0; i < listData.size(); i++) {
            // getTabAt returns null when the TabLayout has fewer tabs than listData, so its tabs
            // must already exist (for example, after being linked to the pager).
            tabLayout.getTabAt(i).setCustomView(getContentView(i));
        }
    }

    public void setTabIcon(int position, int icon, int color,int count) {

        // tabLayout is null until changeCustomeTab has stored it, so calling this first throws
        // NullPointerException.
        tabLayout.getTabAt(position).setCustomView(setContentView(position, icon, color,count));

    }

    public View setContentView(int position,int icon,int color,int count) {
        ImageView icLogo = views.get(position).findViewById(R.id.tab_icon);
        TextView txtTittle = views.get(position).findViewById(R.id.txtTitle);
        TextView tvCount =views.get(position).findViewById(R.id.tvCount);
        // Appending "" passes text rather than an int; setText(int) would treat the count as a
        // string resource id, so a count of 3 would not show "3".
        tvCount.setText(count+"");
        icLogo.setImageResource(icon);
        txtTittle.setTextColor(color);
        return views.get(position);
    }

    public View getContentView(int position) {

        // The view is inflated with no parent, so the tab it is placed in becomes its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.cu_tablayout, null);
        TextView txtTittle = view.findViewById(R.id.txtTitle);
        ImageView icLogo = view.findViewById(R.id.tab_icon);
        TextView tvCount = view.findViewById(R.id.tvCount);
        txtTittle.setText(listData.get(position).getTitle());
        icLogo.setImageResource(listData.get(position).getIcon());
        // Only the third tab (index 2) keeps its count badge; every other tab hides it with GONE,
        // so it takes no space.
        if (position!=2){
            tvCount.setVisibility(View.GONE);
        }
        views.add(view);

        return view;
    }
}
