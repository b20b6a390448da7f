/*
 * Lets the user upgrade a member. The screen loads the member bands in the background and lets the
 * user pick one from a single-choice dialog. On save it validates the input, submits the upgrade,
 * reads the returned orderid and pays that order in a second background call. The names shown in
 * the dialog (mbs) leave out the first entry of memberBandsList, so every dialog index is shifted
 * by one when mapped back to the list. Each network call runs in an AsyncTask whose onPostExecute
 * updates this activity's fields and views on the UI thread.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.MemberBands;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.MemberWebService;
import com.talvotra.xkr.app.webservice.UpgradeMemberWebservice;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeActivity extends BaseActivity {

    @Bind(R.id.memberCode)
    EditText memberCode;
    @Bind(R.id.memberBand)
    TextView memberBand;

    /**
     * Index into mbs of the confirmed band, or -1 while none is confirmed; memberBandItem holds
     * the pending choice while the dialog is open, so cancelling leaves this value unchanged.
     */
    int selectMemberBand=-1;
    int memberBandItem=-1;
    /**
     * Stays null until loadMemberBands succeeds, which keeps selectMemberBand from opening the
     * dialog before data arrives.
     */
    String[] mbs;
    UpgradeMemberWebservice service=null;
    List<MemberBands>memberBandsList=null;
    /**
     * Never reassigned in this class, so the save request always sends it as an empty string.
     */
    String upgradeMemberId="";
    String s_memberCode="";
    String s_memberBand="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        ButterKnife.bind(this);
        setTitle("升级单");
        enableBackPressed();

        service=new UpgradeMemberWebservice();
        loadMemberBands();
    }

    @OnClick(R.id.layout_memberBand)
    public void selectMemberBand(){
        if(mbs!=null){
        selectMemberBandsDialog();
        }
    }

    private void selectMemberBandsDialog() {
        if (mbs == null) {
            Toast.makeText(UpgradeActivity.this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_face);
            builder.setTitle("请选择会员申请级别");
            // The pending choice starts from the confirmed one, so pressing confirm without
            // touching the list keeps the previous band.
            memberBandItem = selectMemberBand;
            builder.setSingleChoiceItems(mbs, selectMemberBand, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    memberBandItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // -1 here means no band was ever chosen, so confirm then changes nothing.
                    if (memberBandItem != -1) {
                        selectMemberBand = memberBandItem;
                        memberBand.setText(mbs[selectMemberBand]);
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog=builder.create();
            alertDialog.show();
            // Window attributes are read and written after show(). With more than five choices the
            // height is set to two thirds of the screen, e.g. a 1920 px tall screen gives 1280 px.
            WindowManager.LayoutParams lp= alertDialog.getWindow().getAttributes();
            if(mbs.length>5){
                lp.height=screenHeigh*2/3;
            }

            alertDialog.getWindow().setAttributes(lp);
        }
    }


    private void loadMemberBands() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                MemberWebService service = new MemberWebService();
                return service.doGetMemberBand();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {

                    memberBandsList = result.getResponseObjectList(
                            MemberBands.class, "content.MemberBands");
                    if (memberBandsList != null) {
                        // Entry 0 of the list is skipped: a 4-band list yields 3 names, with
                        // mbs[0] taken from list index 1.
                        mbs=new String[memberBandsList.size()-1];
                        for(int i=1;i<memberBandsList.size();i++){
                            mbs[i-1]=memberBandsList.get(i).getMemberBandName();
                        }
                    }
                } else {
                    DialogHelper.alert(UpgradeActivity.this, result.getMessage());
                }
            }
        };

        task.execute();
    }

    @OnClick(R.id.SaveAndPay)
    public void toSaveAndPay(){
    if(Validation()){
      AsyncTask<Void,Void,Result>task=new AsyncTask<Void, Void, Result>() {
          @Override
          protected Result doInBackground(Void... params) {
              // Runs off the UI thread using s_memberCode and s_memberBand, which Validation
              // filled just before this task was started.
              return service.doSaveUpgradeMember(upgradeMemberId,s_memberCode,s_memberBand);
          }

          @Override
          protected void onPostExecute(Result result) {
              super.onPostExecute(result);
              if(result.isSuccess()){
                  JSONObject responseJSONObject=result.getResponseJSONObject();
                  try {
                      // The response must carry an orderid, which is passed on for payment; if it
                      // is missing, the JSONException is only printed and no payment call is made.
                      String orderid=responseJSONObject.getString("orderid");
                      toPayOrder(orderid);

                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              }else{
                  DialogHelper.alert(UpgradeActivity.this,result.getMessage());
              }
          }
      };

        task.execute();
    }
    }

    /**
     * Pays the order whose id came from the save response; on success the message goes to
     * DialogHelper.alertFinishtoResult, otherwise to DialogHelper.alert.
     */
    private void toPayOrder(final String upgradeMemberId) {
           AsyncTask<Void,Void,Result>task=new AsyncTask<Void, Void, Result>() {
              @Override
              protected Result doInBackground(Void... params) {
                  return service.doPayOrder(upgradeMemberId);
              }

              @Override
              protected void onPostExecute(Result result) {
                  super.onPostExecute(result);
                  if(result.isSuccess()){
                      DialogHelper.alertFinishtoResult(UpgradeActivity.this,result.getMessage());
                  }else{
                      DialogHelper.alert(UpgradeActivity.this,result.getMessage());
                  }
              }
          };

            task.execute();
    }

    /**
     * Returns true only when both a member code and a band are present, after storing the trimmed
     * code and the band's value in the fields the save task sends; otherwise it shows an alert and
     * returns false.
     */
    private boolean Validation(){
        boolean r=false;
       if(memberCode.getText().toString().trim().length()==0){
           DialogHelper.alert(this, "请输入需要升级的会员编号！");
       }else if(selectMemberBand==-1){
           DialogHelper.alert(this, "请选择升级的会员等级且不能为无！");
       }else{
           s_memberCode=memberCode.getText().toString().trim();
           // The dialog index is shifted by one to undo the skipped first list entry, so choosing
           // mbs[0] sends getMemberBand() of list index 1.
           s_memberBand=memberBandsList.get(selectMemberBand+1).getMemberBand();
           r=true;
       }

        return r;
    }
}
