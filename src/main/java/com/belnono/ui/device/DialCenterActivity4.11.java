/*
 * Builds the in-memory catalog of watch dials from drawable arrays declared in resources. Each
 * init method reads paired preview and background TypedArrays and turns every entry into a
 * DialModel with a type code, a number, a time position, a color and a running id. It stores each
 * dial twice: in the flat dialModelList at the index equal to its id, and in a per-group list put
 * into dialMaps2 under a key that lines up with a position in dialTypeNames. ReadDataTask only
 * hands control to initMyDail on the main thread. dialMaps2 must already refer to a map before
 * either init method runs, because neither creates it.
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
 * Suppresses unchecked warnings for the whole class. The shown code stores List<DialModel> values
 * in a map declared with Object values, so a reader gets Object back and must cast it to use it as
 * a list.
 */
@SuppressWarnings("unchecked")
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {
    
    /**
     * Groups of dials keyed by group index, in the order the init method fills them, with each
     * value a List<DialModel>. Neither init method clears it, and put replaces per key. So running
     * initFangPing120 after initFangPing128 replaces keys 0 to 5 but leaves key 6 from the earlier
     * run.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * Display names for the groups, indexed like the keys of dialMaps2. Each init method replaces
     * the whole array: six names in initFangPing120 and seven in initFangPing128, one per group it
     * builds.
     */
    private String[] dialTypeNames;
    /**
     * Every dial from every group, in build order. A dial's id equals its index here, because each
     * dial is added at position id while id equals the current size, so add(id, ...) always
     * appends.
     */
    private List<DialModel> dialModelList;

    /**
     * 异步读取表盘数据
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {


        /**
         * Does no work and returns null, so the task serves only to run onPostExecute once the
         * worker step has passed.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        /**
         * AsyncTask calls this on the main thread after doInBackground returns, so initMyDail
         * always runs there rather than on the worker thread.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            initMyDail();
        }

        /**
         * Rebuilds dialModelList, dialTypeNames and keys 0 to 5 of dialMaps2 from twelve resource
         * arrays: six preview arrays, each paired with a background array. Ids run on across
         * groups, so the loop order sets every dial's id. For example, if the group 0 source array
         * has length N, group 1 starts at id N - 3.
         */
        private void initFangPing120() {
            dialModelList = new ArrayList<>();
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_4),
            };
            // One running id shared by all six loops and never reset between groups, so ids are
            // unique across the whole list.
            int id = 0;

            // Each preview array is paired by index with the Bg array obtained beside it. The
            // loops read both with the same i but bound i only by the preview array's length.
            TypedArray typedArray1 = getResources().obtainTypedArray(R.array.mtb036SideDial1);
            TypedArray typedArray1Bg = getResources().obtainTypedArray(R.array.mtb048SideDialBg1);
            TypedArray typedArray2 = getResources().obtainTypedArray(R.array.mtb036SideDial2);
            TypedArray typedArray2Bg = getResources().obtainTypedArray(R.array.mtb048SideDialBg2);
            TypedArray typedArrayNum = getResources().obtainTypedArray(R.array.mtb036SideDial4);
            TypedArray typedArrayNumBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg4);
            TypedArray typedArraySteps = getResources().obtainTypedArray(R.array.mtb036SideDial5);
            TypedArray typedArrayStepsBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg5);
            TypedArray typedArraySteps2 = getResources().obtainTypedArray(R.array.mtb036SideDial6);
            TypedArray typedArrayStepsBg2 = getResources().obtainTypedArray(R.array.mtb048SideDialBg6);
            TypedArray typedArrayHeart = getResources().obtainTypedArray(R.array.mtb048SideDial7);
            TypedArray typedArrayHeartBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg7);
            // A fresh list is assigned before every loop, so each map entry gets its own list
            // rather than a shared one.
            List<DialModel> dialModels;
            // 从第4张开始取
            dialModels = new ArrayList<>();
            // Entries 0 to 2 of typedArraySteps2 and typedArrayStepsBg2 are skipped. Number is i +
            // 9, so the first dial taken has number 12, the next 13. If the array has 3 or fewer
            // entries the loop never runs and group 0 is an empty list.
            for (int i = 3; i < typedArraySteps2.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type always get the same code within a loop; only the code
                // differs from group to group (40 here and in group 1, then 44, 45, 42, 41).
                dialModel.setShowType(40);
                dialModel.setBandType(40);
                dialModel.setNumber(i + 9);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                // getResourceId returns the default 0 when the entry is not a resource reference,
                // so a dial can carry 0 as its drawable id.
                dialModel.setDarwableId(typedArraySteps2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayStepsBg2.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(0, dialModels);
            dialModels = new ArrayList<>();
            // Number restarts at i in this group, so its numbers start at 0 and can match those in
            // groups 2 to 5, which also use i. Only id is unique across groups.
            for (int i = 0; i < typedArray1.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(40);
                dialModel.setBandType(40);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray1.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray1Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(1, dialModels);
            dialModels = new ArrayList<>();
            for (int i = 0; i < typedArray2.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(44);
                dialModel.setBandType(44);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray2Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(2, dialModels);
            dialModels = new ArrayList<>();
            // The heart arrays go to key 3 and the num arrays to key 4, although they were
            // obtained in the other order. The put key alone decides each group's position.
            for (int i = 0; i < typedArrayHeart.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(45);
                dialModel.setBandType(45);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArrayHeart.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayHeartBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(3, dialModels);
            dialModels = new ArrayList<>();
            for (int i = 0; i < typedArrayNum.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(42);
                dialModel.setBandType(42);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArrayNum.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayNumBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(4, dialModels);
            dialModels = new ArrayList<>();
            // This is the last group built, so its final dial holds the highest id, equal to
            // dialModelList.size() - 1.
            for (int i = 0; i < typedArraySteps.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(41);
                dialModel.setBandType(41);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArraySteps.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayStepsBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(5, dialModels);

            // 回收，防止内存泄露
            typedArray1.recycle();
            // Recycling must come after every loop, because a recycled TypedArray may no longer be
            // read. Each of the twelve obtained arrays is recycled exactly once.
            typedArray1Bg.recycle();
            typedArray2.recycle();
            typedArray2Bg.recycle();
            typedArrayNum.recycle();
            typedArrayNumBg.recycle();
            typedArraySteps.recycle();
            typedArrayStepsBg.recycle();
            typedArraySteps2.recycle();
            typedArrayStepsBg2.recycle();
            typedArrayHeart.recycle();
            typedArrayHeartBg.recycle();

        }

        /**
         * Uses the same scheme as initFangPing120 but with seven groups, keys 0 to 6, and
         * per-index settings chosen by if-chains instead of one setting per group. Every dial here
         * gets show and band type 4. Numbers come from fixed offsets, so each group covers its own
         * range, for example 100 to 102 in group 1 and 103 to 105 in group 2.
         */
        private void initFangPing128() {
            dialModelList = new ArrayList<>();
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
            };
            // The running id again starts at 0, because dialModelList was just replaced, so
            // add(id, ...) still appends.
            int id = 0;

            // As before, each preview array is read in step with the Bg array obtained right after
            // it, bounded by the preview length.
            TypedArray typedArray1 = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray typedArray1Bg = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables128);
            TypedArray typedArray2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray typedArray2Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel11);
            TypedArray typedArray3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray typedArray3Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel12);
            TypedArray typedArray4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray typedArray4Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel13);
            TypedArray typedArray5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray typedArray5Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel14);
            TypedArray typedArray6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray typedArray6Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel15);
            TypedArray typedArray7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray typedArray7Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel16);
            List<DialModel> dialModels;

            // 宇航员 =======================================
            dialModels = new ArrayList<>();
            // Number is i + 130, so index 0 gives 130. Time position and color depend on the
            // index: i = 0 gets position 1 and white, i = 1 and 2 get position 2, i = 12 gets
            // position 1 and black, and i = 13 and 14 get position 2 and black. From i = 15 no
            // branch matches, so those dials keep DialModel's initial time position and color.
            for (int i = 0; i < typedArray1.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 130);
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
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray1.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray1Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(0, dialModels);

            dialModels = new ArrayList<>();
            // Only indices 0 to 2 get show type, band type, number and time position, with fixed
            // numbers 100, 101 and 102. Any later entry gets just color, id and drawables.
            for (int i = 0; i < typedArray2.length(); i++) {
                DialModel dialModel = new DialModel();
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
                // Color is set outside the if-chain, so every dial in this group is white whatever
                // its index.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray2Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(1, dialModels);

            dialModels = new ArrayList<>();
            // Follows the same pattern as the previous group, with numbers 103 to 105 and time
            // positions 3, 1 and 2.
            for (int i = 0; i < typedArray3.length(); i++) {
                DialModel dialModel = new DialModel();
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
                dialModel.setDarwableId(typedArray3.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray3Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(2, dialModels);

            dialModels = new ArrayList<>();
            // i + 115 gives numbers 115 to 117 with time position 2 for i below 3, and 118 to 123
            // with position 3 for i from 3 to 8. Past index 8 only color, id and drawables are
            // set.
            for (int i = 0; i < typedArray4.length(); i++) {
                DialModel dialModel = new DialModel();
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
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray4.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray4Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(3, dialModels);

            dialModels = new ArrayList<>();
            // Indices 0 and 1 get numbers 106 and 107 at time position 1, then index 2 gets 108 at
            // position 2. The i == 2 branch writes 108 directly, which equals i + 106 there.
            for (int i = 0; i < typedArray5.length(); i++) {
                DialModel dialModel = new DialModel();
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
                dialModel.setDarwableId(typedArray5.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray5Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(4, dialModels);

            dialModels = new ArrayList<>();
            // Every entry is treated alike: number i + 124 and position 1. A five-entry array
            // would yield numbers 124 to 128.
            for (int i = 0; i < typedArray6.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray6.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray6Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(5, dialModels);

            dialModels = new ArrayList<>();
            // Numbers are i + 109 throughout: 109 to 111 at position 3, then 112 to 114 at
            // position 1. Indices from 6 up get no number or position.
            for (int i = 0; i < typedArray7.length(); i++) {
                DialModel dialModel = new DialModel();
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
                dialModel.setDarwableId(typedArray7.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray7Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(6, dialModels);

            // All fourteen arrays are recycled only after the last loop, since a TypedArray may
            // not be read once recycled.
            typedArray1.recycle();
            typedArray1Bg.recycle();
            typedArray2.recycle();
            typedArray2Bg.recycle();
            typedArray3.recycle();
            typedArray3Bg.recycle();
            typedArray4.recycle();
            typedArray4Bg.recycle();
            typedArray5.recycle();
            typedArray5Bg.recycle();
            typedArray6.recycle();
            typedArray6Bg.recycle();
            typedArray7.recycle();
            typedArray7Bg.recycle();

        }
    }
}
