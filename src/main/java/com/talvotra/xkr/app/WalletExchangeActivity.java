/*
 * Lets a member request a wallet-to-wallet transfer. onCreate binds the views and starts two
 * background loads: one fetches the member balance and shows its remitting balance, the other
 * fetches the transfer types and fills mItems with their display names. Tapping the account-type
 * field opens a single-choice dialog over mItems. Tapping OK runs doValidation, which copies the
 * form into the s_ fields, and then submits those fields on a background task. mItems,
 * walletExchangeTypesList and selectedAccountType are shared by these steps, and mItems stays null
 * until the type list has arrived, which the dialog checks.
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

import com.talvotra.xkr.app.bean.Balances;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.WalletExchangeTypes;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;
import com.talvotra.xkr.app.webservice.WalletExchangeWebService;

import java.util.List;

public class WalletExchangeActivity extends BaseActivity {

    @Bind(R.id.selectAccountType)
    TextView selectAccountType;
    @Bind(R.id.RemittingBalance)
    TextView RemittingBalance;
    @Bind(R.id.StaticBalance)
    TextView StaticBalance;
    @Bind(R.id.DynamicBalance)
    TextView DynamicBalance;
    @Bind(R.id.amount)
    EditText amount;
    @Bind(R.id.toMemberCode)
    EditText toMemberCode;
    @Bind(R.id.remark)
    EditText remark;

    /**
     * Display names of the transfer types, in the same order as walletExchangeTypesList, so one
     * index addresses both; null until loadWalletExchangeType succeeds.
     */
    String[] mItems = null;
    /**
     * accountTypeItem is the row highlighted in the open dialog and selectedAccountType is the row
     * confirmed with OK; -1 means none, and doValidation rejects that.
     */
    int accountTypeItem = -1;
    int selectedAccountType = -1;

    List<WalletExchangeTypes> walletExchangeTypesList = null;
    /**
     * Written by doValidation and read by the submit task in doOK; s_exchangeType holds the type
     * code, not the display name.
     */
    String s_exchangeType ="";
    String s_toMemberCode ="";
    String s_amount="";
    String s_remark="";
    boolean submitting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange);
        ButterKnife.bind(this);
        setTitle("申请转账");
        enableBackPressed();

        // Both requests run concurrently and can finish in either order; the type dialog only
        // shows a toast until the second one has filled mItems.
        loadWallet();
        loadWalletExchangeType();
    }

    private void loadWallet() {
        // doInBackground runs off the main thread; onPostExecute runs back on the main thread,
        // where the views may be updated.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService service = new ApplyCashWebService();
                return service.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    List<Balances> balancesList = result.getResponseObjectList(Balances.class, "content.Balances");
                    if (balancesList != null) {
                        // Only the first Balances entry is shown, with the yuan sign in front,
                        // e.g. 1200.5 is displayed as ¥1200.5.
                        Balances balances = balancesList.get(0);
                        RemittingBalance.setText("¥" + balances.getRemittingBalance());
                    } else {
                        DialogHelper.alert(WalletExchangeActivity.this, result.getMessage());
                    }
                }
            }
        };
        task.execute();
    }

    @OnClick({R.id.button_ok})
    public void doOK() {
        // Nothing is sent unless validation passes, and validation also fills the s_ fields the
        // background task reads, so it must run first.
        if (!submitting && doValidation()) {
            AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
                @Override
                protected Result doInBackground(Void... params) {
                    WalletExchangeWebService service = new WalletExchangeWebService();
                    return service.doSaveWalletExchangeOrder(s_exchangeType, s_toMemberCode, s_amount, s_remark);
                }

                @Override
                protected void onPostExecute(Result result) {
                    super.onPostExecute(result);
                    submitting = false;

                    // Both outcomes show the server message: success goes through
                    // alertFinishtoResult, and failure uses a plain alert that leaves the form as
                    // it was.
                    if (result.isSuccess()) {
                        DialogHelper.alertFinishtoResult(WalletExchangeActivity.this, result.getMessage());
                    } else {
                        DialogHelper.alert(WalletExchangeActivity.this, result.getMessage());
                    }
                }
            };
            submitting = true;
            task.execute();
        }
    }

    /**
     * Checks in a fixed order and alerts only the first problem: no type chosen, empty member
     * code, empty amount, then an amount of zero. Inputs are trimmed, so "  " counts as empty and
     * " 0 " counts as zero.
     */
    private boolean doValidation() {
        boolean canToSubmit;
        if (selectedAccountType == -1) {
            canToSubmit = false;
            DialogHelper.alert(this,"请选择转账的账户类型！");
        } else if (toMemberCode.getText().toString().trim().length() == 0) {
            canToSubmit = false;
            DialogHelper.alert(this, "请输入转入方的编号!");
        } else if (amount.getText().toString().trim().length() == 0) {
            canToSubmit = false;
            DialogHelper.alert(this, "请输入转账金额!");
        } else if (parseAmount(amount.getText().toString().trim()) == null) {
            canToSubmit = false;
            DialogHelper.alert(this, "请输入正确的转账金额!");
        } else if (parseAmount(amount.getText().toString().trim())==0){
            canToSubmit = false;
            DialogHelper.alert(this, "转账金额不能为0!");
        }  else{
            canToSubmit = true;
            // Maps the chosen display name back to its type code by comparing names; if two types
            // share a name, the later one's code wins.
            for (WalletExchangeTypes walletTypes : walletExchangeTypesList) {

                if (walletTypes.getWalletExchangeTypeName().equals(mItems[selectedAccountType])) {
                    s_exchangeType =  walletTypes.getWalletExchangeType();
                }
            }
            // The recipient is re-read from the field here, so a code typed after choosing a type
            // is the one sent; for type 3 the field is locked and already holds the member's own
            // code.
            s_toMemberCode = toMemberCode.getText().toString().trim();
            s_amount =amount.getText().toString().trim();
            s_remark = remark.getText().toString().trim();

        }

        return canToSubmit;
    }

    private Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //选择转账类型
    private void selectOrderTypeDialog() {
        if (mItems == null) {
            Toast.makeText(WalletExchangeActivity.this, "未获取到数据，请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WalletExchangeActivity.this);
            builder.setIcon(R.mipmap.ic_dialog_icon);
            builder.setTitle("请选择转账类型");
            // Starts from the confirmed choice so that OK without tapping a row keeps it; Cancel
            // leaves selectedAccountType unchanged because only the OK handler copies
            // accountTypeItem.
            accountTypeItem = selectedAccountType;
            builder.setSingleChoiceItems(mItems, selectedAccountType, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    accountTypeItem = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (accountTypeItem != -1) {
                        selectedAccountType = accountTypeItem;
                        selectAccountType.setText(mItems[selectedAccountType]);
                        // Indexing this list with selectedAccountType relies on it being the list
                        // mItems was built from, in the same order.
                        if (walletExchangeTypesList != null) {
                            //类型为3时，填入自己的编号.
                            if (walletExchangeTypesList.get(selectedAccountType).getWalletExchangeType().equals("3")) {
                                // The stored MEMBER_CODE, or an empty string if none was saved,
                                // becomes the recipient, and the field is locked against editing.
                                s_toMemberCode = SharedPreferencesHelper.read(WalletExchangeActivity.this, "MEMBER_CODE", "");
                                toMemberCode.setText(s_toMemberCode);
                                toMemberCode.setEnabled(false);
                            } else {
                                // Any other type clears the recipient and unlocks the field, so
                                // switching away from type 3 does not leave the member's own code
                                // behind.
                                s_toMemberCode = "";
                                toMemberCode.setText(s_toMemberCode);
                                toMemberCode.setEnabled(true);
                            }
                        }
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidht = dm.widthPixels;
            int screenHeigh = dm.heightPixels;

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            // With more than five types, the dialog height is set to two thirds of the screen,
            // e.g. 1920 px gives 1280 px; shorter lists keep the default height.
            if (mItems.length > 5) {
                lp.height = screenHeigh * 2 / 3;
            }
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    @OnClick({R.id.selectAccountType})
    public void select() {
        selectOrderTypeDialog();
    }

    /**
     * Fills walletExchangeTypesList and mItems; until this succeeds, the type dialog only shows a
     * toast.
     */
    private void loadWalletExchangeType() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                WalletExchangeWebService service = new WalletExchangeWebService();
                return service.doGetWalletExchangeType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    walletExchangeTypesList = result.getResponseObjectList(WalletExchangeTypes.class, "content.WalletExchangeTypes");
                    if (walletExchangeTypesList != null) {
                        // mItems is sized to the list and filled in the same order, keeping the
                        // index alignment that the dialog and validation depend on.
                        mItems = new String[walletExchangeTypesList.size()];
                        int i = 0;
                        for (WalletExchangeTypes walletTypes : walletExchangeTypesList) {
                            walletTypes.getWalletExchangeType();
                            mItems[i] = walletTypes.getWalletExchangeTypeName();
                            i++;
                        }
                    }
                } else {
                    DialogHelper.alert(WalletExchangeActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
