/*
 * Lists sport modes by name, each row with a right-hand icon to add or remove that mode.
 * onBindViewHolder picks the icon from the model's hidden flag. Taps on the icon go through one
 * shared listener, which reads the row position from the icon's tag and passes it to the
 * OnRightImgClickListener. A constructor flag decides whether the first four rows lose the icon.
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
import com.belnono.model.SportModeModel;

import java.util.List;

public class SportModeEditAdapter extends RecyclerView.Adapter<SportModeEditAdapter.MyViewHolder> {

    private List<SportModeModel> datas;
    private OnRightImgClickListener listener;
    /**
     * When true, positions 0 to 3 never show the icon or get a click listener from this adapter;
     * when false, every row gets the icon and listener.
     */
    private boolean isHideRightDrawableByPosition;

    /**
     * 是否仅隐藏或显示｀前4个运动模式｀的RightDrawable
     *
     * @param isHideRightDrawableByPosition true为仅隐藏或显示｀前4个运动模式｀的RightDrawable
     */
    public SportModeEditAdapter(boolean isHideRightDrawableByPosition) {
        this.isHideRightDrawableByPosition = isHideRightDrawableByPosition;
    }

    public void setDatas(List<SportModeModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_sport_mode_edit, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The tag is set before any branch, so the shared listener always gets this bind's
        // position.
        holder.iv_right.setTag(position);
        SportModeModel sportModeModel = datas.get(position);
        holder.tv_name.setText(sportModeModel.getName());
        if (isHideRightDrawableByPosition) {//前4个item不能移除  隐藏右侧图标
            // A recycled holder hidden here is shown again by the else branch when it is bound at
            // position 4 or later.
            if (position < 4) holder.iv_right.setVisibility(View.GONE);
            else {
                holder.iv_right.setVisibility(View.VISIBLE);
                // A hidden mode shows the add icon; a shown mode shows the delete icon.
                holder.iv_right.setImageResource(sportModeModel.getIsHide() ? R.drawable.icon_add_green : R.drawable.icon_delete);
                holder.iv_right.setOnClickListener(onClickListener);
            }
        } else {
            // This branch never sets visibility, so the icon keeps its current visibility.
            holder.iv_right.setImageResource(sportModeModel.getIsHide() ? R.drawable.icon_add_green : R.drawable.icon_delete);
            holder.iv_right.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnRightImgClickListener(OnRightImgClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Only the position is forwarded; the model itself is not passed.
                listener.onRightImgClick((Integer) v.getTag());
            }
        }
    };

    public interface OnRightImgClickListener {
        void onRightImgClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_right)
        ImageView iv_right;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
