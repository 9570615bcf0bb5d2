/*
 * Each test stores consent so that MainActivity goes straight to ad setup. It then drives Adp and
 * Adp2 and checks their static fields, views, toasts and bridge logs. Ad loads and shows arrive as
 * posts on the main looper, so most steps are followed by idling it. Meta-data that the launch
 * reads must be set before launch is called.
 */
package zp.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zp.MainActivity;

/** The ad calls, from a later launch that goes straight to showHealth. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    @Before
    public void laterLaunch() {
        // Static fields outlive each test, so the banner flag is cleared by hand.
        AdExt.isAdReady = false;
        ToolDlg.setLoginPrivState(RuntimeEnvironment.getApplication(), false);
    }

    private void launch() {
        // Idling for one second runs the ad loads that init posts to the main looper, plus
        // anything due within that second.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1);
    }

    @Test
    public void initShowsBannerAtDirAndReloadsItAfterDismiss() {
        launch();
        assertNotNull(Adp.mAdWorker2);
        assertNotNull(Adp.mAdRewardVideo);
        assertFalse(AdNet.isClose);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Adp.bannerLayout.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertTrue(Adp.bannerLayout.isShown());
        assertTrue(AdExt.isAdReady);
        View banner = Adp.bannerLayout.getChildAt(0);

        // Tapping the banner view removes it from its container and fires onAdDismissed.
        banner.performClick();
        assertEquals(0, Adp.bannerLayout.getChildCount());
        // The reload is expected exactly 50 seconds after dismissal: nothing after 49 seconds, one
        // child after the 50th.
        idleFor(49);
        assertEquals(0, Adp.bannerLayout.getChildCount());
        idleFor(1);
        assertEquals(1, Adp.bannerLayout.getChildCount());
    }

    @Test
    public void dirAndScalePlaceTheBanner() {
        // Both values go into the package meta-data before launch, because the asserted placement
        // is expected to follow from them.
        setMetaData("dir", "0-2-1-1");
        setMetaData("scale", "2-0.5");
        launch();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Adp.bannerLayout.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
        assertEquals(2f, Adp.bannerLayout.getScaleX(), 0f);
        assertEquals(0.5f, Adp.bannerLayout.getScaleY(), 0f);
    }

    @Test
    public void rewardVideoRewardsGameOnceUntilTimerTicks() {
        launch();
        // The first call is expected to toast, set isShowAd and send videoSuccess() through the
        // bridge once. The whole video callback sequence runs from a single post.
        Adp.addVideoSafe();
        idle();
        assertTrue(ShadowToast.showedToast("广告加载中。。。"));
        assertTrue(Adp.isShowAd);
        assertEquals(1, ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").size());
        assertEquals("videoSuccess()", ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").get(0).msg);

        Object video = Adp.rewardVideoAd;
        // A second call with no time advanced is refused: the flag drops, no new video is loaded
        // and the log count stays at 1.
        Adp.addVideoSafe();
        idle();
        assertFalse(Adp.isShowAd);
        assertSame(video, Adp.rewardVideoAd);
        assertEquals(1, ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").size());
    }

    @Test
    public void exitInterstitialsShowUntilTimerLimitsThem() {
        launch();
        MMFullScreenInterstitialAd before = Adp.adInterstitial;
        // addScreenExit is expected to replace the interstitial with a newly loaded one.
        Adp.addScreenExit();
        idle();
        assertNotNull(Adp.adInterstitial);
        assertNotSame(before, Adp.adInterstitial);

        before = Adp.adInterstitial;
        Adp.addScreeenExit2();
        idle();
        assertNotSame(before, Adp.adInterstitial);
        assertTrue(Adp.isShowAd2);

        // The first addScreeenExit2 showed a fresh interstitial. A second call before any time
        // passes is expected to keep it and clear isShowAd2.
        before = Adp.adInterstitial;
        Adp.addScreeenExit2();
        idle();
        assertSame(before, Adp.adInterstitial);
        assertFalse(Adp.isShowAd2);
    }

    @Test
    public void addScreenShowsThreeTimedInterstitials() throws InterruptedException {
        launch();
        Adp.addScreen("a", "s");
        // Seconds between the background thread's posts, here 10, then 100 and 100. Each round
        // waits for the post, sees no change one second early, then sees a new interstitial at the
        // due time.
        long[] delays = {10, 100, 100};
        for (long delay : delays) {
            MMFullScreenInterstitialAd before = Adp.adInterstitial;
            awaitPost();
            idleFor(delay - 1);
            assertSame(before, Adp.adInterstitial);
            idleFor(1);
            assertNotSame(before, Adp.adInterstitial);
        }
        // After the third round, a short wait with nothing queued means no fourth post was
        // scheduled.
        Thread.sleep(200);
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void noNetworkClosesInterstitials() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdNet reports closed, so the exit interstitial is expected to
        // stay the same object.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertTrue(AdNet.isClose);
        MMFullScreenInterstitialAd before = Adp.adInterstitial;
        Adp.addScreenExit();
        idle();
        assertSame(before, Adp.adInterstitial);
    }

    @Test
    public void popWidowShowsItsDialogAtTheLimitAndItsNegativeButtonCloses() {
        launch();
        // At 139000 no alert is expected. At 143000 one shows, and its negative button closes it.
        Adp.nums = 139000;
        Adp.popWidow();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Adp.nums = 143000;
        Adp.popWidow();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zeroTimeOrListTurnsTimedAdsOff() throws InterruptedException {
        // This dir value is expected to stop both the timed interstitials and the popWidow dialog.
        setMetaData("dir", "1-1-0-0");
        launch();
        Adp.addScreen("a", "s");
        Thread.sleep(200);
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        Adp.nums = 143000;
        Adp.popWidow();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adp2AddsHalfWidthTopBannerThatHidesAndShows() {
        launch();
        // Adp2 is started by hand on top of Adp's launch, then idled one second for its banner
        // post.
        Adp2.init(activity);
        idleFor(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Adp2.bannerLayout.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(0.5f, Adp2.bannerLayout.getScaleX(), 0f);
        assertEquals(1, Adp2.bannerLayout.getChildCount());
        assertTrue(Adp2.bannerLayout.isShown());

        Adp2.hidderBanner();
        assertFalse(Adp2.bannerLayout.isShown());
        Adp2.showBanner();
        assertTrue(Adp2.bannerLayout.isShown());
    }

    /**
     * Writes into the package info Robolectric hands out, so the call must come before launch to
     * take effect.
     */
    private static void setMetaData(String name, String value) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for addScreen's thread to post its next interstitial. */
    private static void awaitPost() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, until a task is queued. On timeout it
        // returns quietly, and the next assertion fails instead.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(10);
        }
    }
}
