/*
 * Shows a medal card. setDatas puts the given medals in a horizontal RecyclerView and shows how
 * many there are in tv_value. A tap on the card, on rl_dedal or on any medal item opens
 * MyDedalActivity2.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.adapter.AllDedalAdapter4;
import com.belnono.model.DedalModel;
import com.belnono.ui.mine.MyDedalActivity2;
import com.belnono.widget.view.TextViewFont;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BandMedalView extends FrameLayout implements View.OnClickListener{

    @BindView(R.id.recycler_dedal)
    RecyclerView recycler_dedal;
    @BindView(R.id.tv_value)
    TextViewFont tv_value;
    @BindView(R.id.rl_dedal)
    RelativeLayout rl_dedal;

    private Context context;

    private AllDedalAdapter4 allDedalAdapter;
    public BandMedalView(Context context) {
        this(context, null);
    }

    public BandMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.item_band_medal_view, null);
        ButterKnife.bind(this, view);
        // context must be set before initView runs, because initView builds the layout manager
        // from it.
        this.context = context;
        addView(view);
        this.setOnClickListener(this);
        initView();
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_dedal.setLayoutManager(linearLayoutManager);
        // This declares that adapter changes never alter the list's own size, so the RecyclerView
        // need not remeasure itself when items change.
        recycler_dedal.setHasFixedSize(true);
        rl_dedal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyDedalActivity2.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), MyDedalActivity2.class);
        getContext().startActivity(intent);
    }

    /**
     * A null or empty list changes nothing, so the previous count and adapter stay on screen. Each
     * non-empty call builds a new adapter that replaces the old one.
     */
    public void setDatas(List<DedalModel> dedalModels, int count) {
        if(dedalModels != null && dedalModels.size() > 0){
            tv_value.setText(String.valueOf(dedalModels.size()));
            allDedalAdapter = new AllDedalAdapter4(R.layout.item_dedal_list2, dedalModels);
            recycler_dedal.setAdapter(allDedalAdapter);
            // Every item opens the same screen, whatever its position.
            allDedalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), MyDedalActivity2.class);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
