/*
 * Tests for login, registration, password recovery, security questions, password changes and the
 * province, city and county picker, run against the stub server in `server`. Flows move screen to
 * screen with follow or followKeep. Where a later screen must answer an earlier one, that screen's
 * controller is kept so deliverNext can hand back the intent the picker started. Rule tests loop
 * over tables in which each row breaks one entry and names the alert it must raise. They then
 * check that the server's Users, MemberProfiles or QAs rows are unchanged. The step helpers at the
 * end type the fields, submit the forms and read fragment and preference state from MainActivity.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvotra.xkr.app.api.Rest;
import com.talvotra.xkr.app.webservice.AuthenticationWebService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login tab, registration, forgotten password, security questions, password changes and the
 * province / city / county picker.
 */
public class RegisterPasswordTest extends AppTest {

    // ---- jobs ----

    @Test
    public void registersWithAPickedRegionAndSignsInWithTheGivenCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.Registered);
        // The registration controller is kept so the region picked later can be delivered back to
        // this screen.
        ActivityController<RegisteredActivity> form = followKeep(login, RegisteredActivity.class);
        RegisteredActivity registered = form.get();
        // Every field is valid except the ten-digit phone, which fails first and sends nothing.
        fill(registered, "1390000123", "赵敏", "abc123", "abc123", "110101199001011234", "A0001");
        click(registered, R.id.btnNext);
        assertEquals("请填写正确的11位手机号码!", alertMessage());

        type(registered, R.id.Phone, "13900001234");
        type(registered, R.id.Address, "科苑路8号");
        click(registered, R.id.btn_selectAddress);
        // pickRegion walks the province, city and county screens and returns the last one.
        // deliverNext passes the intent that screen started to the kept registration screen, which
        // shows the joined names on its address button.
        deliverNext(pickRegion(follow(registered, ProvincesActivity.class), "广东省", "深圳市", "南山区"), form);
        assertEquals("广东省深圳市南山区", text(registered, R.id.btn_selectAddress));
        // The server starts with two members, so the new member gets the next code, A0003, and the
        // alert tells the user that code.
        assertEquals("注册成功\n请记住您的会员编号：A0003", alertAfter(() -> click(registered, R.id.btnNext)));
        JSONObject member = server.find("MemberProfiles", "MemberCode", "A0003");
        assertEquals("赵敏 13900001234 A0001 广东省深圳市南山区科苑路8号", member.getString("FullName") + " "
                + member.getString("MobilePhone") + " " + member.getString("RecommenderMemberCode") + " "
                + member.getString("Province") + member.getString("City") + member.getString("County")
                + member.getString("Address"));
        // Registration also creates a balance row for the new member, starting at zero.
        assertEquals("0.00", server.find("Balances", "MemberCode", "A0003").getString("RemittingBalance"));
        signIn("A0003", "abc123");
    }

    @Test
    public void pickerHandsTheNamesToShippingAddressOrNewMemberAndKeepsItsLists() throws Exception {
        // Without extras, the county pick sends the names on to ShippingAddressActivity.
        Activity countys = pickRegion(launch(ProvincesActivity.class), "浙江省", "杭州市", "西湖区");
        Intent back = shadowOf(countys).getNextStartedActivity();
        assertEquals(ShippingAddressActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("浙江省杭州市西湖区", back.getStringExtra("Province") + back.getStringExtra("City")
                + back.getStringExtra("County"));

        // The rows added here do not appear in the lists checked below. The picker shows the lists
        // it loaded on the first pass instead of asking the server again.
        server.rows("Provinces").put(new JSONObject().put("ProvinceId", "9").put("Province", "福建省"));
        server.rows("Countys").put(new JSONObject().put("ProvinceId", "3").put("Province", "浙江省")
                .put("CityId", "301").put("City", "杭州市").put("CountyId", "30109").put("County", "滨江区"));
        // The newMember extra sends the final pick to RecommendNewMembersActivity instead.
        ProvincesActivity provinces = launch(ProvincesActivity.class,
                new Intent(context(), ProvincesActivity.class).putExtra("newMember", true));
        assertEquals("[北京市, 广东省, 浙江省]", names(provinces).toString());
        pick(provinces, "浙江省");
        CitysActivity citys = follow(provinces, CitysActivity.class);
        pick(citys, "杭州市");
        CountysActivity again = follow(citys, CountysActivity.class);
        assertEquals("[西湖区, 上城区]", names(again).toString());
        pick(again, "上城区");
        back = shadowOf(again).getNextStartedActivity();
        assertEquals(RecommendNewMembersActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("上城区", back.getStringExtra("County"));
    }

    @Test
    public void forgottenPasswordIsResetByTheAnswersAndTheNewOneSignsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.RetrievePwd);
        InputIDPasswordActivity input = follow(login, InputIDPasswordActivity.class);
        type(input, R.id.InputID, "A0001");
        click(input, R.id.btnSubmit);
        RetrievePasswordActivity retrieve = follow(input, RetrievePasswordActivity.class);
        // The questions load in the background, and the answer form becomes visible once they have
        // arrived.
        waitUntil(() -> retrieve.layout_retrieve.getVisibility() == View.VISIBLE);
        assertEquals("问题1：您母亲的姓名是？", text(retrieve, R.id.QuestionOne));
        assertEquals("问题3：您就读的小学名称是？", text(retrieve, R.id.QuestionThree));

        // The right answers make the retrieve screen start the reset screen, after the server has
        // checked them.
        answer(retrieve, "王芳", "深圳", "实验小学");
        waitUntil(() -> shadowOf(retrieve).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = follow(retrieve, ResetPasswordActivity.class);
        type(reset, R.id.InputPassword, "newpass1");
        type(reset, R.id.AgainInputPassword, "newpass1");
        assertEquals("密码重置成功，请用新密码登录", alertAfter(() -> click(reset, R.id.btnSubmit)));
        confirmAlert();
        assertTrue(reset.isFinishing());
        // After the reset the old password no longer authenticates, and the new one signs in.
        assertFalse(canSignIn("A0001", "123456"));
        signIn("A0001", "newpass1");
    }

    @Test
    public void memberSentByTheGateSetsThreeQuestions() throws Exception {
        // A0002 has no security questions, so MainActivity starts the question screen by itself
        // after sign-in.
        signIn("A0002", "123456");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SettingEncryptedActivity setting = follow(main, SettingEncryptedActivity.class);
        waitUntil(() -> setting.layout_pwd.getVisibility() == View.VISIBLE);

        // Spinner positions 1, 3 and 4 give the three questions saved as Q1 to Q3 below.
        choose(setting, 1, 3, 4, "刘梅", "广州", "育才小学");
        assertEquals("密保设置成功", alertAfter(() -> click(setting, R.id.Save)));
        confirmAlert();
        assertTrue(setting.isFinishing());
        JSONObject qa = server.find("QAs", "MemberCode", "A0002");
        assertEquals("您母亲的姓名是？/刘梅 您的出生地是？/广州 您就读的小学名称是？/育才小学",
                qa.getString("Q1") + "/" + qa.getString("A1") + " " + qa.getString("Q2") + "/" + qa.getString("A2")
                        + " " + qa.getString("Q3") + "/" + qa.getString("A3"));
    }

    @Test
    public void loginPasswordChangeMakesTheOldOneFail() {
        signIn();
        AccountSecurityActivity security = accountSecurity();
        click(security, R.id.layoutUpdateOnePassword);
        ChangeOnePasswordActivity change = follow(security, ChangeOnePasswordActivity.class);
        assertEquals("登录密码修改成功", alertAfter(() -> changePassword(change, "123456", "654abc")));
        confirmAlert();
        assertTrue(change.isFinishing());
        assertFalse(canSignIn("A0001", "123456"));
        signIn("A0001", "654abc");
    }

    @Test
    public void secondPasswordChangeMakesTheOldOneFail() throws Exception {
        signIn();
        AccountSecurityActivity security = accountSecurity();
        click(security, R.id.layoutUpdateTwoPassword);
        ChangeTwoPasswordActivity change = follow(security, ChangeTwoPasswordActivity.class);
        assertEquals("二级密码修改成功", alertAfter(() -> changePassword(change, "654321", "888888")));
        confirmAlert();
        assertTrue(change.isFinishing());

        // A second change that gives the old second password is rejected, and the server keeps the
        // new one.
        ChangeTwoPasswordActivity again = launch(ChangeTwoPasswordActivity.class);
        assertEquals("原二级密码错误", alertAfter(() -> changePassword(again, "654321", "777777")));
        assertEquals("888888", server.find("Users", "MemberCode", "A0001").getString("SecondPassword"));
    }

    /** Nothing else shows LoginFragment: the Mine tab is the login tab while signed out. */
    @Test
    public void cartCheckoutSignedOutSignsInOnTheLoginTabAndReturnsToTheCart() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> text(main, R.id.MemberCode).equals("A0001"));
        // After signing out, the Mine tab shows the login fragment under the information tag.
        click(main, R.id.loginOut);
        waitUntil(() -> visible(main, MainActivity.fragmentInformationTag));

        main.rb_cart.performClick();
        waitUntil(() -> visible(main, MainActivity.fragmentCartTag));
        // Checking out while signed out raises the sign-in alert. It sets the isCartForLogin
        // preference and switches to the login tab.
        fragmentView(main, MainActivity.fragmentCartTag).findViewById(R.id.next).performClick();
        assertEquals("请先登录后再进行操作!", alertMessage());
        assertTrue(cartForLogin(main));
        waitUntil(() -> visible(main, MainActivity.fragmentInformationTag));

        View login = fragmentView(main, MainActivity.fragmentInformationTag);
        // The captcha image is shown as a BitmapDrawable once it has loaded, so the server's last
        // captcha is the code to type.
        waitUntil(() -> ((ImageView) login.findViewById(R.id.image_code)).getDrawable() instanceof BitmapDrawable);
        ((TextView) login.findViewById(R.id.username)).setText("A0001");
        ((TextView) login.findViewById(R.id.password)).setText("123456");
        ((TextView) login.findViewById(R.id.VerificationCode)).setText(server.lastCaptcha());
        login.findViewById(R.id.login).performClick();
        // Signing in from the login tab while the flag is set returns to the cart and clears the
        // flag.
        waitUntil(() -> visible(main, MainActivity.fragmentCartTag));
        assertTrue(Rest.getInstance().isSignIn());
        assertFalse(cartForLogin(main));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void registrationFormStopsAtItsFirstFault() {
        RegisteredActivity form = launch(RegisteredActivity.class);
        // Each row differs from a valid entry in one field, and the last column is the alert it
        // must raise.
        String[][] faults = {
                {"13900001234", "赵", "abc123", "abc123", "110101199001011234", "A0001", "姓名长度至少为2位!"},
                {"13900001234", "赵敏", "abc12", "abc12", "110101199001011234", "A0001", "密码长度为6-16位!"},
                {"13900001234", "赵敏", "abc123", "abc124", "110101199001011234", "A0001", "两次密码输入不一样，请重新输入!"},
                {"13900001234", "赵敏", "abc123", "abc123", "11010119900101123", "A0001", "请填写18位身份证号码!"},
                {"13900001234", "赵敏", "abc123", "abc123", "110101199001011234", "", "推荐人不能为空!"},
        };
        // The same form is reused for every row, and fill overwrites all six fields each time.
        for (String[] f : faults) {
            fill(form, f[0], f[1], f[2], f[3], f[4], f[5]);
            click(form, R.id.btnNext);
            assertEquals(f[6], alertMessage());
        }
        // None of the faulty forms reached the server, so only the two seeded members remain.
        assertEquals(2, server.rows("MemberProfiles").length());
    }

    @Test
    public void serverWantsAKnownRecommenderButNoRegion() throws Exception {
        RegisteredActivity form = launch(RegisteredActivity.class);
        // A9999 is not a known recommender, so the server refuses and no user is added.
        fill(form, "13900001234", "赵敏", "abc123", "abc123", "110101199001011234", "A9999");
        assertEquals("推荐人不存在", alertAfter(() -> click(form, R.id.btnNext)));
        assertEquals(2, server.rows("Users").length());

        // A lower-case recommender code is accepted and stored in upper case as A0002.
        type(form, R.id.ReferenceNumber, "a0002");
        assertEquals("注册成功\n请记住您的会员编号：A0003", alertAfter(() -> click(form, R.id.btnNext)));
        JSONObject member = server.find("MemberProfiles", "MemberCode", "A0003");
        assertEquals("A0002", member.getString("RecommenderMemberCode"));
        // Registration without a picked region succeeds and stores an empty province.
        assertEquals("", member.getString("Province"));
    }

    @Test
    public void cityWithoutCountiesReturnsProvinceAndCityAlone() {
        ActivityController<RegisteredActivity> form = Robolectric.buildActivity(RegisteredActivity.class).setup();
        click(form.get(), R.id.btn_selectAddress);
        ProvincesActivity provinces = follow(form.get(), ProvincesActivity.class);
        pick(provinces, "广东省");
        CitysActivity citys = follow(provinces, CitysActivity.class);
        pick(citys, "东莞市");
        CountysActivity countys = follow(citys, CountysActivity.class);
        // The chosen city has no counties, so the county screen answers without a pick. The test
        // waits for the intent it starts.
        waitUntil(() -> shadowOf(countys).peekNextStartedActivity() != null);
        Intent back = deliverNext(countys, form);
        // The returned intent has no County extra, and the button shows the province and city
        // alone.
        assertNull(back.getStringExtra("County"));
        assertEquals("广东省东莞市", text(form.get(), R.id.btn_selectAddress));
    }

    @Test
    public void forgottenPasswordStopsWithoutAccountQuestionsOrRightAnswers() {
        InputIDPasswordActivity input = launch(InputIDPasswordActivity.class);
        click(input, R.id.btnSubmit);
        assertEquals("账号不能为空！", alertMessage());

        // The one-element array lets the lambda store the launched screen for the later checks.
        Activity[] none = new Activity[1];
        // For a member without questions, the retrieve screen raises its alert while launching,
        // and confirming it finishes the screen.
        assertEquals("该会员还没有设置密保问题", alertAfter(() -> none[0] = launch(RetrievePasswordActivity.class,
                new Intent(context(), RetrievePasswordActivity.class).putExtra("ID", "A0002"))));
        confirmAlert();
        assertTrue(none[0].isFinishing());

        RetrievePasswordActivity retrieve = launch(RetrievePasswordActivity.class,
                new Intent(context(), RetrievePasswordActivity.class).putExtra("ID", "A0001"));
        waitUntil(() -> retrieve.layout_retrieve.getVisibility() == View.VISIBLE);
        type(retrieve, R.id.edtResultOne, "王芳");
        click(retrieve, R.id.btnSubmit);
        // An empty second or third answer is caught on the phone before any request.
        assertEquals("问题的答案不能为空！", alertMessage());
        // A wrong second answer is caught by the server, and the reset screen is not started.
        assertEquals("密保问题的答案不正确", alertAfter(() -> answer(retrieve, "王芳", "广州", "实验小学")));
        assertNull(shadowOf(retrieve).peekNextStartedActivity());
    }

    @Test
    public void resetChecksTheEntriesAndTheServerChecksTheAnswersAgain() throws Exception {
        // The answers passed in the extras include a wrong third answer, so only the server can
        // refuse this reset.
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class,
                new Intent(context(), ResetPasswordActivity.class).putExtra("MemberCode", "A0001")
                        .putExtra("edtOne", "王芳").putExtra("edtTwo", "深圳").putExtra("edtThree", "第一小学"));
        String[][] faults = {
                {"", "newpass1", "密码不能为空！"},
                {"new12", "new12", "密码的长度为6—16字符！"},
                {"newpass1", "newpass2", "两次输入的密码不一样，请重新输入！"},
        };
        for (String[] f : faults) {
            type(reset, R.id.InputPassword, f[0]);
            type(reset, R.id.AgainInputPassword, f[1]);
            click(reset, R.id.btnSubmit);
            assertEquals(f[2], alertMessage());
        }
        // With both entries now valid, the request reaches the server, which checks the answers
        // again and refuses. The password stays unchanged.
        type(reset, R.id.AgainInputPassword, "newpass1");
        assertEquals("密保问题的答案不正确", alertAfter(() -> click(reset, R.id.btnSubmit)));
        assertFalse(reset.isFinishing());
        assertEquals("123456", server.find("Users", "MemberCode", "A0001").getString("Password"));
    }

    @Test
    public void questionsFromAccountSecurityNeedThreeDifferentQuestionsWithAnswers() throws Exception {
        signIn();
        AccountSecurityActivity security = accountSecurity();
        click(security, R.id.layoutSettEncrypted);
        SettingEncryptedActivity setting = follow(security, SettingEncryptedActivity.class);
        waitUntil(() -> setting.layout_pwd.getVisibility() == View.VISIBLE);

        // Position 0 is the empty choice, so the question is missing.
        choose(setting, 0, 2, 3, "a", "b", "c");
        click(setting, R.id.Save);
        assertEquals("问题不能为空！", alertMessage());
        choose(setting, 2, 2, 3, "a", "b", "c");
        click(setting, R.id.Save);
        assertEquals("问题不能一样！", alertMessage());
        // An answer of only a space counts as empty.
        choose(setting, 2, 5, 6, "a", " ", "c");
        click(setting, R.id.Save);
        assertEquals("答案不能为空！", alertMessage());

        // The padded first answer is saved without its spaces.
        choose(setting, 2, 5, 6, " 张强 ", "李丽", "红楼梦");
        assertEquals("密保设置成功", alertAfter(() -> click(setting, R.id.Save)));
        // Saving again replaces the member's questions rather than adding a second row.
        assertEquals(1, server.where("QAs", "MemberCode", "A0001").length());
        JSONObject qa = server.find("QAs", "MemberCode", "A0001");
        assertEquals("您父亲的姓名是？/张强", qa.getString("Q1") + "/" + qa.getString("A1"));
        assertEquals("您最喜欢的一本书是？", qa.getString("Q3"));
    }

    @Test
    public void passwordChangeChecksTheEntriesThenTheOldPassword() throws Exception {
        signIn();
        ChangeOnePasswordActivity change = launch(ChangeOnePasswordActivity.class);
        // Each row breaks one entry: old, new or repeated password missing, a new password too
        // short, or a mismatched repeat.
        String[][] faults = {
                {"", "654abc", "654abc", "旧密码不能为空!"},
                {"123456", "", "654abc", "新密码不能为空!"},
                {"123456", "654abc", "", "重复新密码不能为空!"},
                {"123456", "654ab", "654ab", "密码长度为6-16位!"},
                {"123456", "654abc", "654abd", "两次输入的新密码不一样，请重新输入!"},
        };
        for (String[] f : faults) {
            type(change, R.id.oldPassword, f[0]);
            type(change, R.id.newPassword, f[1]);
            type(change, R.id.repeatPassword, f[2]);
            click(change, R.id.btnSave);
            assertEquals(f[3], alertMessage());
        }
        // Valid entries with a wrong old password reach the server, which refuses, and the
        // password stays unchanged.
        assertEquals("原密码错误", alertAfter(() -> changePassword(change, "111111", "654abc")));
        assertFalse(change.isFinishing());
        assertEquals("123456", server.find("Users", "MemberCode", "A0001").getString("Password"));
    }

    // ---- steps ----

    private static void fill(RegisteredActivity form, String phone, String name, String password, String confirm,
                             String idCard, String recommender) {
        type(form, R.id.Phone, phone);
        type(form, R.id.Name, name);
        type(form, R.id.Password, password);
        type(form, R.id.confirmPassword, confirm);
        type(form, R.id.IDCardNumber, idCard);
        type(form, R.id.ReferenceNumber, recommender);
    }

    private void answer(RetrievePasswordActivity retrieve, String a1, String a2, String a3) {
        type(retrieve, R.id.edtResultOne, a1);
        type(retrieve, R.id.edtResultTwo, a2);
        type(retrieve, R.id.edtResultThree, a3);
        click(retrieve, R.id.btnSubmit);
    }

    /** Picks the questions at these spinner positions (0 is the empty choice) and types the answers. */
    private void choose(SettingEncryptedActivity setting, int q1, int q2, int q3, String a1, String a2, String a3) {
        select(setting.SpinnerOne, q1);
        select(setting.SpinnerTwo, q2);
        select(setting.SpinnerThree, q3);
        type(setting, R.id.edtResultOne, a1);
        type(setting, R.id.edtResultTwo, a2);
        type(setting, R.id.edtResultThree, a3);
    }

    private void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The selection is not read back at once, so the test waits until the spinner reports the
        // requested position.
        waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    private static void changePassword(Activity change, String oldPassword, String newPassword) {
        type(change, R.id.oldPassword, oldPassword);
        type(change, R.id.newPassword, newPassword);
        type(change, R.id.repeatPassword, newPassword);
        click(change, R.id.btnSave);
    }

    /** Mine > 账户安全, once the Mine tab shows the member. */
    private AccountSecurityActivity accountSecurity() {
        return openFromMine(R.id.AccountSecurity, AccountSecurityActivity.class);
    }

    private boolean canSignIn(String memberCode, String password) {
        // A separate service requests a captcha first, so the server's last captcha matches the
        // one this authentication sends.
        AuthenticationWebService service = new AuthenticationWebService();
        service.doGetValidateCode();
        return service.doAuthenticate(memberCode, password, server.lastCaptcha()).isSuccess();
    }

    private static boolean visible(MainActivity main, String tag) {
        Fragment fragment = main.getFragmentManager().findFragmentByTag(tag);
        // Returns false while no fragment with that tag has been added or it is hidden.
        return fragment != null && fragment.isVisible();
    }

    private static boolean cartForLogin(MainActivity main) {
        // Returns the flag the cart sets when checkout needs a sign-in, and false when it was
        // never written.
        return main.getSharedPreferences("IsCartForLogin", Context.MODE_PRIVATE).getBoolean("isCartForLogin", false);
    }

    private static View fragmentView(MainActivity main, String tag) {
        return main.getFragmentManager().findFragmentByTag(tag).getView();
    }
}
