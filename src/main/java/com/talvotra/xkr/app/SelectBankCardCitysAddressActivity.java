/*
 * Lists the cities of the province whose id arrives in the intent, for choosing where a bank card
 * was opened. It then sends the chosen province and city names to BankCardActivity. onCreate first
 * tries the JSON cached under "QueryCityByProvince" plus the province id, rebuilding rows from
 * content.Citys. On a miss or a parse error it calls load(), which fetches the cities off the main
 * thread, shows them and caches the response under that same per-province key.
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

public class SelectBankCardCitysAddressActivity extends BaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    CountysAdapter adapter;
    LruJsonCacheHelper lruJsonCacheHelper;
    /**
     * Filled from the "ProvinceId" extra and used both as the query argument and as part of the
     * cache key.
     */
    String ProvinceId="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择开行城市");
        enableBackPressed();

        loadingView=new LoadingView(view_dialog_loading);

        ProvinceId=getIntent().getStringExtra("ProvinceId");

        lruJsonCacheHelper=new LruJsonCacheHelper();
        // Each province has its own cache entry. For example, id "11" gives the key
        // "QueryCityByProvince11", and a null id is concatenated as "QueryCityByProvincenull".
        if(lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince"+ProvinceId)!=null&&
                lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince"+ProvinceId).length()!=0){
            try {

                JSONObject object=new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince"+ProvinceId));
                List<Countys> c=new ArrayList<Countys>();
                JSONArray array=object.getJSONObject("content").getJSONArray("Citys");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o=array.getJSONObject(i);
                    String Province=o.getString("Province");
                    // These locals shadow the ProvinceId field. The field, not the row value, is
                    // what the cache key and load() use.
                    String ProvinceId=o.getString("ProvinceId");
                    String City=o.getString("City");
                    String CityId=o.getString("CityId");
                    // Fills the province and city names and ids and leaves the two county fields
                    // blank.
                    c.add(new Countys(Province, City, "", "", ProvinceId, CityId));
                }
                // Mode 2 matches the city mode that load() uses, so cached and fetched rows use
                // the same adapter mode.
                adapter=new CountysAdapter(c, this, 2);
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


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the names are passed on, together with witch set to 1 for BankCardActivity.
                // The ids stay on this screen.
                Intent intent = new Intent(SelectBankCardCitysAddressActivity.this, BankCardActivity.class);
                intent.putExtra("Province",adapter.getItem(position).getProvince());
                intent.putExtra("City", adapter.getItem(position).getCity());
                intent.putExtra("witch", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * 后台加载数据
     */
    private void load() {
        AsyncTask<Void,Void, com.talvotra.xkr.app.bean.Result> task=new AsyncTask<Void, Void, com.talvotra.xkr.app.bean.Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected com.talvotra.xkr.app.bean.Result doInBackground(Void... params) {
                ProvinceCityCountyWebService service=new ProvinceCityCountyWebService();
                com.talvotra.xkr.app.bean.Result result=null;
                // Unlike the province screen, this always makes the city query, with no witch
                // switch.
                result=service.doQueryCityByProvince(ProvinceId);

                return result;
            }

            @Override
            protected void onPostExecute(com.talvotra.xkr.app.bean.Result result) {
                super.onPostExecute(result);
                // Hidden before the success check so that both branches leave the loading view
                // dismissed.
                loadingView.afterLoading();
                if(result.isSuccess()){
                        List<Countys> countyses=result.getResponseObjectList(Countys.class,"content.Citys");
                        adapter=new CountysAdapter(countyses,SelectBankCardCitysAddressActivity.this,2);
                        listView.setAdapter(adapter);
                        // Uses the same key that onCreate reads, so reopening this province skips
                        // the request.
                        lruJsonCacheHelper.addJsonToMemoryCache("QueryCityByProvince"+ProvinceId, result.getResponseJSONObject().toString());
                }else{
                    // Nothing is cached on failure, so the next visit retries the request.
                    DialogHelper.alert(SelectBankCardCitysAddressActivity.this, result.getMessage());
                }
            }
        };
        task.execute();
    }
}
