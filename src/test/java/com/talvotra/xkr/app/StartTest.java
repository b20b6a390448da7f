/*
 * Robolectric tests of the splash screen's version check against the stub server's Versions table.
 * Each test shapes that table first, either by removing its first row or by adding a newer version
 * through addVersion, forced or not. It then launches WelcomeActivity and watches which intent the
 * splash starts or which alert it shows. In the forced case the install intent points at a
 * downloaded package file. The last test first toggles automatic checking on the settings screen,
 * and that setting lasts into the later launches.
 */
package com.talvotra.xkr.app;

import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash asks for the last version and, with none newer, moves on to sign-in. */
public class StartTest extends AppTest {

    @Test
    public void splashMovesOnToSignInWhenNoUpdateIsDue() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashMovesOnWhenTheServerListsNoVersion() {
        // With the first Versions row gone, the server lists no version and the splash must still
        // reach sign-in.
        server.rows("Versions").remove(0);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashHoldsTheMemberOnAForcedNewerVersionAndInstallsIt() throws Exception {
        // addVersion's flag marks the new version as forced here.
        addVersion(true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        awaitAlert("修复若干问题");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // A forced notice has no text on its negative button, so there is nothing to put the
        // update off with.
        assertEquals(0, notice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().length());
        // Back does not dismiss the forced notice either.
        notice.onBackPressed();
        assertTrue(notice.isShowing());

        confirmAlert();
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path names the downloaded package, which must not be empty.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void splashMovesOnWhenAnOptionalUpdateIsPutOff() throws Exception {
        addVersion(false);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        awaitAlert("修复若干问题");
        // The negative button puts the optional update off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void automaticCheckTurnedOffSkipsOnlyOptionalUpdates() throws Exception {
        SetupActivity setup = launch(SetupActivity.class);
        // This tap turns automatic checking off before the newer version is added.
        click(setup, R.id.check_new_version);
        JSONObject version = addVersion(false);

        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The row returned by addVersion is changed in place, so the same version becomes forced
        // and is shown despite the setting, holding the splash.
        version.put("IsForce", "true");
        WelcomeActivity again = launch(WelcomeActivity.class);
        awaitAlert("修复若干问题");
        assertNull(shadowOf(again).peekNextStartedActivity());
    }
}
