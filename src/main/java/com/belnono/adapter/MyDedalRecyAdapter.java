/*
 * Shows rows pairing a drawable from imgs with the text at the same index in contents; setDatas
 * replaces both arrays and rebinds the list.
 */
package com.belnono.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;

public class MyDedalRecyAdapter extends RecyclerView.Adapter<MyDedalRecyAdapter.DataListViewHolder> {

    private int[] imgs;
    private String[] contents;

    public void setDatas(int[] imgs, String[] contents) {
        this.imgs = imgs;
        this.contents = contents;
        notifyDataSetChanged();
    }


    @Override
    public DataListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_dedal_list, parent, false);
        return new DataListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataListViewHolder holder, int position) {
        // Both arrays are read at the same position, e.g. row 2 uses imgs[2] and contents[2].
        holder.iv_dedal.setImageResource(imgs[position]);
        holder.tv_content.setText(contents[position]);
    }

    @Override
    public int getItemCount() {
        // imgs alone sets the count, so contents must hold at least as many entries; a null imgs
        // gives an empty list.
        return imgs == null ? 0 : imgs.length;
    }

    class DataListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_dedal;
        TextView tv_content;

        public DataListViewHolder(View itemView) {
            super(itemView);
            iv_dedal = (ImageView) itemView.findViewById(R.id.iv_dedal);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
