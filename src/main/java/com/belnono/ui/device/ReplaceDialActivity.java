/*
 * Shows the dial images from a resource array in a two-column grid, lets the user pick one, and on
 * apply sends the chosen index to the device through CommandManager and saves it. onCreate reads
 * the drawable ids, restores the last saved index, then builds the adapter. Tapping a grid item
 * only records the index, and nothing is sent until tv_apply is clicked. The activity is
 * registered with EventBus from onCreate until onDestroy, and a CHANGE_DIAL_SUCCESSED event shows
 * a toast.
 */
package com.belnono.ui.device;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.adapter.DialListAdapter;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class ReplaceDialActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Resource ids in array order; the index into this array is the position sent to the device.
     */
    private int[] dialDrawables;
    /**
     * Starts from the saved value, changes on each item tap, and is saved only when apply is
     * clicked.
     */
    private int selectPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_dial);
        EventBus.getDefault().register(this);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.screen240Drawables);
        dialDrawables = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            // getResourceId returns the default 0 for an entry that is not a resource reference.
            dialDrawables[i] = typedArray.getResourceId(i, 0);
        }
        // Recycled only after every id has been copied out, because the TypedArray must not be
        // read after recycle.
        typedArray.recycle();
        // Falls back to 0, the first dial, when nothing has been saved yet.
        selectPosition = SPUtils.getInt(this, SPUtils.DIAL_SELECTED_POSITION, 0);
        initAdapter();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.dial_center));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        DialListAdapter dialListAdapter = new DialListAdapter(this);
        recyclerView.setAdapter(dialListAdapter);
        // Keys, model ids and array indices are the same number, for example the third drawable
        // gets key 2 and id 2.
        Map<Integer, Object> dialMaps = new HashMap<>();
        for (int i = 0; i < dialDrawables.length; i++) {
            DialModel dialModel = new DialModel();
            dialModel.setId(i);
            dialModel.setDarwableId(dialDrawables[i]);
            dialMaps.put(i, dialModel);
        }
        dialListAdapter.setDatas(dialMaps);
        dialListAdapter.setOnItemClickListener(new DialListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is taken as the dial index, since the map keys match array
                // order.
                selectPosition = position;
            }
        });
    }

    @OnClick({R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply:
                // The position is saved right after the command is sent, without waiting for the
                // success event.
                CommandManager.getInstance(this).sendChangeDialCommand(selectPosition);
                SPUtils.putInt(this, SPUtils.DIAL_SELECTED_POSITION, selectPosition);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // Event types other than CHANGE_DIAL_SUCCESSED are ignored.
        switch (event.getEventType()) {
            case CHANGE_DIAL_SUCCESSED:
                ToastUtils.showSingleToast(this, getString(R.string.change_successed));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
