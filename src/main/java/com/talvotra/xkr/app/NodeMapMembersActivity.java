/*
 * Displays a three-level binary tree of members rooted at a searched member code. load fetches a
 * flat list of nodes in the background. It finds the root by code, then its left and right
 * children, then their children, by matching the child codes each node carries. Each of the seven
 * NodeMapItemView wrappers then gets a node and its parent. The search button and onCreate (using
 * a code saved under "MEMBER_CODE") both go through load. A successful non-empty result
 * re-inflates the layout and rebinds all views before filling them, so the wrappers and
 * loadingView always refer to the current layout.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.bean.NodeMaps;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.ui.LoadingView;
import com.talvotra.xkr.app.ui.NodeMapItemView;
import com.talvotra.xkr.app.webservice.MemberNodeMapWebService;

import java.util.List;

public class NodeMapMembersActivity extends Activity {

    @Bind(R.id.NodeMapOne)
    RelativeLayout NodeMapOne;
    @Bind(R.id.NodeMapTwoLeft)
    RelativeLayout NodeMapTwoLeft;
    @Bind(R.id.NodeMapTwoRight)
    RelativeLayout NodeMapTwoRight;
    @Bind(R.id.NodeMapThreeLeftLeft)
    RelativeLayout NodeMapThreeLeftLeft;
    @Bind(R.id.NodeMapThreeLeftRight)
    RelativeLayout NodeMapThreeLeftRight;
    @Bind(R.id.NodeMapThreeRightLeft)
    RelativeLayout NodeMapThreeRightLeft;
    @Bind(R.id.NodeMapThreeRightRight)
    RelativeLayout NodeMapThreeRightRight;
    @Bind(R.id.view_dialog_loading)
    LinearLayout view_dialog_loading;
    @Bind(R.id.node_three_left)
    LinearLayout node_three_left;
    @Bind(R.id.node_three_right)
    LinearLayout node_three_right;
    @Bind(R.id.edt_search)
    EditText edt_search;
    @Bind(R.id.layout_horizontal_scrollView)
    HorizontalScrollView layout_horizontal_scrollView;

    /**
     * Wraps view_dialog_loading. It is rebuilt whenever the layout is re-inflated, because the old
     * instance would point at discarded views.
     */
    LoadingView loadingView = null;
    /**
     * Code read from preferences at start; load works on its own argument and never updates this
     * field.
     */
    String memberCode;
    /**
     * Each wrapper drives one RelativeLayout slot of the tree. They are created only in load's
     * success path with a non-empty list, so they stay null until such a result arrives.
     */
    NodeMapItemView n_NodeMapOne;
    NodeMapItemView n_NodeMapTwoLeft;
    NodeMapItemView n_NodeMapTwoRight;
    NodeMapItemView n_NodeMapThreeLeftLeft;
    NodeMapItemView n_NodeMapThreeLeftRight;
    NodeMapItemView n_NodeMapThreeRightLeft;
    NodeMapItemView n_NodeMapThreeRightRight;
    /**
     * The latest load, cancelled at destroy so that its result is not shown on a closed screen.
     */
    AsyncTask<Void,Void,Result> task;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_node_map_members);
        ButterKnife.bind(this);

        // The tree area stays hidden until a load succeeds; if the first load fails, it stays
        // hidden.
        layout_horizontal_scrollView.setVisibility(View.GONE);
        loadingView = new LoadingView(view_dialog_loading);
        memberCode = SharedPreferencesHelper.read(this,"MEMBER_CODE","");

        // The default is empty, so without a saved code no request is made at start and the screen
        // waits for a search.
        if(memberCode.length() != 0)
        {
            edt_search.setText(memberCode);
            load(memberCode);
        }

    }

    public void load(String memberCode) {
        // Copied to a final local so the anonymous task can read it in both its background and
        // main-thread callbacks.
        final String code = memberCode;
        task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the request, so the loading view shows during the
                // network call; onPostExecute calls afterLoading first, whatever the outcome.
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {

                MemberNodeMapWebService webService = new MemberNodeMapWebService();
                // Only the network call happens here; all view work waits for onPostExecute on the
                // main thread.
                return webService.doQueryMemberNodeMap(code);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                loadingView.afterLoading();

                if (result.isSuccess()) {


                    List<NodeMaps> nodeMapsList = result.getResponseObjectList(NodeMaps.class, "content");
                    if (nodeMapsList != null) {
                        if(nodeMapsList.size() > 0){
                            // Inflating the layout again wipes state left by an earlier search,
                            // such as node data in the slots and third-level containers set
                            // INVISIBLE, so each search starts from the layout's defaults. The
                            // rebind and the new LoadingView are required because every bound
                            // field still refers to the discarded views.
                            NodeMapMembersActivity.this.setContentView(R.layout.activity_node_map_members);
                            ButterKnife.bind(NodeMapMembersActivity.this);
                            loadingView = new LoadingView(view_dialog_loading);

                            n_NodeMapOne = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapOne);
                            n_NodeMapTwoLeft = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapTwoLeft);
                            n_NodeMapTwoRight = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapTwoRight);

                            n_NodeMapThreeLeftLeft = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapThreeLeftLeft);
                            n_NodeMapThreeLeftRight = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapThreeLeftRight);
                            n_NodeMapThreeRightLeft = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapThreeRightLeft);
                            n_NodeMapThreeRightRight = new NodeMapItemView(NodeMapMembersActivity.this, NodeMapThreeRightRight);



                            // The fresh EditText is empty, so the searched code is written back
                            // and the cursor placed after its last character, e.g. index 4 for
                            // "A001".
                            edt_search.setText(code);
                            edt_search.setSelection(code.length());
                            //顶层
                            NodeMaps nm_one = null;
                            //第二层
                            NodeMaps nm_two_left = null;
                            NodeMaps nm_two_right = null;
                            //第三层
                            NodeMaps nm_three_left_left = null;
                            NodeMaps nm_three_left_right = null;
                            NodeMaps nm_three_right_left = null;
                            NodeMaps nm_three_right_right = null;

                            //开始赋值
                            for (NodeMaps nodeMaps : nodeMapsList) {
                                if (nodeMaps.getMemberCode().equalsIgnoreCase(code)){
                                    nm_one = nodeMaps;
                                }
                            }


                            if (nm_one!=null){
                                for (NodeMaps nodeMaps : nodeMapsList) {
                                    // Because of the else-if, an entry whose code equals both
                                    // child codes fills only the left slot, and a null child code
                                    // matches nothing. Example: a root A001 with left A002 and
                                    // right A003 puts A002 in nm_two_left and A003 in
                                    // nm_two_right. Entries matching neither are ignored.
                                    if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_one.getLeftChildMemberCode())){
                                        nm_two_left = nodeMaps;
                                    }
                                    else if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_one.getRightChildMemberCode())){
                                        nm_two_right = nodeMaps;
                                    }
                                }
                            }

                            // The third level is searched only under second-level nodes that were
                            // found, using the same left-before-right rule. A missing branch
                            // leaves both of its grandchildren null.
                            if (nm_two_left!=null){
                                for (NodeMaps nodeMaps : nodeMapsList) {
                                    if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_two_left.getLeftChildMemberCode())){
                                        nm_three_left_left = nodeMaps;
                                    }
                                    else if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_two_left.getRightChildMemberCode())){
                                        nm_three_left_right = nodeMaps;
                                    }
                                }
                            }

                            if (nm_two_right!=null){
                                for (NodeMaps nodeMaps : nodeMapsList) {
                                    if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_two_right.getLeftChildMemberCode())){
                                        nm_three_right_left = nodeMaps;
                                    }
                                    else if (nodeMaps.getMemberCode().equalsIgnoreCase(nm_two_right.getRightChildMemberCode())){
                                        nm_three_right_right = nodeMaps;
                                    }
                                }
                            }


                            // Every slot is set even when its node is null. Each call passes the
                            // node's parent (null for the root) and whether the slot is its left
                            // child; NodeMapItemView decides how a null node is shown.
                            n_NodeMapOne.setNodeData(nm_one, null,false);
                            n_NodeMapTwoLeft.setNodeData(nm_two_left,nm_one, true);
                            n_NodeMapTwoRight.setNodeData(nm_two_right,nm_one, false);

                            n_NodeMapThreeLeftLeft.setNodeData(nm_three_left_left,nm_two_left, true);
                            n_NodeMapThreeLeftRight.setNodeData(nm_three_left_right,nm_two_left, false);
                            n_NodeMapThreeRightLeft.setNodeData(nm_three_right_left,nm_two_right, true);
                            n_NodeMapThreeRightRight.setNodeData(nm_three_right_right,nm_two_right, false);

                            // Hides both third-level slots under a missing second-level node. Each
                            // search re-inflates the layout, so a later search that finds that
                            // node shows them again.
                            if(nm_two_left == null){
                                node_three_left.setVisibility(View.INVISIBLE);
                            }

                            if(nm_two_right == null){
                                node_three_right.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // An empty list skips re-inflation, so whatever the tree area held
                            // before stays there and is still made visible below.
                            DialogHelper.alert(NodeMapMembersActivity.this,"没有查询到相关数据!");
                        }

                    } else {
                        DialogHelper.alert(NodeMapMembersActivity.this,"没有查询到相关数据!");
                    }

                    // Reached for null and empty lists as well as for found trees, so the tree
                    // area is shown after any successful call; only a failed call leaves it as it
                    // was.
                    layout_horizontal_scrollView.setVisibility(View.VISIBLE);

                } else {
                    // On failure only the server message is shown; the layout and any earlier tree
                    // are left unchanged.
                    DialogHelper.alert(NodeMapMembersActivity.this,result.getMessage());
                }

            }

        };

        task.execute();
    }

    @OnClick(R.id.btn_search)
    public void toClick(){

        // Blank or whitespace-only input is refused with an alert. Otherwise the trimmed text is
        // searched, so " A001 " loads "A001".
        if(edt_search.getText().toString().trim().length() == 0){
            DialogHelper.alert(this,"请输入要搜索的会员编号！");
        } else {
            load(edt_search.getText().toString().trim());
        }
    }

    @OnClick(R.id.left_back)
    public void LeftBack(){
        // The back control in the layout behaves like the system back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(true);
        }
    }
}
