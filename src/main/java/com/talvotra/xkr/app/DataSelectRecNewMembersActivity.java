/*
 * Collects filter criteria for a new-member query and hands them to RecommendNewMemberListActivity
 * as string extras. The criteria are a date range, a member status, a member level, and an
 * optional code and name. onCreate binds the views, starts a background fetch of member levels,
 * and seeds a default range covering the last seven days; the radio buttons replace that range
 * with one week, one month or three months back. Both picker dialogs keep a pending index for the
 * tapped row, and only the confirm button copies it into the committed index, so cancelling keeps
 * the earlier choice. The search action reads the committed indexes and the level list filled by
 * the background task.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberBands;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.MemberWebService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataSelectRecNewMembersActivity extends BaseActivity {

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.endDate)
    TextView endDate;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_memberBand)
    TextView tv_memberBand;
    @Bind(R.id.memberCode)
    EditText memberCode;
    @Bind(R.id.memberName)
    EditText memberName;
    SimpleDateFormat sf;
    Date date = null;
    /**
     * startCal and endCal are updated alongside the date texts, but select only passes on the
     * texts.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select_rec_new_members);
        // Binding has to come before init, because init writes into startDate, endDate and
        // radioGroup.
        ButterKnife.bind(this);
        setTitle("新会员查询");
        enableBackPressed();
        loadMemberBands();
        init();
    }

    private void init() {
        // sf is also used by the radio listener, so it must be created before any radio change can
        // fire.
        sf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        date = new Date();
        endDate.setText(sf.format(date));
        endCal.setTime(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar arithmetic rolls across month and year bounds; for example, 3 March minus seven
        // days gives 24 February in a non-leap year.
        c.add(Calendar.DAY_OF_MONTH, -7);
        Date dt = c.getTime();
        startDate.setText(sf.format(dt));
        startCal.setTime(dt);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case computes the start from a fresh current time, while the end is reset
                // to the date captured in init. A checked ID not listed here leaves both fields
                // unchanged.
                switch (checkedId){
                    case R.id.rb_data_week:
                        Calendar ca_week = Calendar.getInstance();
                        ca_week.setTime(new Date());
                        ca_week.add(Calendar.DAY_OF_MONTH, -7);
                        Date w = ca_week.getTime();
                        startDate.setText(sf.format(w));
                        endDate.setText(sf.format(date));
                        startCal.setTime(w);
                        endCal.setTime(date);
                        break;
                    case R.id.rb_data_january:
                        Calendar ca_ja = Calendar.getInstance();
                        ca_ja.setTime(new Date());
                        // Subtracting a month clamps to the last valid day; for example, 31 March
                        // minus one month gives 28 or 29 February.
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
                }
            }
        });
    }

    /**
     * Display names of the member levels, filled in loadMemberBands's onPostExecute. It stays null
     * until a successful response with a non-null list arrives, which is what the toast guard
     * checks.
     */
    String[] memberBands = null;
    @OnClick(R.id.layout_memberBand)
    public void selectMemberBandDialgo(){
        if(memberBands==null || memberBands.length==0){
            Toast.makeText(this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);

            builder.setTitle("请选择会员级别");
            // The pending index is reset to the committed one every time the dialog opens, so a
            // row tapped in a cancelled dialog does not carry over.
            memberBandItem = selectMemberBand;
            builder.setSingleChoiceItems(memberBands, selectMemberBand, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    memberBandItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectMemberBand = memberBandItem;
                    // The committed index is also used by select to index memberBandsList, which
                    // has the same order as memberBands because both come from the same loop.
                    tv_memberBand.setText(memberBands[selectMemberBand]);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int h = dm.heightPixels;
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            // Only lists with more than five entries are capped at two thirds of the screen
            // height; for example, a 1920 px display gives 1280 px. Shorter lists keep the
            // dialog's default height.
            if (memberBands.length > 5) {
                lp.height = (h * 2 / 3);// 高度设置为屏幕的2/3
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * selectStatus is the committed index into status and is sent as the status filter, so the
     * array order decides the values the list screen receives: 0 for the first entry through 3 for
     * the last.
     */
    int selectStatus = 0;
    int statusItem = 0;
    String[] status = {"全部", "未激活", "已激活", "无效"};

    @OnClick(R.id.layout_status)
    public void selectStatusDialog(){
        if(status==null){
            Toast.makeText(this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);

            builder.setTitle("请选择会员状态");
            statusItem = selectStatus;
            builder.setSingleChoiceItems(status, selectStatus, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    statusItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectStatus = statusItem;
                    tv_status.setText(status[selectStatus]);

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int h = dm.heightPixels;
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            // With the four entries set above, this branch is not taken and the dialog keeps its
            // default height.
            if (status.length > 5) {
                lp.height = (h * 2 / 3);// 高度设置为屏幕的2/3
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    @OnClick(R.id.btn_select_data)
    public void select(){
        // member levels not loaded yet (or none returned)
        if(memberBandsList==null || selectMemberBand>=memberBandsList.size()){
            // The size check also catches an empty list, where the default index 0 would make get
            // throw.
            Toast.makeText(this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this,RecommendNewMemberListActivity.class);
        intent.putExtra("startDate",startDate.getText().toString());
        intent.putExtra("endDate",endDate.getText().toString());
        // Status travels as its index in text form; for example, choosing the third entry sends
        // "2". memberBand sends the level code from getMemberBand, not the display name.
        intent.putExtra("status",""+selectStatus);
        intent.putExtra("memberBand",memberBandsList.get(selectMemberBand).getMemberBand());
        // Trimming means whitespace-only input is sent as an empty string.
        intent.putExtra("memberCode",memberCode.getText().toString().trim());
        intent.putExtra("memberName",memberName.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * Level records from the web service, used by select to look up the level code. It is null
     * until the load succeeds.
     */
    List<MemberBands> memberBandsList = null;
    /**
     * memberBandItem is the pending dialog index and selectMemberBand the committed one. Both
     * start at 0, so the first level is preselected once data arrives.
     */
    int memberBandItem = 0;
    int selectMemberBand = 0;
    MemberWebService memberWebService = new MemberWebService();

    private void loadMemberBands(){
        // The request runs on a background thread in doInBackground, and its result is applied on
        // the UI thread in onPostExecute, so the level fields are only written on the UI thread.
        AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result> task = new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
            @Override
            protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                return memberWebService.doGetMemberBand();
            }

            @Override
            protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                     // Reads the MemberBands objects at path content.MemberBands. memberBands is
                     // built in the same order, so a dialog index maps directly to a list element.
                     memberBandsList = result.getResponseObjectList(MemberBands.class,"content.MemberBands");
                    if(memberBandsList!=null){
                        memberBands = new String[memberBandsList.size()];
                        for(int i=0;i<memberBandsList.size();i++){
                            memberBands[i] = memberBandsList.get(i).getMemberBandName();
                        }
                    }
                }else{
                    // On failure the message is shown in an alert and both level fields stay null,
                    // so the picker and the search keep showing the retry toast.
                    DialogHelper.alert(DataSelectRecNewMembersActivity.this,result.getMessage());
                }
            }
        };
        task.execute();
    }
}
