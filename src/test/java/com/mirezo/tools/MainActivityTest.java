package com.mirezo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the activity_main button that shows this label. */
    static void click(MainActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
    }

    private ComponentName clickAndGetStarted(String label) {
        click(activity, label);
        return shadowOf(activity).getNextStartedActivity().getComponent();
    }

    @Test
    public void eachButtonStartsItsScreen() {
        String[][] buttons = {
                {"小米快传", "com.xiaomi.midrop", "com.xiaomi.midrop.HomeActivity"},
                {"应用耗电", "com.miui.securitycenter", "com.miui.powercenter.legacypowerrank.PowerConsumeRank"},
                {"清理优化", "com.miui.securitycenter", "com.miui.optimizemanage.MainActivity"},
                {"小米NFC", "com.miui.tsmclient", "com.miui.tsmclient.ui.quick.DoubleClickActivity"},
                {"小米网盘", "com.android.midrive", "com.android.midrive.activity.MiDriveActivity"},
                {"悬浮球", "com.miui.touchassistant", "com.miui.touchassistant.MainActivity"},
                {"WIFI密码", "com.mirezo.tools", WiFiActivity.class.getName()},
        };
        for (String[] button : buttons) {
            assertEquals(button[0], new ComponentName(button[1], button[2]), clickAndGetStarted(button[0]));
        }
    }

    @Test
    public void dropAndCleanFallBackToTheirSecondScreen() {
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName splash = new ComponentName("com.xiaomi.midrop", "com.xiaomi.midrop.SplashScreen");
        ComponentName optimize = new ComponentName("com.miui.securitycenter",
                "com.miui.optimizemanage.OptimizemanageMainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(splash);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(optimize);

        assertEquals(splash, clickAndGetStarted("小米快传"));
        assertEquals(optimize, clickAndGetStarted("清理优化"));
    }

    @Test
    public void failedLaunchShowsEachButtonsToast() {
        shadowOf(activity.getApplication()).checkActivities(true);
        String[][] failures = {
                {"小米快传", "启动失败,可能您还没有安装小米快传！"},
                {"应用耗电", "启动失败！"},
                {"清理优化", "启动失败！"},
                {"小米NFC", "启动失败！"},
                {"小米网盘", "启动失败！"},
                {"悬浮球", "启动失败,您的ROM是精简版吗？"},
        };
        for (String[] failure : failures) {
            click(activity, failure[0]);
            assertEquals(failure[0], failure[1], Toasts.latest());
        }
    }

    @Test
    public void aboutMenuItemOpensAboutScreen() {
        shadowOf(activity).clickMenuItem(R.id.about);
        assertEquals(new ComponentName(activity, AboutActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void firstBackPressAsksForASecond() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Toasts.latest());
        assertFalse(activity.isFinishing());
    }
}
