/*
 * Shows a grid of sport types where only the selected cell uses its colored icon and the rest use
 * gray ones. A click goes from the shared listener on each cell, through the position stored as
 * the cell's tag, to an outside OnItemClickListener. The adapter does not change its own selection
 * on a click, so the caller must call setSelectedPosition to move the highlight.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;

public class GridSportTypeAdapter extends RecyclerView.Adapter<GridSportTypeAdapter.MyViewHolder> {

    private String[] sportNames;
    private int[] sportIcons;
    private int[] sportGrayIcons;


    /**
     * Defaults to 0, so the first cell is highlighted before any selection is set.
     */
    private int selectedPosition;

    /**
     * Does not notify the RecyclerView; the two icon arrays must be at least as long as
     * sportNames, which alone sets the item count.
     */
    public void setDatas(String[] sportNames, int[] sportIcons, int[] sportGrayIcons) {
        this.sportNames = sportNames;
        this.sportIcons = sportIcons;
        this.sportGrayIcons = sportGrayIcons;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_sport_type, parent, false);
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click listener reads this tag back, so it is refreshed on every bind as holders are
        // reused for other positions.
        holder.itemView.setTag(position);
        holder.tv_sport_name.setText(sportNames[position]);
        if (position==selectedPosition){
            holder.iv_sport_type.setImageResource(sportIcons[position]);
        }else {
            holder.iv_sport_type.setImageResource(sportGrayIcons[position]);
        }
    }

    @Override
    public int getItemCount() {
        return sportNames == null ? 0 : sportNames.length;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every cell so the old highlight turns gray and the new one colored.
        notifyDataSetChanged();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((Integer)v.getTag());
            }
        }
    };

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_sport_type;
        TextView tv_sport_name;


        public MyViewHolder(View itemView) {
            super(itemView);
            iv_sport_type = (ImageView) itemView.findViewById(R.id.iv_sport_type);
            tv_sport_name = (TextView) itemView.findViewById(R.id.tv_sport_name);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
