/*
 * Collects a bank card's bank, branch, account holder, account number and province/city, and
 * submits them through BankCardWebService. On create it settles the isChina mode, pre-fills the
 * form from a MyBankCard passed as the "bankcard" extra, and loads the bank list in the
 * background. The chosen bank is kept as an index into mBankName in selectBankNameType. Province
 * and city arrive through onNewIntent from SelectBankCardAddressActivity. On save, doValidation
 * copies the trimmed field text into the s* strings and toJson builds the request body from them,
 * so validation has to run first.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Dictionarys;
import com.talvotra.xkr.app.bean.MyBankCard;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.BankCardWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardActivity extends BaseActivity {

    @Bind(R.id.BankName)
    TextView BankName;
    @Bind(R.id.BankBranchName)
    EditText BankBranchName;

    @Bind(R.id.BankAccountName)
    EditText BankAccountName;

    @Bind(R.id.BankAccountNumber)
    EditText BankAccountNumber;

    @Bind(R.id.btn_selectProvinces)
    TextView btn_selectProvinces;

    Dictionarys dt = null;
    /**
     * These strings are what toJson sends. Bank, branch, holder and number are set only by a
     * successful doValidation. Province and city come from the pre-filled card or from
     * onNewIntent.
     */
    String sBankName = "";
    String sBankBranchName = "";
    String sBankAccountName = "";
    String sBankAccountNumber = "";
    String sProvince = "";
    String sCity = "";
    /**
     * Stays empty unless an existing card was passed in the intent.
     */
    String sBankCardId = "";
    String ProvinceId = "";
    MyBankCard bankCard = null;
    BankCardWebService service = new BankCardWebService();
    /**
     * Display values of the loaded bank list, in list order. It stays null until loading succeeds,
     * and until then a tap on the bank field does nothing.
     */
    String[] mBankName = null;
    /**
     * Index of the confirmed bank in mBankName, or -1 for none. doValidation rejects -1 in
     * domestic mode.
     */
    int selectBankNameType = -1;
    /**
     * Pending choice while the bank dialog is open. It is copied into selectBankNameType only when
     * the user confirms.
     */
    int selectBankNameItem = -1;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    @Bind(R.id.layout_select_address)
    LinearLayout layout_select_address;
    @Bind(R.id.layout_select_bank_name)
    LinearLayout layout_select_bank_name;
    @Bind(R.id.layout_edt_bank_name)
    LinearLayout layout_edt_bank_name;
    @Bind(R.id.edt_BankName)
    EditText edt_BankName;
    /**
     * Starts true, so the domestic layout and validation rules apply until the preference or the
     * server says otherwise.
     */
    boolean isChina = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        setTitle("添加银行卡");
        this.enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);

        // initIsChina runs first so the layout mode is set early. initTheEitor sets bankCard
        // before the asynchronous bank list can arrive, because toSelectDictionarys reads it to
        // preselect the card's bank.
        initIsChina();
        initTheEitor();
        loadDictionarys();
    }

    /**
     * With no "bankcard" extra nothing is filled and sBankCardId stays empty. With one, the text
     * fields and the province and city strings are filled. The bank itself is only matched later,
     * once the list loads.
     */
    private void initTheEitor() {

        Intent intent = getIntent();

        bankCard = (MyBankCard) intent.getSerializableExtra("bankcard");
        MyBankCard bankcard = (MyBankCard) intent.getSerializableExtra("bankcard");
        if(bankcard!=null) {
            sBankCardId = bankcard.getBankCardId();
            BankBranchName.setText(bankcard.getBankBranchName());
            BankAccountName.setText(bankCard.getBankAccountName());
            BankAccountNumber.setText(bankcard.getBankAccountNumber());
            // The pre-filled label separates province and city with a space, whereas onNewIntent
            // joins them without one.
            btn_selectProvinces.setText(bankcard.getProvince() + " " + bankcard.getCity());
            sProvince = bankcard.getProvince();
            sCity = bankcard.getCity();
        }
    }


    /**
     * Compares the card's bank name with each item's text and takes the PositionIndex of the last
     * match as a 1-based position. For example, index "3" selects mBankName[2]. With no match the
     * position stays 0, so the index becomes -1 and the field is left unset.
     */
    private void toSelectDictionarys(List<Dictionarys> dictionarys) {

        if(bankCard!=null) {

            String bankName = bankCard.getBankName();
            int position = 0;
            for(Dictionarys dt :dictionarys){

                if(dt!=null&&(dt.getText().equals(bankName)||bankName!=null&&bankName.equals(dt.getValue()))){
                    position = Integer.parseInt(dt.getPositionIndex());
                }
            }

            selectBankNameType = position-1;

            if (selectBankNameType >= 0) {
                BankName.setText(mBankName[selectBankNameType]);
            }
        }
    }

    /**
     * Both views share this handler and are told apart by id. The region button opens the address
     * picker with witch=1, and its result returns through onNewIntent rather than as an activity
     * result.
     */
    @OnClick({R.id.BankName, R.id.btn_selectProvinces})
    public void seltctAddress(View view) {
        switch (view.getId()) {
            case R.id.BankName:
                if (mBankName != null) {
                    selectBankNameTypeDialog();
                }
                break;
            case R.id.btn_selectProvinces:
                Intent intent = new Intent(this, SelectBankCardAddressActivity.class);
                intent.putExtra("witch", 1);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.btnSave)
    public void toSave() {
        // Validation has to pass first, because it fills the s* strings that toJson serializes.
        if (doValidation()) {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... voids) {
                    // A null body from toJson skips the service call.
                    return toJson() == null ? null : service.doSave(toJson());
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        DialogHelper.alertFinish(BankCardActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(BankCardActivity.this, result.getMessage());
                    }

                }
            };
            task.execute();
        }
    }

    /**
     * Shows the loading view, fetches the bank list off the main thread and hides the view again.
     * mBankName is built from each item's value in list order, so dialog position i always means
     * list item i. It then preselects the edited card's bank.
     */
    private void loadDictionarys() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return service.doGetBank();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                if (result.isSuccess()) {
                    List<Dictionarys> dictionarysList =
                            result.getResponseObjectList(Dictionarys.class, "content.Dictionarys");

                    if (dictionarysList != null) {
                        mBankName= new String[dictionarysList.size()];

                        for (int i=0;i<dictionarysList.size();i++) {
                            mBankName[i] = dictionarysList.get(i).getValue();
                        }

                        toSelectDictionarys(dictionarysList);
                    }
                } else {
                    DialogHelper.alert(BankCardActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


    /**
     * Builds the save request from the s* strings. Province or city may be null when onNewIntent
     * read missing extras, so they are replaced with "" first. A JSONException makes the method
     * return null.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BankName", sBankName);
            jsonObject.put("BankAccountName", sBankAccountName);
            jsonObject.put("BankAccountNumber", sBankAccountNumber);
            jsonObject.put("BankBranchName", sBankBranchName);

            if (sProvince==null){
                sProvince="";
            }

            if (sCity==null){
                sCity="";
            }

            jsonObject.put("Province", sProvince);
            jsonObject.put("City", sCity);
            jsonObject.put("BankCardId", sBankCardId);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Shows a single-choice list with the confirmed bank checked, or nothing checked when the
     * index is -1. Taps only change the pending selectBankNameItem, so Cancel or dismissing the
     * dialog leaves the confirmed bank as it was.
     */
    private void selectBankNameTypeDialog() {

        if (mBankName == null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择开户银行");
            //设置单选列表，默认勾选当前已选的银行
            selectBankNameItem = selectBankNameType;
            builder.setSingleChoiceItems(mBankName, selectBankNameType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int selectIndex) {
                    selectBankNameItem = selectIndex;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 here means no bank was tapped and none had been confirmed before.
                    if(selectBankNameItem!=-1){
                        selectBankNameType = selectBankNameItem;
                        BankName.setText(mBankName[selectBankNameType]);
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            // The screen height is read so that long lists can be capped below.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog=builder.create();
            alertDialog.show();
            //获取AlertDialog参数
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            // Lists of more than five banks are limited to two-thirds of the screen height. For
            // example, 1920 px gives 1280 px. Shorter lists keep their natural height.
            if(mBankName.length>5) {
                lp.height = screenHeigh * 2 / 3;  // 高度设置为屏幕的2/3
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }


    /**
     * Checks run in order, and the first failure shows its message and returns false. Domestic
     * mode needs a chosen bank index plus a province and a city. The other mode needs a typed bank
     * name and skips the region. Branch and card number must simply be non-empty, untrimmed. The
     * holder name needs at least two characters after trimming.
     */
    private boolean doValidation() {
        boolean result = false;

        if(selectBankNameType==-1&&isChina){
            DialogHelper.alert(this, "开户银行不能为空!");
        }else if(edt_BankName.getText().toString().trim().length()==0&&!isChina){
            DialogHelper.alert(this, "开户银行不能为空!");
        }
        else if (BankBranchName.getText().length() == 0) {
            DialogHelper.alert(this, "开户支行不能为空!");
        } else if (isChina&&(sProvince == null || sProvince.length() == 0)) {
            DialogHelper.alert(this, "开户城市不能为空!");
        } else if (isChina&&(sCity == null || sCity.length() == 0)) {
            DialogHelper.alert(this, "开户城市不能为空!");
        } else if (BankAccountName.getText().toString().trim().length() < 2) {
            DialogHelper.alert(this, "户名长度不能少于2位!");
        } else if (BankAccountNumber.getText().length() == 0) {
            DialogHelper.alert(this, "银行卡号不能为空!");
        } else {

            // The bank name is taken from the label set by the dialog or from the free-text field,
            // depending on the mode.
            if(isChina){
                sBankName = BankName.getText().toString().trim();
            }else{
                sBankName = edt_BankName.getText().toString().trim();
            }
            sBankBranchName = BankBranchName.getText().toString().trim();
            sBankAccountName = BankAccountName.getText().toString().trim();
            sBankAccountNumber = BankAccountNumber.getText().toString().trim();
            result = true;
        }
        return result;
    }


    /**
     * Receives the picker's result. setIntent makes getIntent return this latest intent. witch=1
     * brings province, city and province id and relabels the button. witch=2 replaces only the
     * city. Any other value changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (intent.getIntExtra("witch", 0) == 1) {
            sProvince = intent.getStringExtra("Province");
            sCity = intent.getStringExtra("City");
            ProvinceId = intent.getStringExtra("ProvinceId");
            btn_selectProvinces.setText(sProvince + sCity);
        } else if (intent.getIntExtra("witch", 0) == 2) {
            sCity = intent.getStringExtra("City");
        }
    }

    /**
     * A cached "IS_CHINA" preference decides the mode at once. Without one, the "IsChina" system
     * parameter is queried, both layouts are applied, and the result is cached as "true" or
     * "false". Boolean.parseBoolean returns true only for "true", ignoring case, so "1" means
     * non-domestic.
     */
    private void initIsChina() {
        String isChinas = SharedPreferencesHelper.read(this, "IS_CHINA", "");
        if(isChinas.length()!=0) {
            isChina = Boolean.parseBoolean(isChinas);
            // The cached path only switches to the non-domestic widgets and otherwise leaves the
            // layout's own visibility in place.
            if(!isChina){
                layout_select_address.setVisibility(View.GONE);
                layout_edt_bank_name.setVisibility(View.VISIBLE);
                layout_select_bank_name.setVisibility(View.GONE);
            }
        }else {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... voids) {
                    SystemParameterWebService service = new SystemParameterWebService();
                    return service.doQuerySystemParameter("IsChina");
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        JSONObject jsonObject = result.getResponseJSONObject();
                        String parametervalue = null;
                        try {
                            parametervalue = jsonObject.getString("parametervalue");
                            isChina = Boolean.parseBoolean(parametervalue);
                            if(!isChina){
                                layout_select_address.setVisibility(View.GONE);
                                layout_edt_bank_name.setVisibility(View.VISIBLE);
                                layout_select_bank_name.setVisibility(View.GONE);
                            }else{
                                layout_select_address.setVisibility(View.VISIBLE);
                                layout_edt_bank_name.setVisibility(View.GONE);
                                layout_select_bank_name.setVisibility(View.VISIBLE);
                            }
                            SharedPreferencesHelper.write(BankCardActivity.this,"IS_CHINA",isChina+"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            task.execute();
        }
    }
}
