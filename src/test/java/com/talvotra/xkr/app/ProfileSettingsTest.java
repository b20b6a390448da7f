/*
 * Tests for the profile, security and settings screens, run under Robolectric against the stub
 * server held in `server`. Each test signs in where needed, opens a screen, types and clicks,
 * waits for the asynchronous load or alert, and then checks both the views and the server's
 * MemberProfiles row read through profile(). A screen that answers another is driven in three
 * steps: the intent it was started with is taken from the caller's shadow, the screen is launched
 * with that intent, and answer() hands its result code and intent back to the caller. QR codes are
 * checked by reading the pixels of the shown bitmap and decoding them with ZXing, not by comparing
 * resources.
 */
package com.talvotra.xkr.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvotra.xkr.app.api.ApiConfig;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and security info, personal data, head portrait, mobile phone, ID card; settings
 * (version check, cache, customer service); QR codes. The automatic-check switch read back by the
 * splash is StartTest.automaticCheckTurnedOffSkipsOnlyOptionalUpdates.
 */
public class ProfileSettingsTest extends AppTest {

    /**
     * The member code in the query is A0001, the signed-in member throughout.
     * myQrCodeDecodesToTheMembersRecommendLink expects this exact link, and the scan tests feed it
     * to the scanner as a web address.
     */
    private static final String RECOMMEND_LINK = "http://testvmall.example/Security/Qrcode.aspx?RecommenderMemberCode=A0001";

    @Test
    public void accountSecurityShowsTheMembersProfile() {
        signIn();
        AccountSecurityActivity security = openFromMine(R.id.AccountSecurity, AccountSecurityActivity.class);
        // The profile loads in the background, so the test waits for the member code to appear
        // before reading the other fields. Joining the fields with spaces lets one assertion
        // report every mismatch at once.
        waitUntil(() -> text(security, R.id.MemberCode).equals("A0001"));
        assertEquals("张伟 13800000001 440305198506150011 张伟 金卡会员", text(security, R.id.FullName) + " "
                + text(security, R.id.Phone) + " " + text(security, R.id.IDCard) + " " + text(security, R.id.IDCardName)
                + " " + text(security, R.id.MemberBandName));
    }

    @Test
    public void personalDataShowsTheMembersProfileAndHeadPortrait() {
        signIn();
        AccountManagementActivity account = openFromMine(R.id.simpleDraweeView, AccountManagementActivity.class);
        waitUntil(() -> text(account, R.id.MemberCode).equals("A0001"));
        assertEquals("金卡会员 二星经理 张伟 13800000001 男 440305198506150011", text(account, R.id.MemberBandName) + " "
                + text(account, R.id.HonourBandName) + " " + text(account, R.id.FullName) + " "
                + text(account, R.id.MobilePhone) + " " + text(account, R.id.Gender) + " " + text(account, R.id.IDCard));
        // The expected address is the host followed by the relative HeadImgUrl that the server row
        // holds for A0001.
        assertTrue(shows(account, ApiConfig.getHost() + "/Upload/head/A0001.png"));
    }

    /** Local picture: chooser, picture grid, clip, upload; the profile then shows the new address. */
    @Test
    public void headPortraitFromALocalPictureIsClippedUploadedAndShown() throws Exception {
        signIn();
        AccountManagementActivity account = launch(AccountManagementActivity.class);
        waitUntil(() -> text(account, R.id.MemberCode).equals("A0001"));
        // The picture has to be in the media store before the chooser opens, so the picture grid
        // has a cell at position 0.
        putPictureInGallery();

        // Chooser item 0 is the local-picture entry. takePhoto uses item 1 for the camera.
        IntentForResult pick = choose(account, 0);
        SelectPictureActivity select = launch(SelectPictureActivity.class, pick.intent);
        GridView grid = select.findViewById(R.id.gridView);
        // The first cell is built straight from the adapter, because the test never lays out the
        // grid. Clicking its image selects that picture and finishes the select screen.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_image).performClick();
        // Once the picked picture is delivered, the account screen starts the clip screen for a
        // result, which clipAndUpload then drives.
        answer(account, pick, select);

        clipAndUpload(account);
    }

    /** Camera: the photo the camera wrote to EXTRA_OUTPUT is clipped; cancelling the clip uploads nothing. */
    @Test
    public void headPortraitFromTheCameraIsClippedAndACancelledClipUploadsNothing() throws Exception {
        signIn();
        AccountManagementActivity account = launch(AccountManagementActivity.class);
        waitUntil(() -> text(account, R.id.MemberCode).equals("A0001"));

        takePhoto(account);
        // The camera result makes the account screen start the clip screen for a result. That
        // request is taken here rather than in clipAndUpload.
        IntentForResult clip = shadowOf(account).getNextStartedActivityForResult();
        ClipImageActivity cancelled = launch(ClipImageActivity.class, clip.intent);
        click(cancelled, R.id.btn_cancel);
        answer(account, clip, cancelled);
        // After a cancelled clip, no upload alert is showing and the server still holds the
        // original head portrait address.
        assertFalse(latestDialog().isShowing());
        assertEquals("/Upload/head/A0001.png", profile().getString("HeadImgUrl"));

        // A second photo after the cancel must still go through clipping and upload.
        takePhoto(account);
        clipAndUpload(account);
    }

    /** From both account screens. */
    @Test
    public void mobilePhoneChangeIsSavedAndShownOnBothAccountScreens() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> text(main, R.id.MemberCode).equals("A0001"));
        click(main, R.id.AccountSecurity);
        // followKeep keeps the controller so the security screen can be paused and resumed later,
        // once the number has changed.
        ActivityController<AccountSecurityActivity> security = followKeep(main, AccountSecurityActivity.class);
        waitUntil(() -> text(security.get(), R.id.Phone).equals("13800000001"));

        click(security.get(), R.id.layoutPhone);
        UpdateMobilePhoneActivity update = follow(security.get(), UpdateMobilePhoneActivity.class);
        type(update, R.id.MobilePhone, "13912345678");
        click(update, R.id.Save);
        awaitAlert("修改成功");
        confirmAlert();
        // Confirming the success alert finishes the update screen. The row assertion shows that
        // only the phone changed, while name and region stay as they were.
        assertTrue(update.isFinishing());
        assertEquals("13912345678 张伟 广东省深圳市南山区", profile().getString("MobilePhone") + " "
                + profile().getString("FullName") + " " + profile().getString("Province") + profile().getString("City")
                + profile().getString("County"));
        // The new number shows on the security screen only after a pause and resume, which makes
        // the screen read the profile again.
        security.pause().resume();
        waitUntil(() -> text(security.get(), R.id.Phone).equals("13912345678"));

        // MainActivity is still alive, so the second change is made from the personal data screen
        // reached through the same Mine tab.
        click(main, R.id.PersonalData);
        AccountManagementActivity account = follow(main, AccountManagementActivity.class);
        waitUntil(() -> text(account, R.id.MobilePhone).equals("13912345678"));
        click(account, R.id.layout_update_phone);
        UpdateMobilePhoneActivity again = follow(account, UpdateMobilePhoneActivity.class);
        type(again, R.id.MobilePhone, "13700001111");
        click(again, R.id.Save);
        awaitAlert("修改成功");
        assertEquals("13700001111", profile().getString("MobilePhone"));
    }

    /** Eleven characters are checked on the phone, digits by the server. */
    @Test
    public void mobilePhoneMustBeElevenDigits() throws Exception {
        signIn();
        UpdateMobilePhoneActivity update = launch(UpdateMobilePhoneActivity.class);
        // Ten digits fail the length check on the phone before any request is sent.
        type(update, R.id.MobilePhone, "1391234567");
        click(update, R.id.Save);
        awaitAlert("请填写正确的11位手机号码!");

        // Eleven characters with a dash pass the local length check. The server then rejects the
        // format and echoes the entry back in its message.
        type(update, R.id.MobilePhone, "139-1234567");
        click(update, R.id.Save);
        awaitAlert("手机号码格式错误：139-1234567");
        // After a rejected number the screen stays open and the server row keeps the original
        // phone.
        assertFalse(update.isFinishing());
        assertEquals("13800000001", profile().getString("MobilePhone"));
    }

    /** The row opens the screen, which checks the length and saves the number alone. */
    @Test
    public void idCardChangeChecksTheLengthAndIsSavedAndShown() throws Exception {
        signIn();
        // The controller is kept, as in the phone test, so the screen can be paused and resumed to
        // show the saved number.
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        waitUntil(() -> text(security.get(), R.id.IDCard).equals("440305198506150011"));
        click(security.get(), R.id.layoutIDCard);
        UpdateIDCardActivity update = follow(security.get(), UpdateIDCardActivity.class);
        type(update, R.id.UpdateIDCard, "44030519850615001");
        click(update, R.id.Save);
        // The expected message starts with a space, and the comparison is exact.
        awaitAlert(" 请填写正确的18位身份证号码!");

        // This entry is padded with spaces, yet the saved IDCard has none, so the number is stored
        // without them.
        type(update, R.id.UpdateIDCard, " 440305198506150099 ");
        click(update, R.id.Save);
        awaitAlert("修改成功");
        confirmAlert();
        assertTrue(update.isFinishing());
        assertEquals("440305198506150099 13800000001 张伟", profile().getString("IDCard") + " "
                + profile().getString("MobilePhone") + " " + profile().getString("FullName"));
        security.pause().resume();
        waitUntil(() -> text(security.get(), R.id.IDCard).equals("440305198506150099"));
    }

    @Test
    public void manualCheckOffersANewerVersionAndDownloadsItsFile() throws Exception {
        // With a newer version row added, the manual check shows that version's notes in an alert,
        // and confirming it starts the download.
        addVersion(false);
        SetupActivity setup = launch(SetupActivity.class);
        click(setup, R.id.VersionCheck);
        awaitAlert("修复若干问题");
        confirmAlert();
        // The download finishes in the background, so the test waits until the install intent has
        // been started.
        waitUntil(() -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent install = shadowOf(setup).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is the path of the downloaded package, opened as a zip. Its README
        // entry must match the content the server serves for that version.
        try (ZipFile apk = new ZipFile(install.getData().getPath())) {
            assertEquals("stand-in for /Upload/app/xkr-1.1.apk", new String(
                    apk.getInputStream(apk.getEntry("README.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The switch is kept and governs only the automatic check; putting off the update stays here. */
    @Test
    public void automaticCheckSwitchIsKeptAndTheManualCheckStillOffersTheUpdate() throws Exception {
        SetupActivity setup = launch(SetupActivity.class);
        // The automatic-check switch starts on. A second SetupActivity launched after the click
        // reads it as off, which shows the choice is stored, not just held in the view.
        assertTrue(setup.check_new_version.isChecked());
        click(setup, R.id.check_new_version);
        assertFalse(launch(SetupActivity.class).check_new_version.isChecked());

        // The manual check is still offered while the switch is off.
        addVersion(false);
        click(setup, R.id.VersionCheck);
        awaitAlert("修复若干问题");
        // The negative button puts the update off. No download or install intent follows, and the
        // settings screen stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(setup).peekNextStartedActivity());
        assertFalse(setup.isFinishing());
    }

    /** Nothing newer, no version at all, and a download the server does not answer. */
    @Test
    public void manualCheckReportsUpToDateNoVersionAndAFailedDownload() throws Exception {
        SetupActivity setup = launch(SetupActivity.class);
        click(setup, R.id.VersionCheck);
        awaitAlert("当前已是最新版本!");

        // With the row at index 0 removed, the server has no version to report, which gives a
        // different alert than being up to date.
        server.rows("Versions").remove(0);
        click(setup, R.id.VersionCheck);
        awaitAlert("没有查询到版本信息");

        addVersion(false);
        click(setup, R.id.VersionCheck);
        awaitAlert("修复若干问题");
        // The server is stopped after the notes appear but before confirming, so the download
        // request fails and no install intent is started.
        server.stop();
        confirmAlert();
        awaitAlert("新版本下载失败，请稍后再试！");
        assertNull(shadowOf(setup).peekNextStartedActivity());
    }

    @Test
    public void setupShowsTheCacheSizeAndClearsIt() throws Exception {
        // The file is 3072 bytes: 3072 / 1024 = 3.0, shown with one decimal and a KB suffix.
        File cached = new File(context().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        SetupActivity setup = launch(SetupActivity.class);
        assertEquals("3.0KB", text(setup, R.id.tv_cache_data));

        // Clearing deletes the cached file and updates the shown size at once, without relaunching
        // the screen.
        click(setup, R.id.layout_clear_cache);
        assertEquals("0.0KB", text(setup, R.id.tv_cache_data));
        assertFalse(cached.exists());
    }

    @Test
    public void customerServiceIsDialledOnlyAfterConfirming() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.CustomerServicePhone);
        awaitAlert("客服电话：66666");
        // Dismissing with the negative button starts nothing, so no call is placed without
        // confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());

        click(main, R.id.CustomerServicePhone);
        awaitAlert("客服电话：66666");
        confirmAlert();
        Intent call = shadowOf(main).getNextStartedActivity();
        // ACTION_CALL dials straight away, not just opening the dialler, and the number comes from
        // the same value the alert shows.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:66666", call.getDataString());
    }

    @Test
    public void myQrCodeDecodesToTheMembersRecommendLink() throws Exception {
        signIn();
        MyQrCodeActivity qr = openFromMine(R.id.QRCode, MyQrCodeActivity.class);
        assertEquals(RECOMMEND_LINK, decodeQrCode(qr));
    }

    /** The text of the QR code bitmap a screen shows in its QRCode view. */
    private static String decodeQrCode(Activity screen) throws Exception {
        // The QRCode view must hold a BitmapDrawable, or the cast fails.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.QRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row, with the bitmap width as the stride, into one ARGB int per
        // pixel.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The luminance source and hybrid binarizer turn the pixels into black and white. The
        // reader throws if it finds no readable code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void clientQrScreenShowsTheDownloadAddressAndTogglesItsTwoPictures() throws Exception {
        SetupActivity setup = launch(SetupActivity.class);
        click(setup, R.id.layout_client_qr_code);
        ClientQrCodeActivity client = follow(setup, ClientQrCodeActivity.class);
        // The screen first shows the bundled Android picture and then replaces it with a generated
        // code. Waiting until the drawable no longer comes from that resource means the generated
        // code is in place.
        waitUntil(() -> shownPicture(client) != R.drawable.qrcode_client_yingyongbao_android);
        assertEquals(ApiConfig.getHost() + "/Upload/app/xkr-1.0.apk", decodeQrCode(client));

        // Each tap toggles between the iOS and Android pictures, and the button label and message
        // text change with it.
        click(client, R.id.androidAndios);
        assertEquals(R.drawable.qrcode_client_appstore_ios, shownPicture(client));
        assertEquals("切换ANDROID版本下载 扫描二维码，您的朋友也可以下载星辰IOS版客户端",
                text(client, R.id.androidAndios) + " " + text(client, R.id.tv_message));

        click(client, R.id.androidAndios);
        assertEquals(R.drawable.qrcode_client_yingyongbao_android, shownPicture(client));
        assertEquals("切换IOS版本下载", text(client, R.id.androidAndios));
    }

    /** A scanned link is offered to the browser. */
    @Test
    public void scannedLinkOpensInTheBrowser() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // scan() fills the scanner form with this text and returns the scanner's result to
        // MainActivity, which then shows the text in an alert.
        scan(main, RECOMMEND_LINK);
        awaitAlert(RECOMMEND_LINK);
        confirmAlert();
        // Confirming an alert for a link starts ACTION_VIEW with that link as its data.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(RECOMMEND_LINK, view.getDataString());
    }

    /** Plain text is only shown. */
    @Test
    public void scannedPlainTextIsShown() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // Text that is not a link is only shown in the alert.
        scan(main, "会员编号A0001");
        awaitAlert("会员编号A0001");
        confirmAlert();
        // nothing started after the scanner
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private JSONObject profile() {
        // The row is read from the server again on every call, so it reflects the latest saves.
        return server.find("MemberProfiles", "MemberCode", "A0001");
    }

    /** Whether the head portrait view was last given this image address. */
    private static boolean shows(AccountManagementActivity account, String url) {
        // The check relies on the string form of the view's controller including the image address
        // it was last given.
        return String.valueOf(account.profileImageView.getController()).contains(url);
    }

    /** A picture on the device, as the camera app leaves it: a row in the media store and its file. */
    private void putPictureInGallery() throws Exception {
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0001.png");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Only the name and type are supplied. The file path is read back from the DATA column of
        // the inserted row, and the picture is written there.
        Uri stored = context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (Cursor row = context().getContentResolver().query(stored, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            // The picture is a 400 by 300 PNG, wider than tall, so the square check in
            // clipAndUpload depends on the clip.
            Files.write(file.toPath(), StubServer.png(400, 300, 0x2E8B57));
        }
    }

    /** Taps the head portrait and picks a chooser item; returns the request it started. */
    private IntentForResult choose(AccountManagementActivity account, int item) {
        click(account, R.id.layout_Head_portrait);
        // The chooser is the latest alert dialog, and the item index picks its entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(account).getNextStartedActivityForResult();
    }

    /** Chooses 拍照; the camera writes its photo to EXTRA_OUTPUT and answers RESULT_OK. */
    private void takePhoto(AccountManagementActivity account) throws Exception {
        IntentForResult camera = choose(account, 1);
        // The camera request must be ACTION_IMAGE_CAPTURE and carry an EXTRA_OUTPUT address, whose
        // path receives the photo.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), StubServer.png(400, 300, 0xCD5C5C));
        // The result carries no intent, so the account screen has to read the photo from the
        // EXTRA_OUTPUT file it chose itself.
        shadowOf(account).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Confirms the clip screen the account screen opened and waits for the upload and the reload:
     * the profile shows the new address, where the server serves the square that was cut.
     */
    private void clipAndUpload(AccountManagementActivity account) throws Exception {
        IntentForResult clip = shadowOf(account).getNextStartedActivityForResult();
        ClipImageActivity clipper = launch(ClipImageActivity.class, clip.intent);
        click(clipper, R.id.bt_ok);
        answer(account, clip, clipper);
        awaitAlert("头像上传成功");
        String url = profile().getString("HeadImgUrl");
        // A successful upload gives the member a new address, different from the seeded one.
        assertNotEquals("/Upload/head/A0001.png", url);
        waitUntil(() -> shows(account, ApiConfig.getHost() + url));
        BufferedImage uploaded = ImageIO.read(new URL(ApiConfig.getHost() + url));
        assertTrue(uploaded.getWidth() > 0);
        // The served image must be non-empty and have equal width and height, which shows the
        // clipped square was uploaded rather than the 400 by 300 original.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
    }

    private static void answer(Activity caller, IntentForResult request, Activity answered) {
        // The answered screen must already be finishing, having set its result. Its shadow's
        // result code and intent are then passed to the caller as if the system delivered them.
        assertTrue(answered.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    private static int shownPicture(Activity activity) {
        // Returns the resource id the shown drawable was created from, so a bundled picture can be
        // told apart from a generated one.
        return shadowOf(((ImageView) activity.findViewById(R.id.QRCode)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the scanner on the First tab; the scanner stand-in reads the code and answers the tab. */
    private void scan(MainActivity main, String code) {
        // The scanner entry is on the First tab, so that tab is selected before its scanner button
        // is tapped.
        click(main, R.id.rb_first);
        click(main, R.id.layout_qrCode);
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = launch(CaptureActivity.class, request.intent);
        // The scanner screen's form is the first child of the content view, with the text field at
        // index 0 and the submit button at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        answer(main, request, capture);
    }
}
