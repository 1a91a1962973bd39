/*
 * Shows a friend list in which each row binds only the friend's name from the model. The sport
 * time text and the avatar drawable are the same fixed values on every row. Clicks on any row go
 * through one shared click listener to the registered OnItemClickListener along with the clicked
 * view.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.model.FriendModel;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendListViewHolder> {

    /**
     * Stays null until setDatas is called; getItemCount treats a null list as empty.
     */
    private List<FriendModel> models;
    private OnItemClickListener onItemClickListener;

    public void setDatas(List<FriendModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * There is no header, so an adapter position is also the list index.
     */
    public FriendModel getItemAtPosition(int position) {
        return models.get(position);
    }

    @Override
    public FriendListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_list, parent, false);
        // The click listener is attached once when the row is created, not on each bind.
        view.setOnClickListener(onClickListener);
        return new FriendListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendListViewHolder holder, int position) {
        FriendModel model = models.get(position);
        holder.tv_name.setText(model.getName());
        // This sport time text is fixed, so every row shows the same value whatever the model
        // holds.
        holder.tv_sport_time.setText("运动时长：10小时36分钟");
        holder.iv_img.setImageResource(R.drawable.qq_s);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 自定义条目单击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    /**
     * The listener field is read at click time, so a listener set after rows exist still receives
     * their clicks.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v);
            }
        }
    };


    /**
     * Looks up the three row views once, when the holder is created, so binding only sets their
     * content.
     */
    class FriendListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_img;
        TextView tv_sport_time;


        public FriendListViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_sport_time = (TextView) itemView.findViewById(R.id.tv_sport_time);
        }
    }
}
