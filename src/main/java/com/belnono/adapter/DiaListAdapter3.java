/*
 * Binds dial entries into a BaseQuickAdapter list, loading each entry's own drawable into the
 * row's image through Glide. The image comes from the bound item alone, not from the list given to
 * setDialModel.
 */
package com.belnono.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belnono.R;
import com.belnono.model.DialModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiaListAdapter3 extends BaseQuickAdapter<DialModel, BaseViewHolder> {
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_LINE_ITEM = 1;
    private static final int ITEM_VIEW_TYPE_GRID_ITEM = 2;
    private List<DialModel> dialModelList;

    public DiaListAdapter3(int layoutResId, @Nullable List<DialModel> data) {
        super(layoutResId, data);
    }

    public void setDialModel( List<DialModel> dialModelList){
        this.dialModelList = dialModelList;
    }

    /**
     * Delegates straight to the base adapter, so positions are plain data indexes.
     */
    public DialModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DialModel item) {
            // The drawable id is taken from the item itself, so no lookup is needed.
            Glide.with(mContext).load(item.getDarwableId()).into((ImageView) helper.getView(R.id.iv_my_dial));
    }
}
