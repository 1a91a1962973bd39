/*
 * Lists alarm clock entries in a ListView and lets the user switch each alarm on or off from its
 * row. Each row shows the time, optional event text and a repeat summary decoded from a weekday
 * bitmask. setDatas replaces the list and refreshes, and getView reuses convert views through a
 * holder stored in the view's tag. A tap on the switch flips the model's open flag and moves a
 * one-time alarm whose time has passed forward by a day. It then writes the model through the DAO
 * and posts a CLOCK_ALERT event on EventBus.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.db.ClockModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.ClockModel;
import com.belnono.util.TimeUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ClockAlertAdapter extends BaseAdapter {

    private Context context;
    private List<ClockModel> clockModels;
    private ClockModelDao clockModelDao;

    public ClockAlertAdapter(Context context, ClockModelDao clockModelDao) {
        this.context = context;
        this.clockModelDao = clockModelDao;
    }

    /**
     * The list is stored as given; getCount reports 0 until this is called.
     */
    public void setDatas(List<ClockModel> clockModels) {
        this.clockModels = clockModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return clockModels == null ? 0 : clockModels.size();
    }

    @Override
    public ClockModel getItem(int i) {
        return clockModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ClockViewHolder myViewHolder;
        // Only newly inflated views look up their children; recycled views get the cached holder
        // back from their tag.
        if (view == null) {
            view = LayoutInflater.from(context).
                    inflate(R.layout.item_clock, viewGroup, false);
            myViewHolder = new ClockViewHolder();
            myViewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            myViewHolder.tv_event_content = (TextView) view.findViewById(R.id.tv_event_content);
            myViewHolder.tv_repeat = (TextView) view.findViewById(R.id.tv_repeat);
            myViewHolder.iv_switch = (ImageView) view.findViewById(R.id.iv_switch);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (ClockViewHolder) view.getTag();
        }
        ClockModel model = clockModels.get(position);
        int repeat = model.getRepeat();
        int type = model.getType();
        boolean isOpen = model.getIsOpen();
        StringBuilder sb = new StringBuilder();
        // Bits 0 to 6 stand for Monday through Sunday, and 0b10000000 (128) alone marks a one-time
        // alarm. Three whole-mask values get named summaries before the code falls back to listing
        // days.
        if (repeat == 0b10000000) {
            //只响一次
            sb.append(context.getString(R.string.only_remind_once));
        } else if (repeat == 0b1111111) {
            //每天
            sb.append(context.getString(R.string.everyday));
        } else if (repeat == 0b00011111) {
            //工作日
            sb.append(context.getString(R.string.working_day));
        } else {
            // Each test shifts its bit down to position 0. For example, repeat 0b0100101 (37) has
            // bits 0, 2 and 5 set and gives "Monday Wednesday Saturday ", with a trailing space.
            // Bit 7 is not tested here, so a mask combining it with days lists only the days.
            if ((repeat & 0b00000001) == 1) {
                sb.append(context.getString(R.string.Monday)).append(" ");
            }
            if (((repeat & 0b00000010) >> 1) == 1) {
                sb.append(context.getString(R.string.Tuesday)).append(" ");
            }
            if (((repeat & 0b00000100) >> 2) == 1) {
                sb.append(context.getString(R.string.Wednesday)).append(" ");
            }
            if (((repeat & 0b00001000) >> 3) == 1) {
                sb.append(context.getString(R.string.Thursday)).append(" ");
            }
            if (((repeat & 0b00010000) >> 4) == 1) {
                sb.append(context.getString(R.string.Friday)).append(" ");
            }
            if (((repeat & 0b00100000) >> 5) == 1) {
                sb.append(context.getString(R.string.Saturday)).append(" ");
            }
            if (((repeat & 0b01000000) >> 6) == 1) {
                sb.append(context.getString(R.string.Sunday)).append(" ");
            }
        }
        // A fixed en-US locale keeps the digits ASCII whatever the device locale. For example,
        // hour 7 and minute 5 become "07:05".
        myViewHolder.tv_time.setText(String.format(new Locale("en","US"),"%02d:%02d",model.getHour(),model.getMinute()));
        // Type 1 hides the event text and type 2 shows it. Any other value leaves the visibility
        // the recycled view already had.
        if (type == 1) {
            myViewHolder.tv_event_content.setVisibility(View.GONE);
        } else if (type == 2) {
            String event_content = model.getEvent_content();
            myViewHolder.tv_event_content.setVisibility(View.VISIBLE);
            myViewHolder.tv_event_content.setText(event_content);
        }
        myViewHolder.tv_repeat.setText(sb.toString());

        myViewHolder.iv_switch.setImageResource(isOpen ? R.drawable.switch_on : R.drawable.switch_off);
        // A new listener is set on every bind, replacing the recycled view's old one, and it
        // captures this row's final position.
        myViewHolder.iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is read again from the list when the tap happens, using the captured
                // position, so the toggle acts on the current list contents.
                ClockModel model = clockModels.get(position);
                boolean isOpen = !model.getIsOpen();
                ImageView iv_isOpen = (ImageView) v;
                iv_isOpen.setImageResource(isOpen ? R.drawable.switch_on : R.drawable.switch_off);
                model.setIsOpen(isOpen);
                // This applies only when a one-time alarm is switched on. If its stored time is
                // now or earlier, one day is added. For example, an alarm for 07:00 enabled at
                // 09:00 moves to 07:00 the next day.
                if (isOpen && model.getRepeat() == 0b10000000) {
                    long timeInMillis = model.getTimeInMillis();
                    long curTimeInMillis = System.currentTimeMillis();
                    if (timeInMillis <= curTimeInMillis) {
                        //说明闹钟设置在明天
                        model.setTimeInMillis(timeInMillis + TimeUtils.timeInMillisPerDay);
                    }
                }
                // Persisting before the event is posted means any subscriber that reloads from the
                // DAO sees the new state.
                clockModelDao.update(model);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLOCK_ALERT));
            }
        });
        return view;
    }

    /**
     * Holds the row's child views, found once at inflation and kept as the view's tag.
     */
    class ClockViewHolder {
        TextView tv_time;
        TextView tv_event_content;
        TextView tv_repeat;
        ImageView iv_switch;
    }
}
