/*
 * Builds a catalogue of dial entries from thirty-five pairs of drawable resource arrays, inside
 * the activity's AsyncTask subclass. Each pair becomes a list of DialModel objects, and every
 * model carries a show type, band type, number, time position, optional pointer type, text color
 * and the ids of its dial and band drawables. Every model is appended to the flat dialModelList
 * under a running id and also added to its group's list. That list is then stored in dialMaps2
 * under the group key, from 0 to 34. dialTypeNames receives one localized title per group, and all
 * typed arrays are released only after every loop has read them.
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
 * Because the class is not abstract and implements BleService.DrawableTransmitListener, it has to
 * provide every method of that interface. The three fields below together hold the dial catalogue.
 * initFangPing295 replaces the list and the title array whenever it runs.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {

    /**
     * Holds localized titles and is reassigned to a new array of 35 entries on each build. The
     * titles repeat; dial_type_name_8 alone appears seven times. Only an entry's position tells
     * the entries apart, not its text. The length equals the number of group keys, 0 to 34, that
     * are put into dialMaps2.
     */
    private String[] dialTypeNames;
    /**
     * Holds every dial from every group in creation order. Each model is inserted at index id, and
     * id starts at 0 and grows by one per insert. So a model's position in this list always equals
     * the id it was given during the build.
     */
    private List<DialModel> dialModelList;
    /**
     * Maps a group key to that group's List<DialModel>. The value type is Object, so a reader has
     * to cast back to List<DialModel>. Keys go in from 0 to 34 in order. Map.put replaces any list
     * already under a key, so a second build overwrites the groups instead of adding to them.
     * initFangPing295 only puts into this map and never creates it, so the field must already
     * refer to a map before that method runs.
     */
    private Map<Integer, Object> dialMaps2;


    /**
     * An AsyncTask with Void for its parameter, progress and result types. As an inner class it
     * writes the outer activity's fields and calls its getString and getResources directly, so its
     * results land on the activity instance that created it.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Rebuilds the whole catalogue in one pass. For each group k, the arrays dialDrawablesK
         * and dialBandDrawablesK are walked in step, one DialModel per index, and the group's list
         * is then put under key k. Each loop runs for the length of the dial array, so the band
         * array must have at least as many entries for the images to pair up. The groups run in a
         * fixed order and share one id counter, so moving or inserting a block changes the id of
         * every dial after it.
         */
        private void initFangPing295() {
            // A new list on each run, so ids begin at 0 again and no model from an earlier build
            // stays reachable through this field.
            dialModelList = new ArrayList<>();
            // getString resolves each title in the locale that is current while this line runs.
            // The array has exactly as many entries as there are group keys below. Adding a group
            // without adding a title here would leave the two counts unequal.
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
                    getString(R.string.dial_type_name_8)
            };

            // Each dial group pairs a dial drawable array with its band background array
            TypedArray dialDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            // obtainTypedArray hands out arrays that must be recycled once they are no longer
            // read. All seventy arrays stay open until the last loop has read them, and they are
            // released together at the end of the method.
            TypedArray dialBandDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables295);
            // The number at the end of each variable name, not the resource name, decides which
            // loop reads the array and so which key its group gets. dialDrawables1 and
            // dialBandDrawables1 feed key 1, and so on up to 34.
            TypedArray dialDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawables280Model);
            TypedArray dialBandDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model);
            TypedArray dialDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);
            TypedArray dialBandDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model1);
            TypedArray dialDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);
            TypedArray dialBandDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model2);
            TypedArray dialDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);
            TypedArray dialBandDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model3);
            TypedArray dialDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray dialBandDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model4);
            TypedArray dialDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray dialBandDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model5);
            TypedArray dialDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray dialBandDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model6);
            // From here the resource names skip from Model6 to Model9, while the variable numbers
            // go on from 8. The map key still follows the variable, so key 8 reads Model9 and key
            // 10 reads Model11.
            TypedArray dialDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray dialBandDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model9);
            TypedArray dialDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);
            TypedArray dialBandDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model10);
            TypedArray dialDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);
            TypedArray dialBandDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model11);
            // For keys 11 to 34, group k reads sideDialDrawablesModel(k minus 10) together with
            // sideDialDrawables295BgModel(k minus 10). For example, key 20 uses Model10 and
            // BgModel10, and key 34 uses Model24 and BgModel24.
            TypedArray dialDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray dialBandDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel1);
            TypedArray dialDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray dialBandDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel2);
            TypedArray dialDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray dialBandDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel3);
            TypedArray dialDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray dialBandDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel4);
            TypedArray dialDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray dialBandDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel5);
            TypedArray dialDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray dialBandDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel6);
            TypedArray dialDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray dialBandDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel7);
            TypedArray dialDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray dialBandDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel8);
            TypedArray dialDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray dialBandDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel9);
            TypedArray dialDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray dialBandDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel10);
            TypedArray dialDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray dialBandDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel11);
            TypedArray dialDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray dialBandDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel12);
            TypedArray dialDrawables23 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray dialBandDrawables23 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel13);
            TypedArray dialDrawables24 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray dialBandDrawables24 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel14);
            TypedArray dialDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray dialBandDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel15);
            TypedArray dialDrawables26 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray dialBandDrawables26 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel16);
            TypedArray dialDrawables27 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray dialBandDrawables27 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel17);
            TypedArray dialDrawables28 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray dialBandDrawables28 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel18);
            TypedArray dialDrawables29 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray dialBandDrawables29 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel19);
            TypedArray dialDrawables30 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray dialBandDrawables30 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel20);
            TypedArray dialDrawables31 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray dialBandDrawables31 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel21);
            TypedArray dialDrawables32 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray dialBandDrawables32 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel22);
            TypedArray dialDrawables33 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray dialBandDrawables33 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel23);
            TypedArray dialDrawables34 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray dialBandDrawables34 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel24);

            // Running index over all dials across every group
            int id = 0;

            // Group 0 uses show and band type 4, with numbers counting up from 130. Its time
            // position and text color depend on which index range the dial falls in.
            List<DialModel> dialModels4 = new ArrayList<>();
            // Both arrays are read with the same i, but the bound comes only from dialDrawables.
            // So dialBandDrawables must have at least as many entries for every dial to get its
            // matching band image.
            for (int i = 0; i < dialDrawables.length(); i++) {
                DialModel dial = new DialModel();
                // Show type and band type get the same value in every model this method builds, in
                // this group and in all the others.
                dial.setShowType(4);
                dial.setBandType(4);
                // The number is 130 plus the index within the group, so i = 4 gives 134. Numbers
                // are not unique across the whole list, because key 18 also counts up from 130.
                // Only the id tells dials apart globally.
                dial.setNumber(130 + i);
                // The ranges are tested top to bottom, so each test only sees indices that earlier
                // tests rejected. i = 0 gives position 1; 1 and 2 give 2; 3 gives 0; 4 and 5 give
                // 1; 6 and 7 give 3; 8 gives 1; 9 gives 3; 10 gives 0; 11 gives 3.
                if (i == 0) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i < 3) {
                    dial.setTimePosition(2);
                    dial.setColor(Color.WHITE);
                } else if (i == 3) {
                    dial.setTimePosition(0);
                    dial.setColor(Color.WHITE);
                } else if (i < 6) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i < 8) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 8) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i == 9) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 10) {
                    dial.setTimePosition(0);
                    dial.setColor(Color.WHITE);
                } else if (i == 11) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 12) {
                    dial.setTimePosition(1);
                    // Index 12 is the first dial with Color.BLACK instead of white. The branch
                    // after it keeps black text for indices 13 and 14, with time position 2.
                    dial.setColor(Color.BLACK);
                } else if (i < 15) {
                    dial.setTimePosition(2);
                    dial.setColor(Color.BLACK);
                }
                // When i is 15 or more, none of the branches above matches, so that model keeps
                // DialModel's default time position and color. The id, number and both drawables
                // are still set below.
                dial.setId(id);
                // getResourceId(i, 0) returns 0 when the entry at i is not a resource reference. A
                // drawable id of 0 therefore means that entry of the array held something other
                // than a resource.
                dial.setDarwableId(dialDrawables.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables.getResourceId(i, 0));
                // Adding at index id is really an append, because id always equals the list's
                // current size at this point. An id larger than the size would make ArrayList.add
                // throw IndexOutOfBoundsException, so id must only ever change together with an
                // insert.
                dialModelList.add(id, dial);
                dialModels4.add(dial);
                // id rises once per model and is never reset between groups, so each group starts
                // right after the previous one ends. For example, if group 0 held 15 dials, group
                // 1's first dial would get id 15.
                id++;
            }
            // The same DialModel objects sit in both dialModelList and this group list. A change
            // made through either one is therefore seen through the other.
            dialMaps2.put(0, dialModels4);

            // Group 1 uses show type 12 and numbers 100 + i, and every dial gets time position 4.
            // The pointer type is the only setting that depends on the index.
            List<DialModel> dialModels13 = new ArrayList<>();
            for (int i = 0; i < dialDrawables1.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(12);
                dial.setBandType(12);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                // Indices 0 and 1 get pointer type 2, indices 2 to 4 get 1, and every later index
                // falls to the else branch and gets 0. So unlike most chains here, this one gives
                // a value for any array length.
                if (i < 2) {
                    dial.setPointerType(2);
                } else if (i < 5) {
                    dial.setPointerType(1);
                } else {
                    dial.setPointerType(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables1.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables1.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels13.add(dial);
                id++;
            }
            // Key 1 is put only after its loop has finished, so the map never holds a group that
            // is partly filled.
            dialMaps2.put(1, dialModels13);

            // Groups 2, 3 and 4 all use show type 13, with number offsets 100, 103 and 106. If
            // each array held three dials, their numbers would run from 100 to 108 without a gap,
            // and key 10 picks up at 109.
            List<DialModel> dialModels20 = new ArrayList<>();
            for (int i = 0; i < dialDrawables2.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(100 + i);
                // Groups 2 and 3 give every dial time position 3. Group 4 uses 2 for the same kind
                // of dial.
                dial.setTimePosition(3);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables2.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables2.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels20.add(dial);
                id++;
            }
            dialMaps2.put(2, dialModels20);

            List<DialModel> dialModels21 = new ArrayList<>();
            for (int i = 0; i < dialDrawables3.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                // The offset 103 continues group 2's numbering only if group 2 has exactly three
                // dials. Extra entries in group 2 would produce the same numbers as this group.
                dial.setNumber(103 + i);
                dial.setTimePosition(3);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables3.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables3.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels21.add(dial);
                id++;
            }
            dialMaps2.put(3, dialModels21);

            List<DialModel> dialModels22 = new ArrayList<>();
            for (int i = 0; i < dialDrawables4.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(106 + i);
                // Group 4 differs from groups 2 and 3 only in this time position of 2; the numbers
                // count up from 106.
                dial.setTimePosition(2);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables4.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables4.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels22.add(dial);
                id++;
            }
            dialMaps2.put(4, dialModels22);

            // Group 5 uses show type 14 with numbers 100 + i. Every dial gets time position 0 and
            // white text, so the index affects only the number and the drawables.
            List<DialModel> dialModels28 = new ArrayList<>();
            for (int i = 0; i < dialDrawables5.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(14);
                dial.setBandType(14);
                dial.setNumber(100 + i);
                dial.setTimePosition(0);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables5.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables5.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels28.add(dial);
                id++;
            }
            dialMaps2.put(5, dialModels28);

            // Groups 6 and 7 also use show type 14, continuing group 5's numbers at 103 and 106.
            // Only indices 0 to 2 are handled. A fourth entry would get only color, id and
            // drawables, and keep DialModel's defaults for the rest.
            List<DialModel> dialModels48 = new ArrayList<>();
            for (int i = 0; i < dialDrawables6.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    // i is fixed by each branch, so 103 + i gives 103, 104 and 105 across the
                    // three branches. The time positions are 0, 1 and 0.
                    dial.setNumber(103 + i);
                    dial.setTimePosition(0);
                } else if (i == 1) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(103 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(103 + i);
                    dial.setTimePosition(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables6.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables6.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels48.add(dial);
                id++;
            }
            dialMaps2.put(6, dialModels48);

            // This repeats group 6 with offset 106, giving numbers 106, 107 and 108 and time
            // positions 0, 1 and 0. Indices 3 and above are handled the same way as in group 6.
            List<DialModel> dialModels49 = new ArrayList<>();
            for (int i = 0; i < dialDrawables7.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(0);
                } else if (i == 1) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables7.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables7.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels49.add(dial);
                id++;
            }
            dialMaps2.put(7, dialModels49);

            // Group 8 uses show type 15, with numbers 100 + i and time position 4 for every dial.
            // It is the only group here with that show type.
            List<DialModel> dialModels11 = new ArrayList<>();
            for (int i = 0; i < dialDrawables8.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(15);
                dial.setBandType(15);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables8.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables8.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels11.add(dial);
                id++;
            }
            dialMaps2.put(8, dialModels11);

            // Group 9 uses show type 16. Indices 0 to 5 all get time position 4, and their pointer
            // types are 0, 1, 2, 1, 0 and 2. Index 6 and beyond get no time position or pointer
            // type.
            List<DialModel> dialModels27 = new ArrayList<>();
            for (int i = 0; i < dialDrawables9.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(16);
                dial.setBandType(16);
                if (i == 0) {
                    dial.setTimePosition(4);
                    dial.setPointerType(0);
                } else if (i == 1) {
                    dial.setTimePosition(4);
                    dial.setPointerType(1);
                } else if (i == 2) {
                    dial.setTimePosition(4);
                    dial.setPointerType(2);
                } else if (i == 3) {
                    dial.setTimePosition(4);
                    dial.setPointerType(1);
                } else if (i == 4) {
                    dial.setTimePosition(4);
                    dial.setPointerType(0);
                } else if (i == 5) {
                    dial.setTimePosition(4);
                    dial.setPointerType(2);
                }
                // The number is set after the chain rather than inside it, so every index gets 100
                // + i, even one that no branch matched.
                dial.setNumber(100 + i);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables9.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables9.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels27.add(dial);
                id++;
            }
            dialMaps2.put(9, dialModels27);

            // Group 10 goes back to show type 13 but uses time position 4, unlike groups 2 to 4.
            // Its numbers start at 109, right after group 4's range if that group held three
            // dials.
            List<DialModel> dialModels29 = new ArrayList<>();
            for (int i = 0; i < dialDrawables10.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables10.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables10.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels29.add(dial);
                id++;
            }
            dialMaps2.put(10, dialModels29);


            // Group 11 is the only group with show type 11. Every dial gets numbers 100 + i, time
            // position 4 and white text.
            List<DialModel> dialModels3 = new ArrayList<>();
            for (int i = 0; i < dialDrawables11.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(11);
                dial.setBandType(11);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables11.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables11.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels3.add(dial);
                id++;
            }
            dialMaps2.put(11, dialModels3);

            // Group 12 uses show type 10 and time position 4. It is the only group whose text
            // color changes with the index.
            List<DialModel> dialModels12 = new ArrayList<>();
            for (int i = 0; i < dialDrawables12.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(10);
                dial.setBandType(10);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                // Indices 0 to 5 each get their own ARGB color, all with the alpha byte 0xFF.
                // Index 6 and beyond go to the else branch and get white.
                if (i == 0) {
                    dial.setColor(0xFFFF6F00);
                } else if (i == 1) {
                    dial.setColor(0xFF2395FF);
                } else if (i == 2) {
                    dial.setColor(0xFFFF3616);
                } else if (i == 3) {
                    dial.setColor(0xFFB22CFF);
                } else if (i == 4) {
                    dial.setColor(0xFF2AE2A2);
                } else if (i == 5) {
                    dial.setColor(0xFFFBBD2C);
                } else {
                    dial.setColor(Color.WHITE);
                }
                dial.setId(id);
                dial.setDarwableId(dialDrawables12.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables12.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels12.add(dial);
                id++;
            }
            dialMaps2.put(12, dialModels12);

            // Groups 13 to 20 all use show type 2 with time position 4. Group 13's numbers start
            // at 118, group 14's at 121, group 16's at 109, group 17's at 127 and group 18's at
            // 130.
            List<DialModel> dialModels19 = new ArrayList<>();
            for (int i = 0; i < dialDrawables13.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(118 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables13.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables13.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels19.add(dial);
                id++;
            }
            dialMaps2.put(13, dialModels19);

            List<DialModel> dialModels26 = new ArrayList<>();
            for (int i = 0; i < dialDrawables14.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(121 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables14.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables14.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels26.add(dial);
                id++;
            }
            dialMaps2.put(14, dialModels26);

            // Each branch chooses its number directly instead of adding the index. For indices 0
            // to 5 the numbers are 103, 101, 100, 137, 104 and 105, out of index order. Index 6
            // and beyond get no show type, number or time position.
            List<DialModel> dialModels44 = new ArrayList<>();
            for (int i = 0; i < dialDrawables15.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 3);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                } else if (i == 3) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    // 100 + 37 gives 137, well away from the 100 to 105 range that the other
                    // branches of this group use.
                    dial.setNumber(100 + 37);
                    dial.setTimePosition(4);
                } else if (i == 4) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 4);
                    dial.setTimePosition(4);
                } else if (i == 5) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 5);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables15.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables15.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels44.add(dial);
                id++;
            }
            dialMaps2.put(15, dialModels44);

            // Group 16 counts up from 109 with show type 2. That is the same number range key 10
            // uses under show type 13.
            List<DialModel> dialModels18 = new ArrayList<>();
            for (int i = 0; i < dialDrawables16.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables16.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables16.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels18.add(dial);
                id++;
            }
            dialMaps2.put(16, dialModels18);

            // The name has a trailing underscore because dialModels20 was already declared for
            // group 2 in this same method. Java does not allow a second local variable with that
            // name in the same scope.
            List<DialModel> dialModels20_ = new ArrayList<>();
            for (int i = 0; i < dialDrawables17.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                // 127 + i gives 127, 128 and 129 for the first three dials. Key 18 then starts at
                // 130.
                dial.setNumber(127 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables17.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables17.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels20_.add(dial);
                id++;
            }
            dialMaps2.put(17, dialModels20_);

            // Group 18 uses numbers 130 + i with show type 2. Group 0 uses the same numbers with
            // show type 4.
            List<DialModel> dialModels23 = new ArrayList<>();
            for (int i = 0; i < dialDrawables18.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(130 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables18.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables18.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels23.add(dial);
                id++;
            }
            dialMaps2.put(18, dialModels23);

            // Group 19 splits at index 3. Both halves use show type 2 and time position 4, and
            // they differ only in how the number is worked out.
            List<DialModel> dialModels15 = new ArrayList<>();
            for (int i = 0; i < dialDrawables19.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(115 + i);
                    dial.setTimePosition(4);
                } else if (i < 6) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    // With i from 3 to 5, 100 + 9 + i gives 112, 113 and 114. So this group's
                    // numbers go 115, 116, 117 and then drop back to 112, 113, 114.
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables19.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables19.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels15.add(dial);
                id++;
            }
            dialMaps2.put(19, dialModels15);

            // Group 20 handles three indices, with numbers 106, 136 and 108 in that order.
            // Anything past index 2 gets none of these settings.
            List<DialModel> dialModels7 = new ArrayList<>();
            for (int i = 0; i < dialDrawables20.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 6);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 36);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 8);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables20.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables20.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels7.add(dial);
                id++;
            }
            dialMaps2.put(20, dialModels7);

            // Groups 21 to 26 return to show type 4. Group 21 gives numbers 100, 101 and 102 with
            // time positions 3, 2 and 3.
            List<DialModel> dialModels50 = new ArrayList<>();
            for (int i = 0; i < dialDrawables21.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(3);
                } else if (i == 1) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(2);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(3);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables21.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables21.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels50.add(dial);
                id++;
            }
            dialMaps2.put(21, dialModels50);

            // Group 22 continues at 103, 104 and 105, and its time positions are 3, 1 and 2, one
            // per branch.
            List<DialModel> dialModels51 = new ArrayList<>();
            for (int i = 0; i < dialDrawables22.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 3);
                    dial.setTimePosition(3);
                } else if (i == 1) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 4);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 5);
                    dial.setTimePosition(2);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables22.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables22.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels51.add(dial);
                id++;
            }
            dialMaps2.put(22, dialModels51);

            // Group 23 uses 100 + 15 + i in both branches. Indices 0 to 2 get time position 2 and
            // indices 3 to 8 get 3. Index 9 and beyond get no show type, number or time position.
            List<DialModel> dialModels32 = new ArrayList<>();
            for (int i = 0; i < dialDrawables23.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    // This works out to 115 for i = 0 and 123 for i = 8. Those numbers overlap the
                    // 124 + i range of group 25 only if this group had more than nine entries.
                    dial.setNumber(100 + 15 + i);
                    dial.setTimePosition(2);
                } else if (i < 9) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 15 + i);
                    dial.setTimePosition(3);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables23.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables23.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels32.add(dial);
                id++;
            }
            dialMaps2.put(23, dialModels32);

            // Indices 0 and 1 get numbers 106 and 107 with time position 1. Index 2 gets 108 with
            // time position 2.
            List<DialModel> dialModels41 = new ArrayList<>();
            for (int i = 0; i < dialDrawables24.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 6 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 8);
                    dial.setTimePosition(2);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables24.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables24.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels41.add(dial);
                id++;
            }
            dialMaps2.put(24, dialModels41);

            // Group 25 gives every dial show type 4, time position 1 and numbers 124 + i. No
            // branch depends on the index.
            List<DialModel> dialModels1 = new ArrayList<>();
            for (int i = 0; i < dialDrawables25.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(4);
                dial.setBandType(4);
                dial.setNumber(124 + i);
                dial.setTimePosition(1);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables25.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables25.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels1.add(dial);
                id++;
            }
            dialMaps2.put(25, dialModels1);

            // Both branches use 100 + 9 + i, so the numbers run 109 to 114 without a break.
            // Indices 0 to 2 get time position 3 and indices 3 to 5 get 1.
            List<DialModel> dialModels17 = new ArrayList<>();
            for (int i = 0; i < dialDrawables26.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(3);
                } else if (i < 6) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(1);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables26.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables26.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels17.add(dial);
                id++;
            }
            dialMaps2.put(26, dialModels17);

            // Group 27 is the only group with show type 1. Its three dials get numbers 101, 102
            // and 100, in that order.
            List<DialModel> dialModels2 = new ArrayList<>();
            for (int i = 0; i < dialDrawables27.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables27.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables27.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels2.add(dial);
                id++;
            }
            dialMaps2.put(27, dialModels2);

            // Groups 28 to 33 use show type 5 with time position 4. Groups 28, 29 and 30 start
            // their numbers at 109, 112 and 115, each three higher than the last.
            List<DialModel> dialModels6 = new ArrayList<>();
            for (int i = 0; i < dialDrawables28.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables28.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables28.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels6.add(dial);
                id++;
            }
            dialMaps2.put(28, dialModels6);

            List<DialModel> dialModels31 = new ArrayList<>();
            for (int i = 0; i < dialDrawables29.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(112 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables29.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables29.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels31.add(dial);
                id++;
            }
            dialMaps2.put(29, dialModels31);

            List<DialModel> dialModels36 = new ArrayList<>();
            for (int i = 0; i < dialDrawables30.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(115 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables30.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables30.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels36.add(dial);
                id++;
            }
            dialMaps2.put(30, dialModels36);

            // Index 0 gets number 107. Index 0 never reaches the else-if, so only indices 1 and 2
            // use its formula. Index 3 and beyond get no show type or number.
            List<DialModel> dialModels9 = new ArrayList<>();
            for (int i = 0; i < dialDrawables31.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(5);
                    dial.setBandType(5);
                    dial.setNumber(100 + 7);
                    dial.setTimePosition(4);
                } else if(i < 3) {
                    dial.setShowType(5);
                    dial.setBandType(5);
                    // 100 + 18 + i with i equal to 1 or 2 gives 119 and 120. The number after 107
                    // in this group is therefore 119.
                    dial.setNumber(100 + 18 + i);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables31.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables31.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels9.add(dial);
                id++;
            }
            dialMaps2.put(31, dialModels9);

            // Group 32 is the only group whose numbers count down as the index rises.
            List<DialModel> dialModels30 = new ArrayList<>();
            for (int i = 0; i < dialDrawables32.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                // 100 + 5 - i gives 105 for i = 0 and 100 for i = 5. A seventh entry would get 99.
                dial.setNumber(100 + 5 - i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables32.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables32.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels30.add(dial);
                id++;
            }
            dialMaps2.put(32, dialModels30);

            // Group 33 uses plain 100 + i with show type 5. Its numbers can overlap group 32's 100
            // to 105.
            List<DialModel> dialModels58 = new ArrayList<>();
            for (int i = 0; i < dialDrawables33.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables33.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables33.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels58.add(dial);
                id++;
            }
            dialMaps2.put(33, dialModels58);

            // Group 34 is the only group with show type 6. Its three dials get numbers 101, 100
            // and 102, all with time position 4.
            List<DialModel> dialModels25 = new ArrayList<>();
            for (int i = 0; i < dialDrawables34.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables34.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables34.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels25.add(dial);
                id++;
            }
            // Key 34 is the last group put into the map, which gives 35 keys, the same as the
            // number of entries in dialTypeNames.
            dialMaps2.put(34, dialModels25);

            // Recycling hands each TypedArray back to the resources for reuse. It has to come
            // after every loop because a recycled array must not be read again. Calling recycle
            // twice on the same array throws a RuntimeException, so each array appears only once
            // in this list.
            dialDrawables.recycle();
            dialBandDrawables.recycle();
            dialDrawables1.recycle();
            dialBandDrawables1.recycle();
            dialDrawables2.recycle();
            dialBandDrawables2.recycle();
            dialDrawables3.recycle();
            dialBandDrawables3.recycle();
            dialDrawables4.recycle();
            dialBandDrawables4.recycle();
            dialDrawables5.recycle();
            dialBandDrawables5.recycle();
            dialDrawables6.recycle();
            dialBandDrawables6.recycle();
            dialDrawables7.recycle();
            dialBandDrawables7.recycle();
            dialDrawables8.recycle();
            dialBandDrawables8.recycle();
            dialDrawables9.recycle();
            dialBandDrawables9.recycle();
            dialDrawables10.recycle();
            dialBandDrawables10.recycle();
            dialDrawables11.recycle();
            dialBandDrawables11.recycle();
            dialDrawables12.recycle();
            dialBandDrawables12.recycle();
            dialDrawables13.recycle();
            dialBandDrawables13.recycle();
            dialDrawables14.recycle();
            dialBandDrawables14.recycle();
            dialDrawables15.recycle();
            dialBandDrawables15.recycle();
            dialDrawables16.recycle();
            dialBandDrawables16.recycle();
            // Arrays are released in the same order they were obtained, dial array first and then
            // band array. That order makes it easy to check that every pair is listed exactly
            // once.
            dialDrawables17.recycle();
            dialBandDrawables17.recycle();
            dialDrawables18.recycle();
            dialBandDrawables18.recycle();
            dialDrawables19.recycle();
            dialBandDrawables19.recycle();
            dialDrawables20.recycle();
            dialBandDrawables20.recycle();
            dialDrawables21.recycle();
            dialBandDrawables21.recycle();
            dialDrawables22.recycle();
            dialBandDrawables22.recycle();
            dialDrawables23.recycle();
            dialBandDrawables23.recycle();
            dialDrawables24.recycle();
            dialBandDrawables24.recycle();
            dialDrawables25.recycle();
            dialBandDrawables25.recycle();
            dialDrawables26.recycle();
            dialBandDrawables26.recycle();
            dialDrawables27.recycle();
            dialBandDrawables27.recycle();
            dialDrawables28.recycle();
            dialBandDrawables28.recycle();
            dialDrawables29.recycle();
            dialBandDrawables29.recycle();
            dialDrawables30.recycle();
            dialBandDrawables30.recycle();
            dialDrawables31.recycle();
            dialBandDrawables31.recycle();
            dialDrawables32.recycle();
            dialBandDrawables32.recycle();
            dialDrawables33.recycle();
            dialBandDrawables33.recycle();
            dialDrawables34.recycle();
            // This is the last release. A new group has to add both of its arrays here as well as
            // to the obtain calls above, or they are never returned.
            dialBandDrawables34.recycle();
        }
    }
 }
