/*
 * Each test starts from a fresh first launch with the consent dialog up. It then drives the
 * dialogs through their static fields and the clickable spans in their text. Links are clicked by
 * calling the span directly, and the looper is idled afterwards so posted dialogs appear.
 */
package zp.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import zp.MainActivity;

/** The consent, agreement and privacy dialogs and the floating buttons, from a first launch. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private MainActivity activity;

    @Before
    public void firstLaunch() {
        // 静态计数器跨测试保留，按新进程清零
        ToolDlg.click = ToolDlg.click2 = ToolDlg2.click = ToolDlg2.click2 = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Finding alertDlg showing here confirms the first-launch state that every test relies on.
        assertTrue(ToolDlg.alertDlg.isShowing());
    }

    @Test
    public void agreeClosesConsentAndStartsAdsAndButtons() {
        ToolDlg.btnOK.performClick();
        idle();
        assertFalse(ToolDlg.alertDlg.isShowing());
        // Agreeing is expected to hand the activity to Adp and put the first floating button on
        // screen.
        assertSame(activity, Adp.context);
        assertTrue(activity.findViewById(R.id.fb1).isShown());
    }

    @Test
    public void refuseStoresFirstLaunchAndExits() {
        SecurityManager old = System.getSecurityManager();
        // System.exit is turned into a SecurityException carrying the status, so the test survives
        // the exit. Every other check is allowed, so the manager can be removed again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ToolDlg.btnCancel.performClick();
            fail("拒绝 did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit guard.
            System.setSecurityManager(old);
        }
        // After refusing, checkLogin is expected to stay true, the same value it has before
        // agreeing.
        assertTrue(ToolDlg.checkLogin(activity));
    }

    @Test
    public void privacyLinkOpensPolicyOnceAndAgainAfterClose() {
        clickLink(ToolDlg.msgTitle, "《隐私政策》");
        AlertDialog policy = PrivDlg2.alertDlg;
        assertTrue(policy.isShowing());
        assertEquals("file:///android_asset/yys.html", shadowOf(PrivDlg2.msgTitle).getLastLoadedUrl());

        // A second click while the policy is open reuses the same dialog. Only after bottomView
        // closes it does a click build a new one.
        clickLink(ToolDlg.msgTitle, "《隐私政策》");
        assertSame(policy, PrivDlg2.alertDlg);

        PrivDlg2.bottomView.performClick();
        assertFalse(policy.isShowing());
        clickLink(ToolDlg.msgTitle, "《隐私政策》");
        assertNotSame(policy, PrivDlg2.alertDlg);
        assertTrue(PrivDlg2.alertDlg.isShowing());
    }

    @Test
    public void agreementLinkShowsAssetTextAndOpensAgainAfterClose() {
        clickLink(ToolDlg.msgTitle, "《用户协议》");
        AlertDialog agreement = InfDlg.alertDlg;
        assertTrue(agreement.isShowing());
        // The text must match the asset as read by Adconfig, trailing newlines included.
        assertEquals(Adconfig.getContent(activity, "2.txt").toString(), InfDlg.msgTitle.getText().toString());
        assertTrue(InfDlg.msgTitle.getText().toString().startsWith("用户协议"));

        clickLink(ToolDlg.msgTitle, "《用户协议》");
        assertSame(agreement, InfDlg.alertDlg);

        InfDlg.btnOK.performClick();
        assertFalse(agreement.isShowing());
        clickLink(ToolDlg.msgTitle, "《用户协议》");
        assertNotSame(agreement, InfDlg.alertDlg);
        assertTrue(InfDlg.alertDlg.isShowing());
    }

    /**
     * Native graphics are needed so the icon bitmaps hold real pixels to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void floatingButtonsShowIconsAndSecondOpensToolDlg2() {
        ToolDlg.btnOK.performClick();
        idle();
        assertEquals(Color.WHITE, centrePixel(activity.findViewById(R.id.fb1)));
        assertEquals(Color.rgb(255, 214, 0), centrePixel(activity.findViewById(R.id.fb2)));

        activity.findViewById(R.id.fb2).performClick();
        // Ten milliseconds of looper time are run, which is expected to be enough for ToolDlg2 to
        // be showing after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(ToolDlg2.alertDlg.isShowing());

        // ToolDlg2 carries the same two links as the consent dialog, opening the policy and
        // agreement dialogs.
        clickLink(ToolDlg2.msgTitle, "《隐私政策》");
        assertTrue(PrivDlg2.alertDlg.isShowing());
        clickLink(ToolDlg2.msgTitle, "《用户协议》");
        assertTrue(InfDlg.alertDlg.isShowing());

        ToolDlg2.bottomView.performClick();
        assertFalse(ToolDlg2.alertDlg.isShowing());
    }

    @Test
    public void infDlgLinkTextMakesTitlesClickableWithToasts() {
        InfDlg.creatMainDlg(activity);
        // setLinkText is expected to turn each 《…》 title into a link whose click toasts that
        // title, including one the consent dialog does not use.
        InfDlg.setLinkText(activity, "请阅读《隐私政策》和《用户协议》，反馈见《用户反馈》");
        assertEquals(Arrays.asList("《隐私政策》", "《用户协议》", "《用户反馈》"), linkTitles(InfDlg.msgTitle));
        for (String title : linkTitles(InfDlg.msgTitle)) {
            clickLink(InfDlg.msgTitle, title);
            assertEquals(title, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void checkLoginIsTrueUntilAgreedAndAfterStoredAgain() {
        assertTrue(ToolDlg.checkLogin(activity));
        ToolDlg.btnOK.performClick();
        idle();
        assertFalse(ToolDlg.checkLogin(activity));
        // Storing true again brings checkLogin back to true.
        ToolDlg.setLoginPrivState(activity, true);
        assertTrue(ToolDlg.checkLogin(activity));
    }

    @Test
    public void consentLinksFallOnTheTitles() {
        // There are three spans, the last two on the same title. clickLink finds titles with
        // indexOf, so it reaches only the first of those.
        assertEquals(Arrays.asList("《隐私政策》", "《用户协议》", "《用户协议》"), linkTitles(ToolDlg.msgTitle));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> linkTitles(TextView view) {
        Spanned text = (Spanned) view.getText();
        List<String> titles = new ArrayList<>();
        // Titles come out in the order getSpans returns them, which the list comparisons above
        // depend on.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            titles.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return titles;
    }

    /** Taps the first link that starts at the title, as LinkMovementMethod would. */
    private static void clickLink(TextView view, String title) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(title);
        // A zero-width query also returns spans that end at start, so the exact start check picks
        // the link that begins there.
        for (ClickableSpan span : text.getSpans(start, start, ClickableSpan.class)) {
            if (text.getSpanStart(span) == start) {
                span.onClick(view);
                idle();
                return;
            }
        }
        fail("no link at " + title);
    }

    private static int centrePixel(android.view.View button) {
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) button).getDrawable();
        // Reads pixel (24, 24), so each icon bitmap must be at least 25 pixels on each side or
        // getPixel throws.
        return icon.getBitmap().getPixel(24, 24);
    }
}
