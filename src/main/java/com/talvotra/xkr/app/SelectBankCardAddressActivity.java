/*
 * Shows the provinces a bank card can have been opened in and passes the chosen province's id to
 * SelectBankCardCitysAddressActivity. onCreate first tries the JSON that LruJsonCacheHelper keeps
 * under "QueryProvince" and rebuilds Countys rows from its content.Provinces array. If that entry
 * is absent, empty or fails to parse, it calls load(). load() runs an AsyncTask that queries
 * ProvinceCityCountyWebService off the main thread, shows the rows on success and writes the whole
 * response JSON back under "QueryProvince", so a later opening can skip the request.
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
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruJsonCacheHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.webservice.ProvinceCityCountyWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectBankCardAddressActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    CountysAdapter adapter;
    LruJsonCacheHelper lruJsonCacheHelper;
    boolean flag=false;
    /**
     * Chooses the query in load(): 1 asks for all provinces and 2 asks for the cities of
     * ProvinceId. With any other value, including the default 0 when the extra is absent,
     * doInBackground returns null.
     */
    int which=0;
    /**
     * Replaced in onCreate by the intent extra, so it becomes null when the caller sent no
     * "ProvinceId".
     */
    String ProvinceId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择开行省份");
        enableBackPressed();

        // Wraps the bound layout, so ButterKnife.bind must run first or view_dialog_loading would
        // still be null here.
        loadingView=new LoadingView(view_dialog_loading);

        flag=getIntent().getBooleanExtra("zhuce", false);
        which=getIntent().getIntExtra("witch", 0);
        ProvinceId=getIntent().getStringExtra("ProvinceId");

        lruJsonCacheHelper=new LruJsonCacheHelper();
        // Only a non-null, non-empty cached string is parsed. Anything else goes straight to the
        // network.
        if(which!=2&&lruJsonCacheHelper.getJsonFromMemCache("QueryProvince")!=null&&
                lruJsonCacheHelper.getJsonFromMemCache("QueryProvince").length()!=0){
            try {

                JSONObject object=new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryProvince"));
                List<Countys> c=new ArrayList<Countys>();
                JSONArray array=object.getJSONObject("content").getJSONArray("Provinces");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o=array.getJSONObject(i);
                    String Province=o.getString("Province");
                    // This local shadows the ProvinceId field, so the field keeps the intent value
                    // that load() sends.
                    String ProvinceId=o.getString("ProvinceId");
                    // Only the province name and id are filled; the other four fields are left
                    // blank.
                    c.add(new Countys(Province, "", "", "", ProvinceId, ""));
                }
                // Mode 1 is the same adapter mode that load() uses for a province list.
                adapter=new CountysAdapter(c, this, 1);
                if(listView!=null){
                    listView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                load();
            }
        }else{
            load();
        }

        // The listener reads the adapter field at click time, so it uses whichever adapter was
        // installed last, whether from the cache or from load().
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SelectBankCardAddressActivity.this,SelectBankCardCitysAddressActivity.class);
                // The clicked row's province id is the only data passed on. The next screen uses
                // it both as its query argument and in its cache key.
                intent.putExtra("ProvinceId", adapter.getItem(position).getProvinceId());
                startActivity(intent);
            }
        });
    }


    private void load() {
        AsyncTask<Void,Void, com.talvotra.xkr.app.bean.Result> task=new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before doInBackground, so the loading view shows while
                // the request is pending.
                loadingView.beforeLoading();
            }

            @Override
            protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                ProvinceCityCountyWebService service=new ProvinceCityCountyWebService();
                com.talvotra.xkr.app.bean.Result result=null;
                if(which==1){
                    result=service.doQueryProvince();
                }else if(which==2){
                    result=service.doQueryCityByProvince(ProvinceId);
                }
                return result;
            }

            @Override
            protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                super.onPostExecute(result);
                // The loading view is hidden before the result is checked, so it is dismissed on
                // both the success and the failure branch.
                loadingView.afterLoading();
                if(result.isSuccess()){
                    if(which==1){
                        // Uses the same "content.Provinces" path that the cache parse in onCreate
                        // reads.
                        List<Countys> countyses=result.getResponseObjectList(Countys.class,"content.Provinces");
                        adapter=new CountysAdapter(countyses,SelectBankCardAddressActivity.this,1);
                        listView.setAdapter(adapter);

                    }else if(which==2){
                        List<Countys> countyses=result.getResponseObjectList(Countys.class,"content.Citys");
                        adapter=new CountysAdapter(countyses,SelectBankCardAddressActivity.this,2);
                        listView.setAdapter(adapter);
                    }
                    // The raw response text is stored, so the next onCreate can rebuild the list
                    // without a request.
                    if(which==1){
                        lruJsonCacheHelper.addJsonToMemoryCache("QueryProvince", result.getResponseJSONObject().toString());
                    }
                }else{
                    // Nothing is cached on failure, so the next opening of this screen tries the
                    // network again.
                    DialogHelper.alert(SelectBankCardAddressActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }


}
