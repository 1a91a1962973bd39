/*
 * Builds the catalogue of watch dial choices for the connected device address. initYuanPing,
 * inside ReadDataTask, loads paired TypedArrays of preview and background drawables and turns each
 * entry into a DialModel. Every model is added to the flat dialModelList, where its id equals its
 * index, and to a per-group list stored in dialMaps2 under consecutive integer keys. The address
 * string decides which groups are built and in what order, and dialTypeNames is replaced with an
 * array whose length equals the number of group keys created for that address. All TypedArrays are
 * recycled at the end, so the models keep only the integer resource ids read from them.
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
 * Activity that also receives BleService drawable-transmit callbacks. The four fields below are
 * shared with the inner ReadDataTask: it reads address and overwrites dialTypeNames and
 * dialModelList, and it writes into dialMaps2.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {

    /**
     * Compared with String.equals against fixed address strings to choose which dial groups are
     * built. It must be non-null before initYuanPing runs, because equals is called on it
     * directly. Only an exact match, letter case included, selects the special branches; any other
     * value, including an empty string, takes the default paths.
     */
    private String address;

    /**
     * 表盘的type
     */
    private String[] dialTypeNames;


    /**
     * Flat list of every DialModel in build order across all groups. It is rebuilt from an empty
     * list on each initYuanPing call, and each model's id equals its index here, because both come
     * from the same running counter.
     */
    private List<DialModel> dialModelList;
    /**
     * Maps a group key to the List<DialModel> for that group, typed as Object, so readers must
     * cast the value back to a list. Keys are put as 0, 1, 2 and so on without gaps, in build
     * order. initYuanPing puts into this map but never clears or creates it, so it must already
     * exist, and keys from an earlier call beyond the new key count keep their old lists.
     */
    private Map<Integer, Object> dialMaps2;

    /**
     * AsyncTask with Void params, progress and result. initYuanPing works entirely through the
     * outer activity's fields and resources and returns nothing; its results are the replaced
     * dialModelList and dialTypeNames and the filled dialMaps2.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {


        /**
         * Rebuilds every dial group for the current address. Preconditions: address and dialMaps2
         * are non-null. Steps: choose the label array, obtain all TypedArrays, build each group in
         * a fixed order while advancing position (global id) and mapIndex (group key), then
         * recycle every TypedArray. Reordering the group blocks changes both the ids and the map
         * keys of everything that follows.
         */
        private void initYuanPing() {
            // A fresh list drops models from any earlier call, so ids start again at 0. dialMaps2
            // gets no such reset, which is why its keys are overwritten rather than cleared.
            dialModelList = new ArrayList<>();
            // Default label array with 25 entries: labels 0 to 9, then 0 to 7, then 4 to 9, then 9
            // once more, so labels repeat. 25 is also the number of group keys the non-C4 path
            // puts into dialMaps2: 17 shared groups plus 8 in the final else branch, keys 0 to 24.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_9),};
            // Uses the same exact-match comparison as the group-building branches further down, so
            // the label count and the group count change together.
            if (address.equals("C4:A2:2E")) {
                // The C4 label array has 21 entries: labels 0 to 9, 0 to 7, then 4 to 6. That
                // equals the C4 group key count: 1 extra first group, 17 shared groups and 3
                // C4-only groups, keys 0 to 20. Adding or removing a group on either path needs a
                // matching change to its label array.
                dialTypeNames = new String[]{getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6)};
            }

            // Despite the Spaceman variable names, this pair reads the circleDialPublicModel...25
            // arrays. They are obtained on every call but read only on the C4 path, where they
            // build the group at key 0.
            TypedArray circleDialSpacemanModelDrawables25 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables25);
            TypedArray circleDialSpacemanModelBackDrawables25 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables25);

            // Preview and background arrays for the second group, and for the group that follows
            // it, where either the H30 pair or the Other pair is read depending on the address.
            // All three pairs are obtained up front and recycled at the end, whichever branch
            // runs.
            TypedArray circleDialSpacemanModelDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelDrawables);
            TypedArray circleDialSpacemanModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelBgDrawables);
            TypedArray circleDialH30ModelDrawables = getResources().obtainTypedArray(R.array.circleDialH30ModelDrawables);
            TypedArray circleDialH30ModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialH30ModelBgDrawables);
            TypedArray circleDialOtherModelDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
            TypedArray circleDialOtherModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);

            // Each circleDialP0DrawablesModelN variable reads the public array with suffix N+1.
            // For example, Model0 reads circleDialPublicModelDrawables1 and Model9 reads ...10.
            // Every preview array is paired with its Bg array of the same suffix, and the two are
            // indexed together in each loop.
            TypedArray circleDialP0DrawablesModel0 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
            TypedArray circleDialP0BackDrawablesModel0 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);
            TypedArray circleDialP0DrawablesModel1 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
            TypedArray circleDialP0BackDrawablesModel1 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);
            TypedArray circleDialP0DrawablesModel2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
            TypedArray circleDialP0BackDrawablesModel2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);
            TypedArray circleDialP0DrawablesModel3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
            TypedArray circleDialP0BackDrawablesModel3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);
            TypedArray circleDialP0DrawablesModel4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
            TypedArray circleDialP0BackDrawablesModel4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);
            TypedArray circleDialP0DrawablesModel5 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
            TypedArray circleDialP0BackDrawablesModel5 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);
            TypedArray circleDialP0DrawablesModel6 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
            TypedArray circleDialP0BackDrawablesModel6 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);
            TypedArray circleDialP0DrawablesModel7 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
            TypedArray circleDialP0BackDrawablesModel7 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);
            TypedArray circleDialP0DrawablesModel8 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
            TypedArray circleDialP0BackDrawablesModel8 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);
            TypedArray circleDialP0DrawablesModel9 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
            TypedArray circleDialP0BackDrawablesModel9 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);

            TypedArray circleDialP0DrawablesModel10 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
            TypedArray circleDialP0BackDrawablesModel10 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);
            TypedArray circleDialP0DrawablesModel11 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
            TypedArray circleDialP0BackDrawablesModel11 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);
            TypedArray circleDialP0DrawablesModel12 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
            TypedArray circleDialP0BackDrawablesModel12 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);
            TypedArray circleDialP0DrawablesModel13 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
            TypedArray circleDialP0BackDrawablesModel13 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);
            TypedArray circleDialP0DrawablesModel14 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
            TypedArray circleDialP0BackDrawablesModel14 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);
            TypedArray circleDialP0DrawablesModel15 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
            TypedArray circleDialP0BackDrawablesModel15 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);

            TypedArray circleDialP0DrawablesModel16 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
            TypedArray circleDialP0BackDrawablesModel16 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);
            TypedArray circleDialP0DrawablesModel17 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
            TypedArray circleDialP0BackDrawablesModel17 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);
            TypedArray circleDialP0DrawablesModel18 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
            TypedArray circleDialP0BackDrawablesModel18 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);

            TypedArray circleDialP0DrawablesModel19 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
            TypedArray circleDialP0BackDrawablesModel19 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);

            TypedArray circleDialP0DrawablesModel20 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
            TypedArray circleDialP0BackDrawablesModel20 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);

            TypedArray circleDialP0DrawablesModel21 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
            TypedArray circleDialP0BackDrawablesModel21 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);

            TypedArray circleDialP0DrawablesModel22 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
            TypedArray circleDialP0BackDrawablesModel22 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);

            TypedArray circleDialP0DrawablesModel23 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
            TypedArray circleDialP0BackDrawablesModel23 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);

            // From here the offset changes: Model24, Model25 and Model26 read suffixes 26, 27 and
            // 28. Suffix 25 is the pair obtained at the top for the C4 first group.
            TypedArray circleDialP0DrawablesModel24 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables26);
            TypedArray circleDialP0BackDrawablesModel24 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables26);

            TypedArray circleDialP0DrawablesModel25 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables27);
            TypedArray circleDialP0BackDrawablesModel25 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables27);

            TypedArray circleDialP0DrawablesModel26 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables28);
            TypedArray circleDialP0BackDrawablesModel26 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables28);


            // Global counter shared by every group. It is both the insertion index into
            // dialModelList and the id of the model. It rises by one per model and is never reset,
            // so ids are unique and contiguous. For example, if the C4 first group holds 6
            // entries, the first Spaceman model gets id 6; without the C4 group it gets id 0.
            int position = 0;
            // map keys start at 1 when the C4 group takes key 0
            int mapIndex = 0;
            // Per-group list that is stored in dialMaps2. A new ArrayList is assigned before every
            // group because the map keeps the list reference itself; if one list were reused,
            // every key would point at the same growing list.
            List<DialModel> dialModelList1;

            dialModelList1 = new ArrayList<>();
            //C4设备
            if (address.equals("C4:A2:2E")) {

                // C4-only first group, built from the Public...25 arrays. Indices 0 to 5 get show
                // and band type 2, time position 4, and number 47 + index, so index 0 gives 47 and
                // index 5 gives 52. An entry at index 6 or above would match no branch and would
                // keep the DialModel's own defaults for those four values.
                for (int index = 0; index < circleDialSpacemanModelDrawables25.length(); index++) {
                    DialModel dialModel = new DialModel();
                    if (index == 0) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(47);
                        dialModel.setTimePosition(4);
                    } else if (index == 1) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(48);
                        dialModel.setTimePosition(4);
                    } else if (index == 2) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(49);
                        dialModel.setTimePosition(4);
                    } else if (index == 3) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(50);
                        dialModel.setTimePosition(4);
                    } else if (index == 4) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(51);
                        dialModel.setTimePosition(4);
                    } else if (index == 5) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(52);
                        dialModel.setTimePosition(4);
                    }
                    // Colour, id and both drawables are set after the branch chain, so every entry
                    // gets them, including indices that matched no branch.
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    // TypedArray.getResourceId returns the default 0 when an entry is not a
                    // resource reference. The loop bound comes from the preview array only, so the
                    // background array must have at least as many entries and in the same order,
                    // or previews and backgrounds are paired wrongly.
                    dialModel.setDarwableId(circleDialSpacemanModelDrawables25.getResourceId(index, 0));
                    dialModel.setDarwableBandId(circleDialSpacemanModelBackDrawables25.getResourceId(index, 0));
                    // Because position always equals the current size of dialModelList, inserting
                    // at position is an append. If position ever ran ahead of the size,
                    // List.add(index, element) would throw IndexOutOfBoundsException.
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // The C4 group is put under key 0. Setting mapIndex to 1 on the next line shifts
                // every later group up by one key compared with the non-C4 path.
                dialMaps2.put(0, dialModelList1);
                mapIndex = 1;
            }


            dialModelList1 = new ArrayList<>();
            // Group built from the Spaceman arrays. All entries get show and band type 4 and
            // number 30 + i, so i = 0 gives 30 and i = 14 gives 44. The branch chain below sets
            // only the time position and the colour.
            for (int i = 0; i < circleDialSpacemanModelDrawables.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(30 + i);
                // Time positions by index: 0 gets 1, 1 and 2 get 2, 3 gets 0, 4 and 5 get 1, 6 and
                // 7 get 3, 8 gets 1, 9 gets 3, 10 gets 0, 11 gets 3, 12 gets 1, and 13 and 14 get
                // 2. Indices 12 to 14 are drawn in black and the rest in white. For example, i = 4
                // fails i < 3 and i == 3, then matches i < 6, giving time position 1 and white.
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
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialSpacemanModelDrawables.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialSpacemanModelBackDrawables.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            // Post-increment: the key is 0 on the non-C4 path and 1 on the C4 path, then mapIndex
            // moves on for the next group.
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Either of the two listed addresses selects the H30 pair; every other address,
            // including C4, uses the Other pair. Both branches fill the same dialModelList1, and
            // that list is put under a single key afterwards.
            if (address.equals("C3:A3:0D") || address.equals("C3:A3:0E")) {
                for (int i = 0; i < circleDialH30ModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // H30 entries carry individual type pairs: index 0 gets type 3, 1 gets 8, 2
                    // gets 9, 3 gets 6, 4 and 5 both get 7 with numbers 1 and 0, 6 gets 0, and 7
                    // gets type 4 with number 1 and time position 2. All the others use number 0
                    // and time position 0.
                    if (i == 0) {
                        dialModel.setShowType(3);
                        dialModel.setBandType(3);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(8);
                        dialModel.setBandType(8);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(9);
                        dialModel.setBandType(9);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 3) {
                        dialModel.setShowType(6);
                        dialModel.setBandType(6);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 4) {
                        dialModel.setShowType(7);
                        dialModel.setBandType(7);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 5) {
                        dialModel.setShowType(7);
                        dialModel.setBandType(7);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 6) {
                        dialModel.setShowType(0);
                        dialModel.setBandType(0);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 7) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(2);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialH30ModelDrawables.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialH30ModelBackDrawables.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }

            } else {
                // Other group: every entry has show and band type 10, number equal to its index
                // and time position 0. Only the colour varies by index.
                for (int i = 0; i < circleDialOtherModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(10);
                    dialModel.setBandType(10);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(0);
                    // Colours are opaque ARGB ints (alpha 0xFF) for indices 0 to 5. Index 6 and
                    // above fall to the else branch and get white, so adding entries to the Other
                    // arrays needs no code change.
                    if (i == 0) {
                        dialModel.setColor(0xFFFF6F00);
                    } else if (i == 1) {
                        dialModel.setColor(0xFF2395FF);
                    } else if (i == 2) {
                        dialModel.setColor(0xFFFF3616);
                    } else if (i == 3) {
                        dialModel.setColor(0xFFB22CFF);
                    } else if (i == 4) {
                        dialModel.setColor(0xFF2AE2A2);
                    } else if (i == 5) {
                        dialModel.setColor(0xFFFBBD2C);
                    } else {
                        dialModel.setColor(Color.WHITE);
                    }
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialOtherModelDrawables.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialOtherModelBackDrawables.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
            }
            // Puts the H30 list or the Other list, whichever branch filled it. On the non-C4 path
            // this is key 1.
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Numbers in this group start at 37 and step by one: i = 0 gives 37 and i = 3 gives
            // 40. All entries are type 2 with time position 0 and white.
            int number1 = 37;
            for (int i = 0; i < circleDialP0DrawablesModel0.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(number1 + i);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel0.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel0.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            // Model9 group: numbers run from 0, so each entry's number equals its index within the
            // group.
            int number2 = 0;
            dialModelList1 = new ArrayList<>();
            for (int i = 0; i < circleDialP0DrawablesModel9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(number2 + i);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel9.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel9.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;

            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model10 numbers are pieced together: i = 0 and 1 give 6 and 7, i = 2 is fixed at 45,
            // and i = 3 to 5 use 5 + i, giving 8, 9 and 10. So the numbers continue 6, 7, 8, with
            // 45 placed between them. An index of 6 or more would keep DialModel defaults for
            // type, number and time position.
            for (int i = 0; i < circleDialP0DrawablesModel10.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(6 + i);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(45);
                    dialModel.setTimePosition(0);
                } else if (i < 6) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(5 + i);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel10.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel10.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model1 numbers follow no formula: indices 0 to 5 map to 21, 16, 34, 46, 15 and 33.
            // Any index beyond 5 would keep the DialModel defaults for those fields.
            for (int i = 0; i < circleDialP0DrawablesModel1.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(16);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(34);
                    dialModel.setTimePosition(0);
                } else if (i == 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(46);
                    dialModel.setTimePosition(0);
                } else if (i == 4) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(15);
                    dialModel.setTimePosition(0);
                } else if (i == 5) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(33);
                    dialModel.setTimePosition(0);
                }
                // The same tail runs in every group: white, the global id, the paired drawables,
                // then the addition to both the flat list and the group list.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel1.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel1.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model19 group: the three type-2 entries carry numbers 23, 28 and 27, in that order.
            for (int i = 0; i < circleDialP0DrawablesModel19.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(23);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(28);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(27);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel19.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel19.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model11 group: indices 0 to 2 carry numbers 35, 43 and 44. Only the first three
            // indices are handled.
            for (int i = 0; i < circleDialP0DrawablesModel11.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(35);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(43);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(44);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel11.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel11.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model12 group: numbers 11, 14 and 13 for indices 0 to 2. The order of the drawable
            // array decides which number each preview gets.
            for (int i = 0; i < circleDialP0DrawablesModel12.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(14);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(13);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel12.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel12.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model8 group: six explicit numbers, 31, 41, 42, 17, 18 and 19, for indices 0 to 5,
            // all type 2 with time position 0.
            for (int i = 0; i < circleDialP0DrawablesModel8.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(31);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(41);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(42);
                    dialModel.setTimePosition(0);
                } else if (i == 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(0);
                } else if (i == 4) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(0);
                } else if (i == 5) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel8.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel8.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model7 group: numbers 25, 24 and 26 for indices 0 to 2.
            for (int i = 0; i < circleDialP0DrawablesModel7.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(25);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(26);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel7.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel7.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model13 group switches to type 4 with per-entry time positions: number 23 at
            // position 3, 22 at 2, and 26 at 3. Numbers 22, 23 and 26 also occur in type-2 groups
            // above, so a number value repeats across types.
            for (int i = 0; i < circleDialP0DrawablesModel13.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(23);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(22);
                    dialModel.setTimePosition(2);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(26);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel13.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel13.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model14 group, type 4: number 24 at time position 3, 25 at 1, and 27 at 2.
            for (int i = 0; i < circleDialP0DrawablesModel14.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(25);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(27);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel14.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel14.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model16 group, type 4, with number 8 + i for indices 0 to 8, giving 8 to 16. The
            // first three take time position 1 and indices 3 to 8 take 3. For example, i = 5 gives
            // number 13 at time position 3. Index 9 or more would match no branch.
            for (int i = 0; i < circleDialP0DrawablesModel16.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(8 + i);
                    dialModel.setTimePosition(1);
                } else if (i < 9) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(8 + i);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel16.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel16.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // The branches test index 2 first, but they exclude each other, so the order has no
            // effect. Index 0 gives number 20 and index 1 gives 21, both at time position 1; index
            // 2 gives 29 at time position 2.
            for (int i = 0; i < circleDialP0DrawablesModel17.length(); i++) {
                DialModel dialModel = new DialModel();
                if (2 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(29);
                    dialModel.setTimePosition(2);
                } else if (0 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(1);
                } else if (1 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel17.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel17.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model20 group, type 4 at time position 1: numbers 19, 17 and 18 for indices 0 to 2.
            for (int i = 0; i < circleDialP0DrawablesModel20.length(); i++) {
                DialModel dialModel = new DialModel();
                if (0 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(1);
                } else if (1 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(1);
                } else if (2 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel20.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel20.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model15 group, type 4. Indices 0 to 2 use 5 + i, giving 5, 6 and 7 at time position
            // 3; indices 3 to 5 use -1 + i, giving 2, 3 and 4 at time position 2. So the numbers
            // in array order are 5, 6, 7, 2, 3, 4.
            for (int i = 0; i < circleDialP0DrawablesModel15.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(5 + i);
                    dialModel.setTimePosition(3);
                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(-1 + i);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel15.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel15.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            // This is the last group shared by both paths. Counting from key 0, the non-C4 path
            // has now used keys 0 to 16 and the C4 path keys 0 to 17.
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Same exact-match test as the start of the method. C4 gets three more groups, types
            // 18, 19 and 20; every other address gets eight groups of types 1, 5 and 6. These
            // blocks decide the final key count that must match the dialTypeNames length.
            if (address.equals("C4:A2:2E")) {
                for (int i = 0; i < circleDialP0DrawablesModel24.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Type 18 group from the suffix-26 arrays: number equals index for indices 0
                    // to 2, all at time position 0.
                    if (i == 0) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel24.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel24.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                // A new list is assigned right after the put, so the next group does not append
                // into the list just stored.
                dialModelList1 = new ArrayList<>();

                // Type 19 group from the suffix-27 arrays: numbers 0 to 2, again equal to the
                // index.
                for (int i = 0; i < circleDialP0DrawablesModel25.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel25.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel25.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();

                // Type 20 group from the suffix-28 arrays: indices 0 to 8 each get number equal to
                // the index, so nine entries numbered 0 to 8 at time position 0.
                for (int i = 0; i < circleDialP0DrawablesModel26.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    } else if (i == 3) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(3);
                        dialModel.setTimePosition(0);
                    } else if (i == 4) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(4);
                        dialModel.setTimePosition(0);
                    } else if (i == 5) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(5);
                        dialModel.setTimePosition(0);
                    } else if (i == 6) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(6);
                        dialModel.setTimePosition(0);
                    } else if (i == 7) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(7);
                        dialModel.setTimePosition(0);
                    } else if (i == 8) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(8);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel26.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel26.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // On the C4 path this is key 20, the last of 21 keys, matching the 21-entry label
                // array.
                dialMaps2.put(mapIndex++, dialModelList1);
            } else {
                // Non-C4 tail, first group: type 1 with numbers 0, 5 and 6 for indices 0 to 2. On
                // this path it is key 17.
                for (int i = 0; i < circleDialP0DrawablesModel21.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(1);
                        dialModel.setBandType(1);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(1);
                        dialModel.setBandType(1);
                        dialModel.setNumber(5);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(1);
                        dialModel.setBandType(1);
                        dialModel.setNumber(6);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel21.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel21.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();

                // Model22 group, the first of six type-5 groups: numbers 19, 18 and 20.
                for (int i = 0; i < circleDialP0DrawablesModel22.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(19);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(18);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(20);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel22.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel22.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model4 group, type 5: numbers 15, 17 and 16.
                for (int i = 0; i < circleDialP0DrawablesModel4.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(15);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(17);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(16);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel4.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel4.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model5 group, type 5: numbers 21, 22 and 24.
                for (int i = 0; i < circleDialP0DrawablesModel5.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(21);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(22);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(24);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel5.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel5.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model3 group, type 5: numbers 7, 13 and 14.
                for (int i = 0; i < circleDialP0DrawablesModel3.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(7);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(13);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(14);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel3.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel3.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model6 group, type 5: numbers 9, 11 and 8.
                for (int i = 0; i < circleDialP0DrawablesModel6.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(9);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(11);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(8);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel6.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel6.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model23 group, type 5: numbers 5, 6 and 12.
                for (int i = 0; i < circleDialP0DrawablesModel23.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(5);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(6);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(5);
                        dialModel.setBandType(5);
                        dialModel.setNumber(12);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel23.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel23.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model2 group, type 6: numbers 1, 2 and 4. On the non-C4 path it is key 24, the
                // last of 25 keys, matching the 25-entry default label array.
                for (int i = 0; i < circleDialP0DrawablesModel2.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(6);
                        dialModel.setBandType(6);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(6);
                        dialModel.setBandType(6);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(6);
                        dialModel.setBandType(6);
                        dialModel.setNumber(4);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel2.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel2.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // After this put, mapIndex is 25 on this path. The counter is not used again, so
                // its final value matters only as the key count.
                dialMaps2.put(mapIndex++, dialModelList1);

            }


            // Recycling runs only after every loop, because a TypedArray must not be read once
            // recycled. The models keep plain int resource ids, so they remain valid afterwards.
            // Every array obtained at the top is released here on both paths, including those the
            // chosen branch never read.
            circleDialSpacemanModelDrawables.recycle();
            circleDialSpacemanModelBackDrawables.recycle();
            circleDialH30ModelDrawables.recycle();
            circleDialH30ModelBackDrawables.recycle();
            circleDialOtherModelDrawables.recycle();
            circleDialOtherModelBackDrawables.recycle();
            circleDialP0DrawablesModel0.recycle();
            circleDialP0BackDrawablesModel0.recycle();
            circleDialP0DrawablesModel1.recycle();
            circleDialP0BackDrawablesModel1.recycle();
            circleDialP0DrawablesModel2.recycle();
            circleDialP0BackDrawablesModel2.recycle();
            circleDialP0DrawablesModel3.recycle();
            circleDialP0BackDrawablesModel3.recycle();
            circleDialP0DrawablesModel4.recycle();
            circleDialP0BackDrawablesModel4.recycle();
            circleDialP0DrawablesModel5.recycle();
            circleDialP0BackDrawablesModel5.recycle();
            circleDialP0DrawablesModel6.recycle();
            circleDialP0BackDrawablesModel6.recycle();
            circleDialP0DrawablesModel7.recycle();
            circleDialP0BackDrawablesModel7.recycle();
            circleDialP0DrawablesModel8.recycle();
            circleDialP0BackDrawablesModel8.recycle();
            circleDialP0DrawablesModel9.recycle();
            circleDialP0BackDrawablesModel9.recycle();
            circleDialP0DrawablesModel10.recycle();
            circleDialP0BackDrawablesModel10.recycle();
            circleDialP0DrawablesModel11.recycle();
            circleDialP0BackDrawablesModel11.recycle();
            circleDialP0DrawablesModel12.recycle();
            circleDialP0BackDrawablesModel12.recycle();
            circleDialP0DrawablesModel13.recycle();
            circleDialP0BackDrawablesModel13.recycle();
            circleDialP0DrawablesModel14.recycle();
            circleDialP0BackDrawablesModel14.recycle();
            circleDialP0DrawablesModel15.recycle();
            circleDialP0BackDrawablesModel15.recycle();
            circleDialP0DrawablesModel16.recycle();
            circleDialP0BackDrawablesModel16.recycle();
            circleDialP0DrawablesModel17.recycle();
            circleDialP0BackDrawablesModel17.recycle();
            circleDialP0DrawablesModel18.recycle();
            circleDialP0BackDrawablesModel18.recycle();
            circleDialP0DrawablesModel19.recycle();
            circleDialP0BackDrawablesModel19.recycle();
            circleDialP0DrawablesModel20.recycle();
            circleDialP0BackDrawablesModel20.recycle();
            circleDialP0DrawablesModel21.recycle();
            circleDialP0BackDrawablesModel21.recycle();
            circleDialP0DrawablesModel22.recycle();
            circleDialP0BackDrawablesModel22.recycle();
            circleDialP0DrawablesModel23.recycle();
            circleDialP0BackDrawablesModel23.recycle();
            // The suffix-25 pair is obtained unconditionally at the top, so it is recycled here
            // even when the C4 branch that reads it did not run.
            circleDialSpacemanModelDrawables25.recycle();
            circleDialSpacemanModelBackDrawables25.recycle();
            circleDialP0DrawablesModel24.recycle();
            circleDialP0BackDrawablesModel24.recycle();
            circleDialP0DrawablesModel25.recycle();
            circleDialP0BackDrawablesModel25.recycle();
            circleDialP0DrawablesModel26.recycle();
            circleDialP0BackDrawablesModel26.recycle();

        }
    }
}
