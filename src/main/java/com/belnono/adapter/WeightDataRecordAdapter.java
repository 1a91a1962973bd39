/*
 * Feeds a RecyclerView with weight records, each row showing a month-day date and the weight in
 * kilograms or pounds, chosen by the constructor flag. Row clicks go through one shared listener
 * attached when each view is created. That listener forwards the clicked row view to the optional
 * callback set by setOnItemClickListener, and the callback receives no position.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.WeightModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class WeightDataRecordAdapter extends RecyclerView.Adapter<WeightDataRecordAdapter.MyViewHolder> {

    private Context context;
    private List<WeightModel> datas;

    //开启重量单位 true公制 false英制
    private boolean weightUnit;

    public WeightDataRecordAdapter(Context context,boolean weightUnit) {
        this.context = context;
        this.weightUnit=weightUnit;
    }

    public void setDatas(List<WeightModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item_weight_data_record, parent, false);
        // The same listener object serves every row, and the view it passes on is the row's root
        // view.
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Assumes setDatas supplied a non-null list; otherwise getItemCount returns 0 and no bind
        // happens.
        WeightModel model = datas.get(position);
        long timeInMillis = model.getTimeInMillis();
        String mMdd = TimeUtils.getMMdd(context.getString(R.string.time_format_mmdd),timeInMillis);
        holder.tv_date.setText(mMdd);
        if(weightUnit){
            holder.tv_value.setText(String.format("%.1f"+"kg",model.getWeight()));
        }else {
            // The stored weight is treated as kilograms and divided by the kilograms in one pound,
            // so 70 becomes 154.3lb.
            holder.tv_value.setText(String.format("%.1f"+"lb",model.getWeight()/0.45359236f));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills tv_date and tv_value through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    private WeightDataRecordAdapter.OnItemClickListener onItemClickListener;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no callback registered, clicks are silently ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v);
            }
        }
    };

    public void setOnItemClickListener(WeightDataRecordAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
