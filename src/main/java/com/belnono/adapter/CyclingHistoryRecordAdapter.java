/*
 * Lists saved cycling sessions in a ListView, showing the date, distance, duration, calories and
 * pace of each. The unit choice is fixed at construction and drives both the distance conversion
 * and the pace denominator. Rows reuse convert views through a holder stored in the view's tag,
 * and setDatas replaces the backing list and redraws.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.model.CyclingModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class CyclingHistoryRecordAdapter extends BaseAdapter {

    /**
     * True means kilometres (1000 m each) and false means miles (1609 m each).
     */
    private boolean lengthUnit;
    private Context mContext;
    private List<CyclingModel> cyclingModels;

    public CyclingHistoryRecordAdapter(boolean lengthUnit, Context context) {
        this.lengthUnit = lengthUnit;
        this.mContext = context;
    }

    public void setDatas(List<CyclingModel> cyclingModels) {
        this.cyclingModels = cyclingModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cyclingModels == null ? 0 : cyclingModels.size();
    }

    @Override
    public CyclingModel getItem(int i) {
        return cyclingModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_run_history_record, viewGroup, false);
            holder = new MyViewHolder();
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            holder.tv_distance_unit = (TextView) view.findViewById(R.id.tv_distance_unit);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_speed = (TextView) view.findViewById(R.id.tv_speed);
            holder.tv_cal = (TextView) view.findViewById(R.id.tv_cal);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        CyclingModel cyclingModel = cyclingModels.get(i);
        float total_distence = cyclingModel.getTotal_distence(); //单位m
        long total_time = cyclingModel.getTotal_time();//单位秒
        float cal = cyclingModel.getCal();
        holder.tv_date.setText(TimeUtils.milliseconds2YMDHM(cyclingModel.getRecordTime()));
        if (lengthUnit) {
            // This uses float division with two decimals. For example, 12345 m shows "12.35" km,
            // or "7.67" miles in the other branch. The default locale may print a comma as the
            // decimal separator.
            holder.tv_distance.setText(String.format("%.2f", total_distence / 1000));
            holder.tv_distance_unit.setText(mContext.getString(R.string.km));
        } else {
            holder.tv_distance.setText(String.format("%.2f", total_distence / 1609));
            holder.tv_distance_unit.setText(mContext.getString(R.string.miles));
        }
        // Minutes are not wrapped into hours, so 3725 s shows "62:05".
        long s = total_time % 60;
        long mi = total_time / 60;
        holder.tv_time.setText(String.format("%02d:%02d", mi, s));
        holder.tv_cal.setText(String.format("%.2f", cal));
        // Pace is seconds per unit, computed as unit metres times time divided by distance, then
        // split into minutes and seconds. For example, 1800 s over 6000 m in kilometres gives 300
        // s, shown as 5'00''. A zero distance is caught first so the pace never divides by zero.
        if (total_distence != 0) {
            holder.tv_speed.setText(String.format("%d'%02d''",
                    (int) ((lengthUnit ? 1000f : 1609f) * total_time / total_distence / 60),
                    (int) (total_time * (lengthUnit ? 1000f : 1609f) / total_distence % 60)));
        } else {
            holder.tv_speed.setText("0'00''");
        }
        return view;
    }

    /**
     * Holds the row's six text views, found once at inflation and reused through the view's tag.
     */
    class MyViewHolder {
        TextView tv_date;
        TextView tv_distance;
        TextView tv_distance_unit;
        TextView tv_time;
        TextView tv_speed;
        TextView tv_cal;
    }
}
