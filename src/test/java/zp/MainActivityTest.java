package zp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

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
        assertNull(first.findViewById(R.id.fb1));

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertNotNull(second.get().findViewById(R.id.fb1));

        // 旋转屏幕重建后再次查找悬浮按钮
        second.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(second.get().findViewById(R.id.fb2));
    }
}
