/*
 * Lets the user pick a date range, then opens MyPVRecordActivity with both ends as string extras.
 * onCreate binds the views before init runs, because init writes to them at once. init shows the
 * last seven days. It keeps the label texts and the startCal/endCal fields in step: radio presets
 * rewrite both, and tapping a label opens a picker seeded from its Calendar. select sends only the
 * label texts.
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

public class DataSelectPVRecordActivity extends BaseActivity {

	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.startDate)
	TextView startDate;
	@Bind(R.id.endDate)
	TextView endDate;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_select_pv_record);
		// Must run before init, which uses the bound views; without it they are still null.
		ButterKnife.bind(this);
		setTitle("业绩查询");
		enableBackPressed();
		init();
	}
	/**
	 * Read from the launch intent in init; 0 when the extra is absent.
	 */
	int which = 0;
	SimpleDateFormat sf;
	Date date = null;
	/**
	 * startCal and endCal hold the range behind the labels and give each picker its first shown
	 * day.
	 */
	Calendar startCal = Calendar.getInstance();
	Calendar endCal = Calendar.getInstance();
	private void init() {

		which = getIntent().getIntExtra("witch", 0);

		sf = new SimpleDateFormat("yyyy-MM-dd");
		// Fixed when the screen is created and reused as the end of every preset below.
		date = new Date();
		endDate.setText(sf.format(date));
		endCal.setTime(date);

		// 默认设置为近一周
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Seven days back from date, with the time of day kept; Calendar carries the change across
		// month and year ends.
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
						// Three months back; as in the one-month case, the day is pinned when the
						// target month is shorter, e.g. from a 31st into a 30-day month the result
						// is the 30th.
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
				DatePickerDialog dialog = new DatePickerDialog(DataSelectPVRecordActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								// monthOfYear is zero based like Calendar.MONTH, so it passes
								// straight through; the time of day from getInstance is left as it
								// was.
								calendar.set(year, monthOfYear, dayOfMonth);
								startDate.setText(DateFormat.format("yyy-MM-dd", calendar));
								// Replacing the field makes the next picker open on the chosen
								// day.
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
				DatePickerDialog dialog = new DatePickerDialog(DataSelectPVRecordActivity.this,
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

	/**
	 * The list screen that select opens; DataSelectCommissionActivity opens another.
	 */
	protected Class<?> listActivity() {
		return MyPVRecordActivity.class;
	}

	@OnClick(R.id.btn_select_data)
	public void select() {
		Intent intent = new Intent(this, listActivity());
		// The label texts go as they are, so whatever a picker or preset last wrote is the range
		// MyPVRecordActivity receives.
		intent.putExtra("startDate", startDate.getText().toString());
		intent.putExtra("endDate", endDate.getText().toString());
		startActivity(intent);
	}

}
