/*
 * Shows sport records as RecyclerView rows grouped by calendar day, one row per SportDataModel, in
 * the order given. setDatas swaps the list and rebinds every row. onBindViewHolder fills in the
 * start time, duration, calories and a per-type icon and label. It compares the row's date with
 * the rows before and after it to decide whether the date header shows and which bottom divider
 * shows. For three sport types it also asks a DAO from AppApplication for stored records with the
 * same start time. Taps on any row pass through one listener, which reads the position from the
 * row's tag and hands it to the OnItemClickListener, if one is set.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.CyclingModelDao;
import com.belnono.db.RunModelDao;
import com.belnono.db.WalkModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.model.RunModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.WalkModel;
import com.belnono.util.TimeUtils;

import java.util.List;

public class SportDataRecordAdapter extends RecyclerView.Adapter<SportDataRecordAdapter.MyViewHolder> {

    /**
     * Stored as passed in and null until setDatas runs; getItemCount treats null as zero rows. Day
     * grouping only works when records of the same day sit next to each other in this list.
     */
    private List<SportDataModel> datas;
    /**
     * Used only to look up the label strings for the sport types.
     */
    private Context context;

    public SportDataRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * A full notifyDataSetChanged is needed rather than a per-item notice, because each row's
     * header and dividers depend on its neighbours, and every row's tag must match its new
     * position.
     */
    public void setDatas(List<SportDataModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<SportDataModel> getDatas() {
        return datas;
    }

    /**
     * Gives the record behind a tapped position; an index outside the list throws, and a call
     * before setDatas fails on the null list.
     */
    public SportDataModel getItem(int position){
        return  datas.get(position);
    }

    /**
     * Returns the base value, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every row uses the same single view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_sport_date_record, parent, false);

        // One shared listener serves all rows; it learns which row was tapped from the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // the click listener reads the bound position from the item view's tag
        holder.itemView.setTag(position);
        SportDataModel model = datas.get(position);
        long start_timeInMillis = model.getStart_timeInMillis();

        int sport_duration = model.getSport_duration();
        // Duration is stored in seconds. It is split into minutes and leftover seconds, then the
        // minutes into hours and minutes below. Example: 3725 s gives minute 62 and second 5,
        // shown as 01:02:05.
        int minute = sport_duration / 60;
        int second = sport_duration % 60;
        String yyyymMdd = TimeUtils.getYYYYMMdd(start_timeInMillis);
        holder.tv_date.setText(yyyymMdd);
        holder.tv_time.setText(TimeUtils.getHHmm(start_timeInMillis));
        // %02d sets only a minimum width, so hours past 99 widen the text: 360000 s shows as
        // 100:00:00.
        holder.tv_duration.setText(String.format("%02d:%02d:%02d", minute / 60, minute % 60, second));
        holder.tv_cal.setText(String.valueOf(model.getCal()));

        // The first row has no row above it, so it always opens a day with its date header and top
        // divider.
        if (position == 0) {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            //判断上一条item的时间   如果与该条item的时间一样  时间栏隐藏
            String date = TimeUtils.getYYYYMMdd(datas.get(position - 1).getStart_timeInMillis());
            // On the same day as the row above, the header and top divider are set to GONE, so the
            // row keeps no space for them.
            if (yyyymMdd.equals(date)) {
                holder.tv_date.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        // The last row always closes its day, so the end-of-day divider shows; INVISIBLE on the
        // other divider keeps its space in the layout.
        if (position == datas.size() - 1) {
            holder.divider2.setVisibility(View.INVISIBLE);
            holder.divider3.setVisibility(View.VISIBLE);
        } else {
            String date = TimeUtils.getYYYYMMdd(datas.get(position + 1).getStart_timeInMillis());
            // divider2 sits between rows of the same day, and divider3 marks the last row of a
            // day. Example: dates A, A, B give the first row divider2, and the second and third
            // rows divider3.
            if (yyyymMdd.equals(date)) {
                holder.divider2.setVisibility(View.VISIBLE);
                holder.divider3.setVisibility(View.INVISIBLE);
            } else {
                holder.divider2.setVisibility(View.INVISIBLE);
                holder.divider3.setVisibility(View.VISIBLE);
            }
        }


        // Each sport type code sets its own icon, label and step visibility. A code with no case
        // leaves these views as the reused holder last had them. Only types 2, 4 and 6 can show the
        // trajectory icon.
        holder.iv_trajectory.setVisibility(View.GONE);
        switch (model.getSport_type()) {
            case 2:
                //走步
                List<WalkModel> list = AppApplication.getInstance().walkModelDao.queryBuilder().where(WalkModelDao.Properties.RecordTime.eq(start_timeInMillis)).list();
                // A walk counts as having a track when the walk table holds any row whose
                // RecordTime equals this record's start time; the query runs on every bind of this
                // row.
                if (list != null && list.size() > 0) {
                    holder.iv_trajectory.setVisibility(View.VISIBLE);
                    holder.iv_trajectory.setImageResource(R.drawable.icon_guiji);
                } else {
                    holder.iv_trajectory.setVisibility(View.GONE);
                }
                holder.iv_sport_type.setImageResource(R.drawable.icon_walk_gray);
                holder.tv_sport_type.setText(context.getString(R.string.walk));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 3:
                //室内跑步
                holder.iv_sport_type.setImageResource(R.drawable.icon_run_indoor_gray);
                holder.tv_sport_type.setText(context.getString(R.string.in_door_run));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 4:
                //室外跑步
                List<RunModel> RunDatas = AppApplication.getInstance().runModelDao.queryBuilder().where(RunModelDao.Properties.RecordTime.eq(start_timeInMillis)).list();
                // Same lookup as for walks, but against the run table.
                if (RunDatas != null && RunDatas.size() > 0) {
                    holder.iv_trajectory.setVisibility(View.VISIBLE);
                    holder.iv_trajectory.setImageResource(R.drawable.icon_guiji);
                } else {
                    holder.iv_trajectory.setVisibility(View.GONE);
                }
                holder.iv_sport_type.setImageResource(R.drawable.icon_run_outdoor_gray);
                holder.tv_sport_type.setText(context.getString(R.string.out_door_run));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 6:
                //室内骑行
                List<CyclingModel> cyclingDatas = AppApplication.getInstance().cyclingModelDao.queryBuilder().where(CyclingModelDao.Properties.RecordTime.eq(start_timeInMillis)).list();
                // Same lookup, but against the cycling table.
                if (cyclingDatas != null && cyclingDatas.size() > 0) {
                    holder.iv_trajectory.setVisibility(View.VISIBLE);
                    holder.iv_trajectory.setImageResource(R.drawable.icon_guiji);
                } else {
                    holder.iv_trajectory.setVisibility(View.GONE);
                }
                holder.iv_sport_type.setImageResource(R.drawable.icon_cycling_gray);
                holder.tv_sport_type.setText(context.getString(R.string.in_door_cycling));
                // Steps are hidden for this type, and their text is left as it was.
                holder.tv_step.setVisibility(View.GONE);
                break;

            case 8://篮球
                holder.iv_sport_type.setImageResource(R.drawable.icon_basketball_gray);
                holder.tv_sport_type.setText(context.getString(R.string.basketball));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 9://足球
                holder.iv_sport_type.setImageResource(R.drawable.icon_soccerl_gray);
                holder.tv_sport_type.setText(context.getString(R.string.soccer));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 10:
                holder.iv_sport_type.setImageResource(R.drawable.icon_exercise_gray);
                holder.tv_sport_type.setText(context.getString(R.string.exercise));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 12://游泳
                holder.iv_sport_type.setImageResource(R.drawable.icon_swim_gray);
                holder.tv_sport_type.setText(context.getString(R.string.swim));
                // Swimming hides the step field without setting its text.
                holder.tv_step.setVisibility(View.GONE);
                break;
            case 13://羽毛球
                holder.iv_sport_type.setImageResource(R.drawable.icon_badminton_gray);
                holder.tv_sport_type.setText(context.getString(R.string.badminton));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 14://网球
                holder.iv_sport_type.setImageResource(R.drawable.icon_tennis_gray);
                holder.tv_sport_type.setText(context.getString(R.string.tennis));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 15://足球
                holder.iv_sport_type.setImageResource(R.drawable.icon_football_gray);
                holder.tv_sport_type.setText(context.getString(R.string.football));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 16://高尔夫
                holder.iv_sport_type.setImageResource(R.drawable.icon_golf_gray);
                holder.tv_sport_type.setText(context.getString(R.string.golf));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 17://动感单车
                holder.iv_sport_type.setImageResource(R.drawable.icon_spinning_bike_gray);
                holder.tv_sport_type.setText(context.getString(R.string.spinning_bike));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 18://举重
                holder.iv_sport_type.setImageResource(R.drawable.icon_weihtlfing_gray);
                holder.tv_sport_type.setText(context.getString(R.string.weightlifting));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 19://轮滑
                holder.iv_sport_type.setImageResource(R.drawable.icon_roller_skating_gray);
                holder.tv_sport_type.setText(context.getString(R.string.roller_skating));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 20://舞蹈
                holder.iv_sport_type.setImageResource(R.drawable.icon_dancing_gray);
                holder.tv_sport_type.setText(context.getString(R.string.dancing));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 21://瑜伽
                holder.iv_sport_type.setImageResource(R.drawable.icon_yoga_gray);
                holder.tv_sport_type.setText(context.getString(R.string.yoga));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;

            case 22:
                holder.iv_sport_type.setImageResource(R.drawable.icon_on_foot_gray);
                holder.tv_sport_type.setText(context.getString(R.string.on_foot));
                holder.tv_step.setVisibility(View.VISIBLE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 23://跳绳
                // This case and the sit-up case below still write the step count into the text,
                // but the field is GONE, so nothing is shown.
                holder.iv_sport_type.setImageResource(R.drawable.icon_rope_skippi_big);
                holder.tv_sport_type.setText(context.getString(R.string.rope_skipping));
                holder.tv_step.setVisibility(View.GONE);
                holder.tv_step.setText(String.valueOf(model.getStep()));
                break;
            case 24://仰卧起坐
                holder.iv_sport_type.setImageResource(R.drawable.icon_sit_ups_big);
                holder.tv_sport_type.setText(context.getString(R.string.sit_ups));
                holder.tv_step.setText(String.valueOf(model.getStep()));
                holder.tv_step.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder, which
        // reads the list.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Receives the tapped row view and the adapter position stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps before that are dropped by the null check
     * in onClickListener.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 对外暴露的点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The tag holds the position from the row's last bind; because setDatas rebinds every row, the
     * tag follows list replacements.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    };

    /**
     * The fields are package-private so that the generated binding class in the same package can
     * assign them.
     */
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
        @BindView(R.id.iv_sport_type)
        ImageView iv_sport_type;
        @BindView(R.id.tv_sport_type)
        TextView tv_sport_type;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_cal)
        TextView tv_cal;
        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.iv_trajectory)
        ImageView iv_trajectory;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Finds the generated binding class by name and runs it, filling every field above
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
