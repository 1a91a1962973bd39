/*
 * Builds the catalogue of watch dials that the activity offers. It reads pairs of resource arrays:
 * one array gives each dial's preview drawable and its twin gives the matching background
 * drawable. Each pair becomes one group of DialModel entries, tagged by index with show and band
 * type, dial number, time position, pointer type and text color. Every entry goes onto one flat
 * list, whose index equals the entry's id, and onto its group's list, stored in dialMaps2 under
 * group keys 0 to 34. All resource arrays are recycled once the last group is built.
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
 * Holds the dial catalogue in three fields that the nested task fills. The flat list and the
 * grouped map hold the very same DialModel objects, so a change made to an entry through one of
 * them shows through the other.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener{
    /**
     * Flat list of every dial in build order. Position n holds the entry whose id is n, because
     * each entry is inserted at the running counter that also sets its id.
     */
    private List<DialModel> dialModelList;
    /**
     * Maps a group key to that group's list of DialModel. Values are declared as Object, so a
     * reader must cast them back to List<DialModel>. After a full build the keys run 0 to 34. A
     * rebuild overwrites those same keys and never clears the map.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * Group labels, filled with 35 strings, the same count as the group keys put into dialMaps2.
     * Several label resources are reused at more than one position.
     */
    private String[] dialTypeNames;
    /**
     * Nested task whose method reaches the outer activity's resources and fields directly. Its
     * result is the outer class state it writes, not a value it returns, as all three generic
     * types are Void.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Builds the whole catalogue in one pass: obtain every resource array, run one loop per
         * group in a fixed order that decides the ids, store each group in dialMaps2, then recycle
         * every array. dialMaps2 must already hold a map before this runs, since the method only
         * puts into it and never creates it.
         */
        private void initFangPing280() {
            // A fresh list replaces any earlier one, so a second call drops the old entries
            // instead of appending copies. The counter below restarts at 0 to match the empty
            // list.
            dialModelList = new ArrayList<>();
            // Label position k lines up by count with group key k. For example, positions 18 to 21
            // reuse the labels of positions 4 to 7, and the last three positions all use the same
            // label.
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
                    getString(R.string.dial_type_name_7),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
                    getString(R.string.dial_type_name_7),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
                    getString(R.string.dial_type_name_7),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
                    getString(R.string.dial_type_name_7),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8)};
            // running index of each dial across all groups
            int dialTypePosition = 0;
            // The first pair feeds group 0. Each pair is a preview array plus a background array,
            // and the loops read both at the same index i. So each background array needs at least
            // as many entries as its preview partner, whose length alone bounds the loop.
            TypedArray dialDrawables280Model = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray dialDrawablesBg280Model = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables280);

            // This pair feeds group 1, built with show type 12 and pointer types chosen by index.
            TypedArray sideDialDrawables280 = getResources().obtainTypedArray(R.array.sideDialDrawables280Model);
            TypedArray sideDialDrawablesBg280 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model);

            // The pairs suffixed _0 to _5 feed groups 2 to 7 in that order, each preview array
            // paired with the background array of the same suffix.
            TypedArray sideDialDrawables240 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);
            TypedArray sideDialDrawablesBg280_0 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model1);

            TypedArray sideDialDrawables240_1 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);
            TypedArray sideDialDrawablesBg280_1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model2);

            TypedArray sideDialDrawables240_2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);
            TypedArray sideDialDrawablesBg280_2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model3);

            TypedArray sideDialDrawables240_3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray sideDialDrawablesBg280_3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model4);

            TypedArray sideDialDrawables240_4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray sideDialDrawablesBg280_4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model5);

            TypedArray sideDialDrawables240_5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray sideDialDrawablesBg280_5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model6);

            // The pairs suffixed _8, _9 and _10 feed groups 8, 9 and 10. No _6 or _7 pair is
            // obtained, so the group keys run on without a gap.
            TypedArray sideDialDrawables240_8 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray sideDialDrawablesBg280_8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model9);
            TypedArray sideDialDrawables240_9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);
            TypedArray sideDialDrawablesBg280_9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model10);
            TypedArray sideDialDrawables240_10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);
            TypedArray sideDialDrawablesBg280_10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model11);

            // The Model1 to Model18 pairs, from the unsuffixed variables through suffix 17, feed
            // groups 11 to 28, one pair per group in suffix order.
            TypedArray sideDialDrawables = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray sideDialDrawablesBg = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel1);
            TypedArray sideDialDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray sideDialDrawablesBg1 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel2);
            TypedArray sideDialDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray sideDialDrawablesBg2 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel3);
            TypedArray sideDialDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray sideDialDrawablesBg3 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel4);
            TypedArray sideDialDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray sideDialDrawablesBg4 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel5);
            TypedArray sideDialDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray sideDialDrawablesBg5 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel6);
            TypedArray sideDialDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray sideDialDrawablesBg6 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel7);
            TypedArray sideDialDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray sideDialDrawablesBg7 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel8);
            TypedArray sideDialDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray sideDialDrawablesBg8 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel9);
            TypedArray sideDialDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray sideDialDrawablesBg9 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel10);
            TypedArray sideDialDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray sideDialDrawablesBg10 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel11);
            TypedArray sideDialDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray sideDialDrawablesBg11 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel12);
            TypedArray sideDialDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray sideDialDrawablesBg12 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel13);
            TypedArray sideDialDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray sideDialDrawablesBg13 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel14);
            TypedArray sideDialDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray sideDialDrawablesBg14 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel15);
            TypedArray sideDialDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray sideDialDrawablesBg15 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel16);
            TypedArray sideDialDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray sideDialDrawablesBg16 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel17);
            TypedArray sideDialDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray sideDialDrawablesBg17 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel18);

            // Suffixes 18 and 19 feed groups 29 and 30. Suffix 25 holds the Model21 pair and feeds
            // group 31, then suffixes 20, 21 and 22 feed groups 32, 33 and 34. Group order, and so
            // id order, follows the loops below, not the variable suffixes.
            TypedArray sideDialDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray sideDialDrawablesBg18 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel19);
            TypedArray sideDialDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray sideDialDrawablesBg19 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel20);
            TypedArray sideDialDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray sideDialDrawablesBg25 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel21);
            TypedArray sideDialDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray sideDialDrawablesBg20 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel22);
            TypedArray sideDialDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray sideDialDrawablesBg21 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel23);
            TypedArray sideDialDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray sideDialDrawablesBg22 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel24);

            // Per-group list for key 0; it holds the same DialModel objects that are added to
            // dialModelList.
            List<DialModel> fangping280DialList = new ArrayList<>();
            // The loop bound comes from the preview array's length, so adding a drawable to that
            // resource array adds a dial without a code change. Indexes from 15 up match none of
            // the branches below, though, and get no time position or color here.
            for (int i = 0; i < dialDrawables280Model.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are always set to the same value; every group in this
                // method keeps that pairing.
                dialModel.setShowType(4); //0
                dialModel.setBandType(4); //0

                // Numbers for this group start at 130: index 0 gives 130, and index 14 would give
                // 144.
                dialModel.setNumber(i + 130);
                // The index ranges are tested in order, and each else-if checks only its upper
                // bound because earlier branches have already taken the lower indexes. For
                // example, i = 7 fails ==0, <3, ==3 and <6, then lands on <8, giving time position
                // 3 and white. Only indexes 12 to 14 use black.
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
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // The running counter, not i, becomes the id, so ids keep rising across groups. If
                // group 0 had 15 entries, the first entry of group 1 gets id 15.
                dialModel.setId(dialTypePosition);
                // getResourceId returns the given default 0 when a slot holds no resource, so such
                // a slot yields drawable id 0.
                dialModel.setDarwableId(dialDrawables280Model.getResourceId(i, 0));
                dialModel.setDarwableBandId(dialDrawablesBg280Model.getResourceId(i, 0));
                // Inserting at the counter is the same as appending, because the list started
                // empty and grows by exactly one per step. This is what keeps each id equal to its
                // list position.
                dialModelList.add(dialTypePosition, dialModel);
                fangping280DialList.add(dialModel);
                // The increment must stay last in the loop body. Moving it above setId or the add
                // would make the id and the insert index differ from the list size, and the
                // indexed add would then throw IndexOutOfBoundsException.
                dialTypePosition++;
            }
            // The finished group list goes under key 0. Every later group follows the same
            // pattern, with its key one higher than the one before.
            dialMaps2.put(0, fangping280DialList);

            List<DialModel> sideDialList = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables280.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(12); //1
                dialModel.setBandType(12); //1

                // Numbers restart at 100 here, so the same dial number repeats across groups; only
                // the id stays distinct across the whole catalogue.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Pointer type is chosen by index: indexes 0 and 1 get 2, indexes 2 to 4 get 1,
                // and index 5 and later get 0. For example, i = 3 gives pointer type 1.
                if (i < 2) {
                    dialModel.setPointerType(2);
                } else if (i < 5) {
                    dialModel.setPointerType(1);
                } else {
                    dialModel.setPointerType(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables280.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(1, sideDialList);
            List<DialModel> sideDialList1 = new ArrayList<>();
            // Groups 2, 3, 4 and 10 share show type 13. They differ in number base (100, 103, 106,
            // 109) and in time position (3, 3, 2, 4).
            for (int i = 0; i < sideDialDrawables240.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13); //2
                dialModel.setBandType(13);

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(3);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240.getResourceId(i, 0));
                // The background comes from the _0 array while the preview comes from the
                // 240Model1 array, both read at the same index i.
                dialModel.setDarwableBandId(sideDialDrawablesBg280_0.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList1.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(2, sideDialList1);

            List<DialModel> sideDialList2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_1.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13);
                dialModel.setBandType(13); //3

                // Index 0 gives number 103 and index 2 gives 105.
                dialModel.setNumber(i + 103);
                dialModel.setTimePosition(3);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_1.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList2.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(3, sideDialList2);

            List<DialModel> sideDialList3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_2.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13); //4
                dialModel.setBandType(13); //4

                // Base 106 with time position 2 for every index, e.g. index 1 gives 107.
                dialModel.setNumber(i + 106);
                dialModel.setTimePosition(2);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_2.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList3.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(4, sideDialList3);

            List<DialModel> sideDialList4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_3.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(14); //5
                dialModel.setBandType(14); //5

                // Group 5 is the first with show type 14, which groups 6 and 7 also use. Every
                // entry here gets time position 0.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_3.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList4.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(5, sideDialList4);

            List<DialModel> sideDialList5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_4.length(); i++) {
                DialModel dialModel = new DialModel();
                // The branches differ only in time position: index 1 gets 1, and indexes 0 and 2
                // get 0. Numbers run 103 to 105. Only indexes 0 to 2 get show type, band type,
                // number and time position; any later index gets just the color, id and drawables
                // below.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(0);
                }

                // Color, id and drawables are set outside the chain, so they apply to every index,
                // including any the chain skips.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_4.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList5.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(6, sideDialList5);

            List<DialModel> sideDialList6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_5.length(); i++) {
                DialModel dialModel = new DialModel();

                // Same layout as group 6 but with base 106: index 1 gives number 107 and time
                // position 1, while indexes 0 and 2 give 106 and 108 with position 0.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_5.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList6.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(7, sideDialList6);

            List<DialModel> sideDialList9 = new ArrayList<>();
            // Group 8 alone uses show type 15, with time position 4 and base 100 for all indexes.
            for (int i = 0; i < sideDialDrawables240_8.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(15);
                dialModel.setBandType(15); //8

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_8.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_8.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList9.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(8, sideDialList9);

            List<DialModel> sideDialList10 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(16);
                dialModel.setBandType(16); //9
                // The chain sets pointer types 0, 1, 2, 1, 0 and 2 for indexes 0 to 5. Index 6 or
                // later gets no pointer type here.
                if (i == 0) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 1) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 2) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                } else if (i == 3) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 4) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 5) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                }
                dialModel.setNumber(i + 100);
                // This runs after the chain for every index, so time position ends as 4 whichever
                // branch ran, or none.
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_9.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList10.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(9, sideDialList10);

            List<DialModel> sideDialList11 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_10.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13);
                dialModel.setBandType(13); //10

                // Base 109 with time position 4, so index 0 gives 109.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_10.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList11.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(10, sideDialList11);

            List<DialModel> sideDialList12 = new ArrayList<>();
            // Groups 11 and 12 take previews from the Model series and backgrounds from the
            // 280BgModel series, with show types 11 and 10.
            for (int i = 0; i < sideDialDrawables.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(11);
                dialModel.setBandType(11); //11

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList12.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(11, sideDialList12);

            List<DialModel> sideDialList13 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables1.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(10);
                dialModel.setBandType(10); //12

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Each of the first six indexes gets its own fixed color int, passed to setColor
                // in the same form as Color.WHITE; index 6 and later fall back to white.
                if (i == 0) {
                    dialModel.setColor(-37120);
                } else if (i == 1) {
                    dialModel.setColor(-14445057);
                } else if (i == 2) {
                    dialModel.setColor(-51690);
                } else if (i == 3) {
                    dialModel.setColor(-5100289);
                } else if (i == 4) {
                    dialModel.setColor(-13966686);
                } else if (i == 5) {
                    dialModel.setColor(-279252);
                } else {
                    dialModel.setColor(Color.WHITE);
                }
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg1.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList13.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(12, sideDialList13);

            List<DialModel> sideDialList14 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables2.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //13

                // Groups 13 to 20 all use show type 2 and time position 4. They are told apart by
                // number base: 118, 121, explicit numbers, 109, 127, 130, then two ranges.
                dialModel.setNumber(i + 118);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg2.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList14.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(13, sideDialList14);

            List<DialModel> sideDialList15 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables3.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //14

                dialModel.setNumber(i + 121);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg3.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList15.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(14, sideDialList15);

            List<DialModel> sideDialList16 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables4.length(); i++) {
                DialModel dialModel = new DialModel();

                // Numbers here are listed per index, not derived: 103, 101, 100, 137, 104 and 105
                // for indexes 0 to 5. Index 6 or later sets none of show type, band type, number
                // or time position.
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

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg4.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList16.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(15, sideDialList16);

            List<DialModel> sideDialList17 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables5.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //16

                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg5.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList17.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(16, sideDialList17);

            List<DialModel> sideDialList18 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables6.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //17

                dialModel.setNumber(i + 127);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables6.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg6.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList18.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(17, sideDialList18);

            List<DialModel> sideDialList19 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables7.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //18

                dialModel.setNumber(i + 130);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables7.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg7.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList19.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(18, sideDialList19);

            List<DialModel> sideDialList20 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables8.length(); i++) {
                DialModel dialModel = new DialModel();

                // The two ranges use different bases. Indexes 0 to 2 give 115 to 117, and indexes
                // 3 to 5 give 3 + 109 = 112 up to 114, so the numbers drop after index 2. Index 6
                // and later match neither branch.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables8.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg8.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList20.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(19, sideDialList20);

            List<DialModel> sideDialList21 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables9.length(); i++) {
                DialModel dialModel = new DialModel();

                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    // Explicit numbers for indexes 0 to 2: 106, 136 and 108.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg9.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList21.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(20, sideDialList21);

            List<DialModel> sideDialList22 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables10.length(); i++) {
                DialModel dialModel = new DialModel();

                // Groups 21 to 26 return to show type 4, as in group 0. Here numbers run 100 to
                // 102 with time positions 3, 2 and 3.
                if (i == 0) {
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg10.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList22.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(21, sideDialList22);

            List<DialModel> sideDialList23 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables11.length(); i++) {
                DialModel dialModel = new DialModel();

                // Numbers 103 to 105 with time positions 3, 1 and 2 for indexes 0 to 2.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables11.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg11.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList23.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(22, sideDialList23);

            List<DialModel> sideDialList24 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables12.length(); i++) {
                DialModel dialModel = new DialModel();

                // Both ranges use base 115, so the number is always i + 115, and only the time
                // position changes: indexes 0 to 2 get 2 and indexes 3 to 8 get 3. For example, i
                // = 4 gives number 119 with position 3. Index 9 onward matches neither branch.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(2);

                } else if (i < 9) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables12.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg12.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList24.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(23, sideDialList24);

            List<DialModel> sideDialList25 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables13.length(); i++) {
                DialModel dialModel = new DialModel();

                // Indexes 0 and 1 give numbers 106 and 107 with time position 1; index 2 gives 108
                // with position 2.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables13.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg13.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList25.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(24, sideDialList25);

            List<DialModel> sideDialList26 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables14.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Base 124 and time position 1 for every index.
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables14.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg14.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList26.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(25, sideDialList26);

            List<DialModel> sideDialList27 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables15.length(); i++) {
                DialModel dialModel = new DialModel();

                // Both ranges use base 109; indexes 0 to 2 take time position 3 and indexes 3 to 5
                // take 1, e.g. i = 4 gives 113 with position 1.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables15.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg15.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList27.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(26, sideDialList27);

            List<DialModel> sideDialList28 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables16.length(); i++) {
                DialModel dialModel = new DialModel();

                // Group 27 is the only one with show type 1; its numbers are 101, 102 and 100 for
                // indexes 0 to 2.
                if (i == 0) {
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables16.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg16.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList28.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(27, sideDialList28);

            List<DialModel> sideDialList29 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables17.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Groups 28 to 33 use show type 5 with time position 4. Groups 28 to 30 count up
                // from bases 109, 112 and 115.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables17.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg17.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList29.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(28, sideDialList29);

            List<DialModel> sideDialList30 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables18.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 112);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables18.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg18.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList30.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(29, sideDialList30);

            List<DialModel> sideDialList31 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables19.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 115);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables19.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg19.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList31.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(30, sideDialList31);

            List<DialModel> sideDialList32 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables25.length(); i++) {
                DialModel dialModel = new DialModel();

                // Index 0 gives 107. Indexes 1 and 2 use base 118, giving 119 and 120. Index 3
                // onward matches neither branch.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables25.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg25.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList32.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(31, sideDialList32);

            List<DialModel> sideDialList33 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables20.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Numbers count down in this group: index 0 gives 105, index 5 gives 100, and
                // index 6 would give 99.
                dialModel.setNumber(105 - i);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables20.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg20.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList33.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(32, sideDialList33);

            List<DialModel> sideDialList34 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables21.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Base 100 with time position 4, so numbers run upward from 100.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables21.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg21.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList34.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(33, sideDialList34);

            List<DialModel> sideDialList35 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables22.length(); i++) {
                DialModel dialModel = new DialModel();

                // Group 34 is the only one with show type 6; its numbers are 101, 100 and 102 for
                // indexes 0 to 2.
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
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables22.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg22.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList35.add(dialModel);
                dialTypePosition++;
            }
            // Key 34 is the last group, which brings the key count to 35, matching the number of
            // labels in dialTypeNames.
            dialMaps2.put(34, sideDialList35);

            // Every array obtained above is recycled here, once, after the last loop. Recycle
            // hands the TypedArray back for reuse, so none of these may be read after this point.
            // Any new pair added above needs its own two recycle calls here.
            dialDrawables280Model.recycle();
            dialDrawablesBg280Model.recycle();
            sideDialDrawables280.recycle();
            sideDialDrawablesBg280.recycle();
            sideDialDrawables240.recycle();
            sideDialDrawablesBg280_0.recycle();
            sideDialDrawables240_1.recycle();
            sideDialDrawablesBg280_1.recycle();
            sideDialDrawables240_2.recycle();
            sideDialDrawablesBg280_2.recycle();
            sideDialDrawables240_3.recycle();
            sideDialDrawablesBg280_3.recycle();
            sideDialDrawables240_4.recycle();
            sideDialDrawablesBg280_4.recycle();
            sideDialDrawables240_5.recycle();
            sideDialDrawablesBg280_5.recycle();
            sideDialDrawables240_8.recycle();
            sideDialDrawablesBg280_8.recycle();
            sideDialDrawables240_9.recycle();
            sideDialDrawablesBg280_9.recycle();
            sideDialDrawables240_10.recycle();
            sideDialDrawablesBg280_10.recycle();
            sideDialDrawables.recycle();
            sideDialDrawablesBg.recycle();
            sideDialDrawables1.recycle();
            sideDialDrawablesBg1.recycle();
            sideDialDrawables2.recycle();
            sideDialDrawablesBg2.recycle();
            sideDialDrawables3.recycle();
            sideDialDrawablesBg3.recycle();
            sideDialDrawables4.recycle();
            sideDialDrawablesBg4.recycle();
            sideDialDrawables5.recycle();
            sideDialDrawablesBg5.recycle();
            sideDialDrawables6.recycle();
            sideDialDrawablesBg6.recycle();
            sideDialDrawables7.recycle();
            sideDialDrawablesBg7.recycle();
            sideDialDrawables8.recycle();
            sideDialDrawablesBg8.recycle();
            sideDialDrawables9.recycle();
            sideDialDrawablesBg9.recycle();
            sideDialDrawables10.recycle();
            sideDialDrawablesBg10.recycle();
            sideDialDrawables11.recycle();
            sideDialDrawablesBg11.recycle();
            sideDialDrawables12.recycle();
            sideDialDrawablesBg12.recycle();
            sideDialDrawables13.recycle();
            sideDialDrawablesBg13.recycle();
            sideDialDrawables14.recycle();
            sideDialDrawablesBg14.recycle();
            sideDialDrawables15.recycle();
            sideDialDrawablesBg15.recycle();
            sideDialDrawables16.recycle();
            sideDialDrawablesBg16.recycle();
            sideDialDrawables17.recycle();
            sideDialDrawablesBg17.recycle();
            sideDialDrawables18.recycle();
            sideDialDrawablesBg18.recycle();
            sideDialDrawables19.recycle();
            sideDialDrawablesBg19.recycle();
            sideDialDrawables25.recycle();
            sideDialDrawablesBg25.recycle();
            sideDialDrawables20.recycle();
            sideDialDrawablesBg20.recycle();
            sideDialDrawables21.recycle();
            sideDialDrawablesBg21.recycle();
            sideDialDrawables22.recycle();
            sideDialDrawablesBg22.recycle();
        }
    }
}
