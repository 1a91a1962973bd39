/*
 * Renders index integers with labels, choosing a lit or unlit icon for each row. The choice
 * depends on whether that index appears in a separate list of DedalModel records given to the
 * constructor. convert searches that list, sets the shared bright flag on a match and loads the
 * matching icon. It then resets the flag so the next row starts from false.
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

public class AllDedalAdapter3 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    Context context = AppApplication.getInstance();
    TypedArray typedArrayModelDedalText = context.getResources().obtainTypedArray(R.array.icon_dedal_text);
    TypedArray typedArrayModelDedalLiang = context.getResources().obtainTypedArray(R.array.icon_dedal_liang);
    TypedArray typedArrayModelDedalNot = context.getResources().obtainTypedArray(R.array.icon_dedal_not);
    /**
     * This flag is a field shared by all rows rather than a local variable, so every convert call
     * must end by putting it back to false.
     */
    boolean bright = false;
    /**
     * This holds the list passed in and is searched on every bind, so changes the caller makes to
     * it show on the next rebind.
     */
    List<DedalModel> dedalModels;

    public AllDedalAdapter3(int layoutResId, @Nullable List<Integer> data , List<DedalModel> dedalModels) {
        super(layoutResId, data);
        this.dedalModels = dedalModels;
    }

    @Override
    public Integer getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        int textId = typedArrayModelDedalText.getResourceId(item, 0);
        helper.setText(R.id.text_dedal,textId);

        if(dedalModels.size()>0){
            // The linear search stops at the first model whose index equals the item. For example,
            // models with indices 2 and 5 light the rows for items 2 and 5, and every other row
            // shows the unlit icon.
            for (int i = 0;i<dedalModels.size();i++){
                if(dedalModels.get(i).getDedal_index() == item){
                    bright = true;
                    break;
                }
            }
        }

        if(!bright){
            int picId = typedArrayModelDedalNot.getResourceId(item, 0);
            Glide.with(context).load(picId).into((ImageView) helper.getView(R.id.image_dedal));
        }else{
            int picId = typedArrayModelDedalLiang.getResourceId(item, 0);
            Glide.with(context).load(picId).into((ImageView) helper.getView(R.id.image_dedal));
        }
        // Without this reset, one match would make every row bound afterwards appear lit.
        bright = false;
    }
}
