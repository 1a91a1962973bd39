/*
 * Collects a skin colour during setup. On create it reads the UserInfo passed in the intent's
 * "bundle" extra, and the checked radio button picks a value from skinColors. Next writes that
 * value into the UserInfo row and forwards the same object to StepFiveActivity. When that step
 * returns RESULT_OK, this screen passes RESULT_OK to its own caller and finishes, so a completed
 * flow closes each step in turn.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;

public class StepFourActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.rg_skip)
    RadioGroup rg_skip;
    private UserInfo userInfo;
    private static final int NEXT_CODE = 1;
    /**
     * Set by onCheckedChanged. It holds a value before the user touches anything, because onCreate
     * checks the first button after registering the listener.
     */
    private int skinColor;
    /**
     * 肤色的值
     */
    private int[] skinColors = {0xffffffff, 0xfff3e2c9, 0xffdeb597, 0xffb68b67, 0xff855e33,0xff4a2f11};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_four);
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle != null){
                // Stays null if the extra or the bundle is missing. Next then skips the database
                // update but still starts the next step with a null object.
                userInfo = (UserInfo) bundle.getSerializable("userInfo");
            }
        }
        rg_skip.setOnCheckedChangeListener(this);
        // Must come after setOnCheckedChangeListener so the callback fires and skinColor holds
        // skinColors[0] from the start.
        rg_skip.check(R.id.rb_skin_1);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (userInfo != null) {
                    userInfo.setSkinColor(skinColor);
                    //保存用户信息
                    AppApplication.getInstance().getDaoSession().getUserInfoDao().update(userInfo);
                }
                Intent intent1 = new Intent(this, StepFiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo",userInfo);
                intent1.putExtra("bundle",bundle);
                // The outcome comes back to onActivityResult under NEXT_CODE.
                startActivityForResult(intent1,NEXT_CODE);
                break;
            default:
                break;
        }
    }




    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's children indexes skinColors. For
        // example, checking the third child gives index 2, so skinColor becomes skinColors[2].
        int checkBox = group.indexOfChild(group.findViewById(checkedId));
        skinColor = skinColors[checkBox];
        // Sets the state of every child so only the button at that index stays checked. Each child
        // is cast to RadioButton.
        for (int i =0;i<group.getChildCount();i++){
            RadioButton radioButton = (RadioButton)group.getChildAt(i);
            if(checkBox == i){
                radioButton.setChecked(true);
            }else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case NEXT_CODE:
                // Any other result code, such as coming back from the next step, leaves this
                // screen open.
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
