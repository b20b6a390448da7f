package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.helper.LruResultCacheHelper;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;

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
        ApiConfig.setHost("http://app." + domain);
    }

    /** Leaves the app's shared state as a new start finds it: signed out, no cached profile. */
    @After
    public void stopServer() {
        new AuthenticationWebService().doLoginOut();
        new LruResultCacheHelper().removeResultFromCache("result_MemberProfiles");
        ApiConfig.setPageSize(10);
        server.stop();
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
        SharedPreferencesHelper.write(context(), "HTTP_MAIN_NAME", "http://app." + domain);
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
}
