/*
 * Lets the user choose which home cards are shown and in what order, and stores that choice as a
 * bit mask in preferences. initDatas builds the cards from a string array, drops some of them for
 * certain device address prefixes, and splits the rest into a shown list and a hidden list by
 * testing each card's bit in showType. initAdapter displays both lists. Tapping a row's right
 * image moves its card to the other list, flips the card's bit, saves the mask and posts an
 * UPDATE_HOME_CARD event carrying the mask and the shown list. Rows of the shown list can also be
 * reordered by a long-press drag.
 */
package com.belnono.ui.home;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.HomeOrderAdapter;
import com.belnono.model.BaseEvent;
import com.belnono.model.HomeOrderModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditHomeActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    private HomeOrderAdapter showHomeOrderAdapter;
    private HomeOrderAdapter hideHomeOrderAdapter;
    @BindView(R.id.recy_show)
    RecyclerView recy_show;
    @BindView(R.id.recy_hide)
    RecyclerView recy_hide;

    /**
     * Shown cards in display order. The drag callback reorders this list in place and both click
     * listeners move cards into and out of it, so it is the list sent with each event.
     */
    private List<HomeOrderModel> showlist;
    private List<HomeOrderModel> hidelist;
    private String deviceAddress;
    /**
     * Bit mask of visible cards, one bit per typeId. The default 127 sets bits 0 to 6, so when
     * nothing is stored every card with a typeId below 7 starts shown, and any higher typeId
     * starts hidden.
     */
    private int showType = 127;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home);

        // initDatas must run first, because initAdapter hands showlist and hidelist to the
        // adapters and both lists stay null until initDatas creates them.
        initDatas();
        initAdapter();
    }


    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.edit_card));
        commonTopBar.setUpNavigateMode();
    }



    private void initDatas() {
        showType = SPUtils.getInt(this, SPUtils.HOME_SHOW_TYPE, showType);
        deviceAddress = AppApplication.getInstance().macAddress;
        String[] orderItems = getResources().getStringArray(R.array.homeOrderNames);
        showlist = new ArrayList<>();
        hidelist = new ArrayList<>();

        for (int i = 0; i < orderItems.length; i++) {
            // Cards are filtered by the first eight characters of the connected device address.
            // These two prefixes skip the woman_health and mindful_decompression cards, the next
            // prefix also skips blood_pressure, and any other address, including one shorter than
            // eight characters, keeps every card. A skipped card gets no model and ends up in
            // neither list.
            if(deviceAddress.length() >= 8 && (deviceAddress.substring(0,8).equals("C4:A2:2E") || deviceAddress.substring(0,8).equals("A3:19:E4") ) ){
                if(orderItems[i].equals(getResources().getString(R.string.woman_health))||
                        orderItems[i].equals(getResources().getString(R.string.mindful_decompression)) ){
                    continue;
                }
            }else if(deviceAddress.length() >= 8 && (deviceAddress.substring(0,8).equals("14:9F:B6") )){
                if(orderItems[i].equals(getResources().getString(R.string.woman_health))||
                        orderItems[i].equals(getResources().getString(R.string.mindful_decompression)) ||
                        orderItems[i].equals(getResources().getString(R.string.blood_pressure)) ){
                    continue;
                }
            }
            HomeOrderModel model = new HomeOrderModel();
            model.setName(orderItems[i]);
            // Array index and typeId differ for the middle entries: indices 0, 1 and 7 upward keep
            // their index, index 2 takes typeId 6, and indices 3 to 6 shift down to typeIds 2 to
            // 5. For example, with showType 63 (bit 6 clear) the card at index 2 is hidden, while
            // the card at index 3 tests bit 2 and is shown.
            if (i < 2 || i > 6) {
                model.setTypeId(i);
                model.setIsHide((showType & (1 << i)) != 0 ? false : true);
            } else {
                if (i == 2) {
                    model.setTypeId(6);
                    model.setIsHide((showType & (1 << 6)) != 0 ? false : true);
                } else {
                    model.setTypeId(i - 1);
                    model.setIsHide((showType & (1 << (i - 1))) != 0 ? false : true);
                }
            }

            if (model.getIsHide()) {
                hidelist.add(model);
            } else {
                showlist.add(model);
            }
        }
    }

    private void initAdapter() {
        recy_show.setHasFixedSize(true);
        recy_show.setNestedScrollingEnabled(false);
        LinearLayoutManager linerManager = new LinearLayoutManager(this);
        recy_show.setLayoutManager(linerManager);
        recy_show.addItemDecoration(new DividerDecoration(this));
        showHomeOrderAdapter = new HomeOrderAdapter(false);
        recy_show.setAdapter(showHomeOrderAdapter);
        new ItemTouchHelper(new MyItemTouchHelper()).attachToRecyclerView(recy_show);
        showHomeOrderAdapter.setDatas(showlist);
        showHomeOrderAdapter.setOnRightImgClickListener(new HomeOrderAdapter.OnRightImgClickListener() {
            @Override
            public void onRightImgClick(int position) {
                // Hiding a card clears its bit by subtraction, which relies on every card in
                // showlist having its bit set; hiding typeId 3 from 127 gives 119. The card is
                // placed at the front of the hidden list.
                HomeOrderModel temp = showlist.get(position);
                temp.setIsHide(true);
                showType -= (1 << temp.getTypeId());
                showlist.remove(position);
                hidelist.add(0, temp);
                showHomeOrderAdapter.setDatas(showlist);
                hideHomeOrderAdapter.setDatas(hidelist);
                // The mask is persisted so that the next initDatas rebuilds the same split.
                SPUtils.putInt(EditHomeActivity.this, SPUtils.HOME_SHOW_TYPE, showType);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_HOME_CARD);
                baseEvent.setmObject(showType);
                baseEvent.setmObject2(showlist);
                EventBus.getDefault().post(baseEvent);
            }
        });

        recy_hide.setHasFixedSize(true);
        recy_hide.setNestedScrollingEnabled(false);
        LinearLayoutManager linerManager1 = new LinearLayoutManager(this);
        recy_hide.setLayoutManager(linerManager1);
        recy_hide.addItemDecoration(new DividerDecoration(this));
        hideHomeOrderAdapter = new HomeOrderAdapter(true);
        recy_hide.setAdapter(hideHomeOrderAdapter);
        hideHomeOrderAdapter.setDatas(hidelist);
        hideHomeOrderAdapter.setOnRightImgClickListener(new HomeOrderAdapter.OnRightImgClickListener() {
            @Override
            public void onRightImgClick(int position) {
                HomeOrderModel temp = hidelist.get(position);
                temp.setIsHide(false);
                // A re-shown card is appended to showlist, and its order is set to its new index
                // before the add; with four cards already shown, it gets 4.
                temp.setOrdere(showlist.size());
                // Adding the bit relies on hidden cards having it clear, so hiding and then
                // re-showing typeId 3 takes 119 back to 127.
                showType += (1 << temp.getTypeId());
                showlist.add(temp);
                hidelist.remove(position);
                showHomeOrderAdapter.setDatas(showlist);
                hideHomeOrderAdapter.setDatas(hidelist);
                SPUtils.putInt(EditHomeActivity.this, SPUtils.HOME_SHOW_TYPE, showType);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_HOME_CARD);
                baseEvent.setmObject(showType);
                baseEvent.setmObject2(showlist);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }






    class MyItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so a user
            // swipe does not start and onSwiped is not reached that way.
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Row 0 is pinned: a drag that starts on it, or that targets it, leaves showlist
            // unchanged.
            if(fromPosition != 0 && toPosition != 0){
                // Adjacent swaps shift the rows in between by one. Moving row 1 to row 3 swaps
                // (1,2) and then (2,3), so the dragged card lands at 3 and the cards that were at
                // 2 and 3 each move up one. The new order lives in showlist and travels with the
                // next posted event.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(showlist, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(showlist, i, i - 1);
                    }
                }
                showHomeOrderAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            return false;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // 当用户左右滑动Item达到删除条件时，会执行该方法，
            // 移除数据源中对应的数据，并调用adapter.notifyItemRemoved()方法。
            int position = viewHolder.getAdapterPosition();

            showlist.remove(position);
            showHomeOrderAdapter.notifyItemRemoved(position);
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, such as a drag, tints the row; clearView sets it back to white
            // when the interaction ends.
            if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.bg_f8));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // 当拖动选中的item回到初始状态时回调的方法
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
