/*
 * Shows each FeedbackCheck in the list as a row with a title and a check box, and writes the
 * user's choice back into that list's check flags. Checking a row sets its own flag and clears the
 * flag of every other row, so the adapter's own edits leave at most one row checked. Unchecking a
 * row clears only that row. After each change it calls refreshAdapter on the hosting activity, so
 * the context given to the constructor must be a FeedbackActivity, or the cast there throws
 * ClassCastException.
 */
package ecom.balancika.com.ecommerce.screen.feedback.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.feedback.FeedbackActivity;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackCheck;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class FeedBackItemAdapter extends RecyclerView.Adapter<FeedBackItemAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in; the check flags are changed in place, so the
     * caller sees them without any copy being returned.
     */
    private List<FeedbackCheck> listData;
    private FeedbackActivity activity;

    public FeedBackItemAdapter(Context context, List<FeedbackCheck> listData) {
        this.context = context;
        this.listData = listData;
         activity = (FeedbackActivity) context;
    }

    @NonNull
    @Override
    public FeedBackItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_feedback_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackItemAdapter.ViewHolder holder, final int position) {
        // checkNull is applied to the title before display, so the row does not depend on the
        // title being set.
        holder.tvTitle.setText(Constant.checkNull(listData.get(position).getTitle()));
        // The box is set from the model flag on every bind, because holders are reused for other
        // positions and would otherwise keep the previous row's state.
        if (listData.get(position).isCheck())
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

        // Example with three rows: checking row 1 leaves the flags as false, true, false, while
        // unchecking row 1 only sets row 1 to false. position is the index captured when the row
        // was bound.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int j = 0; j < listData.size(); j++) {
                        if (j == position)
                            listData.get(j).setCheck(true);
                        else
                            listData.get(j).setCheck(false);
                    }

                } else
                    listData.get(position).setCheck(false);
                activity.refreshAdapter();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView tvTitle;

        ViewHolder(@NonNull View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkBox);
            tvTitle = view.findViewById(R.id.tv_option_title);
        }
    }
}
