/*
 * Runs a top-up (remittance) request form. On open it fills in today's date and the current time,
 * then starts two background loads: one fills the name and phone fields from the member's profile,
 * the other builds the list of company bank accounts. Two choice dialogs set an account and a
 * payment method, and each tracks the chosen row by index. The OK button first runs
 * doValidation, which checks the form and copies it into the s_ strings. Only then does
 * toSaveClick send those strings to the remittance service and show the result.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.CompanyBankAccounts;
import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;
import com.talvotra.xkr.app.webservice.RemittingWebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemittingActivity extends BaseActivity {

    @Bind(R.id.fullName)
    EditText fullName;
    @Bind(R.id.MobilePhone)
    EditText MobilePhone;
    @Bind(R.id.CompanyBankAccountId)
    TextView CompanyBankAccountId;
    @Bind(R.id.PaymentType)
    TextView PaymentType;
    @Bind(R.id.remittingAmount)
    EditText remittingAmount;
    @Bind(R.id.remittingTime)
    EditText remittingTime;
    @Bind(R.id.remark)
    EditText remark;
    @Bind(R.id.remittingDate)
    TextView remittingDate;

    /**
     * Labels for the payment-method dialog, read from resources in init. selectPaymentType is the
     * committed index, where -1 means nothing is chosen yet. selectPaymentItem is the row picked
     * inside an open dialog and not yet confirmed.
     */
    String[] paymentItems;  // 付款方式
    int selectPaymentType=-1; //选中的付款类型
    int selectPaymentItem=-1;

    /**
     * companyAccount[i] is the label for companyBankAccountsList.get(i), so one index selects
     * both. Both stay null until loadCompanyBankAccount succeeds with a non-null list.
     */
    List<CompanyBankAccounts> companyBankAccountsList=null;
    int selectCompanyAccount=-1; //选中的公司账户
    int companyAccountItem=-1;
    String[] companyAccount=null; // 公司收款账户

    /**
     * Copies of the form taken by doValidation and read by toSaveClick's background task, so the
     * request never reads the views from off the UI thread.
     */
    String s_fullName="";
    String s_mobilePhone="";
    String s_paymentType="";
    String s_companyBankAccountId="";
    String s_remittingAmount="";
    String s_remittingDate="";
    String s_remittingTime="";
    String s_remark="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitting);

        ButterKnife.bind(this);

        setTitle("申请充值");

        enableBackPressed(); //返回键

        init();
    }

    private void init() {
        //系统时间
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        // Both date and time default to the moment the screen opens, so the date and time checks
        // in doValidation pass unless the user clears a field.
        remittingTime.setText(df.format(new Date()));

        // 汇款日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        remittingDate.setText(sdf.format(new Date()));

        //加载会员信息
        loadMemberData();

        //公司账户信息，用于充值的银行账户信息
        loadCompanyBankAccount();

        paymentItems= getResources().getStringArray(R.array.paymentType);

        // The picker opens on today's date, not on the date already in the field, because the
        // Calendar is created fresh on each click.
        remittingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar calendar = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(RemittingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, as Calendar expects, so it is passed through
                        // unchanged.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        remittingDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }

    //充值
    @OnClick(R.id.button_ok)
    public void toSaveClick(){
        // The s_ fields are filled only when validation passes, so validation must run before the
        // task reads them.
        if( doValidation() ){
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>(){
                @Override
                protected Result doInBackground(Void... params) {
                    RemittingWebService service = new RemittingWebService();
                    return service.doSaveRemitting(s_fullName,s_mobilePhone,s_paymentType,s_companyBankAccountId,s_remittingAmount,s_remittingDate,s_remittingTime,s_remark);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    // On success the message is shown with alertFinishtoResult, and on failure
                    // with a plain alert.
                    if( result.isSuccess() ){
                        DialogHelper.alertFinishtoResult(RemittingActivity.this, result.getMessage());
                    }else{
                        DialogHelper.alert(RemittingActivity.this, result.getMessage());
                    }
                }
            };
            task.execute();
        }
    }

    //判断表单信息是否正确填写
    public boolean doValidation(){
        // Checks run in form order and stop at the first problem, so only one message shows per
        // tap. The name and phone checks ignore surrounding spaces, so a value of only spaces
        // does not pass.
        boolean valid=false;

        if( fullName.getText().toString().trim().length()==0){
            DialogHelper.alert(this,"请输入汇款人姓名!");
        }else if( MobilePhone.getText().toString().trim().length()==0){
            DialogHelper.alert(this,"请输入手机号码!");
        }else if( selectCompanyAccount==-1){
            DialogHelper.alert(this,"请选择需要汇往的账户!");
        }else if( selectPaymentType==-1){
            DialogHelper.alert(this,"请选择付款的方式!");
        }else if( remittingAmount.getText().length()==0){
            DialogHelper.alert(this,"请输入汇款金额!");
        }else if( remittingDate.getText().length()==0){
            DialogHelper.alert(this,"请输入汇款日期!");
        }else if( remittingTime.getText().length()==0){
            DialogHelper.alert(this,"请输入汇款时间!");
        }else{
            // SimpleDateFormat is lenient by default, so values that are not in strict HH:mm:ss
            // form can still parse. For example, 9:5:3 becomes 09:05:03, 25:00:00 rolls over to
            // 01:00:00, and trailing text after the seconds is ignored. Text with no leading time
            // at all throws, shows the format error and returns false.
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
            Date d;
            try {
                d = sd.parse(remittingTime.getText().toString());
            }catch (ParseException e){
                e.printStackTrace();
                DialogHelper.alert(this,"汇款时间格式不正确!");
                return false;
            }

            if( d!=null){
                // Writes the parsed time back in normal form, so the value sent is the one the
                // user now sees.
                remittingTime.setText(sd.format(d));
            }

            s_fullName=fullName.getText().toString().trim();
            s_mobilePhone=MobilePhone.getText().toString().trim();
            //公司账户的ID
            if( selectCompanyAccount!=-1){
                // The account ID comes from the list entry at the committed index, which works
                // because the list and the labels share one order. The payment method, by
                // contrast, is sent as the label text of the chosen item, not as its index.
                s_companyBankAccountId=companyBankAccountsList.get(selectCompanyAccount).getCompanyBankAccountId();
            }
            //付款方式
            s_paymentType=PaymentType.getText().toString();


            s_remittingAmount=remittingAmount.getText().toString().trim();
            s_remittingDate=remittingDate.getText().toString();
            s_remittingTime=remittingTime.getText().toString().trim();
            s_remark=remark.getText().toString();

            valid=true;
        }
        return valid;
    }


    private void loadCompanyBankAccount() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService service = new RemittingWebService();
                return service.doQueryCompanyBankAccount();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // The list is read from the content.CompanyBankAccounts path of the response.
                    // Until this returns, companyAccount is null and taps on the account field do
                    // nothing.
                    companyBankAccountsList=result.getResponseObjectList(CompanyBankAccounts.class,"content.CompanyBankAccounts");
                    if( companyBankAccountsList!=null){
                        // Each label is the bank name, account name and account number joined by
                        // single spaces.
                        companyAccount=new String[companyBankAccountsList.size()];
                        for( int i=0;i<companyBankAccountsList.size();i++){
                            companyAccount[i]=companyBankAccountsList.get(i).getBankName()+" "+companyBankAccountsList.get(i).getBankAccountName()+" "+companyBankAccountsList.get(i).getBankAccountNumber();
                        }
                    }

                } else {
                    // A failed account load uses alertFinish, while a failed member load uses a
                    // plain alert.
                    DialogHelper.alertFinish(RemittingActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


    @OnClick({R.id.CompanyBankAccountId, R.id.PaymentType})
    public  void selectItem(View view){
        switch (view.getId()){
            case R.id.CompanyBankAccountId:
                // Both views send clicks here, and the view ID picks the dialog; each dialog opens
                // only once its labels exist.
                if( companyAccount!=null){
                    selectCompanyAccountNameDialog();
                }
                break;
            case R.id.PaymentType:
                if( paymentItems!=null){
                    selectPaymentDiaLog();
                }
                break;
        }
    }

    //选择接收账户
    private  void selectCompanyAccountNameDialog(){
        if( companyAccount == null){
            Toast.makeText(RemittingActivity.this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(RemittingActivity.this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择汇往账户");
            //    指定下拉列表的显示数据
            companyAccountItem=selectCompanyAccount;
            // Before this, the pending index is copied from the committed one, and the current
            // choice is pre-checked; -1 checks no row. Tapping a row changes only the pending
            // index, so Cancel or closing the dialog leaves the earlier choice as it was.
            builder.setSingleChoiceItems(companyAccount, selectCompanyAccount, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    companyAccountItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    if( companyAccountItem!=-1){

                        selectCompanyAccount = companyAccountItem;

                        // OK commits the pending index and shows that account's label. If nothing
                        // was ever picked, the index stays -1 and nothing changes.
                        CompanyBankAccountId.setText(companyAccount[selectCompanyAccount]);
                    }
                }
            });


            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            //计算屏幕尺寸
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidthPixels = dm.widthPixels; //获得屏幕宽度
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // With more than five entries, the dialog height is capped at two thirds of the screen
            // height; for a 1920-pixel screen that is 1280 pixels. The list then scrolls within
            // that height.
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            if( companyAccount.length>5){
                lp.height = screenHeigh* 2 / 3;
            }

            alertDialog.getWindow().setAttributes(lp);
        }
    }

    // 选择支付方式
    private  void selectPaymentDiaLog(){
        if( paymentItems == null){
            Toast.makeText(RemittingActivity.this,"未获取到数据，请稍后再试...",Toast.LENGTH_SHORT).show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(RemittingActivity.this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择付款方式");
            //    指定下拉列表的显示数据
            selectPaymentItem = selectPaymentType;
            // Same pending-then-commit scheme as the account dialog, using selectPaymentItem and
            // selectPaymentType.
            builder.setSingleChoiceItems(paymentItems, selectPaymentType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectPaymentItem =which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    if( selectPaymentItem!=-1) {

                        selectPaymentType = selectPaymentItem;
                        PaymentType.setText(paymentItems[selectPaymentType]);
                    }
                }
            });



            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            //计算屏幕尺寸
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidthPixels = dm.widthPixels; //获得屏幕宽度
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // Same two-thirds height cap as the account dialog, applied when there are more than
            // five payment methods.
            if( paymentItems.length>5){
                lp.height = screenHeigh* 2 / 3;
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    public void loadMemberData(){
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService service = new MemberProfileWebService();
                return service.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Only the first profile under content.MemberProfiles is used.
                if (result.isSuccess()) {
                    List<MemberProfiles> memberProfiles = result.getResponseObjectList(MemberProfiles.class,"content.MemberProfiles");
                    if( memberProfiles!=null){

                        MemberProfiles mp=memberProfiles.get(0);

                        if( fullName!=null){
                            fullName.setText(mp.getFullName());
                        }
                        // The phone field is filled only when the profile's phone is non-empty, so
                        // an empty value never clears what is already in the field.
                        if( mp.getMobilePhone().toString().length()!=0){
                            if( MobilePhone!=null) {
                                MobilePhone.setText(mp.getMobilePhone());
                            }
                        }
                    }
                } else {
                    DialogHelper.alert(RemittingActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
