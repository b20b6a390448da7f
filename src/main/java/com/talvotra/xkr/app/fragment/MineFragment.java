/*
 * Shows the current member's profile and wallet balances and routes taps on the page to other
 * screens. onCreateView inflates the layout, binds views through the companion binder and
 * registers for scroll events; onResume and onHiddenChanged then start two background loads whose
 * results fill the profile and balance views on the main thread. Every tap reaches doOnClick,
 * which by view id opens an activity, sometimes with an extra choosing a page or wallet type,
 * shows the call dialog or starts logout. Scrolling recolours the header bar, and onDestroyView
 * unbinds, after which late loader replies find null fields and stop.
 */
package com.talvotra.xkr.app.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvotra.xkr.app.AccountManagementActivity;
import com.talvotra.xkr.app.AccountSecurityActivity;
import com.talvotra.xkr.app.ApplyCashListActivity;
import com.talvotra.xkr.app.BulletinListActivity;
import com.talvotra.xkr.app.CommissionListActivity;
import com.talvotra.xkr.app.DeliveryOrderListActivity;
import com.talvotra.xkr.app.MainActivity;
import com.talvotra.xkr.app.MessageCenterListActivity;
import com.talvotra.xkr.app.MessageListActivity;
import com.talvotra.xkr.app.MyOrderActivity;
import com.talvotra.xkr.app.MyPVRecordActivity;
import com.talvotra.xkr.app.MyQrCodeActivity;
import com.talvotra.xkr.app.MyRecommendChildActivity;
import com.talvotra.xkr.app.MyWalletActivity;
import com.talvotra.xkr.app.NodeMapMembersActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RecommendNewMemberListActivity;
import com.talvotra.xkr.app.RemittingListActivity;
import com.talvotra.xkr.app.RenewalListActivity;
import com.talvotra.xkr.app.RenewalMemberListActivity;
import com.talvotra.xkr.app.SetupActivity;
import com.talvotra.xkr.app.StockfunctionActivity;
import com.talvotra.xkr.app.UpgradeListActivity;
import com.talvotra.xkr.app.WalletBillListActivity;
import com.talvotra.xkr.app.WalletExchangeListActivity;
import com.talvotra.xkr.app.bean.Balances;
import com.talvotra.xkr.app.bean.MemberProfiles;
import com.talvotra.xkr.app.bean.Result;
import com.talvotra.xkr.app.helper.DialogHelper;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.ui.ObservableScrollView;
import com.talvotra.xkr.app.webservice.ApplyCashWebService;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Acts as its own scroll listener so the header can follow the scroll view it hosts. It is a
 * platform Fragment, so getActivity() returns null once it is detached, which the logout reply
 * checks for.
 */
public class MineFragment extends Fragment implements ObservableScrollView.ScrollViewListener {

    /**
     * Bound views are assigned by the binder in onCreateView and set to null again in
     * onDestroyView, so they are null whenever the fragment has no view. They stay package-private
     * because the binder assigns them directly.
     */
    @Bind(R.id.totalbar)
    RelativeLayout totalbar;

    @Bind(R.id.Title)
    TextView Title;

    @Bind(R.id.obScrollView)
    ObservableScrollView obScrollView;


    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;//头像SimpleDraweeView
    @Bind(R.id.MemberCode)
    TextView MemberCode;//会员编号
    @Bind(R.id.PurchasePV)
    TextView PurchasePV;//身份标
    @Bind(R.id.HonourBandName)
    TextView HonourBandName;//荣誉等级

    @Bind(R.id.PersonalBonusBalance)
    TextView PersonalBonusBalance;//个人奖金余额
    @Bind(R.id.LimitedBalance)
    TextView LimitedBalance;//有限奖金余额
    @Bind(R.id.RemittingBalance)
    TextView RemittingBalance;//待入账
    @Bind(R.id.ShoppingBalance)
    TextView ShoppingBalance;//购物
    @Bind(R.id.TotalIncomeAmount)
    TextView TotalIncomeAmount;//累计收入


    /**
     * Besides being clickable, this row's height sets how far the page must scroll before the
     * header shows the title.
     */
    @Bind(R.id.AccountManagement)
    LinearLayout AccountManagement;//账户管理


    /**
     * Holds the first Balances entry from the latest successful balance load; it stays null until
     * one arrives.
     */
    Balances  balances=null;
    /**
     * A new cache is created in each onCreateView, so cached results do not outlive a recreated
     * view; loadMemberData writes into it and must not run before onCreateView.
     */
    LruResultCacheHelper lruResultCacheHelper=null;


    /**
     * Takes no arguments and sets no bundle; everything on the page is fetched after the view
     * exists.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must come before the next line, since obScrollView is null until bind has run.
        ButterKnife.bind(this, view);
        obScrollView.setScrollViewListener(this);
        lruResultCacheHelper=new LruResultCacheHelper();
        return view;
    }




    /**
     * One handler serves every clickable id in this list, and the binder wires exactly these ids
     * to it. A new row needs both its id here and a case below: an id listed without a case falls
     * to default and does nothing, and a case without a listed id is never reached.
     */
    @OnClick({  R.id.loginOut,//注销
                R.id.QRCode,//店铺二维码
                R.id.layout_pv_record,//PV记录
                R.id.layout_RemittingBalance,//待入账
                R.id.layout_ShoppingBalance,//购物
                R.id.PersonalData,//个人资料

                R.id.AccountManagement,//账户管理
                R.id.AccountSecurity,//账户安全
                R.id.ForPayment , //待付款
                R.id.ForDelivery, //待配送
                R.id.ForGoods,//待收货
                R.id.ForRefund,//待退款
                R.id.simpleDraweeView,//头像
                R.id.layout_myOrder,//全部订单
                R.id.MyWallet,//我的钱包

                R.id.layout_PersonalBonusBalance,//个人奖金
                R.id.layout_LimitedBalance,//有限奖金
                R.id.layout_TotalIncomeAmount,//累计收入


                R.id.layout_remitting,//待入账
                R.id.layout_transfer,//转账
                R.id.layout_withdrawal,//提现
                R.id.layout_wallet_bill,//钱包账单
                R.id.layout_recommend_new_members,//推荐新人
                R.id.layout_renewal_order,//续费订单

                R.id.layout_my_delivery_order,//我的配送单

                R.id.layout_upgrade_member,//升级会员
                R.id.layout_commission,//佣金
                R.id.RecommendChild,//我推荐的
                R.id.tv_NodeMemberCode_picture,//节点会员
                R.id.layout_activate_history_record,//激活历史记录

                R.id.layout_my_message,//我的消息
                R.id.layout_bulletin,//公告
                R.id.RenewalMember,//续期会员
                R.id.CustomerServicePhone,//客服电话
                R.id.img_message,//消息
                R.id.img_setting//设置
     })
    public void doOnClick(View view){
        // Cases are matched on the tapped view's id; stacked labels such as simpleDraweeView with
        // PersonalData share one destination.
        switch (view.getId()){
            case R.id.QRCode:{
                Intent intent=new Intent(getActivity(), MyQrCodeActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.simpleDraweeView:
            case R.id.PersonalData:{
                Intent intent=new Intent(getActivity(), AccountManagementActivity.class);
                startActivity(intent);
            }
            break;
            // AccountManagement and AccountSecurity both open AccountSecurityActivity, while
            // AccountManagementActivity is reached from the avatar and PersonalData.
            case  R.id.AccountManagement:
            case R.id.AccountSecurity:{
                Intent intent=new Intent(getActivity(), AccountSecurityActivity.class);
                startActivity(intent);
            }
             break;

            // currentItem tells MyOrderActivity which entry to show first: 1 here, 2 for
            // ForDelivery, 3 for ForGoods and 4 for ForRefund. layout_myOrder sends no value, so
            // that choice is left to MyOrderActivity.
            case R.id.ForPayment:{
                Intent intent=new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currentItem",1);
                startActivity(intent);
            }
           break;

            case R.id.ForDelivery:{
                Intent intent=new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currentItem",2);
                startActivity(intent);
            }
           break;

            case R.id.ForGoods:{
                Intent intent=new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currentItem",3);
                startActivity(intent);
            }
           break;

            case R.id.ForRefund:{
                Intent intent=new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("currentItem",4);
                startActivity(intent);
            }
            break;

            case R.id.layout_myOrder:{
                Intent intent=new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
            }
            break;

            // walletType names the balance to list: PersonalBonus here, then LimitedBonus,
            // Remitting and Shopping below. layout_TotalIncomeAmount and layout_wallet_bill open
            // the same activity with no walletType.
            case R.id.layout_PersonalBonusBalance:{//个人奖金
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                intent.putExtra("walletType","PersonalBonus");
                startActivity(intent);
            }
            break;

            case R.id.layout_LimitedBalance:{//有限奖金
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                intent.putExtra("walletType","LimitedBonus");
                startActivity(intent);
            }
            break;

            case R.id.layout_RemittingBalance:{//待入账
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                intent.putExtra("walletType","Remitting");
                startActivity(intent);
            }
            break;

            case R.id.layout_TotalIncomeAmount:{//累计收入
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.layout_ShoppingBalance:{//购物
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                intent.putExtra("walletType","Shopping");
                startActivity(intent);
            }
            break;

            case R.id.MyWallet:{//我的钱包
                Intent intent=new Intent(getActivity(), MyWalletActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_remitting:{//待入账
                Intent intent=new Intent(getActivity(), RemittingListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_transfer:{//转账
                Intent intent=new Intent(getActivity(), WalletExchangeListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_withdrawal:{//提现
                Intent intent=new Intent(getActivity(), ApplyCashListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_wallet_bill:{//钱包账单
                Intent intent=new Intent(getActivity(), WalletBillListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_pv_record:{//PV纪录
                Intent intent=new Intent(getActivity(), MyPVRecordActivity.class);
                startActivity(intent);
            }
            break;


            case R.id.layout_recommend_new_members:{//推荐新人
               Intent intent=new Intent(getActivity(), RecommendNewMemberListActivity.class);
               startActivity(intent);

            }
            break;
            case R.id.layout_renewal_order:{//续费订单
                Intent intent=new Intent(getActivity(), RenewalListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_my_delivery_order:{//我的配送单
                Intent intent=new Intent(getActivity(),DeliveryOrderListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_upgrade_member:{//升级会员
                Intent intent=new Intent(getActivity(), UpgradeListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.layout_commission:{//佣金明细
                Intent intent=new Intent(getActivity(), CommissionListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.RecommendChild:{
                Intent intent=new Intent(getActivity(),MyRecommendChildActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.tv_NodeMemberCode_picture:{//节点会员
                Intent intent=new Intent(getActivity(),NodeMapMembersActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_activate_history_record:{//激活历史纪录
                Intent intent=new Intent(getActivity(),StockfunctionActivity.class);
                startActivity(intent);
            }
            break;


            case R.id.layout_my_message:{//我的消息
                Intent intent=new Intent(getActivity(),MessageListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.layout_bulletin:{//公告
                Intent intent=new Intent(getActivity(),BulletinListActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.RenewalMember:{//续期会员
                Intent intent=new Intent(getActivity(), RenewalMemberListActivity.class);
                startActivity(intent);
            }
            break;

            // No activity is started here; the dialog asks first and only its positive button
            // places the call.
            case R.id.CustomerServicePhone:{//客服电话
                doTelePhone();
            }
            break;

            case R.id.img_message:
            {//消息

                Intent intent=new Intent(getActivity(), MessageCenterListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.img_setting:
            {//设置
                Intent intent=new Intent(getActivity(), SetupActivity.class);
                startActivity(intent);
            }
            break;

            // Logout is asynchronous, so this returns at once and the page stays as it is until
            // the server replies.
            case R.id.loginOut:
            {//注销
                doLoginOut();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Reloads on each resume so that coming back from an opened activity shows fresh data. It is
     * skipped while hidden, because a hidden fragment is reloaded by onHiddenChanged when it is
     * shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!this.isHidden()){
            loadMemberData();
            loadBalanceData();
        }

    }

    /**
     * When fragments are switched with show and hide, one coming back into view gets this call
     * rather than onResume, so both loads start here once hidden turns false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            loadMemberData();
            loadBalanceData();
        }
    }

    //加载会员信息数据
    public void loadMemberData(){

        // Each call builds a new AsyncTask because a task can execute only once. Repeated resumes
        // can therefore leave several requests pending, and whichever reply is handled last sets
        // the views.
        AsyncTask<Void,Void,Result> task=new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected Result doInBackground(Void... params) {
                // Runs on a background thread so the blocking web request does not stall the UI;
                // no view may be touched here.
                MemberProfileWebService service=new MemberProfileWebService();
                return service.doGetMemberProfile();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // MemberCode is null once onDestroyView has unbound the views, so a reply arriving
                // after that is dropped, including the caching step.
                if(MemberCode==null){
                    return;
                }
                if(result.isSuccess()){
                    // Only a successful result is cached, always under the fixed key
                    // result_MemberProfiles, so each new success replaces the entry for that key.
                    lruResultCacheHelper.addResultToCache("result_MemberProfiles",result);
                    // Only the first profile in content.MemberProfiles is shown; when the list is
                    // null, nothing on screen changes.
                    List<MemberProfiles> memberProfiles =result.getResponseObjectList(MemberProfiles.class,"content.MemberProfiles");
                    if(memberProfiles!=null){
                        MemberProfiles mp = memberProfiles.get(0);
                        // The code is shown upper-cased but stored below as received: a code ab12
                        // displays as AB12 and is saved as ab12.
                        MemberCode.setText(mp.getMemberCode().toUpperCase());
                        // Joins the band name and PV, so a band Gold with PV 300 shows as
                        // Gold(PV:300).
                        PurchasePV.setText(mp.getMemberBandName() + "(PV:" + mp.getPurchasePV() + ")");
                        HonourBandName.setText(mp.getHonourBandName());
                        simpleDraweeView.setImageURI(Uri.parse(mp.getHeadImgUrl()));
                        // MEMBER_CODE and SHOP_CODE are rewritten on each successful load, so the
                        // stored values follow the latest profile.
                        SharedPreferencesHelper.write(getActivity(),"MEMBER_CODE",mp.getMemberCode());
                        SharedPreferencesHelper.write(getActivity(),"SHOP_CODE",mp.getShopCode());
                    }
                }
            }
        };
        // execute uses AsyncTask's default executor, which runs tasks one at a time, so this
        // request and the balance request started right after it run in sequence rather than in
        // parallel.
        task.execute();
    }


    /**
     * 读取余额信息
     */
    private void loadBalanceData(){
        AsyncTask<Void,Void,Result> task=new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ApplyCashWebService applyCashWebService=new ApplyCashWebService();
                return applyCashWebService.doGetMemberBalance();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // RemittingBalance serves as the still-bound check here, just as MemberCode does
                // in the profile loader.
                if(RemittingBalance==null){
                    return;
                }
                if(result.isSuccess()){
                   List<Balances> balancesList=result.getResponseObjectList(Balances.class,"content.Balances");
                    if(balancesList!=null){
                        // Only the first entry is kept, both in the balances field and on screen.
                        balances=balancesList.get(0);
                        // Each balance is first shown exactly as the server sends it; the checks
                        // below then overwrite any that parse as zero.
                        RemittingBalance.setText(balances.getRemittingBalance());
                        PersonalBonusBalance.setText(balances.getPersonalBonusBalance());
                        LimitedBalance.setText(balances.getLimitedBalance());
                        ShoppingBalance.setText(balances.getShoppingBalance());
                        TotalIncomeAmount.setText(balances.getTotalIncomeAmount());

                        // Normalises every zero form to two decimals: 0, 0.0 and 0.000 all display
                        // as 0.00, while a non-zero value such as 12.5 keeps its original text.
                        if (Double.parseDouble(balances.getRemittingBalance()) == 0) {
                            RemittingBalance.setText("0.00");
                        }

                        if (Double.parseDouble(balances.getPersonalBonusBalance()) == 0) {
                            PersonalBonusBalance.setText("0.00");
                        }

                        if (Double.parseDouble(balances.getLimitedBalance()) == 0) {
                            LimitedBalance.setText("0.00");
                        }

                        if (Double.parseDouble(balances.getShoppingBalance()) == 0) {
                            ShoppingBalance.setText("0.00");
                        }

                        if (Double.parseDouble(balances.getTotalIncomeAmount()) == 0) {
                            TotalIncomeAmount.setText("0.00");
                        }

                    }
                }else{
                    // Unlike the profile load, which ignores failures, a failed balance load
                    // alerts the user with the server's message.
                    DialogHelper.alert(getActivity(),result.getMessage());
                }
            }


        };
        task.execute();
    }

    /**
     * Asks for confirmation in a dialog and starts the call only from its positive button.
     */
    private void doTelePhone() {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("客服电话：66666")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call directly instead of opening the dialer, so
                        // the app needs the CALL_PHONE permission. The URI is the tel scheme
                        // followed by the same number the dialog message shows.
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + 66666));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Left empty because AlertDialog dismisses itself after any button press, so cancel
            // only closes the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * Calls the logout service in the background and switches the host to fragment index 4 only on
     * success; a failure leaves the page unchanged and shows no message.
     */
    private void  doLoginOut(){
        AsyncTask<Void,Void,Result> task=new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService service=new AuthenticationWebService();
                return  service.doLoginOut();
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
              // getActivity() is null if the fragment was detached while the request ran, which
              // this check covers. The cast requires the host activity to be MainActivity.
              if (result.isSuccess() && getActivity()!=null){
                  ((MainActivity) getActivity()).doShowFragment(4);
              }
            }
        };
        task.execute();
    }



    /**
     * The header colour follows the scroll offset y compared with AccountManagement's height. For
     * a height of 120, a y of 0 or less gives an opaque bar with no title, a y of 60 gives alpha
     * 235 with no title, and a y of 200 gives alpha 220 with the title shown. Only alpha and title
     * visibility change; the colour channels stay fixed.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Read on every scroll because the height is known only after layout; while it is still 0,
        // any positive y goes straight to the titled state.
        int minHeight = AccountManagement.getHeight();

        if (y <= 0) {   //设置标题的背景颜色
            totalbar.setBackgroundColor(Color.argb(255, 0, 120, 192));
            Title.setVisibility(View.GONE);
        } else if (y > 0 && y <= minHeight) { //滑动距离不超过账户管理栏高度时，设置半透明背景
            totalbar.setBackgroundColor(Color.argb(235, 0, 120, 192));
            Title.setVisibility(View.GONE);
        } else {  //滑动到账户管理栏下面时显示标题
            Title.setVisibility(View.VISIBLE);
            float alpha=  y / 150.0f;
            totalbar.setBackgroundColor(Color.argb(220, 0, 120, 192));
        }
    }


    /**
     * ButterKnife.unbind runs the binder's unbind, which nulls the view fields; the loader replies
     * rely on those nulls to skip a destroyed view. The click listeners stay on the old views.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
