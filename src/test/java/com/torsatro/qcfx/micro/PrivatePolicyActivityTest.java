/*
 * Drives PrivatePolicyActivity under Robolectric. A first start shows the privacy text, then the
 * user agreement, then starts GameActivity and stores both agreement flags. A start after agreeing
 * goes straight to the game, and disagreeing finishes the activity and exits with status 0. A
 * WebView shadow records whether the activity set remote debugging.
 */
package com.torsatro.qcfx.micro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivatePolicyActivityTest.DebuggingWebView.class)
public class PrivatePolicyActivityTest {

    /** Records whether the gate opened its WebView to remote debugging. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Null until the activity calls the setter. It is static, so it is not reset between
         * tests.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    private static PrivatePolicyActivity start(boolean agreed) {
        // The gate's own start initialises SpUtil; then the flag is set for the start under test,
        // and whatever that first start launched is dropped.
        Activity first = Robolectric.buildActivity(PrivatePolicyActivity.class).setup().get();
        shadowOf(first).clearNextStartedActivities();
        SpUtil.getInstance().saveBoolean(PrivatePolicyActivity.IS_AGREED_PRIVACY, agreed);
        return Robolectric.buildActivity(PrivatePolicyActivity.class).setup().get();
    }

    private static void assertStartedGame(Activity activity) {
        // Robolectric returns null when nothing was started, so started.getComponent() would then
        // fail the test.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The page text as the WebView gets it; a '#' or '%' only survives base64. */
    private static String shownPage(WebView web) {
        ShadowWebView.LoadData load = shadowOf(web).getLastLoadData();
        // The page must be passed base64-encoded, which is why it is decoded here as UTF-8 before
        // comparing.
        assertEquals("base64", load.encoding);
        return new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void firstStartShowsPolicyThenAgreementThenStartsGame() throws IOException {
        PrivatePolicyActivity activity = start(false);
        // Set false so the check of the services flag at the end can pass only if the second agree
        // click saves it.
        SpUtil.getInstance().saveBoolean(PrivatePolicyActivity.IS_AGREED_SERVICES, false);
        TextView title = activity.findViewById(ResourceUtil.getId(activity, "policy_title"));
        WebView web = activity.findViewById(ResourceUtil.getId(activity, "web_view"));
        assertEquals("隐私协议引导", title.getText().toString());
        // FALSE means debugging was explicitly turned off. Null would mean the activity never
        // called the setter.
        assertEquals(Boolean.FALSE, DebuggingWebView.debugging);
        assertEquals(PrivatePolicyActivity.readAssetAsString(activity, "qc_private.txt"),
                shownPage(web));

        // One agree button serves both steps. The first click only moves on to the user agreement
        // page.
        activity.findViewById(ResourceUtil.getId(activity, "tv_agree")).performClick();
        assertEquals("用户协议引导", title.getText().toString());
        assertEquals(PrivatePolicyActivity.readAssetAsString(activity, "qc_user.txt"),
                shownPage(web));

        // The second click on the same button starts the game and saves both agreement flags.
        activity.findViewById(ResourceUtil.getId(activity, "tv_agree")).performClick();
        assertStartedGame(activity);
        assertTrue(SpUtil.getInstance().getBoolean(PrivatePolicyActivity.IS_AGREED_PRIVACY));
        assertTrue(SpUtil.getInstance().getBoolean(PrivatePolicyActivity.IS_AGREED_SERVICES));
    }

    @Test
    public void agreedStartGoesStraightToGame() {
        // The saved privacy flag makes the second start skip the policy pages entirely.
        assertStartedGame(start(true));
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeFinishesAndExitsWithZero() {
        PrivatePolicyActivity activity = start(false);
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only System.exit is intercepted. It becomes an
        // exception that carries the status, and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(ResourceUtil.getId(activity, "tv_disagree")).performClick();
            fail("disagree did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap, whether or not the
            // click exited.
            System.setSecurityManager(previous);
        }
        // The exception is thrown at exit, so the activity must already have been finished before
        // System.exit was called.
        assertTrue(activity.isFinishing());
    }
}
