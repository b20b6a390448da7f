/*
 * Connects MineFragment to its inflated layout. bind looks up each id from the source view, stores
 * the thirteen views the fragment keeps in its package-private fields, and gives every clickable
 * id a listener that forwards to the fragment's single doOnClick, where the id picks what happens.
 * unbind later clears only those thirteen fields, and the fragment's background loaders use a null
 * field to tell that the view is gone. Every lookup is required, so a layout missing any of these
 * ids fails while binding rather than at first use.
 */
package com.talvotra.xkr.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.ui.ObservableScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Works only with MineFragment or a subclass, because it writes fields and calls doOnClick
 * declared there. Sharing the fragment's package is what lets it assign those package-private
 * fields directly.
 */
public class MineFragment$$ViewBinder<T extends com.talvotra.xkr.app.fragment.MineFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passes to ButterKnife.bind in onCreateView. The one local
   * variable view is reused for every lookup, so each listener has to be attached right after its
   * own lookup and before view is reassigned; moving a setOnClickListener below the next lookup
   * would attach it to the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error raised when the id is missing from the layout, so
    // it names the field and, where relevant, the click method that needed the view.
    view = finder.findRequiredView(source, R.id.totalbar, "field 'totalbar'");
    target.totalbar = finder.castView(view, R.id.totalbar, "field 'totalbar'");
    view = finder.findRequiredView(source, R.id.Title, "field 'Title'");
    target.Title = finder.castView(view, R.id.Title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.obScrollView, "field 'obScrollView'");
    target.obScrollView = finder.castView(view, R.id.obScrollView, "field 'obScrollView'");
    // The avatar is both stored and clickable: the profile loader sets its image URI from the
    // member's head image URL, and a tap opens AccountManagementActivity, the same screen that
    // PersonalData opens.
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView' and method 'doOnClick'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    // Each listener is ButterKnife's DebouncingOnClickListener, which runs doClick only if no
    // other debounced click was accepted since a re-enabling message it posts has run on the main
    // thread, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the final bind parameter captured by the anonymous listener, so every bound
        // view holds a reference to the fragment for as long as the view lives; unbind does not
        // remove these listeners.
        target.doOnClick(p0);
      }
    });
    // MemberCode is the field the profile loader checks before touching any profile view, so a
    // profile reply only reaches the screen between this bind and the matching unbind.
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.PurchasePV, "field 'PurchasePV'");
    target.PurchasePV = finder.castView(view, R.id.PurchasePV, "field 'PurchasePV'");
    view = finder.findRequiredView(source, R.id.HonourBandName, "field 'HonourBandName'");
    target.HonourBandName = finder.castView(view, R.id.HonourBandName, "field 'HonourBandName'");
    // The five balance text fields are filled by the balance loader, which tests RemittingBalance
    // alone for null as its sign that the views are still bound.
    view = finder.findRequiredView(source, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    target.PersonalBonusBalance = finder.castView(view, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    view = finder.findRequiredView(source, R.id.LimitedBalance, "field 'LimitedBalance'");
    target.LimitedBalance = finder.castView(view, R.id.LimitedBalance, "field 'LimitedBalance'");
    view = finder.findRequiredView(source, R.id.RemittingBalance, "field 'RemittingBalance'");
    target.RemittingBalance = finder.castView(view, R.id.RemittingBalance, "field 'RemittingBalance'");
    view = finder.findRequiredView(source, R.id.ShoppingBalance, "field 'ShoppingBalance'");
    target.ShoppingBalance = finder.castView(view, R.id.ShoppingBalance, "field 'ShoppingBalance'");
    view = finder.findRequiredView(source, R.id.TotalIncomeAmount, "field 'TotalIncomeAmount'");
    target.TotalIncomeAmount = finder.castView(view, R.id.TotalIncomeAmount, "field 'TotalIncomeAmount'");
    // AccountManagement is kept for its height, which the fragment's scroll handler uses as the
    // distance at which the header switches from translucent to showing the title; taps on it open
    // AccountSecurityActivity.
    view = finder.findRequiredView(source, R.id.AccountManagement, "field 'AccountManagement' and method 'doOnClick'");
    target.AccountManagement = finder.castView(view, R.id.AccountManagement, "field 'AccountManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // From here on, ids only get listeners and are not stored, so the fragment can reach these
    // views only through the View argument passed to doOnClick.
    view = finder.findRequiredView(source, R.id.layout_myOrder, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // The four order status rows open the order list with a currentItem extra of 1 to 4, in the
    // order ForPayment, ForDelivery, ForGoods, ForRefund; layout_myOrder above opens the same list
    // with no extra.
    view = finder.findRequiredView(source, R.id.ForPayment, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ForDelivery, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ForGoods, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ForRefund, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyWallet, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // The QRCode tap opens MyQrCodeActivity with no extras.
    view = finder.findRequiredView(source, R.id.QRCode, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.AccountSecurity, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RecommendChild, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // This row opens no screen; the fragment first shows a dialog, and only its positive button
    // starts a phone call.
    view = finder.findRequiredView(source, R.id.CustomerServicePhone, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // Logout runs a background request, and only a successful reply makes the host MainActivity
    // switch fragments; the page itself stays unchanged until then.
    view = finder.findRequiredView(source, R.id.loginOut, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_remitting, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_transfer, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_withdrawal, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wallet_bill, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pv_record, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_commission, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_message, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bulletin, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_message, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // The balance rows open the wallet bill list with a walletType extra naming the balance, while
    // layout_TotalIncomeAmount and layout_wallet_bill open the same list without one.
    view = finder.findRequiredView(source, R.id.layout_RemittingBalance, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_PersonalBonusBalance, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_LimitedBalance, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ShoppingBalance, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recommend_new_members, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_activate_history_record, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_upgrade_member, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RenewalMember, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_delivery_order, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    // The node member picture opens NodeMapMembersActivity; despite the tv prefix, the fragment
    // keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_NodeMemberCode_picture, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.PersonalData, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_TotalIncomeAmount, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_renewal_order, "method 'doOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doOnClick(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. It nulls exactly the
   * thirteen fields bind assigned, in the same order, and nothing else, so a field added to bind
   * must also be cleared here or it keeps the old view alive after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.totalbar = null;
    target.Title = null;
    target.obScrollView = null;
    target.simpleDraweeView = null;
    target.MemberCode = null;
    target.PurchasePV = null;
    target.HonourBandName = null;
    target.PersonalBonusBalance = null;
    target.LimitedBalance = null;
    target.RemittingBalance = null;
    target.ShoppingBalance = null;
    target.TotalIncomeAmount = null;
    target.AccountManagement = null;
  }
}
