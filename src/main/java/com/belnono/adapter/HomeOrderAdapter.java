/*
 * Lists HomeOrderModel names, each with a right-side icon whose clicks report the row position to
 * an OnRightImgClickListener. The constructor flag sets the mode for the adapter's whole life.
 * With isHideList false the icon is a delete button and the first three rows have none. With it
 * true, every row shows an add icon.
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
import com.belnono.model.HomeOrderModel;

import java.util.List;

public class HomeOrderAdapter extends RecyclerView.Adapter<HomeOrderAdapter.HomeOrderViewHolder> {


    private List<HomeOrderModel> datas;
    /**
     * Fixed at construction with no setter, so switching mode needs a new adapter.
     */
    private boolean isHideList;

    public HomeOrderAdapter(boolean isHideList) {
        this.isHideList = isHideList;
    }

    public void setDatas(List<HomeOrderModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public HomeOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.recy_item_sport_mode_edit, parent, false);
        return new HomeOrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeOrderViewHolder holder, int position) {
        // The shared click listener reads this tag back, so it is reset on every bind as holders
        // are recycled.
        holder.iv_right.setTag(position);
        HomeOrderModel homeOrderModel = datas.get(position);
        holder.tv_name.setText(homeOrderModel.getName());
        if (!isHideList){
            // Positions 0 to 2 hide the icon, so those rows cannot be deleted.
            if (position<3){//默认选项不可删除
                holder.iv_right.setVisibility(View.GONE);
            }else {
                holder.iv_right.setVisibility(View.VISIBLE);
                holder.iv_right.setImageResource(R.drawable.icon_delete);
                holder.iv_right.setOnClickListener(onClickListener);
            }
        }else {
            // Visibility is not set in this mode, since no row here ever hides the icon.
            holder.iv_right.setImageResource(R.drawable.icon_add_green);
            holder.iv_right.setOnClickListener(onClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored while no listener is set.
            if (listener != null) {
                listener.onRightImgClick((Integer)v.getTag());
            }
        }
    };

    public class HomeOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_right)
        ImageView iv_right;

        public HomeOrderViewHolder(View leftMenuTextView) {
            super(leftMenuTextView);
            ButterKnife.bind(this, leftMenuTextView);
        }
    }

    private OnRightImgClickListener listener;

    public interface OnRightImgClickListener {
        void onRightImgClick(int position);
    }

    public void setOnRightImgClickListener(OnRightImgClickListener onRightImgClickListener) {
        listener = onRightImgClickListener;
    }
}
