/*
 * Builds the selectable watch-face models for the connected band. It picks a resource set from the
 * screen size, the screen type and the device address, then groups the models under category
 * titles. All the work happens in the inner AsyncTask's doInBackground: it resets the two maps,
 * then either calls an init helper or fills the shared fields inline from paired drawable and
 * background TypedArrays. The fields address, screenSize and screenType are inputs that must be
 * set before the task runs, and dialModelList, dialMaps, dialMaps2 and dialTypeNames are its
 * outputs, written on the worker thread.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Compared with equals against fixed strings to pick device-specific dial sets, so it must be
     * non-null whenever the task runs; a value that matches none of them falls to the default
     * branch of its screen size.
     */
    private String address;
    /**
     * Flat list of every dial model built by the last run. Each branch replaces it with a new
     * list, but when screenSize matches no branch the previous list, or null, is kept.
     */
    private List<DialModel> dialModelList;
    /**
     * Values are typed Object, so readers must cast. dialMaps maps a resource-array position to
     * its DialModel and is filled only by the inline branches; dialMaps2 maps a category index to
     * a List of DialModel, with key k matching dialTypeNames[k].
     */
    private Map<Integer, Object> dialMaps, dialMaps2;
    /**
     * Only read when screenSize is 2, where 1 selects the round-screen sets and any other value
     * the square sets.
     */
    private int screenType;
    /**
     * Category titles, parallel to the keys of dialMaps2; branches that build no categories leave
     * the previous array in place.
     */
    private String[] dialTypeNames;
    /**
     * Selects the top-level branch in doInBackground; the handled values are 1, 2, 3, 5, 6, 7 and
     * 9, and any other value builds nothing.
     */
    private int screenSize;

    /** Builds the dial models and their groups for the connected device in the background. */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs off the main thread and always returns null; its only results are the activity
         * fields it assigns. Dispatch goes by screenSize first, then by screenType or address. For
         * screenSize 6 and for the default case of screenSize 1, the models are built inline
         * rather than in a helper.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Fresh maps on every run, so models from an earlier execution never mix with this
            // one's; if no branch fills them they stay empty.
            dialMaps = new HashMap<>();
            dialMaps2 = new HashMap<>();
            if (screenSize == 2) {
                if (screenType == 1) {//圆屏
                    // Exact, case-sensitive string matches: an address in this list gets
                    // initYuanPing2, and every other round-screen device gets initYuanPing.
                    if (address.equals("81:CE:A3") || address.equals("C5:AA:CE") || address.equals("C4:A2:2D") || address.equals("43:1A:04") || address.equals("43:1A:05") || address.equals("43:1A:03") || address.equals("E1:39:41") || address.equals("E1:39:43") || address.equals("43:1A:23") || address.equals("14:3A:68") || address.equals("43:3C:E1") || address.equals("43:3C:E9") || address.equals("43:9C:E2") || address.equals("43:9C:E1") || address.equals("43:3C:1E") || address.equals("13:1A:A9") || address.equals("E4:39:41") || address.equals("A3:19:E4")) {
                        initYuanPing2();
                    } else {
                        initYuanPing();
                    }
                } else {
                    // The same exact-match scheme for the non-round case: four addresses use
                    // initFangPing2402, one uses initFangPingMTB043, and every other device uses
                    // initFangPing240.
                    if (address.equals("19:0A:EA") || address.equals("13:0D:CA") || address.equals("13:0D:C3") || address.equals("14:0A:EA")) {//方屏
                        initFangPing2402();
                    } else if (address.equals("13:3C:C9")) {
                        initFangPingMTB043();
                    } else {
                        initFangPing240();
                    }
                }
            } else if (screenSize == 5) {//方屏 295
                initFangPing295();
            } else if (screenSize == 6) {
                // One address gets its own five-category set; every other screenSize 6 device uses
                // the seven-category set in the else branch.
                if (address.equals("C3:1A:39")) {
                    // Entry i of the dial array and entry i of the background array describe the
                    // same dial, so both are read with the same index; getResourceId returns 0 for
                    // an entry that is not a resource reference.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.i2FSideDial);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.i2FSideDialBg);
                    dialModelList = new ArrayList<>();
                    // Indices fall into fixed ranges: 0-2, 3-5, then blocks of six up to 29, and
                    // number is the position inside the range. For example, i = 14 lies in 12..17,
                    // giving showType 34 and number 2. An index of 30 or more gets no showType,
                    // number or time position, only an id and drawables.
                    for (int i = 0; i < dialArray.length(); i++) {
                        DialModel model = new DialModel();
                        if (i < 3) {
                            model.setShowType(35);
                            model.setBandType(35);
                            model.setNumber(i);
                            model.setTimePosition(4);
                        } else if (i < 6) {
                            model.setShowType(36);
                            model.setBandType(36);
                            model.setNumber(i - 3);
                            model.setTimePosition(4);

                        } else if (i < 12) {
                            model.setShowType(32);
                            model.setBandType(32);
                            model.setNumber(i - 6);
                            model.setTimePosition(4);

                        } else if (i < 18) {
                            model.setShowType(34);
                            model.setBandType(34);
                            model.setNumber(i - 12);
                            model.setTimePosition(4);

                        } else if (i < 24) {
                            model.setShowType(33);
                            model.setBandType(33);
                            model.setNumber(i - 18);
                            model.setTimePosition(4);

                        } else if (i < 30) {
                            model.setShowType(37);
                            model.setBandType(37);
                            model.setNumber(i - 24);
                            model.setTimePosition(4);
                            // Each of the six dials in this block gets its own fixed color, chosen
                            // by absolute index.
                            if (i == 24) {
                                model.setColor(0x00ffa8a8);
                            } else if (i == 25) {
                                model.setColor(0x00ffd83a);
                            } else if (i == 26) {
                                model.setColor(0x00ff7c19);
                            } else if (i == 27) {
                                model.setColor(0x0046e675);
                            } else if (i == 28) {
                                model.setColor(0x0000fff7);
                            } else if (i == 29) {
                                model.setColor(0x00ff96ff);
                            }
                        }
                        // The id equals the array index, and the same index keys dialMaps, so a
                        // model can be found in the map from its id.
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }
                    // Five titles for the five groups built below. Group 0 collects both showType
                    // 35 and 36, so the first two index ranges appear together under one title.
                    dialTypeNames = new String[]{getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12), getString(R.string.dial_type_name_13), getString(R.string.sport)};
                    List<DialModel> list = new ArrayList<>();
                    // Each group is a filtered pass over the full list in index order, so models
                    // keep their resource order within a group. A model whose showType matches no
                    // filter, such as an index past 29, ends up in no group.
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 35 || dialModel.getShowType() == 36) {
                            list.add(dialModel);
                        }
                    }
                    dialMaps2.put(0, list);

                    List<DialModel> list2 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 32) {
                            list2.add(dialModel);
                        }
                    }
                    dialMaps2.put(1, list2);

                    List<DialModel> list3 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 34) {
                            list3.add(dialModel);
                        }
                    }
                    dialMaps2.put(2, list3);

                    List<DialModel> list4 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 33) {
                            list4.add(dialModel);
                        }
                    }
                    dialMaps2.put(3, list4);

                    List<DialModel> list5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 37) {
                            list5.add(dialModel);
                        }
                    }
                    dialMaps2.put(4, list5);
                    // Recycled only after the last getResourceId call, because a TypedArray must
                    // not be read after recycle.
                    dialArray.recycle();
                    dialBgArray.recycle();
                } else {
                    // Eight ranges here: 0-5, 6-8, 9-11, then blocks of six up to 41. For example,
                    // i = 38 lies in 36..41, giving showType 30 and number 2. Any index of 42 or
                    // more gets only an id and drawables.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.i2SideDial);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.i2SideDialBg);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialArray.length(); i++) {
                        DialModel model = new DialModel();
                        if (i < 6) {
                            model.setShowType(31);
                            model.setBandType(31);
                            model.setNumber(i);
                            model.setTimePosition(4);
                        } else if (i < 9) {
                            model.setShowType(35);
                            model.setBandType(35);
                            model.setNumber(i - 6);
                            model.setTimePosition(4);
                        } else if (i < 12) {
                            model.setShowType(36);
                            model.setBandType(36);
                            model.setNumber(i - 9);
                            model.setTimePosition(4);
                        } else if (i < 18) {
                            model.setShowType(32);
                            model.setBandType(32);
                            model.setNumber(i - 12);
                            model.setTimePosition(4);

                        } else if (i < 24) {
                            model.setShowType(34);
                            model.setBandType(34);
                            model.setNumber(i - 18);
                            model.setTimePosition(4);

                        } else if (i < 30) {
                            model.setShowType(33);
                            model.setBandType(33);
                            model.setNumber(i - 24);
                            model.setTimePosition(4);

                        } else if (i < 36) {
                            model.setShowType(37);
                            model.setBandType(37);
                            model.setNumber(i - 30);
                            model.setTimePosition(4);
                            // The same six color values as in the other branch, but keyed to
                            // indices 30-35 because this block starts later in the array.
                            if (i == 30) {
                                model.setColor(0x00ffa8a8);
                            } else if (i == 31) {
                                model.setColor(0x00ffd83a);
                            } else if (i == 32) {
                                model.setColor(0x00ff7c19);
                            } else if (i == 33) {
                                model.setColor(0x0046e675);
                            } else if (i == 34) {
                                model.setColor(0x0000fff7);
                            } else if (i == 35) {
                                model.setColor(0x00ff96ff);
                            }
                        } else if (i < 42) {
                            model.setShowType(30);
                            model.setBandType(30);
                            model.setNumber(i - 36);
                            model.setTimePosition(4);
                        }
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }

                    // Seven titles for the seven groups below; several titles repeat, so the same
                    // text can head different groups.
                    dialTypeNames = new String[]{getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11)};

                    // Groups follow the order in which the ranges appear in the array (31, 35 with
                    // 36, 32, 34, 33, 37, 30), with 35 and 36 merged into key 1, so keys 0-6 line
                    // up with the seven titles.
                    List<DialModel> list = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 31) {
                            list.add(dialModel);
                        }
                    }
                    dialMaps2.put(0, list);

                    List<DialModel> list2 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 35 || dialModel.getShowType() == 36) {
                            list2.add(dialModel);
                        }
                    }
                    dialMaps2.put(1, list2);

                    List<DialModel> list3 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 32) {
                            list3.add(dialModel);
                        }
                    }
                    dialMaps2.put(2, list3);

                    List<DialModel> list4 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 34) {
                            list4.add(dialModel);
                        }
                    }
                    dialMaps2.put(3, list4);

                    List<DialModel> list5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 33) {
                            list5.add(dialModel);
                        }
                    }
                    dialMaps2.put(4, list5);

                    List<DialModel> list6 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 37) {
                            list6.add(dialModel);
                        }
                    }
                    dialMaps2.put(5, list6);

                    List<DialModel> list7 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 30) {
                            list7.add(dialModel);
                        }
                    }
                    dialMaps2.put(6, list7);
                    dialArray.recycle();
                    dialBgArray.recycle();
                }
            } else if (screenSize == 7) {//方屏 280
                initFangPing280();
            } else if (screenSize == 9) {//方屏 120
                initFangPing120();
            } else if (screenSize == 3) {//方屏 128
                initFangPing128();
            } else if (screenSize == 1) {
                // Three addresses use initMtb036 and one uses initM1; every other screenSize 1
                // device gets the set built inline below.
                if (address.equals("13:8F:83") || address.equals("13:8F:89") || address.equals("B3:9A:48")) {
                    initMtb036();
                } else if (address.equals("14:9F:B6")) {
                    initM1();
                } else {
                    // Only id, drawables and color are set here. showType is never set, and
                    // neither dialMaps2 nor dialTypeNames is written, so this path yields no
                    // categories.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.screen80Drawables);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.screen80BgDrawables);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialArray.length(); i++) {
                        DialModel model = new DialModel();
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        // Index 5 gets its own fixed color; every other dial is white.
                        if (i == 5) {
                            model.setColor(-14143095);
                        } else {
                            model.setColor(Color.WHITE);
                        }
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }
                    dialArray.recycle();
                    dialBgArray.recycle();
                }
            }
            return null;
        }

        /**
         * Builds six categories from six pairs of resource arrays and fills dialMaps2 keys 0-5 in
         * step with the six titles; dialMaps is not written. A running counter j gives consecutive
         * ids across all categories, starting with the dials from the last array pair. Every model
         * is added to dialModelList twice, once inserted at j and once appended. After n models
         * the list therefore holds them in order followed by the same n again: j = 0 gives [m0,
         * m0], and j = 1 gives [m0, m1, m0, m1].
         */
        private void initMtb036() {
            dialModelList = new ArrayList<>();
            // Six titles for dialMaps2 keys 0-5; the last two use the same string resource.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0)
                    , getString(R.string.dial_type_name_1)
                    , getString(R.string.dial_type_name_2)
                    , getString(R.string.dial_type_name_3)
                    , getString(R.string.dial_type_name_4)
                    , getString(R.string.dial_type_name_4)};
            TypedArray dialArray40Time = getResources().obtainTypedArray(R.array.mtb036SideDial1);
            TypedArray dialBgArray40Time = getResources().obtainTypedArray(R.array.mtb036SideDialBg1);

            TypedArray dialArrayCartoon = getResources().obtainTypedArray(R.array.mtb036SideDial2);
            TypedArray dialBgArrayCartoon = getResources().obtainTypedArray(R.array.mtb036SideDialBg2);

            TypedArray dialArrayLack = getResources().obtainTypedArray(R.array.mtb036SideDial3);
            TypedArray dialBgArrayLack = getResources().obtainTypedArray(R.array.mtb036SideDialBg3);

            TypedArray dialArrayAdv = getResources().obtainTypedArray(R.array.mtb036SideDial4);
            TypedArray dialBgArrayAdv = getResources().obtainTypedArray(R.array.mtb036SideDialBg4);

            TypedArray dialArrayScience = getResources().obtainTypedArray(R.array.mtb036SideDial5);
            TypedArray dialBgArrayScience = getResources().obtainTypedArray(R.array.mtb036SideDialBg5);

            TypedArray dialArrayBizhi = getResources().obtainTypedArray(R.array.mtb036SideDial6);
            TypedArray dialBgArrayBizhi = getResources().obtainTypedArray(R.array.mtb036SideDialBg6);
            // Incremented only when a model is actually added, so skipped entries leave no gap in
            // the ids and the insert position always equals the number of models added so far.
            int j = 0;

            List<DialModel> list = new ArrayList<>();
            // Starts at index 3, so the first three entries of this array are never offered. With
            // a 10-entry array, indices 3-6 become showType 40 models and indices 7-9 form the
            // last three.
            for (int i = 3; i < dialArrayBizhi.length(); i++) {
                if (i >= dialArrayBizhi.length() - 3) {
                    // the last three dials are only offered to this device
                    if (!address.equals("B3:9A:48")) {
                        continue;
                    }
                    DialModel model = new DialModel();
                    model.setShowType(52);
                    model.setBandType(52);
                    // Numbers the last three 0, 1 and 2 by their offset within that tail; unlike
                    // the rest of this loop, they use time position 0 and pointer type 0.
                    model.setNumber(i - (dialArrayBizhi.length() - 3));
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setId(j);
                    model.setPointerType(0);
                    model.setDarwableId(dialArrayBizhi.getResourceId(i, 0));
                    model.setDarwableBandId(dialBgArrayBizhi.getResourceId(i, 0));
                    dialModelList.add(j, model);
                    dialModelList.add(model);
                    list.add(model);
                } else {
                    DialModel model = new DialModel();
                    model.setShowType(40);
                    model.setBandType(40);
                    // The number is the array index plus 9, so i = 3 gives 12. These models share
                    // showType 40 with the category built next, which numbers its models from 0.
                    model.setNumber(i + 9);
                    model.setTimePosition(4);
                    model.setColor(Color.WHITE);
                    model.setId(j);
                    model.setDarwableId(dialArrayBizhi.getResourceId(i, 0));
                    model.setDarwableBandId(dialBgArrayBizhi.getResourceId(i, 0));
                    dialModelList.add(j, model);
                    dialModelList.add(model);
                    list.add(model);
                }

                j++;
            }
            // Key 0 holds this set; it includes the last three dials only for the matching
            // address.
            dialMaps2.put(0, list);

            List<DialModel> list1 = new ArrayList<>();
            // The remaining five categories follow one pattern: a fixed showType and bandType per
            // category, a number equal to the index within that category's own array, time
            // position 4, white, and ids continuing from j.
            for (int i = 0; i < dialArray40Time.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(40);
                model.setBandType(40);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArray40Time.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArray40Time.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list1.add(model);
                j++;
            }
            dialMaps2.put(1, list1);

            List<DialModel> list2 = new ArrayList<>();
            for (int i = 0; i < dialArrayCartoon.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(44);
                model.setBandType(44);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayCartoon.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayCartoon.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list2.add(model);
                j++;
            }
            dialMaps2.put(2, list2);

            List<DialModel> list3 = new ArrayList<>();
            for (int i = 0; i < dialArrayLack.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(43);
                model.setBandType(43);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayLack.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayLack.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list3.add(model);
                j++;
            }
            dialMaps2.put(3, list3);

            List<DialModel> list4 = new ArrayList<>();
            for (int i = 0; i < dialArrayAdv.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(42);
                model.setBandType(42);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayAdv.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayAdv.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list4.add(model);
                j++;
            }
            dialMaps2.put(4, list4);

            List<DialModel> list5 = new ArrayList<>();
            for (int i = 0; i < dialArrayScience.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(41);
                model.setBandType(41);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayScience.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayScience.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list5.add(model);
                j++;
            }
            dialMaps2.put(5, list5);

            // All twelve arrays are released together, after the last getResourceId call on any of
            // them.
            dialArray40Time.recycle();
            dialBgArray40Time.recycle();
            dialArrayCartoon.recycle();
            dialBgArrayCartoon.recycle();
            dialArrayLack.recycle();
            dialBgArrayLack.recycle();
            dialArrayAdv.recycle();
            dialBgArrayAdv.recycle();
            dialArrayScience.recycle();
            dialBgArrayScience.recycle();
            dialArrayBizhi.recycle();
            dialBgArrayBizhi.recycle();
        }

        /**
         * Builds one flat list from paired arrays, setting showType by index range. It sets no id
         * and writes none of dialMaps, dialMaps2 or dialTypeNames, so after this path dialMaps2
         * stays empty and dialTypeNames keeps its previous value.
         */
        private void initM1() {
            TypedArray dialArray = getResources().obtainTypedArray(R.array.m1DialDrawables);
            TypedArray dialBgArray = getResources().obtainTypedArray(R.array.m1DialBgDrawables);
            dialModelList = new ArrayList<>();
            for (int i = 0; i < dialArray.length(); i++) {
                DialModel model = new DialModel();
                // The ranges are 0-5, 6-11, 12-29, 30-35, 36-41 and 42 onward, and number is the
                // index minus the start of its range. For example, i = 20 gives showType 48 and
                // number 8, and i = 45 gives showType 51 and number 3. Every model gets time
                // position 0, pointer type 0 and white.
                if (i < 6) {
                    model.setShowType(46);
                    model.setBandType(46);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i);
                    model.setPointerType(0);
                } else if (i < 12) {
                    model.setShowType(47);
                    model.setBandType(47);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 6);
                    model.setPointerType(0);
                } else if (i < 30) {
                    model.setShowType(48);
                    model.setBandType(48);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 12);
                    model.setPointerType(0);
                } else if (i < 36) {
                    model.setShowType(49);
                    model.setBandType(49);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 30);
                    model.setPointerType(0);
                } else if (i < 42) {
                    model.setShowType(50);
                    model.setBandType(50);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 36);
                    model.setPointerType(0);
                } else {
                    model.setShowType(51);
                    model.setBandType(51);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 42);
                    model.setPointerType(0);
                }
                model.setDarwableId(dialArray.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                dialModelList.add(model);
            }
            dialArray.recycle();
            dialBgArray.recycle();
        }
    }

}
