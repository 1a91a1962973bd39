/*
 * Builds a mixed dial list from a map whose keys are adapter positions. The runtime class of each
 * value picks the row kind: a String becomes a section header, a DialModel becomes a single grid
 * cell, and anything else is read as a List of DialModel and laid out as a row of images created
 * at bind time. Images and grid cells carry their dial id as a view tag. The shared click listener
 * passes that id, not a position, to OnItemClickListener.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.model.DialModel;
import com.belnono.util.ConvertUtils;

import java.util.List;
import java.util.Map;

public class DialListAdapter extends RecyclerView.Adapter {
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_LINE_ITEM = 1;
    private static final int ITEM_VIEW_TYPE_GRID_ITEM = 2;
    private Context context;
    private Map<Integer, Object> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * 106 dp converted to pixels once, used as both width and height of each image in a line row.
     */
    private final int size;

    public DialListAdapter(Context context) {
        this.context = context;
        size = ConvertUtils.dp2px(context, 106.0F);
    }

    /**
     * Positions are looked up as map keys and the count is the map size, so the keys need to run 0
     * to size - 1 without gaps.
     */
    public void setDatas(Map<Integer, Object> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Header rows have no click listener, so tapping a section title reports nothing.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.recy_item_dial_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == ITEM_VIEW_TYPE_LINE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item_dial_list, parent, false);
            // A row holds several dials, so a tap on the row outside its images names none; the
            // row carries no tag and the click reports nothing.
            view.setOnClickListener(onClickListener);
            return new ItemHolder(view);
        } else {
            // Grid cells get a tag when bound, so a tap anywhere on the cell reports its dial id.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item_dial_grid, parent, false);
            view.setOnClickListener(onClickListener);
            return new GridHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_VIEW_TYPE_HEADER) {
            ((HeaderHolder) holder).tv_name.setText((String) datas.get(position));
        } else if (getItemViewType(position) == ITEM_VIEW_TYPE_LINE_ITEM) {
            // Line rows share the click listener but must never report an id from the row itself.
            holder.itemView.setTag(null);
            ItemHolder itemHolder = (ItemHolder) holder;
            List<DialModel> dialModels = (List<DialModel>) datas.get(position);
            // Holders are recycled, so removing the old images first keeps images from an earlier
            // binding from piling up in the row.
            itemHolder.ll_container.removeAllViews();
            for (int i = 0; i < dialModels.size(); i++) {
                ImageView imageView = new ImageView(context);
                int darwableId = dialModels.get(i).getDarwableId();
                // The listener casts this tag to Integer, so the dial id is what a tap on the
                // image reports.
                imageView.setTag(dialModels.get(i).getId());
                imageView.setImageResource(darwableId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // The 26 is in pixels, not dp, and leaves a gap to the right of each image.
                params.setMargins(0, 0, 26, 0);
                imageView.setLayoutParams(params);
                itemHolder.ll_container.addView(imageView);
                imageView.setOnClickListener(onClickListener);
            }
        } else {
            // A grid cell puts the dial id on the whole item view, so the cell itself is the click
            // target.
            DialModel dialModel = (DialModel) datas.get(position);
            holder.itemView.setTag(dialModel.getId());
            ((GridHolder) holder).iv_dial.setImageResource(dialModel.getDarwableId());
            holder.itemView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value's class decides the type; a value that is neither String nor DialModel is
        // treated as a line row.
        if (datas.get(position) instanceof String)
            return ITEM_VIEW_TYPE_HEADER;
        else if (datas.get(position) instanceof DialModel)
            return ITEM_VIEW_TYPE_GRID_ITEM;
        else
            return ITEM_VIEW_TYPE_LINE_ITEM;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 自定义条目单击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * One instance serves images, grid cells and line rows; views without a tag are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && v.getTag() != null) {
                // The tag holds the dial id of the image or grid cell clicked; a line row has none.
                onItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    };

    /**
     * Holds the title text of a section header row.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holds the horizontal container that onBindViewHolder refills with dial images.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_container;

        public ItemHolder(View itemView) {
            super(itemView);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Holds the single dial image of a grid cell.
     */
    public class GridHolder extends RecyclerView.ViewHolder {

        ImageView iv_dial;

        public GridHolder(View itemView) {
            super(itemView);
            iv_dial = (ImageView) itemView.findViewById(R.id.iv_dial);
        }
    }
}
