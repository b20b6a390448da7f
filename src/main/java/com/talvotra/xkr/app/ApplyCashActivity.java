/*
 * Runs the cash withdrawal request screen. Each time the screen resumes, three background tasks
 * run: one loads the withdrawal fee rate, one loads the member's bonus balance and one loads the
 * member's bank cards. The bank card results fill a label array that the card picker dialog shows,
 * and the index picked there is later used to look up the card id. When the OK button is pressed,
 * doValidation copies the chosen card, amount and remark into the s_ fields, and only after that
 * does a background task send them to the withdrawal service.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.Balances;
import com.talvotra.xkr.app.bean.MyBankCard;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;
import com.talvotra.xkr.app.webservice.BankCardWebService;
import com.talvotra.xkr.app.webservice.SystemParameterWebService;

import java.text.NumberFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each picker keeps two indexes: a committed one that the OK button and validation use, and a
 * pending one that the dialog's radio clicks change before the OK button commits it.
 */
public class ApplyCashActivity extends BaseActivity {

    /**
     * Allows the redirect to the bank card screen to happen only once: onCreate sets it and the
     * redirect clears it.
     */
    boolean redirectToBankCard=false;

    /**
     * Request values. doValidation fills them on the UI thread before doOK's background task reads
     * them.
     */
    String s_bankCardId  = "";
    String s_walletType  = "";
    String s_amount  = "";
    String s_remark  = "";

    @Bind(R.id.BankCard)         TextView       BankCard  ; //银行卡
    @Bind(R.id.walletType)         TextView       walletType  ; //账户类型
    @Bind(R.id.StaticTradeBonus)         TextView       StaticTradeBonus; //静态
    @Bind(R.id.DynamicTradeBonus)         TextView       DynamicTradeBonus  ; //动态
    @Bind(R.id.StockTradeBonus)         TextView       StockTradeBonus  ; //股息
    @Bind(R.id.ApplyCashFeeRate)         TextView       ApplyCashFeeRate  ; //提现手续费费率
    @Bind(R.id.amount)         EditText       amount  ; //金额
    @Bind(R.id.remark)         EditText       remark  ; //备注
    @Bind(R.id.PersonalBonusBalance)         TextView       PersonalBonusBalance  ; //个人奖金余额

    /**
     * Labels shown in the card picker, index-aligned with myBankCardList. Null until a successful
     * card load returns a list, and the picker refuses to open while it is null.
     */
    String  [] mBankCard = null;          //声明字符串数组
    /**
     * -1 means no card has been committed yet, and doValidation rejects that case.
     */
    int selectBankCardType           = -1;             //选择类型编号
    int selectbankCardItem = -1;


    List    <MyBankCard>            myBankCardList          = null    ;

    /**
     * Labels for the account type picker, null until loadWalletType succeeds.
     */
    String  [] mWalletType = null;          //声明字符串数组
    int selectWalletType           = -1;             //选择类型编号
    int walletTypeItem = -1;

    List    <WalletTypes>            walletTypesList          = null    ;


    /**
     * Shared by the balance, order submission and wallet type calls.
     */
    ApplyCashWebService     service  = new ApplyCashWebService();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash);
        ButterKnife.bind(this);
        setTitle("申请提现");
        enableBackPressed();


        redirectToBankCard=true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the bank card screen reloads the cards. The
        // three tasks are independent and may finish in any order.
        loadCustom();
        loadWallet();
        loadBankCardData();
    }

    //载入
    private void loadBankCardData() {

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {

                BankCardWebService bankCardService = new BankCardWebService();
                // Runs off the UI thread. The UI is touched only in onPostExecute.
                return bankCardService.doGetBankCard() ;


            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess() ) {

                    // A null list is taken to mean the member has no bank card on file.
                    myBankCardList     = result.getResponseObjectList(MyBankCard.class, "content.BankCards");
                    if (myBankCardList !=null) {
                        mBankCard = new String[myBankCardList.size()];
                        for (int t=0;t<myBankCardList.size();t++) {
                            int account_Number_Char_Count = myBankCardList.get(t).getBankAccountNumber().length();

                            // Numbers longer than 8 characters show only the last four digits. For
                            // example, a 9 character number ending 6789 gives "Name (***6789)".
                            // Shorter numbers are shown in full after a space.
                            if (account_Number_Char_Count > 8 ) {
                                mBankCard[t] = myBankCardList.get(t).getBankName() + " (***" + myBankCardList.get(t).getBankAccountNumber().substring(account_Number_Char_Count - 4, account_Number_Char_Count) + ")" ;

                            } else {
                                mBankCard[t] = myBankCardList.get(t).getBankName() + " " + myBankCardList.get(t).getBankAccountNumber() ;
                            }
                        }
                    } else {
                        // Opens the bank card screen and shows a toast only the first time. Later
                        // resumes that still find no card leave the picker disabled.
                        if (redirectToBankCard) {
                            Intent intent = new Intent(ApplyCashActivity.this,BankCardActivity.class);

                            ApplyCashActivity.this.startActivity(intent);
                            Toast.makeText(ApplyCashActivity.this, "请先补齐您的银行卡资料！", Toast.LENGTH_SHORT).show();

                            redirectToBankCard=false;

                        }
                    }
                } else {
                    DialogHelper.alert(ApplyCashActivity.this, result.getMessage());
                }
            };
        } ;

        task.execute();
    }


    //载入
    private void loadWallet() {

        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {

                return service.doGetMemberBalance() ;

            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess() ) {
                    List<Balances> balances_s = result.getResponseObjectList(Balances.class, "content.Balances");

                    if (balances_s !=null) {
                        // Only the first balance entry is read.
                        Balances balances = balances_s.get(0);

                        // The raw value is divided by 100, floored, and then "00.00" is appended.
                        // For example, "12345" becomes 123.45, then 123, then "12300.00". Anything
                        // that floors to 0 is shown as "0".
                        double d_All_bonus        = Double.parseDouble(balances.getPersonalBonusBalance())/100;

                        PersonalBonusBalance.setText((int)Math.floor(d_All_bonus)+"00.00");
                        if ((int)Math.floor(d_All_bonus)==0) PersonalBonusBalance.setText("0");
                    } else {
                        DialogHelper.alert(ApplyCashActivity.this, result.getMessage());
                    }
                }
            };
        } ;

        task.execute();
    }



    @OnClick(R.id.button_ok)
    public void doOK(){
        // Validation also fills the s_ fields, so it must finish before the task reads them.
        if (doValidation()) {

            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                protected Result doInBackground(Void... params) {

                    return service.doSaveApplyCashOrder(s_bankCardId,s_walletType,s_amount,s_remark) ;

                }
                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess() ) {

                        // On success the message is shown through alertFinishtoResult. On failure
                        // a plain alert is shown and the screen stays open.
                        DialogHelper.alertFinishtoResult(ApplyCashActivity.this, result.getMessage());


                    } else {
                        DialogHelper.alert(ApplyCashActivity.this, result.getMessage());
                    }
                };
            } ;

            task.execute();

        }
    }


    //选择银行卡对话框
    private void selectBankCardDialog() {
        // Guards against a tap that arrives before the card list has loaded.
        if (mBankCard==null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择银行卡号");



        //用于获取选中类型的编号
        selectbankCardItem   = selectBankCardType;             //获取当前记录的值，也就是要选中的项目
        // The pending index starts at the committed one, so pressing OK without tapping a row
        // keeps the current choice. Passing -1 shows no row as checked.
        builder.setSingleChoiceItems(mBankCard,selectBankCardType,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectbankCardItem   = which;
                    }
                });
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is committed when no row was ever checked.
                if (selectbankCardItem != -1) {
                    selectBankCardType        = selectbankCardItem;
                    BankCard.setText(mBankCard[selectBankCardType]);


                }
            }
        });

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;

        //弹出对话框
        final AlertDialog dialog = builder.create();
        dialog.show();
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Lists with more than five entries are capped at two thirds of the screen height. For
        // example, a 1920 px screen gives 1280. Shorter lists keep their default height.
        if(mBankCard.length>5 ){

            lp.height = screenHeigh*2/3;//高度设置
        }

        //最后把属性设进窗体
        dialogWindow.setAttributes(lp);

    }

    //选择银行卡
    @OnClick(R.id.BankCard)
    public void selectbankCard() {
        // selectBankCardDialog repeats this null check and shows a toast, but here a null list
        // just ignores the tap silently.
        if (mBankCard!=null) {
            selectBankCardDialog();
        }
    }

    //选择账户类型
    @OnClick(R.id.walletType)
    public void toWalletType() {
        // Same flow as the card picker, but it reads mWalletType, which only loadWalletType fills.
        if (mWalletType==null) {
            Toast.makeText(this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_dialog_icon);
        builder.setTitle("请选择账户类型");



        //用于获取选中类型的编号
        walletTypeItem   = selectWalletType;             //获取当前记录的值，也就是要选中的项目
        // Uses the same pending and committed index scheme as the card picker.
        builder.setSingleChoiceItems(mWalletType,selectWalletType,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        walletTypeItem   = which;
                    }
                });
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (walletTypeItem != -1) {
                    selectWalletType        = walletTypeItem;

                    walletType.setText(mWalletType[selectWalletType]);


                }
            }
        });

        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        //获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;

        //弹出对话框
        final AlertDialog dialog = builder.create();
        dialog.show();
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Same height cap as the card picker.
        if(mWalletType.length>5 ){

            lp.height = screenHeigh*2/3;//高度设置
        }

        //最后把属性设进窗体
        dialogWindow.setAttributes(lp);

    }

    /**
     * Checks run in order and stop at the first failure: first a card must be chosen, then the
     * amount must be non-empty, then it must parse as a whole number other than 0. Only when all
     * pass are the s_ fields filled and true returned.
     */
    private boolean doValidation() {
        boolean b_flag = false;
        if (selectBankCardType==-1) {
            DialogHelper.alert(ApplyCashActivity.this, "请选择需要提现的银行卡号!");

        } else if (amount.getText().length()==0) {
            DialogHelper.alert(ApplyCashActivity.this, "请输入提现金额!");

        } else if (parseAmount(amount.getText().toString().trim())==0) {
            DialogHelper.alert(ApplyCashActivity.this, "提现金额不能为0!");

        } else {




            // selectBankCardType indexes the same list order that built mBankCard, so the label
            // and the id match.
            s_bankCardId = myBankCardList.get(selectBankCardType).getBankCardId();
            s_amount     = amount.getText().toString().trim();
            s_remark     = remark.getText().toString();

            b_flag  = true;

        }
        return b_flag;
    }

    private int parseAmount(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void loadCustom() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {
                SystemParameterWebService service = new SystemParameterWebService() ;
                // Asks for the system parameter named ApplyCashFeeRate and reads its
                // parametervalue field.
                return service.doQuerySystemParameter("ApplyCashFeeRate");
            }

            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {

                    JSONObject jo = result.getResponseJSONObject();
                    try {
                        String s  = jo.getString("parametervalue");
                        if (s.length()>0) {
                            // The value is treated as a fraction and formatted as a percentage.
                            // For example, "0.05" becomes "5%". An empty value leaves the label
                            // unchanged.
                            Double d              = Double.parseDouble(s);
                            NumberFormat nf       = NumberFormat.getPercentInstance();
                            ApplyCashFeeRate.setText(nf.format(d));
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogHelper.alert(ApplyCashActivity.this, result.getMessage());

                    // A failed fee rate query closes the screen once the alert is shown.
                    finish();
                }

            };

        };
        task.execute();

    }

    //获取账户类型
    private void loadWalletType() {

        // Fills the account type labels.
        AsyncTask task = new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {

                return service.doGetWalletType() ;

            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess() ) {
                    walletTypesList = result.getResponseObjectList(WalletTypes.class, "content.WalletTypes");
                    if (walletTypesList !=null) {
                        // The array has fixed room for three labels. Only entries whose type code
                        // is "5", "10" or "11" are kept, in list order.
                        mWalletType = new String[3];
                        int key=0;
                        for (WalletTypes my:walletTypesList) {
                            String s_walletType  = my.getWalletType();
                            if (s_walletType.equals("5") || s_walletType.equals("10") || s_walletType.equals("11") ) {
                                mWalletType[key] = my.getWalletTypeName();
                                key=key+1;
                            }
                        }
                    }
                } else {
                    DialogHelper.alert(ApplyCashActivity.this, result.getMessage());
                }

            };
        } ;
        task.execute();

    }


}
