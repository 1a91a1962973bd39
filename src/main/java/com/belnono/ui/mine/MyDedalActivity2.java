/*
 * Shows medals on two tabs, all medals and self challenges, with a back image that closes the
 * screen. onCreate wires the back image, then fills mFragmentList, then builds the tabs. That
 * order matters because each tab's position is used as an index into mFragmentList. The first
 * fragment is shown at start, and each tab selection passes the fragment class at its position to
 * showAndHide with the container fl_container.
 */
package com.belnono.ui.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.mine.dedal.AllDedalFragment;
import com.belnono.ui.mine.dedal.SelfDedalFragment;
import com.belnono.util.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

public class MyDedalActivity2 extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.image_back)
    ImageView image_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal2);
        initView();
        initFragments();
        initTabLayout();
    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtils.setColor(MyDedalActivity2.this, getResources().getColor(R.color.white));
        // Pairs the white status bar color with light mode.
        StatusBarUtils.setLightMode(MyDedalActivity2.this);
    }

    private void initView() {
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDedalActivity2.this.finish();
            }
        });
    }

    @Override
    public void initFragments() {
        // The superclass runs first. The two fragments are then appended in the same order as the
        // tab titles, since tabs find their fragment by position.
        super.initFragments();
        mFragmentList.add(new AllDedalFragment());
        mFragmentList.add(new SelfDedalFragment());
    }

    private void initTabLayout() {
        String[] tabTitle = {getString(R.string.dedal_all), getString(R.string.self_challenge)};
        for (int i = 0; i < tabTitle.length; i++) {
            tab_layout.addTab(tab_layout.newTab().setText(tabTitle[i]));
        }
        // The listener is registered only after the tabs are added, so the first fragment is shown
        // explicitly here.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showAndHide(R.id.fl_container, mFragmentList.get(position).getClass());
            }

            // Unselect and reselect need no action, since switching is handled when the new tab is
            // selected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private class ReadStepDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }
}
