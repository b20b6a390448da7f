/*
 * Lists the user's own messages page by page through MessageWebService.doQuery with "1", opens
 * MessageListContentActivity for a tapped row, and starts MessageAddActivity from the create
 * button. load() runs the query off the main thread and appends the results to messagesList, the
 * list shared with MyMessageAdapter. Header pulls reset to page 1 and clear the list, and footer
 * pulls request the next page. A RESULT_OK return from the add screen triggers a header refresh,
 * so the new message is fetched.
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
import butterknife.OnClick;

import com.talvotra.xkr.app.adapter.MyMessageAdapter;
import com.talvotra.xkr.app.bean.Messages;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.MessageWebService;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener{


    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;

    LoadingView loadingView;

    int totalPageCount  = 1;
    int currentPageIndex  = 1;
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    MyMessageAdapter messageAdapter = null;
    List<Messages> messagesList = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_list);

        ButterKnife.bind(this);

        setTitle("我的留言");
        enableBackPressed();

        loadingView = new LoadingView(view_dialog_loading);
        // The loading panel is shown only once here, before the first load. Unlike the message
        // center screen, onPreExecute in load does not show it again, so later refreshes show only
        // the pull-to-refresh spinner.
        loadingView.beforeLoading();

        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        messagesList = new ArrayList<Messages>();
        messageAdapter = new MyMessageAdapter(messagesList,this);
        listView.setAdapter(messageAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageListActivity.this, MessageListContentActivity.class);
                Bundle bd = new Bundle();
                bd.putSerializable("Messages", messageAdapter.getItem(position));
                intent.putExtras(bd);
                startActivity(intent);
            }
        });
    }

    private void load() {
        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Hides the empty view during the request so "no data" does not show before
                // results arrive. onPostExecute looks the panel up with findViewById and restores
                // it, since it is not a bound field here.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {

                MessageWebService messageWebService = new MessageWebService();

                return messageWebService.doQuery("1", currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                listView.setEmptyView(findViewById(R.id.view_list_no_data));

                // On failure the server message is shown and the list keeps what it held, which
                // after a header refresh means an empty list.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Messages> messages = result.getResponseObjectList(Messages.class,"content.Messages");
                    if(messages!=null){

                        messagesList.addAll(messages);

                        messageAdapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.alert(MessageListActivity.this, result.getMessage());
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                }

                // Ends only the spinner of the gesture that triggered this load; the initial load
                // from onCreate sets neither flag.
                if(isHeaderRefreshing){
                    isHeaderRefreshing = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                if(isFooterRefreshing){
                    isFooterRefreshing = false;
                    pullToRefreshView.onFooterRefreshComplete();
                }
            }
        };

        task.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (currentPageIndex >= totalPageCount) {
            pullToRefreshView.onFooterRefreshComplete();
            return;
        }
        isHeaderRefreshing=false;
        isFooterRefreshing=true;

        // Each footer pull before the last page requests the following page, e.g. from page 2 to
        // page 3, whose rows are appended below the existing ones.
        currentPageIndex ++;

        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing=true;
        isFooterRefreshing=false;

        currentPageIndex =1;

        // Cleared so that page 1 replaces the rows already shown rather than duplicating them.
        messagesList.clear();
        messageAdapter.notifyDataSetChanged();

        load();
    }

    @OnClick(R.id.create)
    public void create(){

        Intent intent = new Intent(this,MessageAddActivity.class);
        // Request code 1 marks the return from MessageAddActivity and is matched in
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful add the list is reloaded from page 1 so the new message appears; any
        // other result code leaves the list unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 新增返回
                onHeaderRefresh(pullToRefreshView);
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                onHeaderRefresh(pullToRefreshView);
            }
        }

    }
}
