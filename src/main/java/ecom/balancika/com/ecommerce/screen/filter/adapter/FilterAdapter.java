package ecom.balancika.com.ecommerce.screen.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ecom.balancika.com.ecommerce.R;

import java.util.HashMap;
import java.util.List;

/**
 * One group per filter option, titled by its header ("Color", or "Color :Red" once picked), with
 * the option's values as children. Both collections are the activity's own: it renames headers
 * and rebuilds the map under the new names, then notifies.
 */
public class FilterAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> listDataHeader;
    /**
     * Values keyed by the header string currently shown for their group.
     */
    private HashMap<String, List<String>> listDataChild;

    public FilterAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = listDataChild.get(listDataHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    /**
     * Same lookup as the activity's child click: listDataChild.get(listDataHeader.get(g)).get(c).
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cu_filter_group_layout, parent, false);
        }
        TextView tvGroup = convertView.findViewById(R.id.tvFilterGroup);
        tvGroup.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cu_filter_child_layout, parent, false);
        }
        TextView tvChild = convertView.findViewById(R.id.tvFilterChild);
        tvChild.setText((String) getChild(groupPosition, childPosition));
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
