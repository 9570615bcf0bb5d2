/*
 * Walks three launches that share stored consent state: one left without a choice, one where 同意 is
 * tapped, and one expected to skip the dialog. The last launch is then recreated.
 */
package zp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zp.go.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstLaunchAsksForConsentAndLaterLaunchesGoOn() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Before consent, the floating button view is not yet in the activity.
        assertNull(first.findViewById(R.id.fb1));

        // 未作选择就被关闭，下次启动仍要征得同意
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(consent, again);
        assertTrue(again.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains 同意, so the exact check below clicks
        // only a view whose whole label is 同意.
        again.getWindow().getDecorView().findViewsWithText(found, "同意", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if ("同意".contentEquals(((TextView) view).getText())) view.performClick();
        }

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog still being the latest means this launch opened no new consent dialog.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertNotNull(second.get().findViewById(R.id.fb1));

        // 旋转屏幕重建后再次查找悬浮按钮
        second.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity is expected to get its floating buttons again, checked here through
        // the second one.
        assertNotNull(second.get().findViewById(R.id.fb2));
    }
}
