/*
 * Lets the user pick one of thirty app languages from a list of rows, each with a label and a
 * check mark, and applies the choice by restarting the main screen. onCreate gathers the bound
 * check marks and labels into two parallel arrays, and initView marks the row whose code matches
 * the code saved under "LANGUAGE2". Tapping a row runs onClick and then setVisibleOrGone, which
 * moves the check mark and records that row's label. Save compares the label with the one saved
 * under "LANGUAGE", sets AppApplication.google, stores both label and code, and relaunches
 * MainActivity in a cleared task.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.MainActivity;
import com.belnono.util.LanguageUtil;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguageSettingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Cancel closes the screen without saving, while Save applies the tapped row if its label
     * differs from the stored one.
     */
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Labels of rows 1 to 30. Their displayed text is what gets saved under "LANGUAGE" and matched
     * against R.array.language, so each must equal the matching array entry.
     */
    @BindView(R.id.tv_language1)
    TextView tv_language1;
    @BindView(R.id.tv_language2)
    TextView tv_language2;
    @BindView(R.id.tv_language3)
    TextView tv_language3;
    @BindView(R.id.tv_language4)
    TextView tv_language4;
    @BindView(R.id.tv_language5)
    TextView tv_language5;
    @BindView(R.id.tv_language6)
    TextView tv_language6;
    @BindView(R.id.tv_language7)
    TextView tv_language7;
    @BindView(R.id.tv_language8)
    TextView tv_language8;
    @BindView(R.id.tv_language9)
    TextView tv_language9;
    @BindView(R.id.tv_language10)
    TextView tv_language10;
    @BindView(R.id.tv_language11)
    TextView tv_language11;
    @BindView(R.id.tv_language12)
    TextView tv_language12;
    @BindView(R.id.tv_language13)
    TextView tv_language13;
    @BindView(R.id.tv_language14)
    TextView tv_language14;
    @BindView(R.id.tv_language15)
    TextView tv_language15;
    @BindView(R.id.tv_language16)
    TextView tv_language16;
    @BindView(R.id.tv_language17)
    TextView tv_language17;
    @BindView(R.id.tv_language18)
    TextView tv_language18;
    @BindView(R.id.tv_language19)
    TextView tv_language19;
    @BindView(R.id.tv_language20)
    TextView tv_language20;
    @BindView(R.id.tv_language21)
    TextView tv_language21;
    @BindView(R.id.tv_language22)
    TextView tv_language22;
    @BindView(R.id.tv_language23)
    TextView tv_language23;
    @BindView(R.id.tv_language24)
    TextView tv_language24;
    @BindView(R.id.tv_language25)
    TextView tv_language25;
    @BindView(R.id.tv_language26)
    TextView tv_language26;
    @BindView(R.id.tv_language27)
    TextView tv_language27;
    @BindView(R.id.tv_language28)
    TextView tv_language28;
    @BindView(R.id.tv_language29)
    TextView tv_language29;
    @BindView(R.id.tv_language30)
    TextView tv_language30;

    /**
     * Tappable rows. initListener points each one at this activity's onClick, which turns row N
     * into index N-1.
     */
    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;
    @BindView(R.id.rl_item2)
    RelativeLayout rl_item2;
    @BindView(R.id.rl_item3)
    RelativeLayout rl_item3;
    @BindView(R.id.rl_item4)
    RelativeLayout rl_item4;
    @BindView(R.id.rl_item5)
    RelativeLayout rl_item5;
    @BindView(R.id.rl_item6)
    RelativeLayout rl_item6;
    @BindView(R.id.rl_item7)
    RelativeLayout rl_item7;
    @BindView(R.id.rl_item8)
    RelativeLayout rl_item8;
    @BindView(R.id.rl_item9)
    RelativeLayout rl_item9;
    @BindView(R.id.rl_item10)
    RelativeLayout rl_item10;
    @BindView(R.id.rl_item11)
    RelativeLayout rl_item11;
    @BindView(R.id.rl_item12)
    RelativeLayout rl_item12;
    @BindView(R.id.rl_item13)
    RelativeLayout rl_item13;
    @BindView(R.id.rl_item14)
    RelativeLayout rl_item14;
    @BindView(R.id.rl_item15)
    RelativeLayout rl_item15;
    @BindView(R.id.rl_item16)
    RelativeLayout rl_item16;
    @BindView(R.id.rl_item17)
    RelativeLayout rl_item17;
    @BindView(R.id.rl_item18)
    RelativeLayout rl_item18;
    @BindView(R.id.rl_item19)
    RelativeLayout rl_item19;
    @BindView(R.id.rl_item20)
    RelativeLayout rl_item20;
    @BindView(R.id.rl_item21)
    RelativeLayout rl_item21;
    @BindView(R.id.rl_item22)
    RelativeLayout rl_item22;
    @BindView(R.id.rl_item23)
    RelativeLayout rl_item23;
    @BindView(R.id.rl_item24)
    RelativeLayout rl_item24;
    @BindView(R.id.rl_item25)
    RelativeLayout rl_item25;
    @BindView(R.id.rl_item26)
    RelativeLayout rl_item26;
    @BindView(R.id.rl_item27)
    RelativeLayout rl_item27;
    @BindView(R.id.rl_item28)
    RelativeLayout rl_item28;
    @BindView(R.id.rl_item29)
    RelativeLayout rl_item29;
    @BindView(R.id.rl_item30)
    RelativeLayout rl_item30;

    /**
     * Check marks, one per row. Exactly one is set visible at a time, by initView and then by
     * setVisibleOrGone.
     */
    @BindView(R.id.iv_check_hook1)
    ImageView iv_check_hook1;
    @BindView(R.id.iv_check_hook2)
    ImageView iv_check_hook2;
    @BindView(R.id.iv_check_hook3)
    ImageView iv_check_hook3;
    @BindView(R.id.iv_check_hook4)
    ImageView iv_check_hook4;
    @BindView(R.id.iv_check_hook5)
    ImageView iv_check_hook5;
    @BindView(R.id.iv_check_hook6)
    ImageView iv_check_hook6;
    @BindView(R.id.iv_check_hook7)
    ImageView iv_check_hook7;
    @BindView(R.id.iv_check_hook8)
    ImageView iv_check_hook8;
    @BindView(R.id.iv_check_hook9)
    ImageView iv_check_hook9;
    @BindView(R.id.iv_check_hook10)
    ImageView iv_check_hook10;
    @BindView(R.id.iv_check_hook11)
    ImageView iv_check_hook11;
    @BindView(R.id.iv_check_hook12)
    ImageView iv_check_hook12;
    @BindView(R.id.iv_check_hook13)
    ImageView iv_check_hook13;
    @BindView(R.id.iv_check_hook14)
    ImageView iv_check_hook14;
    @BindView(R.id.iv_check_hook15)
    ImageView iv_check_hook15;
    @BindView(R.id.iv_check_hook16)
    ImageView iv_check_hook16;
    @BindView(R.id.iv_check_hook17)
    ImageView iv_check_hook17;
    @BindView(R.id.iv_check_hook18)
    ImageView iv_check_hook18;
    @BindView(R.id.iv_check_hook19)
    ImageView iv_check_hook19;
    @BindView(R.id.iv_check_hook20)
    ImageView iv_check_hook20;
    @BindView(R.id.iv_check_hook21)
    ImageView iv_check_hook21;
    @BindView(R.id.iv_check_hook22)
    ImageView iv_check_hook22;
    @BindView(R.id.iv_check_hook23)
    ImageView iv_check_hook23;
    @BindView(R.id.iv_check_hook24)
    ImageView iv_check_hook24;
    @BindView(R.id.iv_check_hook25)
    ImageView iv_check_hook25;
    @BindView(R.id.iv_check_hook26)
    ImageView iv_check_hook26;
    @BindView(R.id.iv_check_hook27)
    ImageView iv_check_hook27;
    @BindView(R.id.iv_check_hook28)
    ImageView iv_check_hook28;
    @BindView(R.id.iv_check_hook29)
    ImageView iv_check_hook29;
    @BindView(R.id.iv_check_hook30)
    ImageView iv_check_hook30;

    /**
     * Check marks in row order, so position i belongs to rl_item(i+1). initView and
     * setVisibleOrGone index into this array.
     */
    private ImageView[] imageViews;
    /**
     * Labels in the same order as imageViews, so the same position gives the label of the row
     * whose check mark is shown.
     */
    private TextView[] textViews;
    /**
     * Zero-based position of the selected row, from 0 to 29. It stays 0 when no saved code
     * matches, and Save treats 0 as "follow the system language".
     */
    private int index = 0;
    /**
     * language holds the label text of the last tapped row and stays null until a row is tapped.
     * languageNew holds the code looked up for that label at save time.
     */
    private String language,languageNew;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the check marks and labels are gathered, because the arrays
        // below read the bound view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_language);

        // Registration here is paired with the unregister in onDestroy, so the subscriber method
        // below only receives events while this activity exists.
        EventBus.getDefault().register(this);

        // The order must follow row numbering: onClick maps rl_item5 to index 4, and index 4 here
        // must be iv_check_hook5.
        imageViews = new ImageView[]{
                iv_check_hook1,
                iv_check_hook2,
                iv_check_hook3,
                iv_check_hook4,
                iv_check_hook5,
                iv_check_hook6,
                iv_check_hook7,
                iv_check_hook8,
                iv_check_hook9,
                iv_check_hook10,
                iv_check_hook11,
                iv_check_hook12,
                iv_check_hook13,
                iv_check_hook14,
                iv_check_hook15,
                iv_check_hook16,
                iv_check_hook17,
                iv_check_hook18,
                iv_check_hook19,
                iv_check_hook20,
                iv_check_hook21,
                iv_check_hook22,
                iv_check_hook23,
                iv_check_hook24,
                iv_check_hook25,
                iv_check_hook26,
                iv_check_hook27,
                iv_check_hook28,
                iv_check_hook29,
                iv_check_hook30
        };

        textViews = new TextView[]{
                tv_language1,
                tv_language2,
                tv_language3,
                tv_language4,
                tv_language5,
                tv_language6,
                tv_language7,
                tv_language8,
                tv_language9,
                tv_language10,
                tv_language11,
                tv_language12,
                tv_language13,
                tv_language14,
                tv_language15,
                tv_language16,
                tv_language17,
                tv_language18,
                tv_language19,
                tv_language20,
                tv_language21,
                tv_language22,
                tv_language23,
                tv_language24,
                tv_language25,
                tv_language26,
                tv_language27,
                tv_language28,
                tv_language29,
                tv_language30
        };

        // initView indexes imageViews, so it must run after both arrays are filled.
        initView();
        initListener();
    }

    /**
     * Finds which row to check by matching the saved code against R.array.language2. It does not
     * set the language field, so Save does nothing but close until a row is tapped.
     */
    private void initView()
    {
        // Two parallel arrays: entry i of R.array.language is a display label and entry i of
        // R.array.language2 is the code stored for it.
        TypedArray language = getResources().obtainTypedArray(R.array.language);
        TypedArray language2 = getResources().obtainTypedArray(R.array.language2);
        String language_get = SPUtils.getString(LanguageSettingActivity.this,"LANGUAGE2");
        List<String> strings = new ArrayList<>();

        // The loop compares every entry without stopping early, so if several codes match the
        // saved one, the last match wins. Example: a saved code equal to entry 4 of language2 sets
        // index to 4 and shows iv_check_hook5.
        for(int i = 0 ; i < language.length() ; i++)
        {
            // getResourceId falls back to the given default string resource when an entry holds no
            // resource id.
            if(getString(language2.getResourceId(i,R.string.language_yingwen2)).equals(language_get))
            {
                index = i;
            }
            strings.add(getString(language.getResourceId(i, R.string.language_yingwen)));
        }

        // With no match, or nothing saved, index keeps its previous value of 0, so the first row
        // is checked.
        imageViews[index].setVisibility(View.VISIBLE);

        // The TypedArrays are released once the loop has copied the strings it needs.
        language.recycle();
        language2.recycle();
    }

    /**
     * Wires Cancel, Save and the thirty rows. Save reads the language and index fields, which only
     * onClick and setVisibleOrGone update.
     */
    private void initListener()
    {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "LANGUAGE" holds the label saved on the last successful save. It is compared
                // with the label of the row tapped on this screen.
                String PastLanguage = SPUtils.getString(LanguageSettingActivity.this,"LANGUAGE");
                Log.d("语言333", "onClick: " + PastLanguage + " --- "+ language);
                // If either value is null or the labels are equal, nothing is stored and the
                // screen just closes (the else branch). A first save therefore needs some earlier
                // value under "LANGUAGE".
                if(PastLanguage != null && language != null && !PastLanguage.equals(language))
                {
                    // index 0 takes its google value from the current system language. Example: a
                    // system language equal to language_jianti2 or language_fanti2 gives google =
                    // 1, and anything else gives 2.
                    if(index == 0)
                    {
                        String languageNow = SettingUtils.systemLanguage(LanguageSettingActivity.this);
                        if(getString(R.string.language_jianti2).equals(languageNow) || getString(R.string.language_fanti2).equals(languageNow))
                        {
                            AppApplication.google = 1;
                        }
                        else
                        {
                            AppApplication.google = 2;
                        }
                    }
                    else if(index == 1 || index == 2)
                    {
                        AppApplication.google = 1;
                    }
                    else
                    {
                        AppApplication.google = 2;
                    }

                    // These locals shadow the language field, which is why the label is reached
                    // through LanguageSettingActivity.this.language inside the loop.
                    TypedArray language = getResources().obtainTypedArray(R.array.language);
                    TypedArray language2 = getResources().obtainTypedArray(R.array.language2);
                    // languageNew is reset so that an unmatched label leaves it empty rather than
                    // holding a code from an earlier save.
                    languageNew = "";

                    // Looks up the code for the tapped label by position. Example: if the label
                    // equals entry 7 of R.array.language, entry 7 of R.array.language2 becomes
                    // languageNew and is stored under "LANGUAGE2". If nothing matches, "LANGUAGE2"
                    // keeps its old value.
                    for(int i = 0 ; i < language2.length() ; i++)
                    {
                        if(getString(language.getResourceId(i, R.string.language_yingwen)).equals(LanguageSettingActivity.this.language))
                        {
                            languageNew = getString(language2.getResourceId(i, R.string.language_yingwen2));
                            SPUtils.putString(LanguageSettingActivity.this,"LANGUAGE2",getString(language2.getResourceId(i, R.string.language_yingwen2)));
                        }
                    }

                    language.recycle();
                    language2.recycle();
                    // The label is stored after the code lookup, so the next visit both reads a
                    // matching code in initView and compares equal in the Save check.
                    SPUtils.putString(LanguageSettingActivity.this,"LANGUAGE",LanguageSettingActivity.this.language);

                    // This handler already runs on the main thread, so runOnUiThread executes the
                    // Runnable right away rather than queueing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    // Only below Android N is the new code applied here, through LanguageUtil on
                    // the application instance. On N and later this screen only stores the values
                    // and restarts.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    {
                        LanguageUtil.changeAppLanguage(AppApplication.getInstance(),languageNew);
                        Log.d("getLocaleByLanguage", "run: " + languageNew);
                    }
                            // NEW_TASK together with CLEAR_TASK removes every existing activity of
                            // the task before MainActivity starts, so all screens are rebuilt. The
                            // "language" extra of 1 marks this start as coming from a language
                            // change.
                            Intent intent = new Intent(LanguageSettingActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("language",1);
                            startActivity(intent);
                            // Finishing here ends this screen as well, in case it survives the
                            // task clear.
                            finish();
                        }
                    });
                }
                else
                {
                    // Reached when no row was tapped or the tapped row equals the saved one, so
                    // nothing is written.
                    finish();
                }
            }
        });

        rl_item1.setOnClickListener(this);
        rl_item2.setOnClickListener(this);
        rl_item3.setOnClickListener(this);
        rl_item4.setOnClickListener(this);
        rl_item5.setOnClickListener(this);
        rl_item6.setOnClickListener(this);
        rl_item7.setOnClickListener(this);
        rl_item8.setOnClickListener(this);
        rl_item9.setOnClickListener(this);
        rl_item10.setOnClickListener(this);
        rl_item11.setOnClickListener(this);
        rl_item12.setOnClickListener(this);
        rl_item13.setOnClickListener(this);
        rl_item14.setOnClickListener(this);
        rl_item15.setOnClickListener(this);
        rl_item16.setOnClickListener(this);
        rl_item17.setOnClickListener(this);
        rl_item18.setOnClickListener(this);
        rl_item19.setOnClickListener(this);
        rl_item20.setOnClickListener(this);
        rl_item21.setOnClickListener(this);
        rl_item22.setOnClickListener(this);
        rl_item23.setOnClickListener(this);
        rl_item24.setOnClickListener(this);
        rl_item25.setOnClickListener(this);
        rl_item26.setOnClickListener(this);
        rl_item27.setOnClickListener(this);
        rl_item28.setOnClickListener(this);
        rl_item29.setOnClickListener(this);
        rl_item30.setOnClickListener(this);
    }

    /**
     * Receives BaseEvent posts on the main thread. The switch has only a default branch, so no
     * event type changes anything on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {

        switch (baseEvent.getEventType()) {

            default:
                break;
        }
    }

    /**
     * Unregistering here ends the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the tapped row to its zero-based index and refreshes the check marks. Example: rl_item3
     * sets index 2, shows iv_check_hook3 and sets language to the text of tv_language3. Ids not
     * listed leave everything unchanged.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_item1:
                index = 0;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item2:
                index = 1;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item3:
                index = 2;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item4:
                index = 3;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item5:
                index = 4;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item6:
                index = 5;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item7:
                index = 6;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item8:
                index = 7;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item9:
                index = 8;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item10:
                index = 9;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item11:
                index = 10;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item12:
                index = 11;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item13:
                index = 12;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item14:
                index = 13;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item15:
                index = 14;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item16:
                index = 15;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item17:
                index = 16;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item18:
                index = 17;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item19:
                index = 18;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item20:
                index = 19;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item21:
                index = 20;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item22:
                index = 21;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item23:
                index = 22;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item24:
                index = 23;
                setVisibleOrGone(index);
                break;

            case R.id.rl_item25:
                index = 24;
                setVisibleOrGone(index);
                break;
            case R.id.rl_item26:
                index = 25;
                setVisibleOrGone(index);
                break;
            case R.id.rl_item27:
                index = 26;
                setVisibleOrGone(index);
                break;
            case R.id.rl_item28:
                index = 27;
                setVisibleOrGone(index);
                break;
            case R.id.rl_item29:
                index = 28;
                setVisibleOrGone(index);
                break;
            case R.id.rl_item30:
                index = 29;
                setVisibleOrGone(index);
                break;
        }
    }

    /**
     * The parameter shadows the index field. Callers pass the field itself, so both hold the same
     * value.
     */
    public void setVisibleOrGone(int index) {
        // Walks all thirty rows so that exactly the chosen check mark is visible and every other
        // one is GONE, whatever was shown before.
        for (int i = 0; i < imageViews.length; i++) {
            if (i == index) {
                imageViews[i].setVisibility(View.VISIBLE);
                // The row's displayed text becomes the label that Save compares with "LANGUAGE"
                // and looks up in R.array.language.
                language = textViews[i].getText().toString();
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }
        Log.d("语言111", "setVisibleOrGone: "+index);
    }
}
