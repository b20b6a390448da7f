/*
 * Shows a member's performance records for a date range as rows in a table. onCreate binds the
 * views and builds the loading overlay, then init reads the range from the launching intent, runs
 * the first query and wires the two date labels and the toolbar button. load() is the only path to
 * the data: a background task calls PVRecordWebService with the sDate and eDate fields, then
 * rebuilds the table on the main thread. Both the first load and the query button read those
 * shared fields, so they must be set before load() runs.
 */
package com.talvotra.xkr.app;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.DepartmentPVs;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DateHelper;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.PVRecordWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyPVRecordActivity extends BaseActivity {
    @Bind(R.id.view_list_no_data)
    LinearLayout view_list_no_data;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;
    @Bind(R.id.layout_pv_record)
    TableLayout tableLayout;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    /**
     * The range sent to the web service. init copies it from the intent extras and turns null into
     * an empty string, so the query never receives null.
     */
    String sDate = "";
    String eDate = "";

    /**
     * Built in onCreate only after ButterKnife.bind, because it wraps the bound
     * view_dialog_loading. load() calls it before and after every query, so load() must not run
     * before this is set.
     */
    LoadingView loadingView = null;
    /**
     * The toolbar's right-hand view returned by enableRightMore. init attaches the listener that
     * opens DataSelectPVRecordActivity.
     */
    View select_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pv_record);
        // Fills the @Bind fields; every later step that touches a view depends on this call coming
        // first.
        ButterKnife.bind(this);

        setTitle("我的业绩");
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);

        init();
    }
    private void  init(){
//        重新选择查询
        select_right = enableRightMore();

        // A launch without these extras leaves both fields as "" after the null checks below.
        sDate = getIntent().getStringExtra("startDate");
        eDate = getIntent().getStringExtra("endDate");
        if(sDate == null){
            sDate = "";
        }
        if(eDate == null){
            eDate = "";
        }


        // The first query runs at once, with whatever range the intent supplied.
        load();

        startDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Calendar starts at the current time, so the dialog opens on today. The
                // listener then writes the picked day into this same Calendar and formats it into
                // the label and sDate.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dpd = new DatePickerDialog(MyPVRecordActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                startDate.setText(DateFormat.format("yyy-MM-dd",
                                        calendar));
                                sDate = startDate.getText().toString();
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });

        // Same flow as the start-date label, but it writes into endDate.
        endDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dpd = new DatePickerDialog(MyPVRecordActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                calendar.set(year, monthOfYear, dayOfMonth);
                                endDate.setText(DateFormat.format("yyy-MM-dd",
                                        calendar));
                                eDate = endDate.getText().toString();
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });
        // Starts the selection screen and finishes this one, so this activity is not left on the
        // back stack beneath it.
        select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPVRecordActivity.this,DataSelectPVRecordActivity.class);
                startActivity(intent);
                MyPVRecordActivity.this.finish();
            }
        });
    }

    //    查询业绩
    @OnClick(R.id.query)
    public void doQuery(){
        // Bound to the query button; it reruns load() with the current sDate and eDate.
        load();
    }

    private void setData() {
        //取得系统日期:
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        if (sDate.length() == 0) {
            sDate = "2016-01-01";
        }
        if (eDate.length() == 0) {
            eDate = formatter.format(currentTime);
        }
    }
    /**
     * The network call runs in doInBackground, off the main thread. onPreExecute and onPostExecute
     * run on the main thread, which is why the loading overlay and the table are only touched
     * there.
     */
    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                PVRecordWebService service = new PVRecordWebService();
                return service.doQueryPVRecord(sDate, eDate);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {

                    // Rows are read from the response at the path "content.DepartmentPVs" and
                    // mapped to DepartmentPVs objects.
                    List<DepartmentPVs> pvs = result.getResponseObjectList(DepartmentPVs.class, "content.DepartmentPVs");

                    if(tableLayout != null){
                        // Old rows are cleared before new ones are added, so running the query
                        // twice shows one set of rows rather than two.
                        tableLayout.removeAllViews();
                    }


                    // Only a null list shows the no-data view. An empty but non-null list hides it
                    // and leaves the table with no rows.
                    if(pvs !=null){
                        view_list_no_data.setVisibility(View.GONE);

                        for(final DepartmentPVs item : pvs){
                            // Each row is inflated without a parent and then attached to the table
                            // by addView below.
                            View view = getLayoutInflater().inflate(R.layout.item_pv_record,null);
                            //设置内容
                            TextView StartDate = view.findViewById(R.id.StartDate);
                            TextView EndDate = view.findViewById(R.id.EndDate);
                            TextView FromChildCode = view.findViewById(R.id.FromChildCode);
                            TextView NewPV = view.findViewById(R.id.NewPV);
                            LinearLayout layout_pv_time = view.findViewById(R.id.layout_pv_time);

                            // Both dates pass through DateHelper.DateFormatting before display.
                            // Code and PV are shown as returned.
                            StartDate.setText(DateHelper.DateFormatting(item.getStartDate()));
                            EndDate.setText(DateHelper.DateFormatting(item.getEndDate()));
                            FromChildCode.setText(item.getFromChildCode());
                            NewPV.setText(item.getNewPV());
                            tableLayout.addView(view);
                        }
                    }else{
                        view_list_no_data.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On failure the table keeps its previous rows, and the server message is
                    // shown in an alert.
                    DialogHelper.alert(MyPVRecordActivity.this , result.getMessage());
                }
            }
        };

        task.execute();
    }

}
