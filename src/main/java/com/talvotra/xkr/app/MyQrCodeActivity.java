/*
 * Shows the logged-in member's QR code. It reads the stored member code, appends it to the fixed
 * URL prefix, and encodes the result into a 500 by 500 bitmap shown in the bound ImageView.
 */
package com.talvotra.xkr.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class MyQrCodeActivity extends BaseActivity{
    private String QR_CODE_URL = "http://testvmall.example/Security/Qrcode.aspx?RecommenderMemberCode=";

    @Bind(R.id.QRCode)
    ImageView QRCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);
        setTitle("我的二维码");
        enableBackPressed();
        initQrCode();
    }
    private void initQrCode(){



        // With no stored member code, the image view is left empty and no code is encoded.
        if(SharedPreferencesHelper.read(this,"MEMBER_CODE","").length() != 0){
            String memberCode = SharedPreferencesHelper.read(this,"MEMBER_CODE","");
            Bitmap bitmap = EncodingUtils.createQRCode(QR_CODE_URL + memberCode,500,500,null);
            QRCode.setImageBitmap(bitmap);
        }
    }
}
