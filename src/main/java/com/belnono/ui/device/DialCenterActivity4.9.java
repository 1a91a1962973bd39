/*
 * Builds the catalogue of watch dial models that the activity works with. An inner task reads
 * pairs of resource arrays: one array holds dial drawables and the other holds their background
 * drawables. Each entry becomes a DialModel, and every model is filed twice. It goes once into a
 * flat list where its position equals its id, and once into a per-group list stored in a map under
 * the group's index. Group indexes 0 to 10 line up with the eleven dial type names, so a name, a
 * group list and a model's id can be used together by the rest of the activity.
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
 * Registers as a BleService.DrawableTransmitListener. The three fields below are the shared state
 * that ReadDataTask fills and the rest of the activity reads.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Flat list of every model across all groups. Each model is inserted at the index equal to its
     * id, so dialModelList.get(id) returns the model with that id.
     */
    private List<DialModel> dialModelList;
    /**
     * Maps a group index from 0 to 10 to that group's List<DialModel>. The value type is Object,
     * so readers must cast back to a list. The builder calls put on this map and does not create
     * it, so it must already be non-null when the builder runs.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * One display name per group, where index k names the group stored under key k in dialMaps2.
     */
    private String[] dialTypeNames;


    /**
     * A non-static inner task, so its builder can call getString and getResources and write the
     * activity's fields directly instead of returning a result.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        // Builds the dial type names and the dial models of every group; each group's
        // models are stored under their group index in dialMaps2.
        private void initFangPingMTB043() {
            // A fresh flat list is made on every call, so a rebuild starts from an empty list. The
            // map is not cleared, but puts under the same keys 0 to 10 replace the earlier group
            // lists.
            dialModelList = new ArrayList<>();

            // Eleven names for group keys 0 to 10. Entries 2 through 10 all reuse
            // dial_type_name_2, so only groups 0 and 1 get labels of their own.
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),//2
                    getString(R.string.dial_type_name_2),//3
                    getString(R.string.dial_type_name_2),//4
                    getString(R.string.dial_type_name_2),//5
                    getString(R.string.dial_type_name_2),//6
                    getString(R.string.dial_type_name_2),//7
                    getString(R.string.dial_type_name_2),//8
                    getString(R.string.dial_type_name_2),//9
                    getString(R.string.dial_type_name_2),//10
            };
            // Arrays come in pairs, a drawable array and its background array. Each loop reads
            // both at the same index i, so the two arrays of a pair must list their entries in the
            // same order.
            TypedArray array = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray arrayBand = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);

            // Pair for group 1; the pairs that follow feed groups 2 and 3.
            TypedArray array4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray arrayBand4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model4);
            TypedArray array5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray arrayBand5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model5);
            TypedArray array6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray arrayBand6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model6);
            // Pair for group 4.
            TypedArray array9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray arrayBand9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model9);
            // Pairs for groups 5 through 10, in order model11 to model16.
            TypedArray model11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray bgModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            TypedArray model12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray bgModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            TypedArray model13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray bgModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            TypedArray model14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray bgModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            TypedArray model15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray bgModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            TypedArray model16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray bgModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            {
                // Running counter across all eleven groups and never reset between them. It
                // becomes each model's id and its insertion index in dialModelList, so ids run 0
                // to N-1 over the whole catalogue.
                int number = 0;
                List<DialModel> dialModelList2 = new ArrayList<>();
                // Group 0: one model per entry of the first drawable array, with a number of 130 +
                // i.
                for (int i = 0; i < array.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(130 + i);
                    // Time position and color are picked by index. For example, i = 0 gives
                    // position 1, i = 4 falls in the "i < 6" branch for position 1, i = 7 gives
                    // position 3, and i = 13 gives position 2 in black.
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
                    dialModel.setId(number);
                    // getResourceId returns the fallback 0 when the entry at i is not a resource
                    // reference, so a model can hold 0 as its drawable id.
                    dialModel.setDarwableId(array.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand.getResourceId(i, 0));
                    // Because number always equals the list's current size, this indexed add
                    // appends. If the two ever differed, add would throw IndexOutOfBoundsException
                    // or shift later models off their id positions.
                    dialModelList.add(number, dialModel);
                    // The same DialModel instance goes into both lists, so a change made through a
                    // group list is seen through the flat list too.
                    dialModelList2.add(dialModel);
                    number++;
                }
                dialMaps2.put(0, dialModelList2);

                List<DialModel> dialModelList3 = new ArrayList<>();
                // Group 1: every entry shares show and band type 14, time position 0 and white,
                // with numbers 100 + i.
                for (int i = 0; i < array4.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    // Numbers are not unique across groups. Groups 1, 4 and 5 all begin at 100, so
                    // only the id tells models apart.
                    dialModel.setNumber(i + 100);
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array4.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand4.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList3.add(dialModel);
                    number++;
                }
                dialMaps2.put(1, dialModelList3);

                List<DialModel> dialModelList4 = new ArrayList<>();
                // Group 2: the first three entries get numbers 103 to 105. For example, i = 1
                // gives number 104 with time position 1, while i = 0 and i = 2 use position 0.
                for (int i = 0; i < array5.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array5.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand5.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList4.add(dialModel);
                    number++;
                }
                dialMaps2.put(2, dialModelList4);

                List<DialModel> dialModelList5 = new ArrayList<>();
                // Group 3 repeats group 2's pattern with numbers 106 + i, giving 106, 107 and 108.
                // Entries past index 2 again get only color, id and drawables.
                for (int i = 0; i < array6.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array6.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand6.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList5.add(dialModel);
                    number++;
                }

                // Key 3 holds group 3; the keys follow the group order exactly.
                dialMaps2.put(3, dialModelList5);

                List<DialModel> dialModelList6 = new ArrayList<>();
                // Group 4: the only group using show type 15 and time position 4, with numbers 100
                // + i.
                for (int i = 0; i < array9.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(15);
                    dialModel.setBandType(15);
                    dialModel.setNumber(i + 100);
                    dialModel.setTimePosition(4);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array9.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand9.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList6.add(dialModel);
                    number++;
                }
                dialMaps2.put(4, dialModelList6);

                List<DialModel> dialModelList7 = new ArrayList<>();
                // Group 5: numbers are written explicitly as 100, 101 and 102, with time positions
                // 3, 2 and 3. Only the first three entries get a type and number.
                for (int i = 0; i < model11.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model11.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel11.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList7.add(dialModel);
                    number++;
                }
                dialMaps2.put(5, dialModelList7);

                List<DialModel> dialModelList8 = new ArrayList<>();
                // Group 6: numbers 103, 104 and 105 with time positions 3, 1 and 2. Entries beyond
                // index 2 get no type or number.
                for (int i = 0; i < model12.length(); i++) {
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
                    dialModel.setId(number);
                    dialModel.setDarwableId(model12.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel12.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList8.add(dialModel);
                    number++;
                }
                dialMaps2.put(6, dialModelList8);

                List<DialModel> dialModelList9 = new ArrayList<>();
                // Group 7: numbers 115 + i. Indexes 0 to 2 use time position 2 and 3 to 8 use
                // position 3, so i = 5 gives number 120 at position 3. Index 9 or more matches
                // neither branch.
                for (int i = 0; i < model13.length(); i++) {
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
                    dialModel.setId(number);
                    dialModel.setDarwableId(model13.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel13.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList9.add(dialModel);
                    number++;
                }
                dialMaps2.put(7, dialModelList9);

                List<DialModel> dialModelList10 = new ArrayList<>();
                // Group 8: i = 0 and 1 give numbers 106 and 107 at position 1, and i = 2 gives 108
                // at position 2. These are the same numbers group 3 uses.
                for (int i = 0; i < model14.length(); i++) {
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
                    dialModel.setId(number);
                    dialModel.setDarwableId(model14.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel14.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList10.add(dialModel);
                    number++;
                }
                dialMaps2.put(8, dialModelList10);

                List<DialModel> dialModelList11 = new ArrayList<>();
                // Group 9: every entry is treated alike, with number 124 + i and time position 1,
                // so there is no cap on its length.
                for (int i = 0; i < model15.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 124);
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model15.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel15.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList11.add(dialModel);
                    number++;
                }
                dialMaps2.put(9, dialModelList11);

                List<DialModel> dialModelList12 = new ArrayList<>();
                // Group 10: numbers 109 + i. Indexes 0 to 2 use position 3 and 3 to 5 use position
                // 1, so i = 4 gives number 113 at position 1. Index 6 or more is left without a
                // type or number.
                for (int i = 0; i < model16.length(); i++) {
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
                    dialModel.setId(number);
                    dialModel.setDarwableId(model16.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel16.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList12.add(dialModel);
                    number++;
                }
                dialMaps2.put(10, dialModelList12);


                // TypedArrays must be recycled once read, and a recycled array cannot be read
                // again. All recycle calls therefore come after the last loop, and moving any of
                // them earlier would break the loops that still read that array.
                array.recycle();
                arrayBand.recycle();
                array4.recycle();
                arrayBand4.recycle();
                array5.recycle();
                arrayBand5.recycle();
                array6.recycle();
                arrayBand6.recycle();
                array9.recycle();
                arrayBand9.recycle();
                model11.recycle();
                bgModel11.recycle();
                model12.recycle();
                bgModel12.recycle();
                model13.recycle();
                bgModel13.recycle();
                model14.recycle();
                bgModel14.recycle();
                model15.recycle();
                bgModel15.recycle();
                model16.recycle();
                bgModel16.recycle();
            }
        }
    }

}
