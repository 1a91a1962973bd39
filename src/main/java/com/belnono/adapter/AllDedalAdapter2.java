/*
 * Shows a list of plain index integers. Each one is rendered with its label from the text array
 * and its unlit icon from the "not" array, with no per-row brightness check. The arrays are
 * obtained once from the application context when the adapter is created, and convert reads them
 * for every bound row.
 */
package com.belnono.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnono.AppApplication;
import com.belnono.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllDedalAdapter2 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    Context context = AppApplication.getInstance();
    TypedArray typedArrayModelDedalText = context.getResources().obtainTypedArray(R.array.icon_dedal_text);
    TypedArray typedArrayModelDedalLiang = context.getResources().obtainTypedArray(R.array.icon_dedal_liang);
    TypedArray typedArrayModelDedalNot = context.getResources().obtainTypedArray(R.array.icon_dedal_not);

    public AllDedalAdapter2(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    public Integer getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        // The Integer item is unboxed and used directly as the array position. For example, item 3
        // shows the fourth label and the fourth unlit icon.
        int textId = typedArrayModelDedalText.getResourceId(item, 0);
        helper.setText(R.id.text_dedal,textId);

        // Every row gets the unlit variant regardless of any state, so this adapter suits lists
        // where nothing is lit.
        int picId = typedArrayModelDedalNot.getResourceId(item, 0);
        Glide.with(context).load(picId).into((ImageView) helper.getView(R.id.image_dedal));
    }
}
