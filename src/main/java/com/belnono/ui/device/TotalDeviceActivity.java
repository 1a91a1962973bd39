/*
 * Lists every device type defined in resources and opens the pairing guide when any row is tapped.
 * Names and icons come from two parallel resource arrays, which are matched by index into
 * DeviceModel entries and handed to the adapter.
 */
package com.belnono.ui.device;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.TotalDeviceAdapter;
import com.belnono.model.DeviceModel;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.List;

public class TotalDeviceActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    private TotalDeviceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_device);

        initAdapter();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle("全部设备");
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        adapter = new TotalDeviceAdapter();
        recyclerView.setAdapter(adapter);

        // Every row opens the same pairing screen, and which row was tapped is not passed on.
        adapter.setOnItemClickListener(new TotalDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                startAct(StartPairDeviceActivity.class);
            }
        });

        String[] deviceNames = getResources().getStringArray(R.array.deviceNames);
        TypedArray iconTypedArray = getResources().obtainTypedArray(R.array.deviceIcons);
        List<DeviceModel> data = new ArrayList<>();
        // The loop runs over the names array, so the icon array needs at least as many entries. An
        // icon entry with no resource gets id 0.
        for(int i=0; i<deviceNames.length; i++){
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.drawableId = iconTypedArray.getResourceId(i, 0);
            deviceModel.name = deviceNames[i];
            data.add(deviceModel);
        }
        // The TypedArray is recycled only after all ids are read, because it must not be used
        // after recycling.
        iconTypedArray.recycle();

        adapter.setDatas(data);
    }
}
