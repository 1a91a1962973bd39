/*
 * Shows step detail entries in time order, one row per StepDetailModel. setDatas sorts the given
 * list in place by timestamp and redraws. onBindViewHolder splits each entry's steps into walking
 * and running counts, and shows the run fields only when the entry has running steps.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.StepDetailModel;
import com.belnono.util.TimeUtils;
import com.belnono.widget.view.TextViewFont;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StepDetailAdapter extends RecyclerView.Adapter<StepDetailAdapter.MyViewHolder> {

    private List<StepDetailModel> stepDetailModels;

    public void setDatas(List<StepDetailModel> stepDetailModels) {
        this.stepDetailModels = stepDetailModels;
        // Sorting is skipped for a null or empty list; Collections.sort reorders the caller's own
        // list.
        if (null != stepDetailModels && stepDetailModels.size() != 0) {
            Collections.sort(stepDetailModels, new Comparator<StepDetailModel>() {
                @Override
                public int compare(StepDetailModel o1, StepDetailModel o2) {
                    // Sorts ascending by timestamp: a negative difference puts o1 first. Example:
                    // timestamps 1000 and 5000 give −4000, so the 1000 entry comes first.
                    return (int) (o1.getTimeInMillis() - o2.getTimeInMillis());
                }

            });
        }

        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recy_step_detail, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StepDetailModel model = stepDetailModels.get(position);
        int run_count = model.getRun_count();
        holder.tv_start_time.setText(TimeUtils.getHHmm(model.getTimeInMillis()));
        // The main figure is total steps minus running steps. Example: 1200 steps with 300 running
        // shows 900.
        holder.tv_step_value.setText(String.valueOf(model.getStep_count() - run_count));
        holder.tv_step_distance.setText(String.valueOf(model.getDistance()));
        // INVISIBLE keeps the run fields' space so rows line up; tv_run_value's text is not reset
        // here, only hidden.
        if (run_count == 0) {
            holder.tv_run.setVisibility(View.INVISIBLE);
            holder.tv_run_value.setVisibility(View.INVISIBLE);
            holder.tv_run_step.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_run.setVisibility(View.VISIBLE);
            holder.tv_run_value.setVisibility(View.VISIBLE);
            holder.tv_run_step.setVisibility(View.VISIBLE);
            holder.tv_run_value.setText(String.valueOf(run_count));
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads it.
        return stepDetailModels == null ? 0 : stepDetailModels.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding class in this
     * package.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_step_value)
        TextViewFont tv_step_value;
        @BindView(R.id.tv_run)
        TextView tv_run;
        @BindView(R.id.tv_run_value)
        TextViewFont tv_run_value;
        @BindView(R.id.tv_run_step)
        TextView tv_run_step;
        @BindView(R.id.tv_step_distance)
        TextView tv_step_distance;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
