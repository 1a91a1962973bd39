/*
 * Binds each DedalModel row to a label and, when the model says it is bright, a lit icon. Both are
 * looked up by the model's index in two parallel resource arrays, which are loaded once from the
 * application context when the adapter is built. BaseQuickAdapter calls convert for each row it
 * shows. The label is always set; the icon is loaded through Glide or cleared depending on the
 * bright flag.
 */
package com.belnono.adapter;

import android.content.Context;
import android.content.res.TypedArray;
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

public class AllDedalAdapter extends BaseQuickAdapter<DedalModel, BaseViewHolder> {
    Context context = AppApplication.getInstance();
    TypedArray typedArrayModelDedalText = context.getResources().obtainTypedArray(R.array.icon_dedal_text);
    TypedArray typedArrayModelDedalLiang = context.getResources().obtainTypedArray(R.array.icon_dedal_liang);

    public AllDedalAdapter(int layoutResId, @Nullable List<DedalModel> data) {
        super(layoutResId, data);
    }

    @Override
    public DedalModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DedalModel item) {
        // The model's index selects the same position in both arrays, so the text and lit arrays
        // must stay aligned entry for entry. An entry that is not a resource reference yields the
        // default 0.
        int textId = typedArrayModelDedalText.getResourceId(item.getDedal_index(), 0);
        helper.setText(R.id.text_dedal,textId);

        if (item.getDedal_bright()) {

            int picId = typedArrayModelDedalLiang.getResourceId(item.getDedal_index(), 0);
            Glide.with(context).load(picId).into((ImageView) helper.getView(R.id.image_dedal));
        } else {
            // Clearing matters because row views are recycled, and a view that last showed a
            // bright row would otherwise keep its lit icon.
            Glide.with(context).clear((ImageView) helper.getView(R.id.image_dedal));
        }
    }
}
