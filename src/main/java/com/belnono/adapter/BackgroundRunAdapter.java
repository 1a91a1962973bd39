/*
 * Displays a list of Drawables, one per row. Each is loaded into the row's icon view through
 * Glide, using the Context given to the constructor, and logged as it is bound.
 */
package com.belnono.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnono.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BackgroundRunAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {
    int icon = 0;
    Context context;

    public BackgroundRunAdapter(int layoutResId, @Nullable List<Drawable> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public Drawable getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Drawable item) {
        Log.d(TAG, "convert: "+ item);
        // Glide receives the Drawable itself, so no resource lookup happens here; the caller
        // supplies ready-made images.
        Glide.with(context).load(item).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
