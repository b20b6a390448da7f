/*
 * Lists the cities of one province, given by the "provinceId" extra, and opens CountysActivity for
 * the tapped city. The city JSON for a province is kept in an in-memory cache under
 * "QueryCityByProvince" plus the province id. onCreate parses a cached entry by hand into Countys
 * rows. When the entry is missing, empty or fails to parse, load() fetches the list from
 * ProvinceCityCountyWebService on a background thread, fills the list and stores the response JSON
 * under the same key. The "zhuce" and "newMember" extras are only carried through to the next
 * screen.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.adapter.CountysAdapter;
import com.talvotra.xkr.app.bean.Countys;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruJsonCacheHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.ProvinceCityCountyWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitysActivity extends BaseActivity{

	@Bind(R.id.listView)ListView listView;
	@Bind(R.id.view_dialog_loading) LinearLayout view_dialog_loading;
	LoadingView loadingView;
	/**
	 * Read once from the launching intent; it is also part of the cache key, so each province is
	 * cached separately.
	 */
	String provinceId;
	LruJsonCacheHelper lruJsonCacheHelper;
	/**
	 * Replaced whenever rows arrive from either path; the click listener always reads from the
	 * current adapter.
	 */
	CountysAdapter adapter;
	/**
	 * Mirrors the "zhuce" extra, false by default, and is only forwarded to CountysActivity.
	 */
	boolean fromRegistration=false;
	boolean newMember=false;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citys);
		ButterKnife.bind(this);
		setTitle("选择城市");
		enableBackPressed();

		fromRegistration = getIntent().getBooleanExtra("zhuce", false);
        newMember = getIntent().getBooleanExtra("newMember", false);

		loadingView = new LoadingView(view_dialog_loading);
		provinceId = getIntent().getStringExtra("provinceId");

		// Use the cached city list when present, otherwise query the service
		lruJsonCacheHelper = new LruJsonCacheHelper();
		// A null or zero-length cached string counts as a miss and goes to the service.
		if(lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId) != null && lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId).length() != 0){
			try{
				JSONObject object = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId));
				List<Countys> countyList = new ArrayList<Countys>();
				// The cached text must have the same shape as the service response, with rows
				// under content.Citys; a missing key or field throws JSONException and falls back
				// to load().
				JSONArray array = object.getJSONObject("content").getJSONArray("Citys");
				for (int i=0;i<array.length();i++){
					JSONObject data = array.getJSONObject(i);
					String Province = data.getString("Province");
					String ProvinceId = data.getString("ProvinceId");
					String City = data.getString("City");
					String CityId = data.getString("CityId");
					// The two middle constructor arguments are empty strings; only province, city
					// and their ids are taken from each cached row.
					countyList.add(new Countys(Province,City,"","",ProvinceId,CityId));
				}
				adapter = new CountysAdapter(countyList, this, 2);
				if (listView != null) {
					listView.setAdapter(adapter);
				}
			}catch (JSONException e){
				e.printStackTrace();
				load();
			}
		}else{
			load();
		}

		// Each tap forwards the row's province, city and city id plus both flags; the city id key
		// is lowercase "cityId" while the others are capitalised.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CitysActivity.this, CountysActivity.class);
				intent.putExtra("Province", adapter.getItem(position).getProvince());
				intent.putExtra("City", adapter.getItem(position).getCity());
				intent.putExtra("cityId", adapter.getItem(position).getCityId());
				intent.putExtra("zhuce", fromRegistration);
                intent.putExtra("newMember", newMember);
				startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Runs the service call off the main thread, showing the loading view before the call and
	 * hiding it afterwards, on success and on failure alike.
	 */
	private void load() {
		AsyncTask<Void, Void, Result> task;
		task = new AsyncTask<Void, Void, Result>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				loadingView.beforeLoading();
			}

			@Override
			protected Result doInBackground(Void... params) {
				ProvinceCityCountyWebService service=new ProvinceCityCountyWebService();
				return service.doQueryCityByProvince(provinceId);
			}

			@Override
			protected void onPostExecute(Result result) {
				super.onPostExecute(result);
				loadingView.afterLoading();

				if (result.isSuccess()) {
					// Unlike the cached path, rows here are mapped by getResponseObjectList from
					// the content.Citys path instead of field by field.
					List<Countys> countyses = result.getResponseObjectList(Countys.class, "content.Citys");
					adapter = new CountysAdapter(countyses, CitysActivity.this, 2);
					listView.setAdapter(adapter);
					// Only successful responses are cached, so after a failure the next visit for
					// the same province queries the service again.
					lruJsonCacheHelper.addJsonToMemoryCache("QueryCityByProvince"+provinceId,result.getResponseJSONObject().toString());
				}else{
					// On failure the result's message is shown in an alert and the activity stays
					// open.
					DialogHelper.alert(CitysActivity.this, result.getMessage());
				}

			}
		};
		task.execute();
	}
	
}
