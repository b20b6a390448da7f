/*
 * Robolectric tests drive sign-in, the security-question gate, the Mine tab, sign-out and exit
 * against the stub server in the inherited server field. They read results back from shared
 * preferences, started intents, toasts and alerts. Most tests reach the login screen as a member
 * would: openLogin launches the splash and follows the intent it starts. loadCaptcha then taps the
 * picture and takes the code the server last issued, and submit types it with the member code and
 * password. Screens fill only after their requests answer, so waitUntil holds each assertion until
 * the awaited change shows. The exit test swaps in its own security manager and restores the old
 * one in finally.
 */
package com.talvotra.xkr.app;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;

import com.talvotra.xkr.app.api.ApiConfig;
import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.helper.SharedPreferencesHelper;
import com.talvotra.xkr.app.webservice.MemberProfileWebService;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, the security-question gate, the Mine tab, sign out and exit. */
public class SignInTest extends AppTest {

    @Test
    public void signInStoresTheMemberAndOpensMain() {
        // Page size starts at 10 so the wait below, which expects 5, can only pass once sign-in
        // has changed it.
        ApiConfig.setPageSize(10);
        LoginActivity login = openLogin();
        type(login, R.id.HttpMainName, domain);
        submit(login, "A0001", "123456", loadCaptcha(login));

        // Both stored values are awaited together, so the assertions below run after the sign-in
        // reply has been applied.
        waitUntil(() -> "true".equals(read("IS_CHINA")) && ApiConfig.getPageSize() == 5);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("A0001", read("MEMBER_CODE"));
        assertEquals("S001", read("SHOP_CODE"));
        assertEquals("https://app." + domain, read("HTTP_MAIN_NAME"));
        assertEquals(domain, text(openLogin(), R.id.HttpMainName));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessageAndANewPicture() {
        LoginActivity login = openLogin();
        type(login, R.id.HttpMainName, domain);
        String code = loadCaptcha(login);
        // The current drawable is kept so the wait below can tell that a fresh picture replaced it
        // after the refusal.
        Drawable used = login.image_code.getDrawable();
        submit(login, "A0001", "000000", code);

        awaitAlert("会员编号或密码错误");
        waitUntil(() -> login.image_code.getDrawable() != used);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // read defaults to the empty string, so this shows the member code was never stored.
        assertEquals("", read("MEMBER_CODE"));
    }

    @Test
    public void emptyFieldsAndABadAddressAreRefusedOnTheScreen() {
        LoginActivity login = openLogin();
        // Each click comes with one more field filled, so each toast names the next check in turn:
        // address, address format, member code, password, code.
        click(login, R.id.login);
        assertEquals("请输入网址！", latestToast());
        // An address whose port is not a number fails the format check.
        type(login, R.id.HttpMainName, "xkr.test:port");
        click(login, R.id.login);
        assertEquals("网址格式不正确，请重新输入！", latestToast());
        type(login, R.id.HttpMainName, domain);
        click(login, R.id.login);
        assertEquals("请输入会员编号！", latestToast());
        type(login, R.id.username, "A0001");
        click(login, R.id.login);
        assertEquals("请输入密码！", latestToast());
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        assertEquals("请输入验证码！", latestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void leavingTheAddressDrawsThePictureOrAlertsWhenNoServerAnswers() {
        LoginActivity login = openLogin();
        // Moving focus off the address field is what starts the picture load here; the picture
        // itself is never tapped.
        login.HttpMainName.requestFocus();
        // Nothing answers on port 1, so the load fails and the alert appears.
        type(login, R.id.HttpMainName, "xkr.test:1");
        login.username.requestFocus();
        awaitAlert("验证码加载异常，请检查网址或者重新刷新！");

        login.HttpMainName.requestFocus();
        type(login, R.id.HttpMainName, domain);
        Drawable before = login.image_code.getDrawable();
        login.username.requestFocus();
        waitUntil(() -> login.image_code.getDrawable() != before);
        // The code the server drew for the new picture has four characters.
        assertEquals(4, server.lastCaptcha().length());
    }

    @Test
    public void memberWithoutSecurityQuestionsIsSentToSetThem() {
        // A0002 is the member without security questions, so Main forwards to the screen that sets
        // them.
        signIn("A0002", "123456");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SettingEncryptedActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The Mine tab still fills in the member code behind the forwarded screen.
        waitUntil(() -> text(main, R.id.MemberCode).equals("A0002"));

        // Signing in again as A0001, who has questions, leaves Main with no forwarded screen.
        signIn("A0001", "123456");
        MainActivity other = openMine();
        assertNull(shadowOf(other).peekNextStartedActivity());
    }

    @Test
    public void mineTabShowsTheMembersProfileAndBalances() throws Exception {
        // LimitedBalance is zeroed on the server row before sign-in, so the screen's 0.00
        // formatting of a zero is checked.
        server.find("Balances", "MemberCode", "A0001").put("LimitedBalance", "0");
        signIn();
        MainActivity main = openMine();
        // Waiting on one balance first lets the other fields be read directly.
        waitUntil(() -> text(main, R.id.RemittingBalance).equals("5000.00"));
        assertEquals("金卡会员(PV:3000.00)", text(main, R.id.PurchasePV));
        assertEquals("二星经理", text(main, R.id.HonourBandName));
        assertEquals("1200.00", text(main, R.id.PersonalBonusBalance));
        assertEquals("0.00", text(main, R.id.LimitedBalance));
        assertEquals("800.00", text(main, R.id.ShoppingBalance));
        assertEquals("8600.00", text(main, R.id.TotalIncomeAmount));
        assertEquals("S001", read("SHOP_CODE"));
    }

    @Test
    public void signOutFromMineEndsTheSessionAndStaysOnMain() {
        signIn();
        MainActivity main = openMine();
        click(main, R.id.loginOut);
        waitUntil(() -> !Rest.getInstance().isSignIn());
        // Sign-out finishes off the main thread; idling the main looper runs any queued UI work
        // before checking that Main neither closed nor navigated.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // A fresh profile request after sign-out gets the server's not-signed-in message.
        assertEquals("请先登录", new MemberProfileWebService().doGetMemberProfile().getMessage());
    }

    @Test
    public void signOutFromAccountSecurityReturnsToSignIn() {
        signIn();
        MainActivity main = openMine();
        click(main, R.id.AccountSecurity);
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        click(security, R.id.loginOut);

        waitUntil(() -> shadowOf(security).peekNextStartedActivity() != null);
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TASK checks only that this flag is set, whatever other
        // flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(security.isFinishing());
        assertFalse(Rest.getInstance().isSignIn());
    }

    /**
     * The second press calls System.exit(0); a security manager turns that call into an exception
     * here, so the JVM running the tests lives on.
     */
    @Test
    public void backTwiceOnMainClearsTheMemberAndExits() {
        signIn();
        MainActivity main = openMine();
        // The running manager is saved so finally can restore it even when an assertion fails.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // The first press only shows the toast and keeps the member stored.
            pressBack(main);
            assertEquals("再按一次退出应用", latestToast());
            assertFalse(main.isFinishing());
            assertEquals("A0001", read("MEMBER_CODE"));
            // NoExit turns the exit call into ExitCalled, which jumps to the catch, so reaching
            // fail means exit was never requested.
            pressBack(main);
            fail("System.exit was not called");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(before);
        }
        // The member code was cleared and Main finished before exit was called, since the
        // exception stopped everything after that call.
        assertEquals("", read("MEMBER_CODE"));
        assertTrue(main.isFinishing());
    }

    /**
     * The splash decides where to go next; these tests expect the login screen and follow it.
     */
    private LoginActivity openLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return follow(welcome, LoginActivity.class);
    }

    /** Taps the picture and reads the code it shows once it has loaded. */
    private String loadCaptcha(LoginActivity login) {
        Drawable before = login.image_code.getDrawable();
        click(login, R.id.image_code);
        waitUntil(() -> login.image_code.getDrawable() != before);
        // The server keeps the last code it drew, which is the one the freshly loaded picture
        // shows.
        return server.lastCaptcha();
    }

    private static void submit(LoginActivity login, String memberCode, String password, String code) {
        type(login, R.id.username, memberCode);
        type(login, R.id.password, password);
        type(login, R.id.VerificationCode, code);
        click(login, R.id.login);
    }

    private String read(String key) {
        return SharedPreferencesHelper.read(context(), key, "");
    }

    private static void pressBack(MainActivity main) {
        // A down and an up event are both sent, as with a real key press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * An unchecked SecurityException can leave checkExit and System.exit, which declare no checked
     * exceptions, and it carries the exit status to the catch.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /**
     * Only exit is blocked: the empty checkPermission overrides let every other check pass,
     * including the setSecurityManager call in finally.
     */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new ExitCalled(status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
