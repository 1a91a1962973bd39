/*
 * Shows a list of DeviceModel rows in a RecyclerView, each row an icon and a name. setDatas swaps
 * in the list and redraws, the view holder looks up its two child views once, and onBindViewHolder
 * fills them for each position. Taps go to an optional listener, which receives the tapped row
 * view rather than a position.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.model.DeviceModel;

import java.util.List;

/**
 * List of device kinds, each with its icon and name; a tap reports the row's view.
 */
public class TotalDeviceAdapter extends RecyclerView.Adapter<TotalDeviceAdapter.MyViewHolder> {

    private List<DeviceModel> models;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself, so later changes to that list show only after another notify
     * call. notifyDataSetChanged rebinds every visible row.
     */
    public void setDatas(List<DeviceModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recy_item_total_device, viewGroup, false);
        // The listener field is read at click time, so a listener set after rows already exist
        // still gets their taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DeviceModel model = models.get(position);
        holder.iv_icon.setImageResource(model.drawableId);
        holder.tv_name.setText(model.name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs before setDatas has been called.
        return models == null ? 0 : models.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
