/*
 * Feeds a ListView with walk records. Each row comes from a recycled or newly inflated view whose
 * TextViews are cached in a holder stored as the view tag. setDatas swaps the list and triggers a
 * redraw. getView formats the date, distance, duration, calories and pace, converting distance to
 * kilometres or miles according to the flag given at construction.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.model.WalkModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class WalkHistoryRecordAdapter extends BaseAdapter{

    private List<WalkModel> walkModels;

    /**
     * True selects kilometres and false selects miles, as the branches in getView show.
     */
    private boolean lengthUnit;
    private Context mContext;

    public WalkHistoryRecordAdapter(boolean lengthUnit,Context mContext){
        super();
        this.lengthUnit=lengthUnit;
        this.mContext=mContext;
    }

    public void setDatas(List<WalkModel> walkModels) {
        this.walkModels = walkModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView, which index the list directly, are
        // only reached after setDatas has supplied a non-null list.
        return walkModels==null?0:walkModels.size();
    }

    @Override
    public WalkModel getItem(int position) {
        return walkModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MyViewHolder myViewHolder;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_run_history_record, parent,false);
            myViewHolder = new MyViewHolder();
            myViewHolder.tv_date = view.findViewById(R.id.tv_date);
            myViewHolder.tv_distance = view.findViewById(R.id.tv_distance);
            myViewHolder.tv_distance_unit = view.findViewById(R.id.tv_distance_unit);
            myViewHolder.tv_time = view.findViewById(R.id.tv_time);
            myViewHolder.tv_speed = view.findViewById(R.id.tv_speed);
            myViewHolder.tv_cal = view.findViewById(R.id.tv_cal);
            view.setTag(myViewHolder);
        }else{
            view=convertView;
            myViewHolder= (MyViewHolder) view.getTag();
        }
        WalkModel walkModel=walkModels.get(position);
        float distance=walkModels.get(position).getTotal_distence();
        long duration=walkModels.get(position).getTotal_time();
        float calModel=walkModels.get(position).getCal();
        myViewHolder.tv_date.setText(TimeUtils.milliseconds2YMDHM(walkModel.getRecordTime()));
        if(lengthUnit){
            // Distance is divided by 1000 or 1609, so it is taken as metres: 5000 shows as 5.00 km
            // or 3.11 miles.
            myViewHolder.tv_distance.setText(String.format("%.2f",distance/1000));
            myViewHolder.tv_distance_unit.setText(mContext.getString(R.string.km));
        }else {
            myViewHolder.tv_distance.setText(String.format("%.2f",distance/1609));
            myViewHolder.tv_distance_unit.setText(mContext.getString(R.string.miles));
        }
        // Duration is split as seconds into minutes and seconds, with no hour field: 3725 shows as
        // 62:05.
        myViewHolder.tv_time.setText(String.format("%02d:%02d",(int)(duration/60),(int)(duration%60)));
        myViewHolder.tv_cal.setText(String.format("%.2f",calModel));

        float multiple=lengthUnit?1000:1609;
        // Zero distance would make the pace division give infinity or NaN, so a fixed zero pace is
        // shown instead.
        if(distance!=0){
            // Pace is seconds per unit of distance: 1800 s over 5000 m in km gives 1800*1000/5000
            // = 360, shown as 6'00''.
            myViewHolder.tv_speed.setText(String.format("%d'%02d''",(int)(duration*multiple/distance/60),(int)(duration*multiple/distance%60)));
        }else {
            myViewHolder.tv_speed.setText("0'00''");
        }
        return view;
    }

    class MyViewHolder {
        TextView tv_date, tv_distance,tv_distance_unit, tv_time, tv_speed, tv_cal;
    }

}
