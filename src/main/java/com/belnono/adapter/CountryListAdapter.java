/*
 * Displays an array of country names in a RecyclerView, one TextView per row. Taps are reported by
 * passing the tapped item view to an optional listener. setDatas swaps the array and triggers a
 * full rebind; until it is called the list is empty.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder> {

    /**
     * The array is stored as given, and its order is the display order.
     */
    private String[] countrys;

    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v);
            }
        }
    };

    public void setDatas(String[] countrys) {
        this.countrys = countrys;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.recy_item_country_list, viewGroup, false);
        // One shared listener goes on each created view. The callback carries only the View, so
        // the receiver must resolve the position or the name itself.
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // RecyclerView binds only positions below getItemCount, so i stays within the array's
        // length.
        myViewHolder.tv_name.setText(countrys[i]);
    }

    @Override
    public int getItemCount() {
        return countrys == null ? 0 : countrys.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view);
    }
}
