/*
 * Lets the user pick a date range, then opens CommissionListActivity with both ends as string
 * extras. init shows the last seven days; the radio presets and the two date pickers rewrite the
 * labels and keep startCal/endCal in step, and select sends only the label texts.
 */
package com.talvotra.xkr.app;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// 奖金查询
public class DataSelectCommissionActivity extends BaseActivity {

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.startDate)
	TextView startDate;
	@Bind(R.id.endDate)
	TextView endDate;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_select_commission);
		ButterKnife.bind(this);
		setTitle("奖金查询");
		enableBackPressed();
		init();
	}

	SimpleDateFormat sf;
	Date date = null;
	Calendar startCal = Calendar.getInstance();
	Calendar endCal = Calendar.getInstance();

	private void init() {
		sf = new SimpleDateFormat("yyyy-MM-dd");
		date = new Date();
		endDate.setText(sf.format(date));
		endCal.setTime(date);

		// 默认设置为近一周
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, -7);
		Date dt1 = c.getTime();
		startDate.setText(sf.format(dt1));
		startCal.setTime(dt1);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rb_data_week:
						Calendar ca_week = Calendar.getInstance();
						ca_week.setTime(new Date());
						ca_week.add(Calendar.DATE, -7);
						Date w = ca_week.getTime();
						startDate.setText(sf.format(w));
						endDate.setText(sf.format(date));
						startCal.setTime(w);
						endCal.setTime(date);
						break;
					case R.id.rb_data_january:
						Calendar ca_ja = Calendar.getInstance();
						ca_ja.setTime(new Date());
						ca_ja.add(Calendar.MONTH, -1);
						Date j = ca_ja.getTime();
						startDate.setText(sf.format(j));
						endDate.setText(sf.format(date));
						startCal.setTime(j);
						endCal.setTime(date);
						break;
					case R.id.rb_data_third_january:
						Calendar ca_tj = Calendar.getInstance();
						ca_tj.setTime(new Date());
						ca_tj.add(Calendar.MONTH, -3);
						Date t = ca_tj.getTime();
						startDate.setText(sf.format(t));
						endDate.setText(sf.format(date));
						startCal.setTime(t);
						endCal.setTime(date);
						break;

					default:
						break;
				}
			}
		});

		// 设置起始时间
		startDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(DataSelectCommissionActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								calendar.set(year, monthOfYear, dayOfMonth);
								startDate.setText(DateFormat.format("yyy-MM-dd", calendar));
								startCal = calendar;
							}
						}, startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH),
						startCal.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}
		});

		// 设置结束时间
		endDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(DataSelectCommissionActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								calendar.set(year, monthOfYear, dayOfMonth);
								endDate.setText(DateFormat.format("yyy-MM-dd", calendar));
								endCal = calendar;
							}
						}, endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH),
						endCal.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}
		});
	}

	@OnClick(R.id.btn_select_data)
	public void select() {
		Intent intent = new Intent(this, CommissionListActivity.class);
		intent.putExtra("startDate", startDate.getText().toString());
		intent.putExtra("endDate", endDate.getText().toString());
		startActivity(intent);
	}

}
