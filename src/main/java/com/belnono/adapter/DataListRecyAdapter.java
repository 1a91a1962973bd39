/*
 * Shows a list of health readings, each row drawing its icon, name, unit and value from the
 * model's mode type, with an optional header view placed at position 0. When a header is set,
 * every data row sits one adapter position below its index in the list, so item count, view type
 * and binding all shift by one together. Clicks on data rows go through one shared click listener
 * to the registered OnItemClickListener along with the clicked view.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.model.DataModel;
import com.belnono.widget.view.TextViewFont;

import java.util.List;

public class DataListRecyAdapter extends RecyclerView.Adapter<DataListRecyAdapter.DataListViewHolder> {
    /**
     * Stays null until setDatas is called; getItemCount treats a null list as empty.
     */
    private List<DataModel> dataModels;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private View mHeaderView;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public DataListRecyAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<DataModel> dataModels) {
        this.dataModels = dataModels;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        dataModels.clear();
        notifyDataSetChanged();
    }

    /**
     * The index is into the data list, not an adapter position; with a header set, adapter
     * position p holds index p - 1.
     */
    public DataModel getItemAtPosition(int position) {
        return dataModels.get(position);
    }

    /**
     * Announcing an insert at 0 lets the RecyclerView shift the existing rows down by one instead
     * of redrawing them all.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a data row, including position 0.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public DataListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The header is reused as the item view as is, rather than inflated.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            view = mHeaderView;
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_list, parent, false);
        // Only inflated data rows get the click listener; the header never reports clicks.
        if (view != mHeaderView)
            view.setOnClickListener(onClickListener);
        return new DataListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataListViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER)
            return;
        // The header takes position 0, so with a header, position 3 shows dataModels.get(2).
        DataModel model = dataModels.get(mHeaderView != null ? position - 1 : position);
        // Mode type 1 shows heart rate, 2 blood pressure and 3 blood oxygen; any other type sets
        // only the date.
        if (model.getModeType() == 1) {
            holder.iv_icon.setImageResource(R.drawable.hr_icon);
            holder.tv_name.setText(context.getString(R.string.heart_rate));
            holder.tv_unit.setText(context.getString(R.string.times_per_minute));
            holder.tv_value.setText(String.valueOf(model.getData1()));
        } else if (model.getModeType() == 2) {
            holder.iv_icon.setImageResource(R.drawable.bp_icon);
            holder.tv_name.setText(context.getString(R.string.blood_pressure));
            holder.tv_unit.setText(context.getString(R.string.mmhg));
            // Blood pressure shows both values joined by a slash, so data1 120 and data2 80 show
            // as "120/80".
            holder.tv_value.setText(model.getData1() + "/" + model.getData2());
        } else if (model.getModeType() == 3) {
            holder.iv_icon.setImageResource(R.drawable.bo_icon);
            holder.tv_name.setText(context.getString(R.string.blood_oxygen));
            holder.tv_unit.setText("%");
            holder.tv_value.setText(String.valueOf(model.getData1()));
        }
        holder.tv_date.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        // The header adds one row, so a header with 5 readings gives 6, and a header with a null
        // list gives 1.
        int itemCount;
        if (mHeaderView == null)
            itemCount = dataModels == null ? 0 : dataModels.size();
        else
            itemCount = dataModels == null ? 1 : 1 + dataModels.size();
        return itemCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 自定义条目单击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    /**
     * The listener field is read at click time, so a listener set after rows were created still
     * receives their clicks.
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
     * Serves both the header and data rows; for the header the view fields stay null, which is
     * fine because onBindViewHolder returns before touching them.
     */
    class DataListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_date;
        TextViewFont tv_value;
        TextView tv_unit;


        public DataListViewHolder(View itemView) {
            super(itemView);
            // Compared by identity with the stored header view, the same test onCreateViewHolder
            // uses.
            if (itemView == mHeaderView) {
                return;
            }
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_value = (TextViewFont) itemView.findViewById(R.id.tv_value);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }

}
