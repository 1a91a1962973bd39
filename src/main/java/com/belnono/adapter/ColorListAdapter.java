/*
 * Shows colours as CircleColorView items in a RecyclerView and marks one position as selected. One
 * shared click listener is attached to every item view. It forwards the clicked View to the
 * registered OnItemClickListener, so the receiver must map the view back to a position itself.
 * setDatas swaps the colour list and rebinds everything.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.widget.view.CircleColorView;

import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.MyViewHolder> {

    private List<Integer> colors;
    /**
     * The default is 0, so the first colour appears selected until another position is set.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps made before a listener is registered are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onAdapterViewClick(v);
            }
        }
    };

    public void setDatas(List<Integer> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    /**
     * This does not notify the adapter, so the new selection only shows after a later rebind such
     * as setDatas or notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.recy_item_color_list, viewGroup, false);
        // The listener is attached once per created view rather than per bind, because it needs no
        // position of its own.
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        int color = colors.get(i);
        // setCircleColor returns the view for chaining, and the row is selected when its index
        // equals selectedPosition.
        myViewHolder.circleColorView.setCircleColor(color).setSelected(i == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleColorView circleColorView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout's root must itself be a CircleColorView, or this cast throws
            // ClassCastException.
            circleColorView = (CircleColorView) itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAdapterViewClick(View view);
    }
}
