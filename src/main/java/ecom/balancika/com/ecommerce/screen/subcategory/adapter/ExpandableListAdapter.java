/*
 * Backs an ExpandableListView with the given list of level-two categories. Groups are the list's
 * entries, and children are each entry's childLevel2 entries, read from the shared list on every
 * call. Group and child rows inflate their layout once, are then reused through convertView, and
 * have only their category name set. Ids are the positions themselves and are reported as
 * unstable.
 */
package ecom.balancika.com.ecommerce.screen.subcategory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.CategoryLevel2Item;
import ecom.balancika.com.ecommerce.screen.subcategory.entiy.sub_category3.ChildLevel2Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Level-two categories as groups, each with its level-three children. The list is the activity's
 * own, so its group and child indexes match the activity's click listeners.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<CategoryLevel2Item> listData;

    public ExpandableListAdapter(Context context, ArrayList<CategoryLevel2Item> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildLevel2Item> children = listData.get(groupPosition).getChildLevel2();
        // A null childLevel2 counts as zero children, so a group whose key was absent still shows
        // but has nothing to expand.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no guard for a null childLevel2. It depends on callers
        // staying below getChildrenCount, which is 0 in that case.
        return listData.get(groupPosition).getChildLevel2().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is only the position within the group, so every group has a child 0. The list view
        // combines it with the group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself. A recycled row
            // skips this step and only has its text reset below.
            convertView = LayoutInflater.from(context).inflate(R.layout.cu_sub_cate_group_layout, parent, false);
        }
        TextView tvGroup = convertView.findViewById(R.id.tvSubCateGroup);
        tvGroup.setText(listData.get(groupPosition).getCategoryName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cu_sub_cate_child_layout, parent, false);
        }
        TextView tvChild = convertView.findViewById(R.id.tvSubCateChild);
        // The cast holds because getChild returns an element of the ChildLevel2Item list.
        tvChild.setText(((ChildLevel2Item) getChild(groupPosition, childPosition)).getCategoryName());
        return convertView;
    }

    /**
     * Children must be selectable, or the activity's child click listener never fires.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
