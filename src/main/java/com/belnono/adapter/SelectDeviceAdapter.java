/*
 * Shows a caller-supplied list of device models, each row with an icon, name and description, and
 * reports taps as list positions to an optional listener. The list is replaced as a whole through
 * setDatas, which refreshes every row. One shared click listener reads the position each row
 * stores as its view tag.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.DeviceModel;

import java.util.List;

public class SelectDeviceAdapter extends RecyclerView.Adapter<SelectDeviceAdapter.MyViewHolder> {

    private List<DeviceModel> models;

    /**
     * Keeps the caller's list itself, so later changes to it need another refresh; passing null
     * shows an empty list, because getItemCount returns 0.
     */
    public void setDatas(List<DeviceModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recy_item_select_device, viewGroup, false);
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is stored on the row view so the shared click listener can report which
        // item was tapped, and it is reset on each bind because holders are reused.
        holder.itemView.setTag(position);
        DeviceModel model = models.get(position);
        // drawableId is used directly as a drawable resource id.
        holder.iv_icon.setImageResource(model.drawableId);
        holder.tv_name.setText(model.name);
        holder.tv_desc.setText(model.desc);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Unboxes the position set during binding; with no listener set the click is
                // ignored.
                onItemClickListener.onItemClick((int) v.getTag());
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;

        /**
         * ButterKnife.bind fills the three view fields so they are ready before onBindViewHolder
         * uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
