package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.ui.PullToRefreshView;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh stub server for each test, reached at app.xkr.test through
 * stubs/hosts, and the steps a person takes (type, click, wait for the background task, read the
 * dialog). Graphics are native: the legacy mode's draw log grows with every frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected StubServer server;
    protected String domain;

    @Before
    public void startServer() throws Exception {
        server = new StubServer("stubs/server/seed.json");
        domain = "xkr.test:" + server.start(0);
        ApiConfig.setHost("https://app." + domain);
    }

    /**
     * Leaves the app's shared state as a new start finds it: signed out, no cached profile, and no
     * background task of this test left to answer in the next one.
     */
    @After
    public void stopServer() {
        awaitBackgroundTasks();
        new AuthenticationWebService().doLoginOut();
        new LruResultCacheHelper().removeResultFromCache("result_MemberProfiles");
        ApiConfig.setPageSize(10);
        server.stop();
    }

    /** Waits until no background task runs and the main looper has handled what they posted. */
    protected void awaitBackgroundTasks() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitUntil(() -> tasks.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own web service, as LoginActivity does, and keeps what it stores. */
    protected void signIn(String memberCode, String password) {
        AuthenticationWebService service = new AuthenticationWebService();
        assertNotNull(service.doGetValidateCode());
        String code = server.lastCaptcha();
        assertEquals(true, service.doAuthenticate(memberCode, password, code).isSuccess());
        SharedPreferencesHelper.write(context(), "MEMBER_CODE", memberCode);
        SharedPreferencesHelper.write(context(), "HTTP_MAIN_NAME", "https://app." + domain);
    }

    protected void signIn() {
        signIn("A0001", "123456");
    }

    /** Runs the main looper and lets background tasks finish until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until an alert dialog shows, and returns its message. */
    protected String awaitAlert() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return alertMessage();
    }

    protected String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses the positive button of the showing alert. */
    protected void confirmAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(context(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the screen that the activity started last, with the Intent it used. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to click", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Like follow, but hands back the controller, to deliver a picker's answer to the screen later. */
    protected <T extends Activity> ActivityController<T> followKeep(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Hands the Intent that from started last to the (singleTask) screen still open: its onNewIntent. */
    protected Intent deliverNext(Activity from, ActivityController<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(to.get().getClass().getName(), next.getComponent().getClassName());
        to.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** Waits until the alert showing last carries this message (it may show before the call). */
    protected void awaitAlert(String message) {
        waitUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && message.equals(String.valueOf(shadowOf(latest).getMessage()));
        });
    }

    /** The message of the alert that shows after action (not a progress dialog), once it shows. */
    protected String alertAfter(Runnable action) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest != before && latest.isShowing() && !(latest instanceof ProgressDialog);
        });
        return alertMessage();
    }

    /** Ticks an item of the single-choice dialog showing and presses 确定. */
    protected static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a single-choice picker row, ticks the entry at index and presses 确定. */
    protected static void choose(Activity activity, int row, int index) {
        click(activity, row);
        choose(index);
    }

    /** Clicks a date label and sets the date in the picker it opens (month from 0). */
    protected static void pickDate(Activity screen, int id, int year, int month, int day) {
        click(screen, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view id and opens the screen it starts. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /** MainActivity as sign-in opens it, once the Mine tab shows the member. */
    protected MainActivity openMine() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> text(main, R.id.MemberCode).length() > 0);
        return main;
    }

    /** Mine tab (already signed in) > a row, to the screen that row opens. */
    protected <T extends Activity> T openFromMine(int rowId, Class<T> screen) {
        return open(openMine(), rowId, screen);
    }

    /**
     * Signs in as memberCode (password 123456) and keeps the server's AppPageSize, as LoginActivity
     * does at sign-in; then Mine tab > a row, to the screen that row opens.
     */
    protected <T extends Activity> T fromMine(String memberCode, int rowId, Class<T> screen) {
        signIn(memberCode, "123456");
        ApiConfig.setPageSize(Integer.parseInt(server.parameter("AppPageSize")));
        return openFromMine(rowId, screen);
    }

    /** fromMine as A0001. */
    protected <T extends Activity> T fromMine(int rowId, Class<T> screen) {
        return fromMine("A0001", rowId, screen);
    }

    /** MainActivity's fragment of this tag, once it has its view. */
    protected Fragment fragment(MainActivity main, String tag) {
        waitUntil(() -> main.getFragmentManager().findFragmentByTag(tag) != null
                && main.getFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getFragmentManager().findFragmentByTag(tag);
    }

    /** Waits until a list's first page has come (its loading view is gone). */
    protected void loaded(Activity list) {
        waitUntil(() -> list.findViewById(R.id.view_dialog_loading).getVisibility() == View.GONE);
    }

    /** Pulls up a list for its next page and waits until it is no longer refreshing. */
    protected void footer(PullToRefreshView.OnFooterRefreshListener list, PullToRefreshView view, BooleanSupplier refreshing) {
        list.onFooterRefresh(view);
        waitUntil(() -> !refreshing.getAsBoolean());
    }

    /** The view the list's adapter makes for the row at position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of the TextView id inside a view (a list row, a slot). */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView id in the list's row at position. */
    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Taps the list's row at position. */
    protected static void openItem(ListView listView, int position) {
        listView.performItemClick(row(listView, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position of listView and opens the screen it starts. */
    protected <T extends Activity> T openItem(Activity list, ListView listView, int position, Class<T> screen) {
        openItem(listView, position);
        return follow(list, screen);
    }

    /** Taps the row at position of the screen's listView and opens the screen it starts. */
    protected <T extends Activity> T openItem(Activity list, int position, Class<T> screen) {
        return openItem(list, (ListView) list.findViewById(R.id.listView), position, screen);
    }

    /** The names the province / city / county picker lists, once its list has come. */
    protected List<String> names(Activity picker) {
        ListView list = (ListView) picker.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(rowText(list, i, R.id.tv_selectLvProvince));
        }
        return names;
    }

    /** Waits for the picker's rows and taps the row showing name. */
    protected void pick(Activity picker, String name) {
        ListView list = (ListView) picker.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = names(picker).indexOf(name);
        if (position < 0) {
            fail("no row " + name + " in " + names(picker));
        }
        openItem(list, position);
    }

    /** Taps province, city and county in turn; returns the county screen once it has sent the pick back. */
    protected CountysActivity pickRegion(ProvincesActivity provinces, String province, String city, String county) {
        pick(provinces, province);
        CitysActivity citys = follow(provinces, CitysActivity.class);
        pick(citys, city);
        CountysActivity countys = follow(citys, CountysActivity.class);
        pick(countys, county);
        return countys;
    }

    /** The last row of a table (the one added last). */
    protected static JSONObject last(JSONArray rows) {
        return rows.optJSONObject(rows.length() - 1);
    }

    /** A balance field of the member as the server holds it. */
    protected String balance(String memberCode, String field) {
        return server.find("Balances", "MemberCode", memberCode).optString(field);
    }

    /** A version newer than the app's (versionCode 1) on the server. */
    protected JSONObject addVersion(boolean isForce) throws Exception {
        JSONObject version = new JSONObject()
                .put("VersionId", "2").put("VersionNo", "1.1").put("Description", "修复若干问题")
                .put("IsForce", String.valueOf(isForce)).put("CreationTime", "2024-06-01 09:00:00")
                .put("FilePath", "/Upload/app/xkr-1.1.apk").put("VersionCode", 2);
        server.rows("Versions").put(version);
        return version;
    }
}
