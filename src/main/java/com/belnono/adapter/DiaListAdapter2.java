/*
 * Binds dial entries into a BaseQuickAdapter list, labelling each row with its position counted
 * from 1 and loading its image through Glide. A dial with band type 4 and number 0 gets a fixed
 * background drawable chosen by screenType. Every other dial is matched by band type and number
 * against the reference list given to setDialModel, and the matching entry's drawable is shown.
 */
package com.belnono.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.DialModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiaListAdapter2 extends BaseQuickAdapter<DialModel, BaseViewHolder> {
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_LINE_ITEM = 1;
    private static final int ITEM_VIEW_TYPE_GRID_ITEM = 2;
    private List<DialModel> dialModelList;
    int count = 1;
    /**
     * 1 selects the circle background drawable; any other value selects the side one.
     */
    private int screenType = 1;


    public DiaListAdapter2(int layoutResId, @Nullable List<DialModel> data, int screenType) {
        super(layoutResId, data);
        count = 1;
        this.screenType = screenType;    }

    /**
     * Must be set before any row other than the band-type-4, number-0 case is bound, since convert
     * loops over this list.
     */
    public void setDialModel( List<DialModel> dialModelList){
        this.dialModelList = dialModelList;
    }

    public DialModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DialModel item) {
        // The label is the row's position in the data, counted from 1. Text is white for
        // themeType 1 and black otherwise.
        helper.setText(R.id.tv_my_dial, "" + (helper.getLayoutPosition() + 1)).setTextColor(R.id.tv_my_dial, Color.parseColor(AppApplication.getInstance().themeType == 1 ? "#ffffff" : "#000000"));
        ++count;
        // This pair alone skips the lookup and uses a fixed drawable picked by screen type.
        if (item.getBandType() == 4 && item.getNumber() == 0) {
            if (screenType == 1) {
                Glide.with(mContext).load(R.drawable.icon_circle_dial_bk2).into((ImageView) helper.getView(R.id.iv_my_dial));
            } else {
                Glide.with(mContext).load(R.drawable.icon_side_dial_bk2).into((ImageView) helper.getView(R.id.iv_my_dial));
            }
        } else {
            // If several entries match, each starts a load into the same view and Glide shows the
            // last one requested.
            for (DialModel dialModel : dialModelList) {
                if (item.getBandType() == dialModel.getBandType() && item.getNumber() == dialModel.getNumber()) {
                    Glide.with(mContext).load(dialModel.getDarwableId()).into((ImageView) helper.getView(R.id.iv_my_dial));
                }
            }
        }
    }
}
