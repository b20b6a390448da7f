package com.talvotra.xkr.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 10.1: the splash asks for the last version and, with none newer, moves on to sign-in. */
public class StartTest extends AppTest {

    @Test
    public void splashMovesOnToSignInWhenNoUpdateIsDue() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
