/*
 * Lists ranking entries with their 1-based rank and name, and forwards row taps to one listener
 * set from outside. Every row view shares the single onClickListener field attached at creation.
 * That field calls onItemClickListener only when one is set and passes just the tapped view. The
 * receiver therefore gets no position and must work out the row itself before calling
 * getItemAtPosition.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.model.FriendModel;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.FriendListViewHolder> {

    private List<FriendModel> models;

    public void setDatas(List<FriendModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Empties the very list passed to setDatas, because it is stored by reference, so the caller's
     * list is emptied too.
     */
    public void clearDatas() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * No bounds check here; positions outside 0..size-1 throw from List.get.
     */
    public FriendModel getItemAtPosition(int position) {
        return models.get(position);
    }

    @Override
    public FriendListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking_list, viewGroup, false);
        itemView.setOnClickListener(onClickListener);
        return new FriendListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FriendListViewHolder holder, int position) {
        FriendModel friendModel = models.get(position);
        // The shown rank follows list order only, so position 0 always shows "1" whatever the
        // model holds.
        holder.tv_position.setText(String.valueOf(position + 1));
        holder.tv_name.setText(friendModel.getName());
        // The sport time text and the image are the same fixed values for every row; only the rank
        // and the name vary.
        holder.tv_sport_time.setText("运动时长：10小时36分钟");
        holder.iv_img.setImageResource(R.drawable.qq_s);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class FriendListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position;
        TextView tv_name;
        TextView tv_sport_time;
        ImageView iv_img;

        public FriendListViewHolder(View itemView) {
            super(itemView);

            tv_position = (TextView) itemView.findViewById(R.id.tv_position);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_sport_time = (TextView) itemView.findViewById(R.id.tv_sport_time);
        }
    }

    /**
     * Created once as a field and shared by all rows. It reads onItemClickListener at click time,
     * so a listener set after the rows exist still takes effect.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view);
            }
        }
    };

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View root);
    }

}
