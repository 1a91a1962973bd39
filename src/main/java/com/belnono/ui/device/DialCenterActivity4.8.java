/*
 * Builds a catalog of dial entries from resources. A helper in an inner AsyncTask reads 25 pairs
 * of drawable arrays and turns every position into a DialModel. Each model is recorded twice: once
 * in a flat list indexed by a single running id, and once in a per-group list stored in dialMaps2
 * under keys 0 to 24. The same helper fills dialTypeNames with 25 labels, matching the number of
 * group keys. The map must exist before the helper runs, and every TypedArray is recycled only
 * after its last read.
 */
package com.belnono.ui.device;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;

import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity that owns the catalog fields below. The inner task writes to them directly, because a
 * non-static inner class can reach the activity's fields, getString and getResources without
 * having them passed in.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Maps a group key (0 to 24) to that group's List<DialModel>. Values are typed as Object, so
     * whoever reads one has to cast it back to a list. initFangPing240 only calls put and never
     * creates the map, so the map must already be non-null when that method runs. A put on an
     * existing key replaces the old list.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * Flat list of every model from all groups in build order. A model's id equals its position in
     * this list, because one counter hands out ids across all groups. The same DialModel instances
     * also sit in the group lists in dialMaps2, so a change made through either path shows in
     * both.
     */
    private List<DialModel> dialModelList;
    /**
     * Labels filled by initFangPing240: 25 entries, the same count as the group keys 0 to 24, with
     * several string resources reused at more than one index.
     */
    private String[] dialTypeNames;

    /**
     * Task wrapper whose helper builds the catalog; as an inner class it reads and writes the
     * activity's fields directly.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Builds the whole catalog in one pass. For each of the 25 groups it walks the group's
         * drawable array and creates one DialModel per position with show and band type, number,
         * time position, color, id and both drawable ids. Each model is appended to the flat list
         * and to the group list, and the group list is then stored in dialMaps2. Groups run in key
         * order 0 to 24, which fixes the id ranges: with 15 entries in group 0 and 3 in group 1,
         * group 0 gets ids 0 to 14 and group 1 gets 15 to 17.
         */
        private void initFangPing240() {
            // A fresh list on every call, so a rerun numbers ids from 0 again instead of
            // continuing after an older catalog. The add(id, ...) calls below rely on this list
            // starting empty.
            dialModelList = new ArrayList<>();
            // Indices 10 to 24 reuse resources from lower indices. For example, index 10 uses name
            // 0, and indices 18 and 22 both use name 4. The labels are therefore not unique and
            // cannot tell groups apart by themselves.
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),//0
                    getString(R.string.dial_type_name_1),//1
                    getString(R.string.dial_type_name_2),//2
                    getString(R.string.dial_type_name_3),//3
                    getString(R.string.dial_type_name_4),//4
                    getString(R.string.dial_type_name_5),//5
                    getString(R.string.dial_type_name_6),//6
                    getString(R.string.dial_type_name_7),//7
                    getString(R.string.dial_type_name_8),//8
                    getString(R.string.dial_type_name_9),//9
                    getString(R.string.dial_type_name_0),//10
                    getString(R.string.dial_type_name_1),//11
                    getString(R.string.dial_type_name_2),//12
                    getString(R.string.dial_type_name_3),//13
                    getString(R.string.dial_type_name_4),//14
                    getString(R.string.dial_type_name_5),//15
                    getString(R.string.dial_type_name_6),//16
                    getString(R.string.dial_type_name_7),//17
                    getString(R.string.dial_type_name_4),//18
                    getString(R.string.dial_type_name_5),//19
                    getString(R.string.dial_type_name_6),//20
                    getString(R.string.dial_type_name_7),//21
                    getString(R.string.dial_type_name_4),//22
                    getString(R.string.dial_type_name_5),//23
                    getString(R.string.dial_type_name_5),//24
            };
            //加载指定品框架的表盘资源
            TypedArray mSpacemanModelDrawableArray = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            // Each group has a drawable array and a Bg array read in step. The drawable array sets
            // the loop length and the Bg array is read at the same index, so position i of one
            // pairs with position i of the other.
            TypedArray mSpacemanModelBgDrawableArray = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);
            // Groups 1 to 24 follow the same Model and BgModel pairing. Each array is read only by
            // its own group's loop and is recycled once at the end.
            TypedArray mModel1DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray mModel1BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel1);
            TypedArray mModel2DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray mModel2BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel2);
            TypedArray mModel3DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray mModel3BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel3);
            TypedArray mModel4DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray mModel4BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel4);
            TypedArray mModel5DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray mModel5BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel5);
            TypedArray mModel6DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray mModel6BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel6);
            TypedArray mModel7DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray mModel7BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel7);
            TypedArray mModel8DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray mModel8BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel8);
            TypedArray mModel9DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray mModel9BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel9);
            TypedArray mModel10DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray mModel10BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel10);
            TypedArray mModel11DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray mModel11BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            TypedArray mModel12DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray mModel12BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            TypedArray mModel13DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray mModel13BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            TypedArray mModel14DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray mModel14BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            TypedArray mModel15DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray mModel15BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            TypedArray mModel16DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray mModel16BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            TypedArray mModel17DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray mModel17BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel17);
            TypedArray mModel18DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray mModel18BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel18);
            TypedArray mModel19DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray mModel19BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel19);
            TypedArray mModel20DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray mModel20BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel20);
            TypedArray mModel21DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray mModel21BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel21);
            TypedArray mModel22DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray mModel22BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel22);
            TypedArray mModel23DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray mModel23BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel23);
            TypedArray mModel24DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray mModel24BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel24);
            // Running id shared by all 25 loops and never reset between groups. Before each add it
            // equals dialModelList.size(), which keeps add(id, dialModel) a plain append;
            // inserting at an index greater than the size would throw IndexOutOfBoundsException.
            int id = 0;
            // Group 0 collection, filled by the loop below and then stored under key 0.
            List<DialModel> mDialSpacemanModelList = new ArrayList<>();
            for (int i = 0; i < mSpacemanModelDrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are set to the same value in every group; group 0 uses
                // 4.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Numbers are offset from 130, so i = 0 gives 130 and i = 14 gives 144.
                dialModel.setNumber(i + 130);
                // This chain picks time position and color by index, and it only covers i = 0 to
                // 14. A 16th entry would keep whatever defaults DialModel has for those two
                // fields. Example: i = 4 fails i == 0, i < 3 and i == 3, then matches i < 6 and
                // gets position 1 in white.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 12) {
                    // Indices 12 to 14 are the only ones in this group drawn in black rather than
                    // white.
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // Id and drawables are set after the chain, so every position gets them no matter
                // which branch ran.
                dialModel.setId(id);
                // Both drawable ids come from the same index i of the paired arrays; getResourceId
                // returns 0 where that index holds no resource.
                dialModel.setDarwableId(mSpacemanModelDrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mSpacemanModelBgDrawableArray.getResourceId(i, 0));
                // The index equals the current size, so this appends. The flat list is ordered by
                // group first, then by position within the group.
                dialModelList.add(id, dialModel);
                // The same object goes into the group list as well, not a copy.
                mDialSpacemanModelList.add(dialModel);
                id++;
            }
            // The key is the group number, autoboxed to Integer; the value is the raw List, stored
            // as Object.
            dialMaps2.put(0, mDialSpacemanModelList);

            List<DialModel> mDialModel1List = new ArrayList<>();
            for (int i = 0; i < mModel1DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 1 uses show and band type 11, time position 4 and white for every entry,
                // numbered upward from 100.
                dialModel.setShowType(11);
                dialModel.setBandType(11);
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel1DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel1BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel1List.add(dialModel);
                id++;
            }
            dialMaps2.put(1, mDialModel1List);

            List<DialModel> mDialModel2List = new ArrayList<>();
            for (int i = 0; i < mModel2DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 2 uses show and band type 10 and also numbers upward from 100, the same
                // base as group 1.
                dialModel.setShowType(10);
                dialModel.setBandType(10);
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Only the first six positions get their own color. From i = 6 on, entries fall to
                // the else branch and get white, so every position in this loop gets a color
                // whatever the array length.
                if (i == 0) {
                    dialModel.setColor(0XFFFF6F00);
                } else if (i == 1) {
                    dialModel.setColor(0XFF2395FF);
                } else if (i == 2) {
                    dialModel.setColor(0XFFFF3616);
                } else if (i == 3) {
                    dialModel.setColor(0XFFB22CFF);
                } else if (i == 4) {
                    dialModel.setColor(0XFF2AE2A2);
                } else if (i == 5) {
                    dialModel.setColor(0XFFFBBD2C);
                } else {
                    dialModel.setColor(Color.WHITE);
                }
                dialModel.setId(id);
                dialModel.setDarwableId(mModel2DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel2BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel2List.add(dialModel);
                id++;
            }
            dialMaps2.put(2, mDialModel2List);

            List<DialModel> mDialModel3List = new ArrayList<>();
            for (int i = 0; i < mModel3DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Groups 3 to 10 share show and band type 2, time position 4 and white; they
                // differ only in how the number is derived. Group 3 counts from 118, so i = 2
                // gives 120.
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(i + 118);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel3DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel3BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel3List.add(dialModel);
                id++;
            }
            dialMaps2.put(3, mDialModel3List);

            List<DialModel> mDialModel4List = new ArrayList<>();
            for (int i = 0; i < mModel4DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 4 counts from 121: i = 0 gives 121 and i = 2 gives 123.
                dialModel.setNumber(i + 121);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel4DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel4BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel4List.add(dialModel);
                id++;
            }
            dialMaps2.put(4, mDialModel4List);

            List<DialModel> mDialModel5List = new ArrayList<>();
            for (int i = 0; i < mModel5DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Numbers here are listed per index rather than computed, and they are not in
                // ascending order: positions 0 to 5 get 103, 101, 100, 137, 104 and 105. Any
                // position from 6 up gets no show type, band type, number or time position, only
                // what is set after the chain.
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);
                } else if (i == 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(137);
                    dialModel.setTimePosition(4);
                } else if (i == 4) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(4);
                } else if (i == 5) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(4);
                }
                // Color, id and drawables are set outside the chain, so every position receives
                // them regardless of index.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel5DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel5BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel5List.add(dialModel);
                id++;
            }
            dialMaps2.put(5, mDialModel5List);

            List<DialModel> mDialModel6List = new ArrayList<>();
            for (int i = 0; i < mModel6DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 6 counts from 109. Numbers can coincide with those in other groups, so a
                // number alone does not pick out one model; only id is unique in the flat list.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel6DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel6BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel6List.add(dialModel);
                id++;
            }
            dialMaps2.put(6, mDialModel6List);

            List<DialModel> mDialModel7List = new ArrayList<>();
            for (int i = 0; i < mModel7DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 7 counts from 127.
                dialModel.setNumber(i + 127);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel7DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel7BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel7List.add(dialModel);
                id++;
            }
            dialMaps2.put(7, mDialModel7List);

            List<DialModel> mDialModel8List = new ArrayList<>();
            for (int i = 0; i < mModel8DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 8 counts from 130, the same base as group 0, but with show type 2 instead
                // of 4.
                dialModel.setNumber(i + 130);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel8DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel8BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel8List.add(dialModel);
                id++;
            }
            dialMaps2.put(8, mDialModel8List);

            List<DialModel> mDialModel9List = new ArrayList<>();
            for (int i = 0; i < mModel9DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // The two ranges use different offsets: i = 0 to 2 give 115 to 117, while i = 3 to
                // 5 give 112 to 114 because 3 + 109 = 112. The second block therefore numbers
                // lower than the first. Indices from 6 up match neither branch and get no type,
                // number or time position.
                if (i < 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(4);
                } else if (i < 6) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel9DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel9BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel9List.add(dialModel);
                id++;
            }
            dialMaps2.put(9, mDialModel9List);

            List<DialModel> mDialModel10List = new ArrayList<>();
            for (int i = 0; i < mModel10DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Fixed numbers 106, 136 and 108 for positions 0 to 2; any later position leaves
                // type, number and time position unset.
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(106);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(136);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel10DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel10BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel10List.add(dialModel);
                id++;
            }
            dialMaps2.put(10, mDialModel10List);

            List<DialModel> mDialModel11List = new ArrayList<>();
            for (int i = 0; i < mModel11DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    // Groups 11 to 16 use show and band type 4, like group 0. Here the time
                    // position also varies per entry: 3, 2 and 3 for numbers 100, 101 and 102.
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(2);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel11DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel11BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel11List.add(dialModel);
                id++;
            }
            dialMaps2.put(11, mDialModel11List);

            List<DialModel> mDialModel12List = new ArrayList<>();
            for (int i = 0; i < mModel12DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Numbers run 103 to 105 while time positions go 3, 1, 2, so the position has to
                // come from the branch and cannot be derived from the index.
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel12DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel12BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel12List.add(dialModel);
                id++;
            }
            dialMaps2.put(12, mDialModel12List);

            List<DialModel> mDialModel13List = new ArrayList<>();
            for (int i = 0; i < mModel13DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // All three branches compute the number as i + 115, giving 115 to 123 for i = 0 to
                // 8; only the time position differs. It is 2 for i = 0 to 2, 3 for i = 3 to 7 and
                // 1 for i = 8. Example: i = 5 misses i < 3, matches i < 8, and gets number 120
                // with position 3.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(2);
                } else if (i < 8) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(3);
                } else if (i == 8) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel13DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel13BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel13List.add(dialModel);
                id++;
            }
            dialMaps2.put(13, mDialModel13List);

            List<DialModel> mDialModel14List = new ArrayList<>();
            for (int i = 0; i < mModel14DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // i = 0 and 1 give 106 and 107 at time position 1. i = 2 continues the same
                // sequence with 108 but at position 2.
                if (i < 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel14DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel14BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel14List.add(dialModel);
                id++;
            }
            dialMaps2.put(14, mDialModel14List);

            List<DialModel> mDialModel15List = new ArrayList<>();
            for (int i = 0; i < mModel15DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 15 gives every entry time position 1 and counts from 124.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel15DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel15BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel15List.add(dialModel);
                id++;
            }
            dialMaps2.put(15, mDialModel15List);

            List<DialModel> mDialModel16List = new ArrayList<>();
            for (int i = 0; i < mModel16DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // The number is i + 109 in both branches, giving 109 to 114 for i = 0 to 5. The
                // first three entries get time position 3 and the next three get position 1.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(3);
                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel16DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel16BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel16List.add(dialModel);
                id++;
            }
            dialMaps2.put(16, mDialModel16List);

            List<DialModel> mDialModel17List = new ArrayList<>();
            for (int i = 0; i < mModel17DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    // Group 17 is the only group with show and band type 1; positions 0 to 2 get
                    // 101, 102 and 100.
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel17DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel17BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel17List.add(dialModel);
                id++;
            }
            dialMaps2.put(17, mDialModel17List);

            List<DialModel> mDialModel18List = new ArrayList<>();
            for (int i = 0; i < mModel18DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Groups 18 to 23 use show and band type 5, time position 4 and white. Group 18
                // counts from 109.
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel18DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel18BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel18List.add(dialModel);
                id++;
            }
            dialMaps2.put(18, mDialModel18List);

            List<DialModel> mDialModel19List = new ArrayList<>();
            for (int i = 0; i < mModel19DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 19 counts from 112.
                dialModel.setNumber(i + 112);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel19DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel19BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel19List.add(dialModel);
                id++;
            }
            dialMaps2.put(19, mDialModel19List);

            List<DialModel> mDialModel20List = new ArrayList<>();
            for (int i = 0; i < mModel20DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 20 counts from 115.
                dialModel.setNumber(i + 115);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel20DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel20BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel20List.add(dialModel);
                id++;
            }
            dialMaps2.put(20, mDialModel20List);

            List<DialModel> mDialModel21List = new ArrayList<>();
            for (int i = 0; i < mModel21DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Position 0 is numbered 107, while positions 1 and 2 use i + 118 and get 119 and
                // 120; 118 itself is never produced here.
                if (i == 0) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(107);
                    dialModel.setTimePosition(4);
                } else if (i < 3) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(i + 118);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel21DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel21BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel21List.add(dialModel);
                id++;
            }
            dialMaps2.put(21, mDialModel21List);

            List<DialModel> mDialModel22List = new ArrayList<>();
            for (int i = 0; i < mModel22DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Numbers count down in this group: i = 0 gives 105 and i = 2 gives 103.
                dialModel.setNumber(105 - i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel22DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel22BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel22List.add(dialModel);
                id++;
            }
            dialMaps2.put(22, mDialModel22List);

            List<DialModel> mDialModel23List = new ArrayList<>();
            for (int i = 0; i < mModel23DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 23 counts up from 100.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel23DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel23BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel23List.add(dialModel);
                id++;
            }
            dialMaps2.put(23, mDialModel23List);

            List<DialModel> mDialModel24List = new ArrayList<>();
            for (int i = 0; i < mModel24DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 24 is the only group with show and band type 6; positions 0 to 2 get 101,
                // 100 and 102.
                if (i == 0) {
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel24DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel24BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel24List.add(dialModel);
                id++;
            }
            // Last group stored. After this, dialMaps2 holds keys 0 to 24 and dialModelList holds
            // every model from every group.
            dialMaps2.put(24, mDialModel24List);
            //避免资源未释放造成泄漏
            mSpacemanModelDrawableArray.recycle();
            // Recycling comes after all the loops because a TypedArray must not be read once
            // recycled; moving any of these calls above its loop would break that loop's reads.
            // Each array is recycled exactly once, since recycling an array twice throws.
            mSpacemanModelBgDrawableArray.recycle();
            mModel1DrawableArray.recycle();
            mModel1BgDrawableArray.recycle();
            mModel2DrawableArray.recycle();
            mModel2BgDrawableArray.recycle();
            mModel3DrawableArray.recycle();
            mModel3BgDrawableArray.recycle();
            mModel4DrawableArray.recycle();
            mModel4BgDrawableArray.recycle();
            mModel5DrawableArray.recycle();
            mModel5BgDrawableArray.recycle();
            mModel6DrawableArray.recycle();
            mModel6BgDrawableArray.recycle();
            mModel7DrawableArray.recycle();
            mModel7BgDrawableArray.recycle();
            mModel8DrawableArray.recycle();
            mModel8BgDrawableArray.recycle();
            mModel9DrawableArray.recycle();
            mModel9BgDrawableArray.recycle();
            mModel10DrawableArray.recycle();
            mModel10BgDrawableArray.recycle();
            mModel11DrawableArray.recycle();
            mModel11BgDrawableArray.recycle();
            mModel12DrawableArray.recycle();
            mModel12BgDrawableArray.recycle();
            mModel13DrawableArray.recycle();
            mModel13BgDrawableArray.recycle();
            mModel14DrawableArray.recycle();
            mModel14BgDrawableArray.recycle();
            mModel15DrawableArray.recycle();
            mModel15BgDrawableArray.recycle();
            mModel16DrawableArray.recycle();
            mModel16BgDrawableArray.recycle();
            mModel17DrawableArray.recycle();
            mModel17BgDrawableArray.recycle();
            mModel18DrawableArray.recycle();
            mModel18BgDrawableArray.recycle();
            mModel19DrawableArray.recycle();
            mModel19BgDrawableArray.recycle();
            mModel20DrawableArray.recycle();
            mModel20BgDrawableArray.recycle();
            mModel21DrawableArray.recycle();
            mModel21BgDrawableArray.recycle();
            mModel22DrawableArray.recycle();
            mModel22BgDrawableArray.recycle();
            mModel23DrawableArray.recycle();
            mModel23BgDrawableArray.recycle();
            mModel24DrawableArray.recycle();
            mModel24BgDrawableArray.recycle();
        }
    }
}
