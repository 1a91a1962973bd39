/*
 * Lists water-intake records in list order, each row showing date, time and amount. Rows are
 * grouped by calendar day by comparing each record's day with its neighbours: the date and top
 * divider appear only on the first record of a day, and the bottom divider style depends on
 * whether the next record falls on the same day. Only adjacent records are compared, so same-day
 * records must sit next to each other in the list to form one group.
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
import com.belnono.model.WaterModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class DrinkDataRecordAdapter extends RecyclerView.Adapter<DrinkDataRecordAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stays null until setDatas is called; getItemCount treats a null list as empty.
     */
    private List<WaterModel> datas;

    public DrinkDataRecordAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<WaterModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item_drink_data_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The tag holds the adapter position at bind time.
        holder.itemView.setTag(position);
        WaterModel model=datas.get(position);
        long timeInMillis=model.getTimeInMillis();
        // The date pattern comes from a string resource, so its layout follows the app's locale
        // resources.
        String dateMMdd = TimeUtils.getMMdd(context.getString(R.string.time_format_mmdd), timeInMillis);
        holder.tv_date.setText(dateMMdd);
        holder.tv_time.setText(TimeUtils.getHHmm(timeInMillis));
        holder.tv_value.setText(String.valueOf(model.getWater()));
        // The first row always shows its date; for records at 09:00 and 14:00 on the same day, the
        // 14:00 row hides its date and divider.
        if (position!=0){
            WaterModel preModel=datas.get(position-1);
            String preYYYYMMdd=TimeUtils.getYYYYMMdd(preModel.getTimeInMillis());
            String currentYYYYMMdd=TimeUtils.getYYYYMMdd(timeInMillis);
            // Days are compared through their year-month-day strings, so two different times on
            // one date count as equal.
            if (currentYYYYMMdd.equals(preYYYYMMdd)) {
                // Both states are set on every path because recycled holders keep the visibility
                // from their last binding.
                holder.tv_date.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The last row has no next record, so it always takes the day-end divider.
        if (position!=datas.size()-1) {
            WaterModel nextModel = datas.get(position + 1);
            String nextYYYYMMdd = TimeUtils.getYYYYMMdd(nextModel.getTimeInMillis());
            String currentYYYYMMdd = TimeUtils.getYYYYMMdd(timeInMillis);
            // INVISIBLE rather than GONE keeps each divider's space, so row height does not change
            // between the two styles.
            if (currentYYYYMMdd.equals(nextYYYYMMdd)) {
                holder.divider2.setVisibility(View.VISIBLE);
                holder.divider3.setVisibility(View.INVISIBLE);
            }else {
                holder.divider2.setVisibility(View.INVISIBLE);
                holder.divider3.setVisibility(View.VISIBLE);
            }
        }else {
            holder.divider2.setVisibility(View.INVISIBLE);
            holder.divider3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.divider2)
        View divider2;
        @BindView(R.id.divider3)
        View divider3;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.tv_unit)
        TextView tv_unit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they must be bound before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
