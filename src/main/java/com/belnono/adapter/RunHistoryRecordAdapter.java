/*
 * Fills an adapter-backed list of past runs, one row per RunModel, showing date, distance,
 * duration, pace and calories. Rows are recycled through convertView, with the looked-up TextViews
 * cached in a MyViewHolder stored as the view's tag. The lengthUnit flag, fixed at construction,
 * chooses kilometres or miles for both distance and pace. The Context is used only to fetch the
 * unit labels.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.model.RunModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class RunHistoryRecordAdapter extends BaseAdapter {

    private List<RunModel> runModels;
    /**
     * True selects kilometres with divisor 1000; false selects miles with divisor 1609.
     */
    private boolean lengthUnit;
    private Context mContext;

    public RunHistoryRecordAdapter(boolean lengthUnit, Context context) {
        this.lengthUnit = lengthUnit;
        mContext = context;
    }

    public void setDatas(List<RunModel> models) {
        this.runModels = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return runModels == null ? 0 : runModels.size();
    }

    @Override
    public RunModel getItem(int i) {
        return runModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow items across setDatas.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RunHistoryRecordAdapter.MyViewHolder myViewHolder;
        View itemView;
        // A new row is inflated and its views are looked up once; a recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_run_history_record, parent, false);
            myViewHolder = new RunHistoryRecordAdapter.MyViewHolder();
            myViewHolder.tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            myViewHolder.tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            myViewHolder.tv_distance_unit = (TextView) itemView.findViewById(R.id.tv_distance_unit);

            myViewHolder.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            myViewHolder.tv_speed = (TextView) itemView.findViewById(R.id.tv_speed);
            myViewHolder.tv_cal = (TextView) itemView.findViewById(R.id.tv_cal);
            itemView.setTag(myViewHolder);
        } else {
            itemView = convertView;
            myViewHolder = (RunHistoryRecordAdapter.MyViewHolder) convertView.getTag();
        }
        RunModel model = runModels.get(position);
        float total_distance = model.getTotal_distence();
        long total_time = model.getTotal_time();
        float cal = model.getCal();

        myViewHolder.tv_date.setText(TimeUtils.milliseconds2YMDHM(model.getRecordTime()));

        // Example: a stored distance of 5000 shows "5.00" with the km label, or "3.11" with the
        // miles label (5000 / 1609 ≈ 3.107).
        if (lengthUnit) {
            myViewHolder.tv_distance.setText(String.format("%.2f", total_distance / 1000));
            myViewHolder.tv_distance_unit.setText(mContext.getString(R.string.km));

        } else {
            myViewHolder.tv_distance.setText(String.format("%.2f", (total_distance / 1609)));
            myViewHolder.tv_distance_unit.setText(mContext.getString(R.string.miles));
        }
        // Total time is split into minutes and seconds with no hour part, so 1830 shows "30:30"
        // and 3700 shows "61:40".
        myViewHolder.tv_time.setText(String.format("%02d:%02d", (int) (total_time / 60), (int) (total_time % 60)));
        myViewHolder.tv_cal.setText(String.format("%.2f", cal));
        // Pace is seconds per unit of distance, split into minutes and seconds. For example, 1800
        // over 5000 in km gives 360 s, shown as "6'00''". A zero distance would mean dividing by
        // zero, so a fixed zero pace is shown instead.
        if (total_distance != 0) {
            myViewHolder.tv_speed.setText(String.format("%d'%02d''", (int) (total_time * (lengthUnit ? 1000f : 1609) / total_distance / 60), (int) (total_time * (lengthUnit ? 1000f : 1609) / total_distance % 60)));
        } else {
            myViewHolder.tv_speed.setText("0'00''");
        }

        return itemView;
    }

    class MyViewHolder {
        TextView tv_date;
        TextView tv_distance;
        TextView tv_distance_unit;
        TextView tv_time;
        TextView tv_speed;
        TextView tv_cal;
    }
}
