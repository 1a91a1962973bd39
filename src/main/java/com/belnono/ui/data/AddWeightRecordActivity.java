/*
 * Lets the user enter one weight reading for a chosen day and save it to the local weight table.
 * initView fills the date fields with today and builds the date picker from them, and both the
 * picker and the calendar icon work on that shared date. The top bar's save action parses the
 * typed text and converts pounds to kilograms when the unit flag is off. It then inserts or
 * updates the single record for that day, posts an ADD_WEIGHT_DATA event carrying the record and
 * closes the screen.
 */
package com.belnono.ui.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.WeightModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.WeightModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddWeightRecordActivity extends BaseActivity {

	@BindView(R.id.common_topbar)
	CommonTopBar commonTopBar;
	@BindView(R.id.tv_date)
	TextView tv_date;
	@BindView(R.id.tv_weight)
	TextView tv_weight;
	@BindView(R.id.et_weight)
	EditText et_weight;
	/**
	 * Date dialog, built once in initTimePicker and reused each time the calendar icon is tapped.
	 */
	private TimePickerView timePickerView;
	/**
	 * The chosen date, with month zero-based as Calendar gives it; the picker, the date label and
	 * the save handler all share it.
	 */
	private int year, month, day;
	/**
	 * True when weights are entered in the metric unit; read once in initView, where false
	 * switches the unit label to pounds.
	 */
	private boolean weightUnit;
	private float weight;
	private WeightModelDao weightModelDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_weight_record);
		// Fetched before initView so the save handler can query and write weight records.
		weightModelDao = AppApplication.getInstance().getDaoSession().getWeightModelDao();
		initView();
	}

	@Override
	public void initTopBar() {
		commonTopBar.setTvTitle(getString(R.string.record_weight));
		commonTopBar.setUpNavigateMode();
		commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field closes the screen without saving and without any message.
				String weightStr = et_weight.getText().toString().trim();
				if(TextUtils.isEmpty(weightStr)) {
					finish();
					return;
				}
				// Copies the current unit flag into WEIGHT_UNIT3 before the input is parsed, so it
				// is written even if parsing then fails.
				if (SPUtils.getBoolean(AddWeightRecordActivity.this, SPUtils.WEIGHT_UNIT)) {
					SPUtils.putBoolean(AddWeightRecordActivity.this, SPUtils.WEIGHT_UNIT3, true);
				} else {
					SPUtils.putBoolean(AddWeightRecordActivity.this, SPUtils.WEIGHT_UNIT3, false);
				}
				// Accepts a decimal comma, so "72,5" parses as 72.5.
				weightStr = weightStr.replace(",", ".");
				try {
					weight = Float.parseFloat(weightStr);
				} catch (NumberFormatException e) {
					ToastUtils.showSingleToast(AddWeightRecordActivity.this, getString(R.string.input_weight_error));
					return;
				}
				// Stored as typed, before any pound-to-kilogram conversion; zero is not stored.
				if(weight != 0) {
					SPUtils.putFloat(AddWeightRecordActivity.this, SPUtils.WEIGHT_CURRENT, weight);
				}
				// Only an exact zero is rejected here; any other parsed value goes on to be saved.
				if(weight == 0) {
					ToastUtils.showSingleToast(AddWeightRecordActivity.this, getString(R.string.input_weight_error));
				} else {
					//体重记录是公制，用户输入的体重进行单位转换
					if(!weightUnit) {
						// For example, 150 lb becomes 150 × 0.45359236 ≈ 68.04 kg.
						weight = weight * 0.45359236f;
					}
					// The timestamp uses the chosen day with the current hour and minute; seconds
					// and milliseconds stay those of the moment Calendar.getInstance was called.
					Calendar instance = Calendar.getInstance();
					int hour = TimeUtils.getCurrentHour();
					int minute = TimeUtils.getCurrentMinute();
					instance.set(year, month, day, hour, minute);
					long timeInMillis = instance.getTimeInMillis();
					// Day key in yyyy-MM-dd form; month + 1 turns the zero-based Calendar month
					// into the calendar number, so January becomes "01".
					String measureTime = String.format("%04d-%02d-%02d", year, month + 1, day);
					// One record per day: an existing record with this key is overwritten with the
					// new weight and time instead of a second one being added.
					WeightModel weightModel = weightModelDao.queryBuilder().where(WeightModelDao.Properties.MeasureTime.eq(measureTime)).unique();
					if(weightModel == null) {
						weightModel = new WeightModel();
						weightModel.setTimeInMillis(timeInMillis);
						weightModel.setMeasureTime(measureTime);
						weightModel.setWeight(weight);
						weightModelDao.save(weightModel);
					} else {
						weightModel.setTimeInMillis(timeInMillis);
						weightModel.setWeight(weight);
						weightModelDao.update(weightModel);
					}
					// Subscribers receive the saved or updated model through the event before the
					// screen closes.
					BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.ADD_WEIGHT_DATA);
					baseEvent.setmObject(weightModel);
					EventBus.getDefault().post(baseEvent);
					finish();
				}
			}
		});
	}

	private void initView() {
		// Today's date must be set before initTimePicker runs, because it presets the picker from
		// year, month and day.
		Calendar instance = Calendar.getInstance();
		instance.setTime(new Date());
		year = instance.get(Calendar.YEAR);
		month = instance.get(Calendar.MONTH);
		day = instance.get(Calendar.DATE);
		tv_date.setText(String.format("%04d-%02d-%02d", year, month + 1, day));

		initTimePicker();

		// themeType 0 gets the light hint colour; every other theme value gets the night one.
		if (AppApplication.getInstance().themeType == 0) {
			et_weight.setHintTextColor(getResources().getColor(R.color.textColor_gray));
		} else {
			et_weight.setHintTextColor(getResources().getColor(R.color.textColor_9e_night));
		}
		weightUnit = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT, true);
		if(!weightUnit) {
			tv_weight.setText(getString(R.string.weight_lb));
		}
	}

	@OnClick({ R.id.iv_calendar })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_calendar:
				Calendar calendar = Calendar.getInstance();
				// Resets the picker to the date last chosen before showing it.
				calendar.set(year, month, day);
				timePickerView.setDate(calendar);
				timePickerView.show();
				break;
		}
	}

	private void initTimePicker() {
		Calendar startDate = Calendar.getInstance();
		// Dates range from 1 January 1900 up to now, so a future day cannot be picked.
		startDate.set(1900, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(new Date());

		int margin = ConvertUtils.dp2px(this, 16f);
		// The listener writes the picked day back to year, month and day. Colours come from three
		// palettes, for themeType 0, 1 and any other value. Only the year, month and day wheels
		// are shown.
		timePickerView = new TimePickerBuilder(this, 4)
				.setSubmitText(getString(R.string.sure))
				.setCancelText(getString(R.string.cancel))
				.setTimeSelectListener(new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						// Stores the picked date in the shared fields the save handler reads and
						// shows it in the same yyyy-MM-dd form.
						Calendar instance = Calendar.getInstance();
						instance.setTime(date);
						year = instance.get(Calendar.YEAR);
						month = instance.get(Calendar.MONTH);
						day = instance.get(Calendar.DATE);
						tv_date.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
						timePickerView.setDate(instance);
					}
				})
				.setTitleText(getString(R.string.date))
				.setItemsVisible(7)
				.setType(new boolean[]{true, true, true, false, false, false})
				.setLabel("", "", "", "", "", "")
				.setMagin(margin, 0, margin, margin)
				.setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
				.setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
				.setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
				.setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
				.setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
				.setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
				.setLineSpacingMultiplier(2.4f)
				.isDialog(true)
				.setDialogGravity(Gravity.BOTTOM)
				.setRangDate(startDate, endDate)
				.build();

		// Presets the picker to the date already in the fields, which initView set to today.
		Calendar instance = Calendar.getInstance();
		instance.set(year, month, day);
		timePickerView.setDate(instance);
	}
}
