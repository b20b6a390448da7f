/*
 * Lets the user pick a date range for the commission periods: the same screen as
 * DataSelectPVRecordActivity, under its own title, opening CommissionListActivity with startDate
 * and endDate.
 */
package com.talvotra.xkr.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class DataSelectCommissionActivity extends DataSelectPVRecordActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("奖金查询");
	}

	@Override
	protected Class<?> listActivity() {
		return CommissionListActivity.class;
	}
}
