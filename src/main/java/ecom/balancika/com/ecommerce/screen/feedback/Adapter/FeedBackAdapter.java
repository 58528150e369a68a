package ecom.balancika.com.ecommerce.screen.feedback.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackData;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

/**
 * Shows the questions of FeedbackActivity, one row each: the question and its options. The options
 * are shown by FeedBackItemAdapter over the question's FeedbackCheck list, which reports each pick
 * to FeedbackActivity.refreshAdapter.
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    private Context context;
    private List<FeedbackData> listData;

    /**
     * The context must be a FeedbackActivity, because FeedBackItemAdapter casts it. The list is
     * kept by reference: the activity fills it and calls notifyDataSetChanged.
     */
    public FeedBackAdapter(Context context, List<FeedbackData> listData) {
        this.context = context;
        this.listData = listData;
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
        // A new option adapter on every bind: a pick redraws the whole list, and fresh rows carry
        // no listener of an earlier bind.
        holder.rvOption.setAdapter(new FeedBackItemAdapter(context, data.getFeedbackChecks()));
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
}
