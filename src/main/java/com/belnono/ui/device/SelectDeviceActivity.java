/*
 * Builds one DeviceModel per entry of the device name array, taking the icon and description at
 * the same index, and shows them through SelectDeviceAdapter. The row click listener does not use
 * the position it receives, so every row starts ScanDeviceActivity for a result with the same two
 * extras. onActivityResult closes this screen only when that scan request returns RESULT_OK.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.SelectDeviceAdapter;
import com.belnono.model.DeviceModel;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the kinds of device the app supports. Picking one opens ScanDeviceActivity; once a band
 * is bound there, this screen returns RESULT_OK as well.
 */
public class SelectDeviceActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    /**
     * Request code that onActivityResult checks to recognise the scan result.
     */
    private static final int SCAN_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        initAdapter();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.select_device));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        // Item changes do not alter the list's own size, so RecyclerView can skip re-measuring
        // itself when the adapter's data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        SelectDeviceAdapter adapter = new SelectDeviceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SelectDeviceActivity.this, ScanDeviceActivity.class);
                // Sends this class's simple name, "SelectDeviceActivity", as the "source" extra.
                intent.putExtra("source", SelectDeviceActivity.class.getSimpleName());
                // 1 lists only the bands of the known address prefixes.
                intent.putExtra("position", 1);
                // Started for a result so that a successful bind can be passed on in
                // onActivityResult.
                startActivityForResult(intent, SCAN_CODE);
            }
        });

        // Names, descriptions and icons are matched by index, so the arrays must be in the same
        // order.
        String[] deviceNames = getResources().getStringArray(R.array.deviceNames);
        String[] deviceDescs = getResources().getStringArray(R.array.deviceDescs);
        TypedArray iconTypedArray = getResources().obtainTypedArray(R.array.deviceIcons);
        List<DeviceModel> data = new ArrayList<>();
        // The loop length comes from deviceNames alone, so if deviceDescs is shorter,
        // deviceDescs[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < deviceNames.length; i++) {
            DeviceModel deviceModel = new DeviceModel();
            // An icon entry that is not a resource reference yields 0 instead of a drawable id.
            deviceModel.drawableId = iconTypedArray.getResourceId(i, 0);
            deviceModel.name = deviceNames[i];
            deviceModel.desc = deviceDescs[i];
            data.add(deviceModel);
        }
        // The TypedArray is returned to the resource pool here and must not be read afterwards.
        iconTypedArray.recycle();
        adapter.setDatas(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan leaves this list open so the user can choose again.
        if (requestCode == SCAN_CODE && resultCode == RESULT_OK) {
            // Only the result code is passed back; no data intent is attached.
            setResult(RESULT_OK);
            finish();
        }
    }
}
