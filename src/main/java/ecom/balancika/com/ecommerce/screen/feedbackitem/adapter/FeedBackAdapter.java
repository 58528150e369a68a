package ecom.balancika.com.ecommerce.screen.feedbackitem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackCheck;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackData;
import ecom.balancika.com.ecommerce.screen.feedbackitem.FeedBackItemActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

/**
 * Shows the questions of FeedBackItemActivity, one row each: the question and its options as check
 * boxes, at most one checked per question. Each pick edits the question's FeedbackCheck list in
 * place and then calls FeedBackItemActivity.refreshAdapter, which rebuilds the answers.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    private List<FeedbackData> listData;
    private FeedBackItemActivity activity;

    public FeedBackAdapter(Context context, List<FeedbackData> listData) {
        this.listData = listData;
        // The context must be a FeedBackItemActivity; any other context throws
        // ClassCastException here.
        activity = (FeedBackItemActivity) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_feedback_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackData data = listData.get(position);
        holder.tvQuestion.setText(Constant.checkNull(data.getQuestion()));
        // A new option adapter on every bind: refreshAdapter redraws the whole list, and fresh
        // rows carry no listener of an earlier bind.
        holder.rvOption.setAdapter(new OptionAdapter(data.getFeedbackChecks()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;
        private RecyclerView rvOption;

        ViewHolder(@NonNull View view) {
            super(view);
            tvQuestion = view.findViewById(R.id.tv_question);
            rvOption = view.findViewById(R.id.rv_option);
            rvOption.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            rvOption.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The options of one question. Checking one clears the others; unchecking leaves the question
     * without a choice.
     */
    class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
        private List<FeedbackCheck> checks;

        OptionAdapter(List<FeedbackCheck> checks) {
            this.checks = checks;
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_feedback_item, parent, false);
            return new OptionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, final int position) {
            holder.tvTitle.setText(Constant.checkNull(checks.get(position).getTitle()));
            // The listener is removed first, so setting the box's state does not count as a pick.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(checks.get(position).isCheck());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for (int j = 0; j < checks.size(); j++) {
                        checks.get(j).setCheck(isChecked && j == position);
                    }
                    activity.refreshAdapter();
                }
            });
        }

        @Override
        public int getItemCount() {
            return checks.size();
        }

        class OptionHolder extends RecyclerView.ViewHolder {
            private CheckBox checkBox;
            private TextView tvTitle;

            OptionHolder(@NonNull View view) {
                super(view);
                checkBox = view.findViewById(R.id.checkBox);
                tvTitle = view.findViewById(R.id.tv_option_title);
            }
        }
    }
}
