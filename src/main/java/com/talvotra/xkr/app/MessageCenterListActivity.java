/*
 * Shows a paged list of messages fetched with MessageWebService.doQuery using "2", and opens
 * MessageCenterListContentActivity for a tapped row. load() appends each page to messagesList, the
 * same list instance the adapter holds, so notifyDataSetChanged is enough to redraw. Pulling the
 * header resets to page 1 and clears the list; pulling the footer advances currentPageIndex and
 * appends the next page. The isHeaderRefreshing and isFooterRefreshing flags record which gesture
 * started a load, so onPostExecute ends the matching spinner.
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

import com.talvotra.xkr.app.adapter.MessageCenterAdapter;
import com.talvotra.xkr.app.bean.Messages;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.MessageWebService;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener  {

    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;

    LoadingView loadingView;

    int totalPageCount  = 1;
    int currentPageIndex  = 1;
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    /**
     * Created once in onCreate and handed to the adapter, so refreshes must clear it or addAll
     * into it rather than assign a new list, or the adapter would keep showing the old one.
     */
    List<Messages> messagesList = null;
    MessageCenterAdapter messageCenterAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_center_list);

        ButterKnife.bind(this);

        setTitle ("消息中心");
        enableBackPressed();

        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);

        loadingView = new LoadingView(viewDialogLoading);

        messagesList = new ArrayList<Messages>();
        messageCenterAdapter = new MessageCenterAdapter(messagesList,this);
        listView.setAdapter(messageCenterAdapter);

        load();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageCenterListActivity.this, MessageCenterListContentActivity.class);
                Bundle bd = new Bundle();
                // Passes the row's Messages object as a Serializable extra under "Messages", the
                // key the detail screen reads back in init.
                bd.putSerializable("Messages", messageCenterAdapter.getItem(position));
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

                loadingView.beforeLoading();
                // Removing the empty view during the request keeps the "no data" panel from
                // showing for a list that is only not loaded yet; onPostExecute puts it back.
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {

                MessageWebService messageWebService = new MessageWebService();

                // The first argument is fixed to "2" here, while MessageListActivity passes "1";
                // the page index is sent as text, e.g. page 3 as "3".
                return messageWebService.doQuery("2", currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();
                listView.setEmptyView(viewListNoData);

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Messages> messages = result.getResponseObjectList(Messages.class,"content.Messages");
                    if(messages!=null){

                        messagesList.addAll(messages);

                        messageCenterAdapter.notifyDataSetChanged();
                    }

                } else {
                    DialogHelper.alert(MessageCenterListActivity.this, result.getMessage());
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                }

                // Only the gesture that started this load is completed. On the first load from
                // onCreate both flags are false, so neither spinner is touched.
                if(isHeaderRefreshing){
                    isHeaderRefreshing = false;
                    refreshView.onHeaderRefreshComplete();
                }
                if(isFooterRefreshing){
                    isFooterRefreshing = false;
                    refreshView.onFooterRefreshComplete();
                }
            }
        };

        task.execute();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (currentPageIndex >= totalPageCount) {
            view.onFooterRefreshComplete();
            return;
        }
        isHeaderRefreshing=false;
        isFooterRefreshing=true;

        // After two footer pulls the index goes 1, 2, 3, and each load appends that page below the
        // rows already shown.
        currentPageIndex ++;

        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing=true;
        isFooterRefreshing=false;

        currentPageIndex =1;

        // Clearing before the load empties the list during the request; without it page 1 would be
        // appended after the old rows and duplicate them.
        messagesList.clear();
        messageCenterAdapter.notifyDataSetChanged();

        load();

    }

}
