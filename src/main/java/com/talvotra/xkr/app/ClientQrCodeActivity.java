/*
 * Shows a QR code for downloading the client app, with one button that switches between a bundled
 * iOS image and a bundled Android image. The button's own label is the toggle state: toOnClick
 * reads it, swaps the image, then rewrites the label and the message for the other platform.
 * onCreate also starts loadVersion, which asks VersionWebService for the latest version, builds a
 * URL from ApiConfig.getHost() plus the first version's file path, and has initQrCode draw it as a
 * bitmap. A failed response or a null version list ends the activity through an alert.
 */
package com.talvotra.xkr.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.bean.Version;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.VersionWebService;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.util.List;

public class ClientQrCodeActivity extends BaseActivity{

	@Bind(R.id.QRCode)ImageView QRCode;
	@Bind(R.id.view_dialog_loading) LinearLayout view_dialog_loading;
	@Bind(R.id.tv_message)TextView tv_message;
	@Bind(R.id.androidAndios)Button androidAndios;
	LoadingView loadingView;

	/**
	 * Set only by loadVersion from the server's file path; initQrCode encodes whatever it holds at
	 * that moment.
	 */
	private String QR_CODE_URL = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_qr_code);
		ButterKnife.bind(this);
		setTitle("客户端二维码");
		enableBackPressed();

		loadingView = new LoadingView(view_dialog_loading);
    
		tv_message.setVisibility(View.VISIBLE);
		loadVersion();
	}

	@OnClick(R.id.androidAndios)
	public void toOnClick(){
		//切换ANDROID和IOS
		String str = androidAndios.getText().toString().trim();
		// The label is trimmed before comparing; a label matching neither string leaves the image,
		// label and message unchanged.
		if(str.equalsIgnoreCase("切换IOS版本下载")){
			//切换成IOS
			QRCode.setImageResource(R.drawable.qrcode_client_appstore_ios);
			androidAndios.setText("切换ANDROID版本下载");
			tv_message.setText("扫描二维码，您的朋友也可以下载星辰IOS版客户端");
		}else if(str.equalsIgnoreCase("切换ANDROID版本下载")){
			//切换为Android
			QRCode.setImageResource(R.drawable.qrcode_client_yingyongbao_android);
			androidAndios.setText("切换IOS版本下载");
			tv_message.setText("扫描二维码，您的朋友也可以下载星辰ANDROID版客户端");
		}
	}

	private void initQrCode() {
		// Encodes the current URL into a 500 by 500 pixel bitmap that replaces any image shown.
		Bitmap bitmap = EncodingUtils.createQRCode(QR_CODE_URL, 500, 500, null);
		QRCode.setImageBitmap(bitmap);
		tv_message.setVisibility(View.VISIBLE);
	}
	
	private void loadVersion() {
		AsyncTask<Void, Void, Result> task;
		task = new AsyncTask<Void, Void, Result>() {
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				loadingView.beforeLoading();
				
			}
			
			@Override
			protected Result doInBackground(Void... params) {
				VersionWebService service=new VersionWebService();		
				return service.doGetLastVersion();
			}
			
			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				 loadingView.afterLoading();
				 
				 if (result.isSuccess()) {
					 List<Version> versions = result.getResponseObjectList(Version.class, "content.Versions");
					 if(versions != null && versions.size() != 0){
						 if(versions.size() != 0){ 
							 // Only the first entry under content.Versions is used.
							 Version model = versions.get(0);   
							 QR_CODE_URL = ApiConfig.getHost() + model.getFilePath();
							 initQrCode();
						 }
					}else{
						DialogHelper.alertFinish(ClientQrCodeActivity.this, "没有检测到客户端的下载地址！");
					}
				}else{
					DialogHelper.alertFinish(ClientQrCodeActivity.this, result.getMessage());
				}
				
			}
		};
		task.execute();
	}
	
	
}
