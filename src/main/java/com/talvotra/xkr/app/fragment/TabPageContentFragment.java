/*
 * Shows one tab's paged list of orders, fetched by a background web-service query whose type
 * argument comes from the fragment's arguments. onCreateView binds the views, wires both
 * pull-to-refresh listeners and loads page 1. A header pull reloads from page 1, and a footer pull
 * asks for the next page. Each load appends the returned "content" items to the orderLists list
 * that the adapter reads, so callers clear it before reloading from the start. The two refreshing
 * flags tell the completion callback which pull indicator to close and whether to step the page
 * back after a failed request.
 */
package com.talvotra.xkr.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvotra.xkr.app.MyOrderDetailActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.adapter.OrderListAdapter;
import com.talvotra.xkr.app.bean.OrderList;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.listener.TabPageIndicatorCurrentItemListener;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabPageContentFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener ,PullToRefreshView.OnFooterRefreshListener{

    private final static Logger logger = LoggerFactory.getLogger(TabPageContentFragment.class);

    /**
     * Stays null when the host activity does not implement the listener interface.
     */
    TabPageIndicatorCurrentItemListener tabListener;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    LoadingView loadingView;
    @Bind(R.id.refresh_view)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.listView)
    ListView listView;
    List<OrderList> orderLists = new ArrayList<>() ;
    OrderListAdapter orderListAdapter;
    /**
     * Page numbers start at 1. totalPageCount is stored from each response, and a footer pull is
     * capped one past it, as in the other lists.
     */
    int currentPageIndex = 1;
    int totalPageCount = 1;
    boolean isHeaderRefreshing=false;
    boolean isFooterRefreshing=false;
    /**
     * Copied from the arguments in onCreateView and sent as text in every query.
     */
    private int newType = 0;

    /**
     * Create the fragment through this method, because onCreateView reads the "newType" argument
     * without a null check on the bundle.
     */
    public static TabPageContentFragment newInstance(int newType) {
        TabPageContentFragment fragment = new TabPageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("newType",newType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabPageIndicatorCurrentItemListener) {
            tabListener = (TabPageIndicatorCurrentItemListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_page_content, container, false);
        ButterKnife.bind(this,view);
        // Must follow ButterKnife.bind, since view_dialog_loading is only assigned by that call.
        loadingView = new LoadingView(view_dialog_loading);
        Bundle b=this.getArguments();
        newType = b.getInt("newType");
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        // The adapter is given the same orderLists instance, so the screen changes only when that
        // list is changed and notifyDataSetChanged is called.
        orderListAdapter = new OrderListAdapter(getActivity(),orderLists,this);
        listView.setAdapter(orderListAdapter);

        //获取更新数据
        orderLists.clear();
        // Each new view starts from page 1 with an empty list. beforeLoading shows the loading
        // view that onPostExecute hides again.
        currentPageIndex = 1;
        loadingView.beforeLoading();
        load();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                // The clicked row's order ID is passed under the extra name "renewalId", with its
                // order type alongside.
                intent.putExtra("renewalId",orderListAdapter.getItem(i).getOrderId());
                intent.putExtra("orderType",orderListAdapter.getItem(i).getOrderType());
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    private void load(){
        // The network call runs in doInBackground off the main thread. The list, adapter and
        // dialogs are touched only in onPostExecute, on the main thread.
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected Result doInBackground(Void... params) {
                RenewalWebService renewalWebService = new RenewalWebService();
                // currentPageIndex is read when the task runs. For example, with newType 2 after
                // one footer pull, the call sends "2" and "2"; the other filters are empty
                // strings.
                return renewalWebService.doQueryRenewalOrderList("","" + newType,"","","" + currentPageIndex);
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The loading view is hidden whether the request succeeded or failed.
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    // The stored count is what onFooterRefresh uses to cap the next page.
                    totalPageCount = result.getPageCount();
                    List<OrderList> orderListses = result.getResponseObjectList(OrderList.class,"content");
                    if (orderListses != null) {
                        // Results are appended, so page 2's items follow page 1's in the list.
                        orderLists.addAll(orderListses);
                        orderListAdapter.notifyDataSetChanged();
                    }
                    if (orderLists.size() == 0) {
                        orderListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (isFooterRefreshing) {
                        currentPageIndex--;
                    }
                    DialogHelper.alert(getActivity(), result.getMessage());
                }

                // Flags are reset and indicators closed on both success and failure.
                // pullToRefreshView may be null once onDestroyView has unbound the views.
                if(isHeaderRefreshing){
                    isHeaderRefreshing=false;
                    if (pullToRefreshView != null) {
                        pullToRefreshView.onHeaderRefreshComplete();
                    }
                }
                if(isFooterRefreshing){
                    isFooterRefreshing=false;
                    if (pullToRefreshView != null) {
                        pullToRefreshView.onFooterRefreshComplete();
                    }
                }

            }
        };
        task.execute();
    }

    /**
     * Reloads from page 1 without setting either refresh flag, so no pull indicator is closed. The
     * old rows stay on screen until the response arrives and notifyDataSetChanged runs.
     */
    public void reFreshData(){
        currentPageIndex=1;
        orderLists.clear();
        load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing=false;
        isFooterRefreshing=true;
        // The page is moved forward before the request. If the request fails, the index is
        // moved back.
        currentPageIndex++;
        // With totalPageCount 3, pulls move the index to 4 and then stay at 4. Repeated pulls past
        // the end keep asking for page totalPageCount + 1.
        currentPageIndex = currentPageIndex > totalPageCount + 1 ? totalPageCount + 1 : currentPageIndex;
        load();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing=true;
        isFooterRefreshing=false;
        currentPageIndex = 1;
        orderLists.clear();
        // Notifying before the request empties the visible list at once, rather than leaving old
        // rows during the load.
        orderListAdapter.notifyDataSetChanged();
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view is torn down while the fragment itself
        // lives on.
        ButterKnife.unbind(this);
    }
}
