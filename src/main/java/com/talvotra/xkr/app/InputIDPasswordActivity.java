/*
 * Collects an account ID and opens RetrievePasswordActivity with it under the "ID" extra. A radio
 * group records the checked option as a number, and submission is blocked with an alert until the
 * ID field is non-empty.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.helper.DialogHelper;

public class InputIDPasswordActivity extends BaseActivity {

    @Bind(R.id.InputID)
    EditText InputID;

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Holds the checked radio button's view id, or 0 before any choice.
     */
    int radioTypeCheckBoxId = 0;

    @Bind(R.id.radioProblem)
    RadioButton radioProblem;

    @Bind(R.id.radioSMS)
    RadioButton radioSMS;

    /**
     * Set to 1 for radioProblem and 2 for radioSMS, and stays 0 until one is checked; an unmatched
     * id leaves the previous value.
     */
    int selectedRetrieveType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_id_password);

        ButterKnife.bind(this);
        setTitle("账号输入");
        enableBackPressed();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioTypeCheckBoxId = checkedId;

                switch (checkedId) {
                    case R.id.radioProblem:
                        selectedRetrieveType = 1;
                        break;
                    case R.id.radioSMS:
                        selectedRetrieveType = 2;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void doBtnSubmit() {
        if (doValidation()) {
            Intent intent = new Intent(this, RetrievePasswordActivity.class);
            intent.putExtra("ID", InputID.getText().toString());
            startActivity(intent);
            // finish removes this screen, so pressing back in RetrievePasswordActivity does not
            // return here.
            finish();
        }
    }

    private boolean doValidation() {
        boolean isValid = true;

        // Only emptiness is checked; a value made of spaces passes and is sent as it is.
        if (InputID.getText().length() == 0) {
            DialogHelper.alert(this, "账号不能为空！");
            isValid = false;
            return isValid;
        }

        return isValid;
    }
}
