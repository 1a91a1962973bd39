/*
 * Shows only the lit icon for each DedalModel, looked up by the model's index in the lit resource
 * array, and logs that index each time a row is bound. There is no label and no bright check, so
 * every model supplied appears lit.
 */
package com.belnono.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.DedalModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllDedalAdapter4 extends BaseQuickAdapter<DedalModel, BaseViewHolder> {
    Context context = AppApplication.getInstance();
    TypedArray typedArrayModelDedalLiang = context.getResources().obtainTypedArray(R.array.icon_dedal_liang);

    public AllDedalAdapter4(int layoutResId, @Nullable List<DedalModel> data) {
        super(layoutResId, data);
    }

    @Override
    public DedalModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DedalModel item) {
        // The default 0 is returned when the entry at that index is not a resource reference.
        int picId = typedArrayModelDedalLiang.getResourceId(item.getDedal_index(), 0);
        Glide.with(context).load(picId).into((ImageView) helper.getView(R.id.image_dedal));

        Log.d(TAG, "convert: " + item.getDedal_index());
    }
}
