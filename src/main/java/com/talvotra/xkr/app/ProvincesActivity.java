/*
 * Lets the user pick a province as the first step of choosing a region. The province list comes
 * from an in-memory JSON cache under the key "QueryProvince" when an entry is present. Otherwise
 * it comes from a background web service call, whose full response is then cached for the next
 * visit. Tapping a row opens CitysActivity with the chosen province id and passes on the zhuce and
 * newMember flags this screen received.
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

public class ProvincesActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    CountysAdapter adapter;
    LoadingView loadingView;
    LruJsonCacheHelper lruJsonCacheHelper;
    /**
     * Holds the "zhuce" extra, which is only forwarded unchanged to the city screen.
     */
    boolean fromRegistration = false;
    boolean newMember = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择省份");
        enableBackPressed();
        loadingView = new LoadingView(view_dialog_loading);
        lruJsonCacheHelper = new LruJsonCacheHelper();
        fromRegistration = getIntent().getBooleanExtra("zhuce",false);
        newMember = getIntent().getBooleanExtra("newMember",false);
        // A null or empty cache entry means there has been no earlier successful load, so the list
        // is fetched from the network.
        if(lruJsonCacheHelper.getJsonFromMemCache("QueryProvince") == null || lruJsonCacheHelper.getJsonFromMemCache("QueryProvince").length() == 0){
            load();
        }else{
            try {
                JSONObject json = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryProvince"));
                List<Countys> c = new ArrayList<>();
                // Reads the same content.Provinces path that load() uses, since the cache holds
                // the whole response object.
                JSONArray array = json.getJSONObject("content").getJSONArray("Provinces");
                for(int i=0;i<array.length();i++){
                    JSONObject json_children = array.getJSONObject(i);
                    String Province = json_children.getString("Province");
                    String ProvinceId = json_children.getString("ProvinceId");
                    // Only the province name and id are known at this level; the other constructor
                    // arguments are left empty.
                    c.add(new Countys(Province,"","","",ProvinceId,""));
                }
                adapter = new CountysAdapter(c, this,1);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A cached entry that cannot be parsed falls back to a fresh network load.
                load();
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProvincesActivity.this,CitysActivity.class);
                // The province id from the tapped row is what CitysActivity receives as
                // provinceId.
                intent.putExtra("provinceId",adapter.getItem(position).getProvinceId());
                intent.putExtra("zhuce",fromRegistration);
                intent.putExtra("newMember",newMember);
                startActivity(intent);
            }
        });
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // beforeLoading and afterLoading run on the UI thread and bracket the request,
                // showing the loading view while doInBackground runs.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProvinceCityCountyWebService webService = new ProvinceCityCountyWebService();
                // Runs off the main thread, so the blocking web service call does not freeze the
                // UI.
                return webService.doQueryProvince();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<Countys> countyses = result.getResponseObjectList(Countys.class, "content.Provinces");
                    adapter = new CountysAdapter(countyses, ProvincesActivity.this,1);
                    if (listView != null) {
                        listView.setAdapter(adapter);
                    }
                    // Caching the whole response rather than the parsed list lets onCreate rebuild
                    // the list from content.Provinces next time without a request.
                    lruJsonCacheHelper.addJsonToMemoryCache("QueryProvince",result.getResponseJSONObject().toString());
                } else {
                    // On failure the server's message is shown and no adapter is set, so the list
                    // keeps whatever it showed before.
                    DialogHelper.alert(ProvincesActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
