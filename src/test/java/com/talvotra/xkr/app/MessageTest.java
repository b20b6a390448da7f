/*
 * Covers bulletins, the member's own messages and the message centre of notices sent to the
 * member, against AppTest's in-memory server: list paging, detail screens, posting a new message
 * and what happens when signed out. Each list loads page one; footer refreshes add the next page,
 * and a header refresh reloads page one. A refused message leaves the eleven seed Messages rows as
 * they are, which several tests check.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.talvotra.xkr.app.api.ApiConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bulletins, my messages and the message centre. */
public class MessageTest extends AppTest {

    // ---- bulletins ----

    @Test
    public void bulletinsListTheActiveOnesNewestFirstPageByPage() {
        BulletinListActivity list = fromMine(R.id.layout_bulletin, BulletinListActivity.class);
        // Page one holds five bulletins, most recent first.
        waitUntil(() -> list.bulletinAdapter.getCount() == 5);
        View first = row(list.listView, 0);
        assertEquals("年中会员答谢会", text(first, R.id.Subject));
        assertEquals("2025-06-20 11:00", text(first, R.id.CreationTime));

        // The second page holds one bulletin, the oldest. A further footer refresh ends with
        // nothing changed, and a header refresh goes back to page one's five.
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.bulletinAdapter.getCount() == 6);
        assertEquals("关于春节放假的通知", list.bulletinAdapter.getItem(5).getSubject());
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isFooterRefreshing);
        assertEquals(6, list.bulletinAdapter.getCount());

        list.onHeaderRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isHeaderRefreshing);
        assertEquals(5, list.bulletinAdapter.getCount());
    }

    @Test
    public void bulletinShowsItsSubjectTimeAndHtmlContent() {
        BulletinListActivity list = fromMine(R.id.layout_bulletin, BulletinListActivity.class);
        waitUntil(() -> list.bulletinAdapter.getCount() == 5);
        BulletinListContentActivity bulletin = openItem(list, list.listView, 3, BulletinListContentActivity.class);
        assertEquals("系统升级公告", text(bulletin, R.id.Subject));
        assertEquals("2025-04-10 18:00", text(bulletin, R.id.CreationTime));
        assertEquals("本周六凌晨0点至6点系统升级，期间暂停服务。", text(bulletin, R.id.Content).trim());
        WebView web = (WebView) bulletin.findViewById(R.id.webView);
        // The bulletin body is HTML and goes into the web view as given, while the Content view
        // shows the same text without the tags, trimmed here.
        assertEquals("<p>本周六凌晨0点至6点系统升级，期间暂停服务。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    // ---- my messages ----

    @Test
    public void myMessagesListWhatIWroteNewestFirstPageByPage() {
        MessageListActivity list = myMessages();
        View first = row(list.listView, 0);
        assertEquals("答谢会报名", text(first, R.id.Subject));
        assertEquals("请问答谢会还可以报名吗？", text(first, R.id.Content));
        assertEquals("未回复", text(first, R.id.IsReplied));
        assertEquals("2025-08-10 19:00", text(first, R.id.CreationTime));
        // An unreplied message shows its reply state in the list; position 3 is a replied one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.IsReplied).getVisibility());
        assertEquals("已回复", text(row(list.listView, 3), R.id.IsReplied));

        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> list.messageAdapter.getCount() == 6);
        assertEquals("LY202503010001", list.messageAdapter.getItem(5).getMessageCode());
        list.onFooterRefresh(list.pullToRefreshView);
        waitUntil(() -> !list.isFooterRefreshing);
        // The empty third page leaves the page index at 2 instead of moving it on.
        assertEquals(2, list.currentPageIndex);
        assertEquals(6, list.messageAdapter.getCount());
    }

    @Test
    public void myMessageShowsItsReplyAndWhoReplied() {
        MessageListActivity list = myMessages();
        // Position 3 is the replied message, so its replier and reply sections are visible.
        MessageListContentActivity message = openItem(list, list.listView, 3, MessageListContentActivity.class);
        assertEquals("LY202505120001", text(message, R.id.MessageCode));
        assertEquals("2025-05-12 14:05", text(message, R.id.CreationTime));
        assertEquals("已回复", text(message, R.id.Status));
        assertEquals("修改收货地址", text(message, R.id.Subject));
        assertEquals("我想把默认收货地址改到广州，应该怎么操作？", text(message, R.id.Content));
        assertEquals(View.VISIBLE, message.layout_to_memeberCode.getVisibility());
        assertEquals("KF002", text(message, R.id.ToMemberCode));
        assertEquals("客服小王", text(message, R.id.ToMemberName));
        assertEquals(View.VISIBLE, message.layout_reply_content.getVisibility());
        assertEquals("在“我的-收货地址”中编辑后设为默认即可。", text(message, R.id.ReplyContent));
        assertEquals("2025-05-12 16:40", text(message, R.id.ReplyDate));
    }

    @Test
    public void unrepliedMessageHidesReplierAndReply() {
        MessageListActivity list = myMessages();
        // Position 0 has no reply, so both sections are hidden.
        MessageListContentActivity message = openItem(list, list.listView, 0, MessageListContentActivity.class);
        assertEquals("未回复", text(message, R.id.Status));
        assertEquals(View.GONE, message.layout_to_memeberCode.getVisibility());
        assertEquals(View.GONE, message.layout_reply_content.getVisibility());
    }

    @Test
    public void newMessageIsStoredAndHeadsTheList() {
        MessageListActivity list = myMessages();
        click(list, R.id.create);
        // The request is taken before follow so that it can be handed back to the list as its
        // result later.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        MessageAddActivity add = follow(list, MessageAddActivity.class);

        type(add, R.id.Content, "答谢会可以带家属吗？");
        // The subject is still empty, so saving is refused and the count stays at the eleven seed
        // messages.
        click(add, R.id.Save);
        assertEquals("留言标题不能为空!", alertMessage());
        assertEquals(11, server.rows("Messages").length());

        // The spaces around the subject are trimmed before saving, so the row is found by the
        // trimmed subject.
        type(add, R.id.Subject, " 答谢会家属 ");
        click(add, R.id.Save);
        awaitAlert("留言成功");
        confirmAlert();
        assertTrue(add.isFinishing());
        JSONObject saved = server.find("Messages", "Subject", "答谢会家属");
        // The member code and name are filled in from the signed-in member, and a new message
        // starts unreplied.
        assertEquals("A0001", saved.optString("MemberCode"));
        assertEquals("张伟", saved.optString("MemberName"));
        assertEquals("false", saved.optString("IsReplied"));

        // Handing the form's result to the list sets off a header reload: page one still holds
        // five rows, now led by the new message.
        shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), null);
        waitUntil(() -> !list.isHeaderRefreshing);
        assertEquals(5, list.messageAdapter.getCount());
        assertEquals(saved.optString("MessageCode"), list.messageAdapter.getItem(0).getMessageCode());
        assertEquals("答谢会可以带家属吗？", list.messageAdapter.getItem(0).getContent());
    }

    @Test
    public void blankContentIsRefusedBeforeSending() {
        signIn();
        MessageAddActivity add = launch(MessageAddActivity.class);
        type(add, R.id.Subject, "发票");
        // Content made only of spaces counts as blank.
        type(add, R.id.Content, "   ");
        click(add, R.id.Save);
        assertEquals("留言内容不能为空!", alertMessage());
        assertFalse(add.isFinishing());
        assertEquals(11, server.rows("Messages").length());
    }

    @Test
    public void messageSentSignedOutIsRefusedAndTheFormStays() {
        // When signed out, the form passes its own checks, but the refusal comes back as an
        // awaited alert; the form stays open and nothing is saved.
        MessageAddActivity add = launch(MessageAddActivity.class);
        type(add, R.id.Subject, "发票");
        type(add, R.id.Content, "请开具发票。");
        click(add, R.id.Save);
        awaitAlert("请先登录");
        confirmAlert();
        assertFalse(add.isFinishing());
        assertNull(server.find("Messages", "Subject", "发票"));
    }

    @Test
    public void messageListsNeedASignedInMember() {
        MessageListActivity mine = launch(MessageListActivity.class);
        awaitAlert("请先登录");
        assertEquals(0, mine.messageAdapter.getCount());
        // The centre's alert has the same text, so the first dialog is kept in order to wait for a
        // different one rather than reading the old one again.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        MessageCenterListActivity centre = launch(MessageCenterListActivity.class);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("请先登录", alertMessage());
        assertEquals(0, centre.messageCenterAdapter.getCount());
    }

    // ---- message centre ----

    @Test
    public void messageCentreFromMineListsNoticesToMePageByPage() {
        signIn();
        // With a page size of 2, the centre's three notices span two pages: two, then one.
        ApiConfig.setPageSize(2);
        MainActivity main = openMine();
        click(main, R.id.img_message);
        MessageCenterListActivity centre = follow(main, MessageCenterListActivity.class);
        waitUntil(() -> centre.messageCenterAdapter.getCount() == 2);
        View first = row(centre.listView, 0);
        assertEquals("续期成功", text(first, R.id.Subject));
        assertEquals("您已成功续期，感谢您的支持。", text(first, R.id.Content));
        // In the list, notices hide both the reply state and the creation time.
        assertEquals(View.GONE, first.findViewById(R.id.IsReplied).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.CreationTime).getVisibility());

        // The centre's refresh view is the field refreshView, not pullToRefreshView as on the
        // other lists.
        centre.onFooterRefresh(centre.refreshView);
        waitUntil(() -> centre.messageCenterAdapter.getCount() == 3);
        assertEquals("五月奖金已发放", centre.messageCenterAdapter.getItem(2).getSubject());
        centre.onFooterRefresh(centre.refreshView);
        waitUntil(() -> !centre.isFooterRefreshing);
        assertEquals(3, centre.messageCenterAdapter.getCount());
    }

    @Test
    public void homeMessageIconOpensTheMessageCentreWhenSignedIn() {
        signIn();
        MainActivity main = openMine();
        click(main, R.id.rb_first);
        // The message icon lives in the home tab's fragment view, not in the activity's own
        // layout.
        homeView(main).findViewById(R.id.layout_message).performClick();
        MessageCenterListActivity centre = follow(main, MessageCenterListActivity.class);
        waitUntil(() -> centre.messageCenterAdapter.getCount() == 3);
    }

    @Test
    public void homeMessageIconSendsASignedOutUserToTheLoginTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_first);
        homeView(main).findViewById(R.id.layout_message).performClick();
        // When signed out, the icon switches to the Mine tab and shows the fragment kept under
        // fragmentInformationTag; no screen is started.
        waitUntil(() -> {
            Fragment login = main.getFragmentManager().findFragmentByTag(MainActivity.fragmentInformationTag);
            return login != null && login.isVisible();
        });
        assertTrue(main.rb_mine.isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticeShowsItsCodeSubjectContentAndTime() {
        signIn();
        MessageCenterListActivity centre = fromMine(R.id.img_message, MessageCenterListActivity.class);
        waitUntil(() -> centre.messageCenterAdapter.getCount() == 3);
        // Position 1 is the notice about membership expiring.
        MessageCenterListContentActivity notice = openItem(centre, centre.listView, 1, MessageCenterListContentActivity.class);
        assertEquals("XX202506010001", text(notice, R.id.MessageCode));
        assertEquals("会员资格即将到期", text(notice, R.id.Subject));
        assertEquals("您的会员资格将于本月底到期，请及时续期。", text(notice, R.id.Content));
        assertEquals("2025-06-01 09:00", text(notice, R.id.CreationTime));
    }

    // ---- steps ----

    /** Mine > 我的留言, signed in with the page size LoginActivity keeps, waiting for page 1. */
    private MessageListActivity myMessages() {
        MessageListActivity list = fromMine(R.id.layout_my_message, MessageListActivity.class);
        // The helper waits for page one's five rows so that tests can read rows straight away.
        waitUntil(() -> list.messageAdapter.getCount() == 5);
        return list;
    }

    private View homeView(MainActivity main) {
        // Gets the home tab's root view through its fragment tag.
        return fragment(main, MainActivity.fragmentFirstTag).getView();
    }
}
