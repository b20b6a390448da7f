/*
 * Lets the user pick a county within one city, then opens the registration, new-member or
 * shipping-address screen with the chosen names. init first tries the in-memory JSON cache keyed
 * by "QueryCountyByCity" plus cityId. It calls load when the cache is empty or cannot be parsed.
 * load queries ProvinceCityCountyWebService on a worker thread, fills the list and stores the raw
 * response under the same key. Both paths share the adapter field, which the item-click listener
 * reads. The two boolean extras choose the destination, with the first taking precedence.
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

/**
 * 县级地址
 */
public class CountysActivity extends BaseActivity{
    /**
     * cityId supplies both the cache key suffix and the query argument. province and city are
     * forwarded unchanged when the server returns no county list.
     */
    String province = "", city = "", cityId;

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    LoadingView loadingView;

    CountysAdapter adapter;

    LruJsonCacheHelper lruJsonCacheHelper;

    /**
     * Taken from the "zhuce" extra. When true it wins over newMember in both places that pick the
     * destination screen.
     */
    boolean fromRegistration = false;

    boolean newMember = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择县区");
        enableBackPressed();
        init();
    }

    private void init() {
        fromRegistration = getIntent().getBooleanExtra("zhuce", false);
        newMember = getIntent().getBooleanExtra("newMember", false);
        loadingView = new LoadingView(view_dialog_loading);
        province = getIntent().getStringExtra("Province");
        city = getIntent().getStringExtra("City");
        cityId = getIntent().getStringExtra("cityId");
        // The key must match the one used in load's addJsonToMemoryCache, or cached lists are
        // never found.
        lruJsonCacheHelper = new LruJsonCacheHelper();
        //如果内存中有缓存的数据就使用缓存中的数据
        if (lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity" + cityId) != null
                &&lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity" + cityId).length() != 0) {
            try {
                // The cached text is the whole response object, so rows are read by hand from
                // content.Countys. Any missing key throws JSONException.
                JSONObject jsonObject = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity" + cityId));
                List<Countys> countyList = new ArrayList<Countys>();
                JSONArray array = jsonObject.getJSONObject("content").getJSONArray("Countys");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.getJSONObject(i);
                    String Province = data.getString("Province");
                    String ProvinceId = data.getString("ProvinceId");
                    String City = data.getString("City");
                    String CityId = data.getString("CityId");
                    String County = data.getString("County");
                    String CountyId = data.getString("CountyId");
                    // The constructor takes province, city, county, county id, province id and
                    // city id, which is not the order the fields are read in above.
                    countyList.add(new Countys(Province, City, County, CountyId, ProvinceId, CityId));
                }
                adapter = new CountysAdapter(countyList,this,3);
                if(listView!=null)
                listView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
                // A cache entry that fails to parse is ignored, and the list is fetched from the
                // server instead.
                load();
            }
        } else {
            load();
        }
        // Registered after either path, so it serves both cached and freshly loaded rows through
        // whichever adapter was set last.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Destination order is "zhuce" first, then newMember, otherwise the shipping
                // address screen.
                if (fromRegistration) {
                    intent = new Intent(CountysActivity.this, RegisteredActivity.class);
                } else if (newMember) {
                    intent = new Intent(CountysActivity.this, RecommendNewMembersActivity.class);
                } else {
                    intent = new Intent(CountysActivity.this, ShippingAddressActivity.class);
                }
                Countys countys = adapter.getItem(position);
                // Only the names are forwarded. The province, city and county ids in the row are
                // not passed on.
                intent.putExtra("Province", countys.getProvince());
                intent.putExtra("City", countys.getCity());
                intent.putExtra("County", countys.getCounty());
                startActivity(intent);
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ProvinceCityCountyWebService webService = new ProvinceCityCountyWebService();

                // Runs on a worker thread, and the Result reaches onPostExecute on the main
                // thread.
                return webService.doQueryCountyByCity(cityId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<Countys> countyses = result.getResponseObjectList(Countys.class,
                            "content.Countys");
                    if (countyses != null) {
                        adapter = new CountysAdapter(countyses, CountysActivity.this,3);
                        listView.setAdapter(adapter);
                        // The full response JSON is cached, which is the shape init expects when
                        // it reads content.Countys back.
                        lruJsonCacheHelper.addJsonToMemoryCache("QueryCountyByCity" + cityId, result.getResponseJSONObject().toString());
                    } else {
                        // A successful reply with no county list skips the choice and opens the
                        // same destination with Province and City but no County extra.
                        Intent intent;
                        if (fromRegistration) {
                            intent = new Intent(CountysActivity.this, RegisteredActivity.class);
                        } else if (newMember) {
                            intent = new Intent(CountysActivity.this, RecommendNewMembersActivity.class);
                        } else {
                            intent = new Intent(CountysActivity.this, ShippingAddressActivity.class);
                        }
                        intent.putExtra("Province", province);
                        intent.putExtra("City", city);
                        startActivity(intent);
                    }
                } else {
                    // On failure the server message is shown in a dialog and the list gets no new
                    // adapter.
                    DialogHelper.alert(CountysActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
