/*
 * Builds a 3-column grid with one item per index of the icon_dedal_text array. The adapter
 * receives those indexes together with the stored medals for the saved MAC address that have the
 * lit flag set. AllDedalAdapter3 decides from these two lists how each item is shown.
 */
package com.belnono.ui.mine.dedal;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.AllDedalAdapter3;
import com.belnono.db.DedalModelDao;
import com.belnono.model.DedalModel;
import com.belnono.ui.BaseFragment;
import com.belnono.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every medal in a 3-column grid: lit when the current band has earned it, gray otherwise.
 */
public class AllDedalFragment extends BaseFragment {

    @BindView(R.id.recycler_dedal)
    RecyclerView recycler_dedal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root does not take layout params from
        // container.
        return inflater.inflate(R.layout.fragment_all_dedal, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        String macAddress = SPUtils.getString(baseActivity, SPUtils.MAC_ADDRESS);
        // Both conditions must hold: only rows for the saved address with the lit flag set are
        // returned.
        List<DedalModel> dedalModels = AppApplication.getInstance().getDaoSession().getDedalModelDao().queryBuilder()
                .where(DedalModelDao.Properties.Dedal_address.eq(macAddress),
                        DedalModelDao.Properties.Dedal_bright.eq(true))
                .list();
        // One grid item per entry of the medal arrays.
        TypedArray dedalText = getResources().obtainTypedArray(R.array.icon_dedal_text);
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < dedalText.length(); i++) {
            indexes.add(i);
        }
        // The typed array is released right after its length is read, as TypedArray requires. Only
        // the indexes go on, so 12 entries give 0 to 11.
        dedalText.recycle();

        recycler_dedal.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        recycler_dedal.setAdapter(new AllDedalAdapter3(R.layout.item_dedal_list, indexes, dedalModels));
    }
}
