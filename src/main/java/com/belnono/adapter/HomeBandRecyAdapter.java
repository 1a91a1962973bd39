/*
 * Drives the home list of band data, where each row is one int in keyList: the day offset times
 * ITEM_COUNT plus a row type from TIME to SPORT_RECORT. setDatas builds and sorts these keys from
 * a map of day offset to per-type data. getItemViewType and getItemDateByPosition decode a key
 * with % and /. onCreateViewHolder and onBindViewHolder then pick a header layout or a band view
 * by that type and feed it the list stored under the same day and type. Sorting keeps each day's
 * header before its data rows and orders days by ascending offset.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.util.TimeUtils;
import com.belnono.widget.band.BandBOView;
import com.belnono.widget.band.BandBPView;
import com.belnono.widget.band.BandHRView;
import com.belnono.widget.band.BandSleepView;
import com.belnono.widget.band.BandSportView;
import com.belnono.widget.band.BandStepView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HomeBandRecyAdapter extends RecyclerView.Adapter<HomeBandRecyAdapter.HomeBandViewHolder> {

    /**
     * Row types serve both as the remainder of a key and as the inner map keys that
     * onBindViewHolder looks up, so these values must stay 0 to 6.
     */
    public static final int TIME = 0; //显示时间
    public static final int STEP = 1; //显示步数的数据
    public static final int SLEEP = 2; //显示sleep的数据
    public static final int HEART_RATE = 3; //显示HEART_RATE的数据
    public static final int BLOOD_PRESSURE = 4; //显示手环出事数据中的血压
    public static final int BLOOD_OXYGEN = 5; //显示手环出事数据中的血氧
    public static final int SPORT_RECORT = 6; //显示手环出事数据中的运动纪录
    /**
     * Multiplier for the key encoding; it must exceed the largest type so that a key's remainder
     * never spills into the next day.
     */
    private static final int ITEM_COUNT = 7;
    private Context context;
    private List<Integer> keyList;


    /**
     * The outer key is the day offset, with 0 meaning the current day in the header date math. The
     * inner key is a row type, and its value is the list handed to that row's view.
     */
    private Map<Integer, Map<Integer, Object>> maps;
    /**
     * Set when position 1 is updated alone and handed to the step view on its next bind; setDatas
     * resets it.
     */
    private boolean isRefreshTempStep;

    public HomeBandRecyAdapter(Context context) {
        keyList = new ArrayList<>();
        // Before any data arrives, the list shows six data rows for day 0, keys 1 to 6, with no
        // header.
        for (int i = 1; i < ITEM_COUNT; i++) {
            keyList.add(i);
        }
        this.context = context;
    }

    /**
     * 更新单条数据
     *
     * @param maps
     * @param position
     */
    public void updateItemAtPosition(Map<Integer, Map<Integer, Object>> maps, int position) {
        this.maps = maps;
        // An update of position 1 alone makes the step view bind with the refresh flag on until
        // the next setDatas.
        if (position == 1) {
            isRefreshTempStep = true;
        }
        // 31 means the database changed. The call rebinds 6 items starting at position 0, with
        // SPORT_RECORT used as the count.
        if (position == 31) {
            //更新了数据库数据
            notifyItemRangeChanged(0, SPORT_RECORT);
        } else {
            // Rebinds one row; position is a list index, not a key.
            notifyItemChanged(position);
        }
    }

    public void setDatas(Map<Integer, Map<Integer, Object>> maps) {
        this.maps = maps;
        // Rebuilt from scratch so that keys from an earlier map never survive; a null or empty map
        // falls back to the six default rows of day 0.
        keyList.clear();
        if (maps == null || maps.size() == 0) {
            for (int i = 1; i < ITEM_COUNT; i++) {
                keyList.add(i);
            }
        } else {
            for (Map.Entry<Integer, Map<Integer, Object>> item : maps.entrySet()) {
                if (item != null) {
                    int key = item.getKey();
                    Map<Integer, Object> values = item.getValue();
                    // Day 0 gets no header row; every other day gets the key day*7, whose
                    // remainder 0 makes it a TIME row.
                    if (key != 0) {
                        keyList.add(key * ITEM_COUNT);
                    }
                    if (values != null && values.size() != 0) {
                        for (Integer value : values.keySet()) {
                            // Inner keys must be 1 to 6; for day 2 with types {1,3} this adds 15
                            // and 17 after header 14.
                            int hourSection = key * ITEM_COUNT + value;
                            keyList.add(hourSection);
                        }
                    }
                }
            }
            // Map iteration order is not relied on: sorting puts each header before its day's
            // rows, e.g. day 1 {1,3} and day 2 {1} give 7, 8, 10, 14, 15.
            Collections.sort(keyList);

        }
        isRefreshTempStep = false;
        // Rebinds all rows, since the key list may have changed length and order.
        notifyDataSetChanged();
    }

    public Map<Integer, Map<Integer, Object>> getDatas() {
        return maps;
    }

    public void updateTargetStep() {
        // Rebinds every row without changing keyList or maps.
        notifyDataSetChanged();
    }


    /**
     * 获取item的 日期偏移
     */
    public int getItemDateByPosition(int position) {
        // Key 17 decodes to day 2 here and to type 3 in getItemViewType.
        int value = keyList.get(position);
        return value / ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int value = keyList.get(position);
        // The remainder selects the row type, e.g. 15 % 7 = 1 is a STEP row.
        return value % ITEM_COUNT;
    }

    @Override
    public HomeBandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case TIME:
                // Only the header type uses an inflated layout; data types are band views built in
                // code with full width and wrapped height.
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_header_view, parent, false);
                break;
            case STEP:
                itemView = new BandStepView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case SLEEP:
                itemView = new BandSleepView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case HEART_RATE:
                itemView = new BandHRView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case BLOOD_PRESSURE:
                itemView = new BandBPView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case BLOOD_OXYGEN:
                itemView = new BandBOView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case SPORT_RECORT:
                itemView = new BandSportView(parent.getContext());
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
        }
        return new HomeBandViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(HomeBandViewHolder holder, int position) {
        int value = keyList.get(position);
        int index = value / ITEM_COUNT;
        List itemData = null;
        Map<Integer, Object> mItemData=null;
        switch (getItemViewType(position)) {
            case TIME:
                // The header date counts back index whole days from the current time, so day 2
                // shows the date two days before now.
                long time = System.currentTimeMillis() - index * 24L * 60 * 60 * 1000;
                Date date = new Date(time);
                int weekIndex = TimeUtils.getWeekIndex(date);
                // Indexes 1 to 7 run from Sunday to Saturday; any other value leaves the text a
                // reused holder already had.
                switch (weekIndex) {
                    case 1:
                        holder.tv_week.setText(context.getString(R.string.Sunday));
                        break;
                    case 2:
                        holder.tv_week.setText(context.getString(R.string.Monday));
                        break;
                    case 3:
                        holder.tv_week.setText(context.getString(R.string.Tuesday));
                        break;
                    case 4:
                        holder.tv_week.setText(context.getString(R.string.Wednesday));
                        break;
                    case 5:
                        holder.tv_week.setText(context.getString(R.string.Thursday));
                        break;
                    case 6:
                        holder.tv_week.setText(context.getString(R.string.Friday));
                        break;
                    case 7:
                        holder.tv_week.setText(context.getString(R.string.Saturday));
                        break;
                }
                holder.tv_date.setText(TimeUtils.getYYYY_MM_dd(time));
                // The first row's header bar is made invisible rather than gone, so it still takes
                // space, and its week text drops the 80-pixel top padding that other headers get.
                if (position == 0) {
                    holder.ll_header.setVisibility(View.INVISIBLE);
                    holder.tv_week.setPadding(0, 0, 0, 0);
                } else {
                    holder.ll_header.setVisibility(View.VISIBLE);
                    holder.tv_week.setPadding(0, 80, 0, 0);
                }
                break;
            case STEP:
                 //历史数据已经不处理了
                if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(1)) {
                        itemData = (List) mItemData.get(1);
                    }
                }
                // The step view receives only the refresh flag from this adapter.
                holder.bandStepView.setRefreshTempStep(isRefreshTempStep);
                break;
            case SLEEP:
                 if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(2)) {
                        itemData = (List) mItemData.get(2);
                    }
                }
                break;
            case HEART_RATE:
                if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(3)) {
                        itemData = (List) mItemData.get(3);
                    }
                }
                // The day offset, recomputed from the key, goes to the view together with that
                // day's list, which may be null.
                holder.bandHRView.setDatas(itemData, keyList.get(position) / ITEM_COUNT);
                break;
            case BLOOD_PRESSURE:
                if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(4)) {
                        itemData = (List) mItemData.get(4);
                    }
                }
                holder.bandBPView.setDatas(itemData, keyList.get(position) / ITEM_COUNT);
                break;
            case BLOOD_OXYGEN:
                if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(5)) {
                        itemData = (List) mItemData.get(5);
                    }
                }
                holder.bandBOView.setDatas(itemData, keyList.get(position) / ITEM_COUNT);
                break;
            case SPORT_RECORT:
                if (maps != null && maps.containsKey(index)) {
                    mItemData = maps.get(index);
                    if (mItemData != null && mItemData.containsKey(6)) {
                        itemData = (List) mItemData.get(6);
                    }
                }
                // The sport view gets its list with 0 as the second argument whatever the row's
                // day.
                holder.bandSportView.setDatas(itemData, 0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per key, with header rows and data rows both counted.
        return keyList == null ? 0 : keyList.size();
    }

    /**
     * Only the fields matching the holder's type are set and the others stay null, so
     * onBindViewHolder touches only the field of the same type.
     */
    class HomeBandViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_header;
        TextView tv_week;
        TextView tv_date;

        BandStepView bandStepView;
        BandSleepView bandSleepView;
        BandHRView bandHRView;
        BandBPView bandBPView;
        BandBOView bandBOView;
        BandSportView bandSportView;

        public HomeBandViewHolder(View itemView, int type) {
            super(itemView);
            switch (type) {
                case TIME:
                    ll_header = (LinearLayout) itemView.findViewById(R.id.ll_header);
                    tv_week = (TextView) itemView.findViewById(R.id.tv_week);
                    tv_date = (TextView) itemView.findViewById(R.id.tv_date);
                    break;
                case STEP:
                    bandStepView = (BandStepView) itemView;
                    break;
                case SLEEP:
                    bandSleepView = (BandSleepView) itemView;
                    break;
                case HEART_RATE:
                    bandHRView = (BandHRView) itemView;
                    break;
                case BLOOD_PRESSURE:
                    bandBPView = (BandBPView) itemView;
                    break;
                case BLOOD_OXYGEN:
                    bandBOView = (BandBOView) itemView;
                    break;
                case SPORT_RECORT:
                    bandSportView = (BandSportView) itemView;
                    break;
            }

        }
    }


}
