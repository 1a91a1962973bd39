/*
 * Binds each GradeModel row to a grade badge, label and threshold number: convert uses the model's
 * grade as one index into three resource arrays and into gradeValues, choosing the grade_s or
 * grade_hui icon set by isIs_grade. Icons load through Glide against the application context, so
 * no row holds its own Context.
 */
package com.belnono.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.GradeModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<GradeModel, BaseViewHolder> {


    Context context;
    TypedArray grade_hui = AppApplication.getInstance().getResources().obtainTypedArray(R.array.icon_grade_hui);
    TypedArray grade_s = AppApplication.getInstance().getResources().obtainTypedArray(R.array.icon_grade_s);
    TypedArray grade_text =AppApplication.getInstance().getResources().obtainTypedArray(R.array.grade_text);

    private Typeface tf;

    private int[] gradeValues;

    public GradeAdapter(int layoutResId, List<GradeModel> data) {
        super(layoutResId, data);
        this.context = AppApplication.getInstance();
        // Threshold per grade index, 20 entries, so getGrade() must be 0 to 19; grade 3, for
        // example, shows "1500".
        gradeValues = new int []{0,400,900,1500,2500,3600,4900,6400,8000,10000,15000,20000,25000,
                36000,49000,66000,86000,111000,139000,176000};
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeModel item) {
        if (item.isIs_grade()) {
            Glide.with(context)
                    .load(grade_s.getResourceId(item.getGrade(),0))
                    .into((ImageView) helper.getView(R.id.iv_grade));
        }else {
            Glide.with(context)
                    .load(grade_hui.getResourceId(item.getGrade(),0))
                    .into((ImageView)  helper.getView(R.id.iv_grade));
        }
        // The label comes from the grade_text array at the same index; a missing entry yields
        // resource id 0.
        helper.setText(R.id.tv_class, grade_text.getResourceId(item.getGrade(),0));
        helper.setText(R.id.tv_value_value,""+gradeValues[item.getGrade()]);
    }
}
