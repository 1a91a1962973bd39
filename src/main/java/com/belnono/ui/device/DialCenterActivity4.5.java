/*
 * Builds an in-memory catalogue of watch dials for the enclosing activity, grouped into numbered
 * categories. The single method of the nested task opens pairs of resource arrays, one for the
 * face drawable and one for the band drawable of each entry. For each entry it creates one
 * DialModel with display parameters chosen by array index, then adds it both to a flat list and to
 * the current category list. Each finished category list goes into dialMaps2 under a running key,
 * and dialTypeNames supplies one label per key. The exact address string selects one of three
 * category layouts, and every array opened is recycled at the end.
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
 * Activity that implements BleService.DrawableTransmitListener; in the code shown, its own state
 * is the four fields below, all written by ReadDataTask. Because ReadDataTask is a non-static
 * inner class, getString, getResources and the field names inside it all refer to this enclosing
 * activity instance.
 */
public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Compared by exact string equality with the literals "E4:39:41" and "A3:19:E4" to choose the
     * catalogue layout. Any other value, including a longer string that only starts with one of
     * them, gets the default layout. It must be non-null before initYuanPing2 runs, because that
     * method calls address.equals on it directly.
     */
    private String address;
    /**
     * Maps a category key to that category's dial list. Values are typed as Object, but every put
     * in initYuanPing2 stores a List<DialModel>, so readers cast back. Keys are written 0, 1, 2, …
     * in the order categories are built. The map must already exist when initYuanPing2 runs; that
     * method only puts and never clears, so entries from an earlier run stay unless overwritten.
     */
    private Map<Integer, Object> dialMaps2;//dial分类map
    /**
     * Flat list of every dial in build order. Each model's id equals its position here, because
     * both come from the same idCount counter. initYuanPing2 replaces this list with a new one at
     * its start, so dials never pile up across runs.
     */
    private List<DialModel> dialModelList;//dial Model list
    /**
     * Category labels indexed the same way as the dialMaps2 keys. They are built from string
     * resources at the start of initYuanPing2 and replaced as a whole for the two special
     * addresses. Several positions reuse the same resource, so labels are not unique.
     */
    private String[] dialTypeNames;//dial分类名数组

    /**
     * 读取表盘数据的任务
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Builds the whole dial catalogue in one pass. It chooses labels, opens every resource
         * array, builds categories in a fixed sequence while two counters advance, then recycles
         * every array. The order of the category loops decides both the map keys and the model
         * ids. Inserting, removing or reordering a loop therefore shifts the key of every later
         * category and the id of every later dial, and the label arrays must be edited to match.
         */
        private void initYuanPing2() {

            // Starts an empty flat list so that ids begin at 0. The add(idCount, …) calls below
            // depend on this: inserting at an index needs that index to be no larger than the
            // list's current size.
            dialModelList = new ArrayList<>();

            // Default labels, used when address is neither special value. Positions 10 to 17 reuse
            // resources 0 to 7, and later positions cycle through 4 to 7 and then 8 and 9, so the
            // same text names several categories.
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
                    getString(R.string.dial_type_name_8)
            };
            // The "E4:39:41" layout adds three leading categories (keys 0 to 2) before the shared
            // ones. Its label array is therefore longer: 37 entries, one for each of the keys 0 to
            // 36 that this layout produces.
            if(address.equals("E4:39:41")){
                dialTypeNames=new String[]{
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
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8)
                };

            }
            // The "A3:19:E4" layout skips both optional blocks further down. That leaves 17
            // categories (keys 0 to 16), matching the 17 labels given here. The two ifs are
            // independent, but address cannot equal both literals, so at most one replacement
            // happens.
            if(address.equals("A3:19:E4")){
                dialTypeNames=new String[]{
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
                        getString(R.string.dial_type_name_5)
                };
            }
            // Every resource array is opened up front whatever the layout. Each face array is
            // paired with a background array that is read at the same index. The loops take their
            // bound from the face array's length only, so each background array needs at least as
            // many entries as its partner. The numeric suffixes in the resource names do not
            // follow build order; look at the loop, not the variable name, to find a category's
            // position.
            TypedArray spacemanModelDrawables = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables25);
            TypedArray spacemanModelBgDrawables = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables25);

            TypedArray spacemanModelDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables29);
            TypedArray spacemanModelBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables29);

            TypedArray spacemanModelDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables30);
            TypedArray spacemanModelBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables30);

            TypedArray spacemanModelDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables31);
            TypedArray spacemanModelBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables31);

            // The spaceman pair is the first category built by the shared code: key 0 normally,
            // key 3 for "E4:39:41" after its three extra categories.
            TypedArray spacemanDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelDrawables);
            TypedArray spacemanBgDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelBgDrawables);

            // The woman arrays are consumed in the order 1, 2, 3, 4, 8, 9, 5, then 6 (replaced for
            // "A3:19:E4") and 7. The variable suffix therefore does not give a category's key.
            TypedArray womanDrawables = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables1);
            TypedArray womanBgDrawables = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables1);

            TypedArray womanDrawables2 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables2);
            TypedArray womanBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables2);

            TypedArray womanDrawables3 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables3);
            TypedArray womanBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables3);

            TypedArray womanDrawables4 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables4);
            TypedArray womanBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables4);

            TypedArray womanDrawables5 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables5);
            TypedArray womanBgDrawables5 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables5);

            TypedArray womanDrawables6 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables6);
            TypedArray womanBgDrawables6 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables6);

            TypedArray womanDrawables7 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables7);
            TypedArray womanBgDrawables7 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables7);

            TypedArray womanDrawables8 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables8);
            TypedArray womanBgDrawables8 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables8);

            TypedArray womanDrawables9 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables9);
            TypedArray womanBgDrawables9 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables9);

            // This pair forms the only category whose first entries get individual colour
            // constants instead of the common -1.
            TypedArray otherDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
            TypedArray otherBgDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);

            // Most spare arrays feed the later categories. Some are read only outside the
            // "A3:19:E4" layout, and spareDrawables22 is read by two separate categories with
            // different show types.
            TypedArray spareDrawables1 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
            TypedArray spareBgDrawables1 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);

            TypedArray spareDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
            TypedArray spareBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);

            TypedArray spareDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
            TypedArray spareBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);

            TypedArray spareDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
            TypedArray spareBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);

            TypedArray spareDrawables5 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
            TypedArray spareBgDrawables5 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);

            TypedArray spareDrawables6 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
            TypedArray spareBgDrawables6 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);

            TypedArray spareDrawables7 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
            TypedArray spareBgDrawables7 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);

            TypedArray spareDrawables8 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
            TypedArray spareBgDrawables8 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);

            TypedArray spareDrawables9 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
            TypedArray spareBgDrawables9 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);

            TypedArray spareDrawables10 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
            TypedArray spareBgDrawables10 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);

            TypedArray spareDrawables11 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
            TypedArray spareBgDrawables11 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);

            TypedArray spareDrawables12 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
            TypedArray spareBgDrawables12 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);

            TypedArray spareDrawables13 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
            TypedArray spareBgDrawables13 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);

            TypedArray spareDrawables14 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
            TypedArray spareBgDrawables14 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);

            TypedArray spareDrawables15 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
            TypedArray spareBgDrawables15 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);

            TypedArray spareDrawables16 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
            TypedArray spareBgDrawables16 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);

            TypedArray spareDrawables17 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
            TypedArray spareBgDrawables17 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);

            TypedArray spareDrawables18 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
            TypedArray spareBgDrawables18 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);

            TypedArray spareDrawables19 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
            TypedArray spareBgDrawables19 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);

            TypedArray spareDrawables20 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
            TypedArray spareBgDrawables20 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);

            TypedArray spareDrawables21 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
            TypedArray spareBgDrawables21 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);

            TypedArray spareDrawables22 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
            TypedArray spareBgDrawables22 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);

            TypedArray spareDrawables23 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
            TypedArray spareBgDrawables23 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);

            TypedArray spareDrawables24 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
            TypedArray spareBgDrawables24 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);

            // typeCount is the key for the next dialMaps2 entry and advances only after a put.
            // idCount is both the next id and the next flat-list index, and advances once per
            // model. Trace for the default layout: if the spaceman array has n entries, they take
            // key 0 and ids 0 to n-1, and the first woman entry then gets key 1 and id n.
            int typeCount = 0;//dialTypeNames索引
            int idCount = 0;//drawablesId索引

            // Working list for the category being built. After each put it is replaced by a new
            // list, because the map keeps a reference to the stored one; further adds to it would
            // silently grow the category already saved.
            List<DialModel> dialModelList2 = new ArrayList<>();

            // Runs only for this address: it builds three extra categories from model arrays 25,
            // 29 and 30, each taking a key and a run of ids ahead of the shared categories.
            if(address.equals("E4:39:41")){

                // In this method showType and bandType are always set to the same value, here 2.
                // Indices 0 to 5 get timePosition 4. Entries at index 6 or beyond get none of
                // these setters and keep whatever DialModel starts with.
                for (int i = 0; i < spacemanModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Each case sets number to 47 + i, written out index by index: i=0 gives 47
                    // and i=5 gives 52.
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(47);
                        dialModel.setTimePosition(4);

                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(48);
                        dialModel.setTimePosition(4);

                    } else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(49);
                        dialModel.setTimePosition(4);

                    } else if (i==3){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(50);
                        dialModel.setTimePosition(4);

                    } else if (i==4){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(51);
                        dialModel.setTimePosition(4);

                    }else if (i==5){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(52);
                        dialModel.setTimePosition(4);

                    }

                    // From here to the end of the loop body is the common tail repeated in nearly
                    // every loop. It sets colour, takes the id from idCount, reads the face and
                    // band resource ids from the paired arrays at the same index, then inserts the
                    // model into both lists.
                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    // getResourceId returns the given default 0 when the entry at i is not a
                    // resource reference. A malformed array entry therefore yields a model whose
                    // drawable id is 0 rather than an exception.
                    dialModel.setDarwableId(spacemanModelDrawables.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables.getResourceId(i,0));
                    // Inserting at idCount is the same as appending, because idCount always equals
                    // dialModelList's size at this point. If a loop ever added without
                    // incrementing, or incremented without adding, later calls would either shift
                    // existing entries or throw IndexOutOfBoundsException.
                    dialModelList.add(idCount, dialModel);
                    // The same object goes into the category list, so a change made to a model
                    // through either list shows in both.
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                // Keys 0 to 2 are written as literals here rather than taken from typeCount, which
                // stays 0 until it is set to 3 further down.
                dialMaps2.put(0, dialModelList2);



                // A new list, so the category already stored under key 0 stops growing.
                dialModelList2= new ArrayList<>();
                // Second extra category: show type 13 with numbers 18 to 20 and timePosition 0.
                // This continues the show-type-13 numbering used elsewhere: the first woman
                // category takes 0 to 8, woman7 takes 9 to 11 and the "A3:19:E4" model category
                // takes 12 to 17.
                for (int i = 0; i < spacemanModelDrawables2.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Only indices 0 to 2 have cases; a fourth entry would receive just the common
                    // tail.
                    if (i==0){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(18);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(19);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(20);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables2.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables2.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                dialMaps2.put(1, dialModelList2);


                dialModelList2= new ArrayList<>();
                // Third extra category. It is the only use of show type 21 in this method, with
                // numbers 0 to 2 and timePosition 0.
                for (int i = 0; i < spacemanModelDrawables3.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Only indices 0 to 2 have cases; number equals the index here.
                    if (i==0){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables3.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables3.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                // Key 2 holds the last extra category.
                dialMaps2.put(2, dialModelList2);

                // This reset is needed because the shared spaceman loop appends to dialModelList2
                // without first creating its own list. Without it, the spaceman dials would join
                // the list already stored under key 2.
                dialModelList2= new ArrayList<>();
                // Moves the key past the three literal keys so the shared categories start at 3.
                // For other addresses typeCount is still 0 here, so the spaceman category takes
                // key 0.
                typeCount=3;

            }

            // Shared spaceman category with show type 4. Number is the index plus 30, so index 0
            // becomes number 30 and index 14 becomes number 44.
            for (int i = 0; i < spacemanDrawables.length(); i++) {

                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i+30);
                // The nested else chain maps index to timePosition: 0 gives 1, 1 and 2 give 2, 3
                // gives 0, 4 and 5 give 1, 6 and 7 give 3, 8 gives 1, 9 gives 3, 10 gives 0, 11
                // gives 3, 12 gives 1, 13 and 14 give 2. Because earlier tests catch smaller
                // indices, each "i<" test acts as a range check. Example: i=13 fails every test
                // until i<15, so it gets number 43 and timePosition 2.
                if (i ==0){
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                }else {
                    if (i<3){
                        dialModel.setTimePosition(2);
                        dialModel.setColor(-1);
                    }else {
                        if (i==3){
                            dialModel.setTimePosition(0);
                            dialModel.setColor(-1);
                        }else {
                            if (i<6){
                                dialModel.setTimePosition(1);
                                dialModel.setColor(-1);
                            }else {
                                if (i<8){
                                    dialModel.setTimePosition(3);
                                    dialModel.setColor(-1);
                                }else {
                                    if (i==8){
                                        dialModel.setTimePosition(1);
                                        dialModel.setColor(-1);
                                    }else {
                                        if (i==9){
                                            dialModel.setTimePosition(3);
                                            dialModel.setColor(-1);
                                        }else {
                                            if (i==10){
                                                dialModel.setTimePosition(0);
                                                dialModel.setColor(-1);
                                            }else {
                                                if (i==11){
                                                    dialModel.setTimePosition(3);
                                                    dialModel.setColor(-1);
                                                }else{
                                                    // Indices 12 to 14 are the only dials in the whole
                                                    // method coloured Color.BLACK; every earlier index
                                                    // in this loop gets -1.
                                                    if (i==12){
                                                        dialModel.setTimePosition(1);
                                                        dialModel.setColor(Color.BLACK);
                                                    }else{
                                                        // An index of 15 or more matches no branch, so
                                                        // neither timePosition nor colour is set for it.
                                                        // Unlike the other loops, this one has no
                                                        // unconditional setColor after the chain.
                                                        if (i<15){
                                                            dialModel.setTimePosition(2);
                                                            dialModel.setColor(Color.BLACK);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                // No colour call follows here, so colour comes only from the chain above.
                dialModel.setId(idCount);
                dialModel.setDarwableId(spacemanDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(spacemanBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }


            // For the default and "A3:19:E4" layouts this stores key 0; for "E4:39:41" it stores
            // key 3.
            dialMaps2.put(typeCount, dialModelList2);

            // The increment followed by a new list after each put keeps keys and category lists in
            // step; every later category repeats this pair.
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // First woman category: show type 13 and number equal to the index. Indices 0 to 5 get
            // timePosition 3, indices 6 to 8 get 2, and index 9 or more gets only the common tail.
            for (int i = 0; i < womanDrawables.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<6){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(3);
                }else {
                    if (i<9){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(2);
                    }
                }
                // Colour is -1 for every entry in this category, including indices that the chain
                // above skipped.
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Second woman category: every entry gets show type 14, number equal to its index and
            // timePosition 0, with no per-index cases.
            for (int i = 0; i < womanDrawables2.length(); i++) {

                DialModel dialModel = new DialModel();
                dialModel.setShowType(14);
                dialModel.setBandType(14);
                dialModel.setNumber(i);
                dialModel.setTimePosition(0);

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables2.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables2.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // The show-type-14 numbering continues here at 3 to 5. woman4 then takes 6 to 8,
            // woman8 takes 9 to 11 and woman9 takes 12 to 14. timePosition is chosen per index;
            // for example, index 1 gets number 4 and timePosition 1.
            for (int i = 0; i < womanDrawables3.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(3);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(4);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables3.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables3.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 6 to 8; only index 1 gets timePosition 1, the others 0.
            for (int i = 0; i < womanDrawables4.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(7);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(8);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables4.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables4.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Although this array is numbered 8, its category is built directly after woman4, so
            // its key is one more than woman4's.
            for (int i = 0; i < womanDrawables8.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(10);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables8.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables8.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 12 to 14, with timePosition 1, 0 and 1 for indices 0 to 2.
            for (int i = 0; i < womanDrawables9.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(12);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(13);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(14);
                    dialModel.setTimePosition(1);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables9.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables9.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Show type 15 for every entry, with number equal to the index and timePosition 3.
            // This is the last category shared by all layouts before the address split.
            for (int i = 0; i < womanDrawables5.length(); i++) {

                DialModel dialModel = new DialModel();

                dialModel.setShowType(15);
                dialModel.setBandType(15);
                dialModel.setNumber(i);
                dialModel.setTimePosition(3);

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables5.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables5.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();



            // This if/else decides which category takes the next key. "A3:19:E4" gets model array
            // 31 with show type 13; every other address gets woman array 6 with show type 16.
            // Either way exactly one category is filled, and the single put after the else stores
            // it.
            if(address.equals("A3:19:E4")){
                for (int i = 0; i < spacemanModelDrawables4.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Indices 0 to 5 get numbers 12 to 17 and timePosition 4; later indices get
                    // only the common tail.
                    if (i==0){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(12);
                        dialModel.setTimePosition(4);

                    }else if (i==1){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(13);
                        dialModel.setTimePosition(4);

                    } else if (i==2){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(14);
                        dialModel.setTimePosition(4);

                    } else if (i==3){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(15);
                        dialModel.setTimePosition(4);

                    } else if (i==4){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(16);
                        dialModel.setTimePosition(4);

                    }else if (i==5){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(17);
                        dialModel.setTimePosition(4);

                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables4.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables4.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

            }
            else {

                // Show type 16 is the only place in the method that sets pointerType. Number
                // equals the index, and timePosition is 4 for indices 0 to 5.
                for (int i = 0; i < womanDrawables6.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // pointerType follows the pattern 0, 1, 2, 1, 0, 2 across indices 0 to 5; for
                    // example, index 4 gets number 4 and pointerType 0.
                    if (i==0){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(0);
                    }else if (i==1){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(1);
                    }else if (i==2){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(2);
                    }else if (i==3){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(1);
                    }else if (i==4){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(0);
                    }else if (i==5){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(2);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(womanDrawables6.getResourceId(i,0));
                    dialModel.setDarwableBandId(womanBgDrawables6.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
            }
            // One put serves both branches, because each branch filled dialModelList2 and neither
            // stored it.
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();
            // woman7: show type 13 with numbers 9 to 11 and timePosition 4 for indices 0 to 2.
            for (int i = 0; i < womanDrawables7.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(4);
                }else if (i==1){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(10);
                    dialModel.setTimePosition(4);
                }else if (i==2){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables7.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables7.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Other category: show type 10, number equal to the index and timePosition 0 for every
            // entry; only the colour varies by index.
            for (int i = 0; i < otherDrawables.length(); i++) {

                DialModel dialModel = new DialModel();

                dialModel.setShowType(10);
                dialModel.setBandType(10);
                dialModel.setNumber(i);
                dialModel.setTimePosition(0);
                // Indices 0 to 5 each get their own colour constant, and index 6 or more falls to
                // the final else.
                if (i==0){
                    dialModel.setColor(-37120);
                }else {
                    if (i==1){
                        dialModel.setColor(-14445057);
                    }else {
                        if (i==2){
                            dialModel.setColor(-51690);
                        }else {
                            if (i==3){
                                dialModel.setColor(-5100289);
                            }else {
                                if (i==4){
                                    dialModel.setColor(-13966686);
                                }else {
                                    if (i==5){
                                        dialModel.setColor(-279252);
                                    }else{
                                        // The fallback -1 matches the colour used by the rest of
                                        // the catalogue.
                                        dialModel.setColor(-1);
                                    }
                                }
                            }
                        }
                    }
                }

                dialModel.setId(idCount);
                dialModel.setDarwableId(otherDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(otherBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();

            // Nine show-type-2 categories, built from spare arrays 1, 10, 11, 2, 22, 12, 13, 9 and
            // 8 in that order, exist only when address is not "A3:19:E4". The literal is on the
            // left, so this test itself accepts null; the earlier address.equals calls already
            // require a non-null address.
            if(!("A3:19:E4".equals(address))){
                for (int i = 0; i < spareDrawables1.length(); i++) {

                    DialModel dialModel = new DialModel();

                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    // Numbers start at 37: index 0 gives 37 and index 2 gives 39.
                    dialModel.setNumber(i+37);
                    dialModel.setTimePosition(0);

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables1.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables1.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Number equals the index, and timePosition is 0 for every entry.
                for (int i = 0; i < spareDrawables10.length(); i++) {

                    DialModel dialModel = new DialModel();

                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(0);

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables10.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables10.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // The number depends on the index through three ranges rather than one formula.
                for (int i = 0; i < spareDrawables11.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Indices 0 and 1 give numbers 6 and 7 (i+6), index 2 gives 45, and indices 3
                    // to 5 give 8 to 10 (i+5). Index 6 or more gets no show type or number.
                    // Example: i=4 gives 4+5=9.
                    if (i<2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(i+6);
                        dialModel.setTimePosition(0);
                    }else {
                        if (i==2){
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(45);
                            dialModel.setTimePosition(0);
                        }else {
                            if (i<6){
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i+5);
                                dialModel.setTimePosition(0);
                            }
                        }
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables11.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables11.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers by index: 0 gives 21, 1 gives 16, 2 gives 34, 3 gives 46, 4 gives 15, 5
                // gives 33.
                for (int i = 0; i < spareDrawables2.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // The i<1, i<5 and i<6 tests act as equality checks for 0, 4 and 5, because
                    // smaller indices are caught earlier in the chain.
                    if (i<1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(21);
                        dialModel.setTimePosition(0);
                    }else {
                        if (i==1){
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(16);
                            dialModel.setTimePosition(0);
                        }else {
                            if (i==2){
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(34);
                                dialModel.setTimePosition(0);
                            }else {
                                if (i==3){
                                    dialModel.setShowType(2);
                                    dialModel.setBandType(2);
                                    dialModel.setNumber(46);
                                    dialModel.setTimePosition(0);
                                }else {
                                    if (i<5){
                                        dialModel.setShowType(2);
                                        dialModel.setBandType(2);
                                        dialModel.setNumber(15);
                                        dialModel.setTimePosition(0);
                                    }else {
                                        if (i<6){
                                            dialModel.setShowType(2);
                                            dialModel.setBandType(2);
                                            dialModel.setNumber(33);
                                            dialModel.setTimePosition(0);
                                        }
                                    }

                                }
                            }
                        }
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables2.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables2.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // First of two categories built from spareDrawables22: here show type 2 with
                // numbers 23, 28 and 27. The tail block further down reads the same array again as
                // show type 1.
                for (int i = 0; i < spareDrawables22.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(23);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(28);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(27);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables22.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables22.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 34, 43 and 44 for indices 0 to 2.
                for (int i = 0; i < spareDrawables12.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(34);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(43);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(44);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables12.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables12.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 11, 14 and 13 for indices 0 to 2.
                for (int i = 0; i < spareDrawables13.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(11);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(14);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(13);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables13.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables13.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Six indexed entries get numbers 31, 41, 42, 17, 18 and 19.
                for (int i = 0; i < spareDrawables9.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(31);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(41);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(42);
                        dialModel.setTimePosition(0);
                    }else if (i==3){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(17);
                        dialModel.setTimePosition(0);
                    }else if (i==4){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(18);
                        dialModel.setTimePosition(0);
                    }else if (i==5){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(19);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables9.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables9.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 25, 24 and 26 for indices 0 to 2.
                for (int i = 0; i < spareDrawables8.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(25);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(24);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(26);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables8.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables8.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);
                // After this increment typeCount is past the nine optional categories. For
                // "A3:19:E4" the block is skipped, so the next category takes the key right after
                // the other category.
                typeCount++;
                dialModelList2 = new ArrayList<>();

            }

            // Categories are shared again from here: five show-type-4 categories (spare 14, 15,
            // 17, 18 and 21) plus spare 16 run for every address. Example: index 1 gets number 22
            // and timePosition 2.
            for (int i = 0; i < spareDrawables14.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(23);
                    dialModel.setTimePosition(3);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(22);
                    dialModel.setTimePosition(2);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(26);
                    dialModel.setTimePosition(3);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables14.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables14.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 24, 25 and 27, with timePosition 3, 1 and 2.
            for (int i = 0; i < spareDrawables15.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(3);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(25);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(27);
                    dialModel.setTimePosition(2);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables15.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables15.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Number is i+8 across both ranges. timePosition is 1 for indices 0 to 2 and 3 for
            // indices 3 to 8. Example: i=5 gives number 13 and timePosition 3. Index 9 or beyond
            // gets neither value.
            for (int i = 0; i < spareDrawables17.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<3){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i+8);
                    dialModel.setTimePosition(1);
                }else {
                    if (i<9){
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i+8);
                        dialModel.setTimePosition(3);
                    }
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables17.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables17.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 20, 21 and 29, with timePosition 1, 1 and 2.
            for (int i = 0; i < spareDrawables18.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(29);
                    dialModel.setTimePosition(2);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables18.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables18.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 19, 17 and 18, all with timePosition 1.
            for (int i = 0; i < spareDrawables21.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(1);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables21.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables21.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Indices 0 to 2 give numbers 5 to 7 (i+5) with timePosition 3. Indices 3 to 5 give
            // numbers 2 to 4 (i-1) with timePosition 2. Example: i=3 gives number 2.
            for (int i = 0; i < spareDrawables16.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<3){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i+5);
                    dialModel.setTimePosition(3);
                }else {
                    if (i<6){
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i-1);
                        dialModel.setTimePosition(2);
                    }
                }
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables16.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables16.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            // For "A3:19:E4" this is the final put, at key 16, and typeCount is not advanced after
            // it.
            dialMaps2.put(typeCount, dialModelList2);
            // The last eight categories are skipped for "A3:19:E4". Unlike the other blocks, the
            // increment for the next key sits inside this block, so that layout leaves typeCount
            // on the key just used.
            if (!"A3:19:E4".equals(address)) {

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Second read of spareDrawables22, now as show type 1 with numbers 0, 5 and 6. The
            // same face and band resources therefore appear in two categories, as separate models
            // with separate ids.
            for (int i = 0; i < spareDrawables22.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(0);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables22.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables22.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 19, 18 and 20. This and the next five categories all use show type 5 with
            // timePosition 0.
            for (int i = 0; i < spareDrawables23.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables23.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables23.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 15, 17 and 16.
            for (int i = 0; i < spareDrawables5.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(15);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(16);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables5.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables5.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 21, 22 and 24.
            for (int i = 0; i < spareDrawables6.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(22);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables6.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables6.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 7, 13 and 14.
            for (int i = 0; i < spareDrawables4.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(7);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(13);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(14);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables4.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables4.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 9, 11 and 8.
            for (int i = 0; i < spareDrawables7.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(8);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables7.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables7.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 5, 6 and 12.
            for (int i = 0; i < spareDrawables24.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(12);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables24.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables24.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Final category: show type 6 with numbers 1, 2 and 4.
            for (int i = 0; i < spareDrawables3.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(1);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(2);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(4);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables3.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables3.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            // Last key written for the default layout (33) and for "E4:39:41" (36). No increment
            // follows because nothing else is built.
            dialMaps2.put(typeCount, dialModelList2);
            }

            // Every array opened above is recycled here, including those whose branch did not run
            // for the current address. The models built above keep working because they hold plain
            // int resource ids read out by getResourceId, not the arrays. No array may be read
            // after its recycle call, so any new loop must come before this point.
            spacemanDrawables.recycle();
            spacemanBgDrawables.recycle();
            womanDrawables.recycle();
            womanBgDrawables.recycle();
            womanDrawables2.recycle();
            womanBgDrawables2.recycle();
            womanDrawables3.recycle();
            womanBgDrawables3.recycle();
            womanDrawables4.recycle();
            womanBgDrawables4.recycle();
            womanDrawables5.recycle();
            womanBgDrawables5.recycle();
            womanDrawables6.recycle();
            womanBgDrawables6.recycle();
            womanDrawables7.recycle();
            womanBgDrawables7.recycle();
            womanDrawables8.recycle();
            womanBgDrawables8.recycle();
            womanDrawables9.recycle();
            womanBgDrawables9.recycle();
            otherDrawables.recycle();
            otherBgDrawables.recycle();
            spareDrawables1.recycle();
            spareBgDrawables1.recycle();
            spareDrawables2.recycle();
            spareBgDrawables2.recycle();
            spareDrawables3.recycle();
            spareBgDrawables3.recycle();
            spareDrawables4.recycle();
            spareBgDrawables4.recycle();
            spareDrawables5.recycle();
            spareBgDrawables5.recycle();
            spareDrawables6.recycle();
            spareBgDrawables6.recycle();
            spareDrawables7.recycle();
            spareBgDrawables7.recycle();
            spareDrawables8.recycle();
            spareBgDrawables8.recycle();
            spareDrawables9.recycle();
            spareBgDrawables9.recycle();
            spareDrawables10.recycle();
            spareBgDrawables10.recycle();
            spareDrawables11.recycle();
            spareBgDrawables11.recycle();
            spareDrawables12.recycle();
            spareBgDrawables12.recycle();
            spareDrawables13.recycle();
            spareBgDrawables13.recycle();
            spareDrawables14.recycle();
            spareBgDrawables14.recycle();
            spareDrawables15.recycle();
            spareBgDrawables15.recycle();
            spareDrawables16.recycle();
            spareBgDrawables16.recycle();
            spareDrawables17.recycle();
            spareBgDrawables17.recycle();
            spareDrawables18.recycle();
            spareBgDrawables18.recycle();
            spareDrawables19.recycle();
            spareBgDrawables19.recycle();
            spareDrawables20.recycle();
            spareBgDrawables20.recycle();
            spareDrawables21.recycle();
            spareBgDrawables21.recycle();
            spareDrawables22.recycle();
            spareBgDrawables22.recycle();
            spareDrawables23.recycle();
            spareBgDrawables23.recycle();
            spareDrawables24.recycle();
            spareBgDrawables24.recycle();
            // The model arrays are recycled last, for all addresses, even though only "E4:39:41"
            // reads arrays 25, 29 and 30 and only "A3:19:E4" reads array 31.
            spacemanModelDrawables2.recycle();
            spacemanModelBgDrawables2.recycle();
            spacemanModelDrawables3.recycle();
            spacemanModelBgDrawables3.recycle();
            spacemanModelDrawables.recycle();
            spacemanModelBgDrawables.recycle();
            spacemanModelDrawables4.recycle();
            spacemanModelBgDrawables4.recycle();
        }
    }
}
