/*
 * Builds the dial catalogue that this activity shows, and does all of it inside the nested
 * ReadDataTask. Its one method reads paired drawable resource arrays: each pair has a foreground
 * array and a background array matched by position. For each pair it creates one DialModel per
 * foreground entry and sets its show and band type, number, time position and colour, and for one
 * group its pointer type. Each model goes into one flat list under a running id and also into a
 * numbered group list, and each group is stored in a map under keys 0 to 33. The outer fields are
 * shared state written by the task. The map must already exist when the method runs, and every
 * resource array is recycled only after the last loop has read it.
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
 * Activity that keeps the dial catalogue in three fields: a flat list, a map of groups and an
 * array of type names. The nested ReadDataTask fills all three. The class also implements
 * BleService.DrawableTransmitListener, so it can be handed to BleService as that listener type.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {

    /**
     * Flat list of every dial built by initFangPing2402, in build order. Each DialModel's id
     * equals its position here, because ids come from the same counter that chooses the insert
     * position. The list is replaced with a new ArrayList on each build.
     */
    private List<DialModel> dialModelList;
    /**
     * Group map filled with keys 0 to 33. Each value is the List<DialModel> of one resource-array
     * pair, stored as Object, so a reader must cast it back to List<DialModel>. The build method
     * only calls put on it, so the map must be created before that method runs.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * Localised type names built next to the groups. It holds 34 strings, the same count as the
     * group keys 0 to 33, and several resource names appear more than once.
     */
    private String[] dialTypeNames;

    /**
     * AsyncTask subclass with no parameter, progress or result types (Void, Void, Void). Its build
     * method writes straight into the outer activity's fields instead of returning a result.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Builds the dial type names and the dial model groups from the side dial drawable arrays.
         */
        private void initFangPing2402() {
            // The flat list is always recreated here, so a second run starts from empty instead of
            // appending. The map is not cleared, but a second run calls put on the same keys 0 to
            // 33 and so replaces each earlier group.
            dialModelList = new ArrayList<>();
            // Entries are read by position. The literal lists name_0 to name_9, then name_0 to
            // name_7, then 4 to 7 twice, then 8 and 9 three times, then 8 twice. That gives
            // 10+8+4+4+2+2+2+1+1 = 34 strings. The trailing comma before the closing brace is
            // legal in a Java array initializer.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0),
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

            };
            // First pair, for group key 0. The foreground array sets how many dials the group
            // gets. The background array is read at the same index, so position i in one array
            // belongs with position i in the other.
            TypedArray sideDialSpacemanModelDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);// model选自这里
            TypedArray sideDialSpacemanModelBgDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);// model选自这里

            // Pairs numbered 240Model1 to 240Model6 feed group keys 1 to 6 in that order. Each has
            // a foreground and a background array, and all of them are recycled at the end of the
            // method.
            TypedArray sideDialDrawables240Model1 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);// model选自这里
            TypedArray sideDialDrawablesBg240Model1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model1);// model选自这里
            TypedArray sideDialDrawables240Model2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);// model选自这里
            TypedArray sideDialDrawablesBg240Model2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model2);// model选自这里
            TypedArray sideDialDrawables240Model3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);// model选自这里
            TypedArray sideDialDrawablesBg240Model3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model3);// model选自这里

            TypedArray sideDialDrawables240Model4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);// model选自这里
            TypedArray sideDialDrawablesBg240Model4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model4);// model选自这里
            TypedArray sideDialDrawables240Model5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);// model选自这里
            TypedArray sideDialDrawablesBg240Model5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model5);// model选自这里
            TypedArray sideDialDrawables240Model6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);// model选自这里
            TypedArray sideDialDrawablesBg240Model6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model6);// model选自这里


            // The 240 series jumps from Model6 to Model9 here. Model9, Model10 and Model11 feed
            // group keys 7, 8 and 9, so the keys stay consecutive even though the array numbers do
            // not.
            TypedArray sideDialDrawables240Model9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);// model选自这里
            TypedArray sideDialDrawablesBg240Model9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model9);// model选自这里

            TypedArray sideDialDrawables240Model10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);// model选自这里
            TypedArray sideDialDrawablesBg240Model10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model10);// model选自这里

            TypedArray sideDialDrawables240Model11 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);// model选自这里
            TypedArray sideDialDrawablesBg240Model11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model11);// model选自这里

            //Model1
            TypedArray sideDialDrawablesModel1 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);// model选自这里
            // Pairs Model1 to Model24 feed group keys 10 to 33. Model n lands under key n + 9, so
            // Model1 goes to key 10 and Model24 to key 33.
            TypedArray sideDialDrawablesBgModel1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel1);// modelBg选这里
            //Model2
            TypedArray sideDialDrawablesModel2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);// model选自这里
            TypedArray sideDialDrawablesBgModel2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel2);// modelBg选这里
            //Model3
            TypedArray sideDialDrawablesModel3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);// model选自这里
            TypedArray sideDialDrawablesBgModel3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel3);// modelBg选这里
            //Model4
            TypedArray sideDialDrawablesModel4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);// model选自这里
            TypedArray sideDialDrawablesBgModel4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel4);// modelBg选这里
            //Model5
            TypedArray sideDialDrawablesModel5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray sideDialDrawablesBgModel5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel5);
            //Model6
            TypedArray sideDialDrawablesModel6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray sideDialDrawablesBgModel6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel6);
            //Model7
            TypedArray sideDialDrawablesModel7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray sideDialDrawablesBgModel7 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel7);
            //Model8
            TypedArray sideDialDrawablesModel8 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray sideDialDrawablesBgModel8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel8);
            //Model9
            TypedArray sideDialDrawablesModel9 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray sideDialDrawablesBgModel9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel9);
            //Model10
            TypedArray sideDialDrawablesModel10 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray sideDialDrawablesBgModel10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel10);
            //Model11
            TypedArray sideDialDrawablesModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray sideDialDrawablesBgModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            //Model12
            TypedArray sideDialDrawablesModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray sideDialDrawablesBgModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            //Model13
            TypedArray sideDialDrawablesModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray sideDialDrawablesBgModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            //Model14
            TypedArray sideDialDrawablesModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray sideDialDrawablesBgModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            //Model15
            TypedArray sideDialDrawablesModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray sideDialDrawablesBgModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            //Model16
            TypedArray sideDialDrawablesModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray sideDialDrawablesBgModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            //Model17
            TypedArray sideDialDrawablesModel17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray sideDialDrawablesBgModel17 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel17);
            //Model18
            TypedArray sideDialDrawablesModel18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray sideDialDrawablesBgModel18 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel18);
            //Model19
            TypedArray sideDialDrawablesModel19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray sideDialDrawablesBgModel19 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel19);
            //Model20
            TypedArray sideDialDrawablesModel20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray sideDialDrawablesBgModel20 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel20);
            //Model21
            TypedArray sideDialDrawablesModel21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray sideDialDrawablesBgModel21 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel21);
            //Model22
            TypedArray sideDialDrawablesModel22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray sideDialDrawablesBgModel22 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel22);
            //Model23
            TypedArray sideDialDrawablesModel23 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray sideDialDrawablesBgModel23 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel23);
            //Model24
            TypedArray sideDialDrawablesModel24 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray sideDialDrawablesBgModel24 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel24);

            // Running id shared by all 34 loops and never reset between them. It always equals
            // dialModelList's size before each insert. If key 0 gets 15 dials, its ids are 0 to 14
            // and the first dial of key 1 gets id 15.
            int index = 0;
            // One new list per group holds the same DialModel objects that also go into the flat
            // list. The group's size is set only by its foreground array's length.
            List<DialModel> dialModelList0 = new ArrayList<>();
            // The loop bound comes from the foreground array alone. An empty array adds nothing to
            // the flat list and stores an empty group under key 0, and the counter does not move.
            for (int i = 0; i < sideDialSpacemanModelDrawables.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are given the same value in every group built here. Key
                // 0 and keys 20 to 25 both use 4.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Number is the loop index offset by 130, so i = 0 gives 130 and i = 14 gives 144.
                dialModel.setNumber(i + 130);// 数量
                // Time position and colour depend on the index. Indices 0, 4, 5 and 8 get position
                // 1, indices 1 and 2 get 2, indices 3 and 10 get 0, and indices 6, 7, 9 and 11 get
                // 3, all with colour -1. Index 12 gets position 1 and indices 13 and 14 get 2,
                // both with black. An index of 15 or more matches no branch and keeps whatever a
                // new DialModel starts with for these two values.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    // A colour of -1 is the int 0xFFFFFFFF, the same value as Color.WHITE in
                    // Android's ARGB encoding.
                    dialModel.setColor(-1);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(-1);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(-1);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(-1);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 12) {
                    dialModel.setTimePosition(1);
                    // Color.BLACK is 0xFF000000. Only indices 12 to 14 of this group get it, the
                    // last three branches of the chain.
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // The id is the running counter, not the loop index i. So only the first group's
                // ids match their positions inside their own group list.
                dialModel.setId(index);
                // TypedArray.getResourceId returns the given default of 0 when the entry at i is
                // not a resource reference. A dial built from such an entry carries 0 as its
                // drawable id.
                dialModel.setDarwableId(sideDialSpacemanModelDrawables.getResourceId(i, 0));
                // The background id is read at the same index i from the background array, which
                // is how the foreground/background pairing by position is applied.
                dialModel.setDarwableBandId(sideDialSpacemanModelBgDrawables.getResourceId(i, 0));
                // Because index always equals the list's current size, add(index, …) appends at
                // the end. Placing the model at its own id position depends on the counter never
                // being reset or skipped.
                dialModelList.add(index, dialModel);
                // The same object is added to both lists, so a later change to a dial through
                // either list shows up in the other.
                dialModelList0.add(dialModel);
                // The counter moves only after both adds, so the id set before the add and the
                // insert position always agree.
                index++;
            }
            // Key 0 gets the first group. The map's value type is Object, so the list is stored
            // without any wrapping.
            dialMaps2.put(0, dialModelList0);

            List<DialModel> dialModelList1 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model1.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group key 1 uses show and band type 13 for every entry. Its time position is
                // always 3 and its colour always -1, so no branch on the index is needed.
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                // Numbers start at 100. If keys 1, 2 and 3 each hold three dials, their numbers
                // are 100–102, 103–105 and 106–108, and key 9 continues from 109.
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(3);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model1.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList1.add(dialModel);
                index++;
            }
            dialMaps2.put(1, dialModelList1);
            List<DialModel> dialModelList2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model2.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                // Key 2 repeats key 1's settings, with numbers starting at 103 instead of 100.
                dialModel.setNumber(103 + i);// 数量
                dialModel.setTimePosition(3);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model2.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList2.add(dialModel);
                index++;
            }
            dialMaps2.put(2, dialModelList2);

            List<DialModel> dialModelList3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model3.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                dialModel.setNumber(106 + i);// 数量
                // Key 3 differs from keys 1 and 2 only in time position 2 and numbers starting at
                // 106.
                dialModel.setTimePosition(2);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model3.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList3.add(dialModel);
                index++;
            }
            dialMaps2.put(3, dialModelList3);
            List<DialModel> dialModelList4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model4.length(); i++) {
                DialModel dialModel = new DialModel();
                // Keys 4 to 6 use show and band type 14. Key 4 gives every dial time position 0
                // and numbers from 100 upward.
                dialModel.setShowType(14);
                dialModel.setBandType(14);
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(0);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model4.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList4.add(dialModel);
                index++;
            }
            dialMaps2.put(4, dialModelList4);
            List<DialModel> dialModelList5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model5.length(); i++) {
                DialModel dialModel = new DialModel();
                // Key 5 sets type, number and time position only for indices 0 to 2. The number is
                // 103 + i, so the three dials are 103, 104 and 105, with time positions 0, 1 and
                // 0. A fourth entry in the array would keep a new DialModel's starting values for
                // these four fields.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(0);
                }
                // Colour, id and both drawable ids are set outside the branch chain, so every
                // entry gets them whatever its index.
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model5.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList5.add(dialModel);
                index++;
            }
            dialMaps2.put(5, dialModelList5);
            List<DialModel> dialModelList6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model6.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    // Key 6 mirrors key 5 with numbers starting at 106. Indices 0 to 2 become 106,
                    // 107 and 108, with time positions 0, 1 and 0.
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model6.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model6.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList6.add(dialModel);
                index++;
            }
            dialMaps2.put(6, dialModelList6);
            List<DialModel> dialModelList7 = new ArrayList<>();
            // Key 7 reads the Model9 pair and uses show and band type 15. Every dial gets time
            // position 4 and numbers from 100.
            for (int i = 0; i < sideDialDrawables240Model9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(15);// 15---15
                dialModel.setBandType(15);
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(4);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model9.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList7.add(dialModel);
                index++;
            }
            dialMaps2.put(7, dialModelList7);

            List<DialModel> dialModelList8 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model10.length(); i++) {
                DialModel dialModel = new DialModel();
                // Key 8 uses show and band type 16. It is the only group that also sets a pointer
                // type.
                dialModel.setShowType(16);// 16----16-------
                dialModel.setBandType(16);

                // The time position is 4 in every branch. Only the pointer type changes, running
                // 0, 1, 2, 1, 0, 2 for indices 0 to 5. An index of 6 or more gets no pointer type
                // or time position from this chain.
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
                // The number is set after the chain, so every entry in key 8 gets one. Index 3,
                // for example, becomes 103.
                dialModel.setNumber(100 + i);// 数量
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model10.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList8.add(dialModel);
                index++;
            }
            dialMaps2.put(8, dialModelList8);

            List<DialModel> dialModelList9 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model11.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13-------
                dialModel.setBandType(13);
                // Key 9 reads the Model11 pair with type 13 and numbers from 109. This continues
                // after the 106-based numbering of key 3, which also uses type 13.
                dialModel.setNumber(109 + i);// 数量
                dialModel.setTimePosition(4);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model11.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model11.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList9.add(dialModel);
                index++;
            }
            dialMaps2.put(9, dialModelList9);
            List<DialModel> dialModelListModel1 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel1.length(); i++) {
                DialModel dialModelModel1 = new DialModel();
                // Key 10, the first of the Model series, uses show and band type 11, time position
                // 4 and numbers from 100.
                dialModelModel1.setShowType(11);
                dialModelModel1.setBandType(11);
                dialModelModel1.setNumber(100 + i);// 数量
                dialModelModel1.setTimePosition(4);
                dialModelModel1.setColor(-1);
                dialModelModel1.setId(index);
                dialModelModel1.setDarwableId(sideDialDrawablesModel1.getResourceId(i, 0));
                dialModelModel1.setDarwableBandId(sideDialDrawablesBgModel1.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel1);
                dialModelListModel1.add(dialModelModel1);
                index++;
            }
            dialMaps2.put(10, dialModelListModel1);
            List<DialModel> dialModelListModel2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel2.length(); i++) {
                DialModel dialModelModel2 = new DialModel();
                // Key 11 uses show and band type 10, time position 4 and numbers from 100. It is
                // the only group that gives each index its own colour.
                dialModelModel2.setShowType(10);// 10---10-------
                dialModelModel2.setBandType(10);
                dialModelModel2.setNumber(100 + i);// 数量
                dialModelModel2.setTimePosition(4);

                if (i == 0) {
                    // Indices 0 to 5 each get a fixed opaque ARGB value; the 0xFF alpha byte makes
                    // each one fully opaque.
                    dialModelModel2.setColor(0xFFFF6F00);
                } else if (i == 1) {
                    dialModelModel2.setColor(0xFF2395FF);
                } else if (i == 2) {
                    dialModelModel2.setColor(0xFFFF3616);
                } else if (i == 3) {
                    dialModelModel2.setColor(0xFFB22CFF);
                } else if (i == 4) {
                    dialModelModel2.setColor(0xFF2AE2A2);
                } else if (i == 5) {
                    dialModelModel2.setColor(0xFFFBBD2C);
                } else {
                    // Any index from 6 upward falls back to -1, the same colour the other groups
                    // use.
                    dialModelModel2.setColor(-1);
                }
                dialModelModel2.setId(index);
                dialModelModel2.setDarwableId(sideDialDrawablesModel2.getResourceId(i, 0));
                dialModelModel2.setDarwableBandId(sideDialDrawablesBgModel2.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel2);
                dialModelListModel2.add(dialModelModel2);
                index++;
            }
            dialMaps2.put(11, dialModelListModel2);
            List<DialModel> dialModelListModel3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel3.length(); i++) {
                DialModel dialModelModel3 = new DialModel();
                // Keys 12 to 19 use show and band type 2 with time position 4. Key 12's numbers
                // start at 118, so a third dial gets 120.
                dialModelModel3.setShowType(2);// 2---------
                dialModelModel3.setBandType(2);
                dialModelModel3.setNumber(118 + i);// 数量
                dialModelModel3.setTimePosition(4);
                dialModelModel3.setColor(-1);
                dialModelModel3.setId(index);
                dialModelModel3.setDarwableId(sideDialDrawablesModel3.getResourceId(i, 0));
                dialModelModel3.setDarwableBandId(sideDialDrawablesBgModel3.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel3);
                dialModelListModel3.add(dialModelModel3);
                index++;
            }
            dialMaps2.put(12, dialModelListModel3);

            List<DialModel> dialModelListModel4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel4.length(); i++) {
                DialModel dialModelModel4 = new DialModel();
                dialModelModel4.setShowType(2);// 2--------
                dialModelModel4.setBandType(2);
                // Key 13 numbers from 121, so its first three dials are 121, 122 and 123.
                dialModelModel4.setNumber(121 + i);// 数量
                dialModelModel4.setTimePosition(4);
                dialModelModel4.setColor(-1);
                dialModelModel4.setId(index);
                dialModelModel4.setDarwableId(sideDialDrawablesModel4.getResourceId(i, 0));
                dialModelModel4.setDarwableBandId(sideDialDrawablesBgModel4.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel4);
                dialModelListModel4.add(dialModelModel4);
                index++;
            }
            dialMaps2.put(13, dialModelListModel4);
            List<DialModel> dialModelListModel5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel5.length(); i++) {
                DialModel dialModelModel5 = new DialModel();
                // Key 14 takes its numbers from a fixed table by index: 103, 101, 100, 137, 104,
                // 105 for indices 0 to 5. So the array's order does not follow the number order,
                // and index 3 is given 137. Indices past 5 get none of the four branch-set fields.
                if (i == 0) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(103);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(101);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(100);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 3) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(137);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 4) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(104);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 5) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(105);
                    dialModelModel5.setTimePosition(4);
                }
                dialModelModel5.setColor(-1);
                dialModelModel5.setId(index);
                dialModelModel5.setDarwableId(sideDialDrawablesModel5.getResourceId(i, 0));
                dialModelModel5.setDarwableBandId(sideDialDrawablesBgModel5.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel5);
                dialModelListModel5.add(dialModelModel5);
                index++;
            }
            dialMaps2.put(14, dialModelListModel5);

            List<DialModel> dialModelListModel6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel6.length(); i++) {
                DialModel dialModelModel6 = new DialModel();
                dialModelModel6.setShowType(2);// 2--------
                dialModelModel6.setBandType(2);
                // Key 15 numbers from 109, so index 2 gets 111.
                dialModelModel6.setNumber(109 + i);// 数量
                dialModelModel6.setTimePosition(4);
                dialModelModel6.setColor(-1);
                dialModelModel6.setId(index);
                dialModelModel6.setDarwableId(sideDialDrawablesModel6.getResourceId(i, 0));
                dialModelModel6.setDarwableBandId(sideDialDrawablesBgModel6.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel6);
                dialModelListModel6.add(dialModelModel6);
                index++;
            }
            dialMaps2.put(15, dialModelListModel6);
            List<DialModel> dialModelListModel7 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel7.length(); i++) {
                DialModel dialModelModel7 = new DialModel();
                dialModelModel7.setShowType(2);// 2-------------
                dialModelModel7.setBandType(2);
                // Key 16 numbers from 127, so index 2 gets 129.
                dialModelModel7.setNumber(127 + i);// 数量
                dialModelModel7.setTimePosition(4);
                dialModelModel7.setColor(-1);
                dialModelModel7.setId(index);
                dialModelModel7.setDarwableId(sideDialDrawablesModel7.getResourceId(i, 0));
                dialModelModel7.setDarwableBandId(sideDialDrawablesBgModel7.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel7);
                dialModelListModel7.add(dialModelModel7);
                index++;
            }
            dialMaps2.put(16, dialModelListModel7);
            List<DialModel> dialModelListModel8 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel8.length(); i++) {
                DialModel dialModelModel8 = new DialModel();
                dialModelModel8.setShowType(2);// 2---------
                dialModelModel8.setBandType(2);
                // Key 17 numbers from 130. The flat list can hold more than one dial with the same
                // number as long as they are in different groups, because ids, not numbers, are
                // unique.
                dialModelModel8.setNumber(130 + i);// 数量
                dialModelModel8.setTimePosition(4);
                dialModelModel8.setColor(-1);
                dialModelModel8.setId(index);
                dialModelModel8.setDarwableId(sideDialDrawablesModel8.getResourceId(i, 0));
                dialModelModel8.setDarwableBandId(sideDialDrawablesBgModel8.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel8);
                dialModelListModel8.add(dialModelModel8);
                index++;
            }
            dialMaps2.put(17, dialModelListModel8);
            List<DialModel> dialModelListModel9 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel9.length(); i++) {
                DialModel dialModelModel9 = new DialModel();
                // Key 18 uses two offsets. Indices 0 to 2 get 115 + i, giving 115, 116 and 117.
                // Indices 3 to 5 get 109 + i, giving 112, 113 and 114. The array order therefore
                // has the higher numbers first. Index 6 or more matches neither branch.
                if (i < 3) {
                    dialModelModel9.setShowType(2);// 2-------------
                    dialModelModel9.setBandType(2);
                    dialModelModel9.setNumber(115 + i);// 数量
                    dialModelModel9.setTimePosition(4);
                } else if (i < 6) {
                    dialModelModel9.setShowType(2);// 2-------------
                    dialModelModel9.setBandType(2);
                    dialModelModel9.setNumber(109 + i);// 数量
                    dialModelModel9.setTimePosition(4);
                }
                dialModelModel9.setColor(-1);
                dialModelModel9.setId(index);
                dialModelModel9.setDarwableId(sideDialDrawablesModel9.getResourceId(i, 0));
                dialModelModel9.setDarwableBandId(sideDialDrawablesBgModel9.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel9);
                dialModelListModel9.add(dialModelModel9);
                index++;
            }
            dialMaps2.put(18, dialModelListModel9);
            List<DialModel> dialModelListModel10 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel10.length(); i++) {
                DialModel dialModelModel10 = new DialModel();
                // Key 19 maps indices 0, 1 and 2 to the fixed numbers 106, 136 and 108, with type
                // 2 and time position 4.
                if (i == 0) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(106);// 数量
                    dialModelModel10.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(136);// 数量
                    dialModelModel10.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(108);// 数量
                    dialModelModel10.setTimePosition(4);
                }
                dialModelModel10.setColor(-1);
                dialModelModel10.setId(index);
                dialModelModel10.setDarwableId(sideDialDrawablesModel10.getResourceId(i, 0));
                dialModelModel10.setDarwableBandId(sideDialDrawablesBgModel10.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel10);
                dialModelListModel10.add(dialModelModel10);
                index++;
            }
            dialMaps2.put(19, dialModelListModel10);

            List<DialModel> dialModelListModel11 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel11.length(); i++) {
                DialModel dialModelModel11 = new DialModel();
                // Keys 20 to 25 go back to show and band type 4. Key 20 gives indices 0 to 2 the
                // numbers 100, 101 and 102, with time positions 3, 2 and 3.
                if (i == 0) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(100);// 数量
                    dialModelModel11.setTimePosition(3);
                } else if (i == 1) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(101);// 数量
                    dialModelModel11.setTimePosition(2);
                } else if (i == 2) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(102);// 数量
                    dialModelModel11.setTimePosition(3);
                }
                dialModelModel11.setColor(-1);
                dialModelModel11.setId(index);
                dialModelModel11.setDarwableId(sideDialDrawablesModel11.getResourceId(i, 0));
                dialModelModel11.setDarwableBandId(sideDialDrawablesBgModel11.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel11);
                dialModelListModel11.add(dialModelModel11);
                index++;
            }
            dialMaps2.put(20, dialModelListModel11);

            List<DialModel> dialModelListModel12 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel12.length(); i++) {
                DialModel dialModelModel12 = new DialModel();
                // Key 21 gives indices 0 to 2 the numbers 103, 104 and 105, with time positions 3,
                // 1 and 2.
                if (i == 0) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(103);// 数量
                    dialModelModel12.setTimePosition(3);
                } else if (i == 1) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(104);// 数量
                    dialModelModel12.setTimePosition(1);
                } else if (i == 2) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(105);// 数量
                    dialModelModel12.setTimePosition(2);
                }
                dialModelModel12.setColor(-1);
                dialModelModel12.setId(index);
                dialModelModel12.setDarwableId(sideDialDrawablesModel12.getResourceId(i, 0));
                dialModelModel12.setDarwableBandId(sideDialDrawablesBgModel12.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel12);
                dialModelListModel12.add(dialModelModel12);
                index++;
            }
            dialMaps2.put(21, dialModelListModel12);

            List<DialModel> dialModelListModel13 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel13.length(); i++) {
                DialModel dialModelModel13 = new DialModel();
                // Key 22 numbers every index as 115 + i in both branches. Only the time position
                // changes: 2 for indices 0 to 2 and 3 for indices 3 to 8. With nine dials the
                // numbers run 115 to 123, and an index from 9 upward is left unset.
                if (i < 3) {
                    dialModelModel13.setShowType(4);
                    dialModelModel13.setBandType(4);
                    dialModelModel13.setNumber(115 + i);// 数量
                    dialModelModel13.setTimePosition(2);
                } else if (i < 9) {
                    dialModelModel13.setShowType(4);
                    dialModelModel13.setBandType(4);
                    dialModelModel13.setNumber(115 + i);// 数量
                    dialModelModel13.setTimePosition(3);
                }
                dialModelModel13.setColor(-1);
                dialModelModel13.setId(index);
                dialModelModel13.setDarwableId(sideDialDrawablesModel13.getResourceId(i, 0));
                dialModelModel13.setDarwableBandId(sideDialDrawablesBgModel13.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel13);
                dialModelListModel13.add(dialModelModel13);
                index++;
            }
            dialMaps2.put(22, dialModelListModel13);
            List<DialModel> dialModelListModel14 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel14.length(); i++) {
                DialModel dialModelModel14 = new DialModel();
                // Key 23 gives indices 0 and 1 the numbers 106 and 107 with time position 1. Index
                // 2 gets 108 with time position 2, so the numbers still read 106 + i.
                if (i < 2) {
                    dialModelModel14.setShowType(4);
                    dialModelModel14.setBandType(4);
                    dialModelModel14.setNumber(106 + i);// 数量
                    dialModelModel14.setTimePosition(1);
                } else if (i == 2) {
                    dialModelModel14.setShowType(4);
                    dialModelModel14.setBandType(4);
                    dialModelModel14.setNumber(108);// 数量
                    dialModelModel14.setTimePosition(2);
                }
                dialModelModel14.setColor(-1);
                dialModelModel14.setId(index);
                dialModelModel14.setDarwableId(sideDialDrawablesModel14.getResourceId(i, 0));
                dialModelModel14.setDarwableBandId(sideDialDrawablesBgModel14.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel14);
                dialModelListModel14.add(dialModelModel14);
                index++;
            }
            dialMaps2.put(23, dialModelListModel14);
            List<DialModel> dialModelListModel15 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel15.length(); i++) {
                DialModel dialModelModel15 = new DialModel();
                dialModelModel15.setShowType(4);
                dialModelModel15.setBandType(4);
                // Key 24 numbers from 124 with time position 1 for every dial, and needs no
                // branching.
                dialModelModel15.setNumber(124 + i);// 数量
                dialModelModel15.setTimePosition(1);
                dialModelModel15.setColor(-1);
                dialModelModel15.setId(index);
                dialModelModel15.setDarwableId(sideDialDrawablesModel15.getResourceId(i, 0));
                dialModelModel15.setDarwableBandId(sideDialDrawablesBgModel15.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel15);
                dialModelListModel15.add(dialModelModel15);
                index++;
            }
            dialMaps2.put(24, dialModelListModel15);
            List<DialModel> dialModelListModel16 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel16.length(); i++) {
                DialModel dialModelModel16 = new DialModel();
                // Key 25 numbers every index as 109 + i. Indices 0 to 2 get time position 3 and
                // indices 3 to 5 get 1, so six dials are numbered 109 to 114.
                if (i < 3) {
                    dialModelModel16.setShowType(4);
                    dialModelModel16.setBandType(4);
                    dialModelModel16.setNumber(109 + i);// 数量
                    dialModelModel16.setTimePosition(3);
                } else if (i < 6) {
                    dialModelModel16.setShowType(4);
                    dialModelModel16.setBandType(4);
                    dialModelModel16.setNumber(109 + i);// 数量
                    dialModelModel16.setTimePosition(1);
                }
                dialModelModel16.setColor(-1);
                dialModelModel16.setId(index);
                dialModelModel16.setDarwableId(sideDialDrawablesModel16.getResourceId(i, 0));
                dialModelModel16.setDarwableBandId(sideDialDrawablesBgModel16.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel16);
                dialModelListModel16.add(dialModelModel16);
                index++;
            }
            dialMaps2.put(25, dialModelListModel16);
            List<DialModel> dialModelListModel17 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel17.length(); i++) {
                DialModel dialModelModel17 = new DialModel();
                // Key 26 is the only group with show and band type 1. Indices 0, 1 and 2 get the
                // numbers 101, 102 and 100, in that order.
                if (i == 0) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(101);// 数量
                    dialModelModel17.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(102);// 数量
                    dialModelModel17.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(100);// 数量
                    dialModelModel17.setTimePosition(4);
                }
                dialModelModel17.setColor(-1);
                dialModelModel17.setId(index);
                dialModelModel17.setDarwableId(sideDialDrawablesModel17.getResourceId(i, 0));
                dialModelModel17.setDarwableBandId(sideDialDrawablesBgModel17.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel17);
                dialModelListModel17.add(dialModelModel17);
                index++;
            }
            dialMaps2.put(26, dialModelListModel17);
            List<DialModel> dialModelListModel18 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel18.length(); i++) {
                DialModel dialModelModel18 = new DialModel();
                // Keys 27 to 32 use show and band type 5 with time position 4. Key 27 numbers from
                // 109.
                dialModelModel18.setShowType(5);// 5--------------
                dialModelModel18.setBandType(5);
                dialModelModel18.setNumber(109 + i);// 数量
                dialModelModel18.setTimePosition(4);
                dialModelModel18.setColor(-1);
                dialModelModel18.setId(index);
                dialModelModel18.setDarwableId(sideDialDrawablesModel18.getResourceId(i, 0));
                dialModelModel18.setDarwableBandId(sideDialDrawablesBgModel18.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel18);
                dialModelListModel18.add(dialModelModel18);
                index++;
            }
            dialMaps2.put(27, dialModelListModel18);
            List<DialModel> dialModelListModel19 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel19.length(); i++) {
                DialModel dialModelModel19 = new DialModel();
                dialModelModel19.setShowType(5);// 5--------------
                dialModelModel19.setBandType(5);
                // Key 28 numbers from 112, so three dials get 112, 113 and 114.
                dialModelModel19.setNumber(112 + i);// 数量
                dialModelModel19.setTimePosition(4);
                dialModelModel19.setColor(-1);
                dialModelModel19.setId(index);
                dialModelModel19.setDarwableId(sideDialDrawablesModel19.getResourceId(i, 0));
                dialModelModel19.setDarwableBandId(sideDialDrawablesBgModel19.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel19);
                dialModelListModel19.add(dialModelModel19);
                index++;
            }
            dialMaps2.put(28, dialModelListModel19);
            List<DialModel> dialModelListModel20 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel20.length(); i++) {
                DialModel dialModelModel20 = new DialModel();
                dialModelModel20.setShowType(5);// 5--------------
                dialModelModel20.setBandType(5);
                // Key 29 numbers from 115. If keys 27, 28 and 29 each hold three dials, their
                // numbers are contiguous from 109 to 117.
                dialModelModel20.setNumber(115 + i);// 数量
                dialModelModel20.setTimePosition(4);
                dialModelModel20.setColor(-1);
                dialModelModel20.setId(index);
                dialModelModel20.setDarwableId(sideDialDrawablesModel20.getResourceId(i, 0));
                dialModelModel20.setDarwableBandId(sideDialDrawablesBgModel20.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel20);
                dialModelListModel20.add(dialModelModel20);
                index++;
            }
            dialMaps2.put(29, dialModelListModel20);
            List<DialModel> dialModelListModel21 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel21.length(); i++) {
                DialModel dialModelModel21 = new DialModel();
                // Key 30 gives index 0 the fixed number 107. Indices 1 and 2 get 118 + i, so the
                // group reads 107, 119, 120. An index of 3 or more is left unset.
                if (i == 0) {
                    dialModelModel21.setShowType(5);// 5--------------
                    dialModelModel21.setBandType(5);
                    dialModelModel21.setNumber(107);
                    dialModelModel21.setTimePosition(4);
                } else if (i < 3) {
                    dialModelModel21.setShowType(5);// 5--------------
                    dialModelModel21.setBandType(5);
                    dialModelModel21.setNumber(118 + i);// 数量
                    dialModelModel21.setTimePosition(4);
                }
                dialModelModel21.setColor(-1);
                dialModelModel21.setId(index);
                dialModelModel21.setDarwableId(sideDialDrawablesModel21.getResourceId(i, 0));
                dialModelModel21.setDarwableBandId(sideDialDrawablesBgModel21.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel21);
                dialModelListModel21.add(dialModelModel21);
                index++;
            }
            dialMaps2.put(30, dialModelListModel21);
            List<DialModel> dialModelListModel22 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel22.length(); i++) {
                DialModel dialModelModel22 = new DialModel();
                dialModelModel22.setShowType(5);// 5--------------
                dialModelModel22.setBandType(5);
                // Key 31 counts down from 105, so index 0 is 105 and index 5 is 100. The array is
                // thus in descending number order.
                dialModelModel22.setNumber(105 - i);// 数量
                dialModelModel22.setTimePosition(4);
                dialModelModel22.setColor(-1);
                dialModelModel22.setId(index);
                dialModelModel22.setDarwableId(sideDialDrawablesModel22.getResourceId(i, 0));
                dialModelModel22.setDarwableBandId(sideDialDrawablesBgModel22.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel22);
                dialModelListModel22.add(dialModelModel22);
                index++;
            }
            dialMaps2.put(31, dialModelListModel22);
            List<DialModel> dialModelListModel23 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel23.length(); i++) {
                DialModel dialModelModel23 = new DialModel();
                dialModelModel23.setShowType(5);// 5--------------
                dialModelModel23.setBandType(5);
                // Key 32 numbers from 100, so its numbers overlap those of many other groups; only
                // the id tells two dials apart.
                dialModelModel23.setNumber(100 + i);// 数量
                dialModelModel23.setTimePosition(4);
                dialModelModel23.setColor(-1);
                dialModelModel23.setId(index);
                dialModelModel23.setDarwableId(sideDialDrawablesModel23.getResourceId(i, 0));
                dialModelModel23.setDarwableBandId(sideDialDrawablesBgModel23.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel23);
                dialModelListModel23.add(dialModelModel23);
                index++;
            }
            dialMaps2.put(32, dialModelListModel23);
            List<DialModel> dialModelListModel24 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel24.length(); i++) {
                DialModel dialModelModel24 = new DialModel();
                // Key 33 is the only group with show and band type 6. Indices 0, 1 and 2 get the
                // numbers 101, 100 and 102.
                if (i == 0) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(101);// 数量
                    dialModelModel24.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(100);// 数量
                    dialModelModel24.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(102);// 数量
                    dialModelModel24.setTimePosition(4);
                }
                dialModelModel24.setColor(-1);
                dialModelModel24.setId(index);
                dialModelModel24.setDarwableId(sideDialDrawablesModel24.getResourceId(i, 0));
                dialModelModel24.setDarwableBandId(sideDialDrawablesBgModel24.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel24);
                dialModelListModel24.add(dialModelModel24);
                index++;
            }
            // Key 33 is the last group stored. After this put the map holds keys 0 to 33, one for
            // each name in dialTypeNames.
            dialMaps2.put(33, dialModelListModel24);
            // Recycling starts only after the last loop, because every loop above reads the arrays
            // through getResourceId, and a recycled TypedArray must not be read again. Each array
            // obtained at the top is recycled exactly once here.
            sideDialSpacemanModelDrawables.recycle();
            sideDialSpacemanModelBgDrawables.recycle();

            // The 240-series arrays are released in pairs, foreground then background, matching
            // the Model1–6 and Model9–11 pairs loaded above.
            sideDialDrawables240Model1.recycle();
            sideDialDrawablesBg240Model1.recycle();
            sideDialDrawables240Model2.recycle();
            sideDialDrawablesBg240Model2.recycle();
            sideDialDrawables240Model3.recycle();
            sideDialDrawablesBg240Model3.recycle();
            sideDialDrawables240Model4.recycle();
            sideDialDrawablesBg240Model4.recycle();
            sideDialDrawables240Model5.recycle();
            sideDialDrawablesBg240Model5.recycle();
            sideDialDrawables240Model6.recycle();
            sideDialDrawablesBg240Model6.recycle();
            sideDialDrawables240Model9.recycle();
            sideDialDrawablesBg240Model9.recycle();
            sideDialDrawables240Model10.recycle();
            sideDialDrawablesBg240Model10.recycle();
            sideDialDrawables240Model11.recycle();
            sideDialDrawablesBg240Model11.recycle();

            // The Model1 to Model24 arrays follow the same foreground-then-background pattern. Any
            // new pair added at the top needs its own two recycle calls here, after the loop that
            // reads it.
            sideDialDrawablesModel1.recycle();
            sideDialDrawablesBgModel1.recycle();

            sideDialDrawablesModel2.recycle();
            sideDialDrawablesBgModel2.recycle();

            sideDialDrawablesModel3.recycle();
            sideDialDrawablesBgModel3.recycle();
            sideDialDrawablesModel4.recycle();
            sideDialDrawablesBgModel4.recycle();

            sideDialDrawablesModel5.recycle();
            sideDialDrawablesBgModel5.recycle();

            sideDialDrawablesModel6.recycle();
            sideDialDrawablesBgModel6.recycle();

            sideDialDrawablesModel7.recycle();
            sideDialDrawablesBgModel7.recycle();

            sideDialDrawablesModel8.recycle();
            sideDialDrawablesBgModel8.recycle();

            sideDialDrawablesModel9.recycle();
            sideDialDrawablesBgModel9.recycle();

            sideDialDrawablesModel10.recycle();
            sideDialDrawablesBgModel10.recycle();

            sideDialDrawablesModel11.recycle();
            sideDialDrawablesBgModel11.recycle();

            sideDialDrawablesModel12.recycle();
            sideDialDrawablesBgModel12.recycle();
            sideDialDrawablesModel13.recycle();
            sideDialDrawablesBgModel13.recycle();

            sideDialDrawablesModel14.recycle();
            sideDialDrawablesBgModel14.recycle();

            sideDialDrawablesModel15.recycle();
            sideDialDrawablesBgModel15.recycle();
            sideDialDrawablesModel16.recycle();
            sideDialDrawablesBgModel16.recycle();

            sideDialDrawablesModel17.recycle();
            sideDialDrawablesBgModel17.recycle();

            sideDialDrawablesModel18.recycle();
            sideDialDrawablesBgModel18.recycle();

            sideDialDrawablesModel19.recycle();
            sideDialDrawablesBgModel19.recycle();
            sideDialDrawablesModel20.recycle();
            sideDialDrawablesBgModel20.recycle();

            sideDialDrawablesModel21.recycle();
            sideDialDrawablesBgModel21.recycle();
            sideDialDrawablesModel22.recycle();
            sideDialDrawablesBgModel22.recycle();

            sideDialDrawablesModel23.recycle();
            sideDialDrawablesBgModel23.recycle();
            sideDialDrawablesModel24.recycle();
            sideDialDrawablesBgModel24.recycle();
        }


    }
}
