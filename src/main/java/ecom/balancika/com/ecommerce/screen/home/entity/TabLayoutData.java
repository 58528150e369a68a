package ecom.balancika.com.ecommerce.screen.home.entity;

import androidx.fragment.app.Fragment;

/**
 * One home tab: the page's fragment, its title and its icon drawable resource.
 */
public class TabLayoutData {
    private Fragment fragment;
    private String title;
    private int icon;

    public TabLayoutData(Fragment fragment, String title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
