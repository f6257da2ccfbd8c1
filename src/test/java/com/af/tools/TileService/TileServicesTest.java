package com.af.tools.TileService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.mirezo.tools.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TileServicesTest {
    private static final String CLOSE = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
    private final Application application = RuntimeEnvironment.getApplication();

    /** Finds the tile as the system does, among the manifest's QS_TILE services, and binds it. */
    private TileService bind(Class<?> type) {
        Intent qsTile = new Intent(TileService.ACTION_QS_TILE).setPackage(application.getPackageName());
        ServiceInfo found = null;
        for (ResolveInfo info : application.getPackageManager().queryIntentServices(qsTile, 0)) {
            if (info.serviceInfo.name.equals(type.getName())) {
                found = info.serviceInfo;
            }
        }
        assertEquals(type.getName(), Manifest.permission.BIND_QUICK_SETTINGS_TILE, found.permission);
        return Robolectric.setupService(type.asSubclass(TileService.class));
    }

    /** Clicks the tile; returns the broadcasts it sent. */
    private List<Intent> click(Object tile) {
        shadowOf(application).clearBroadcastIntents();
        bind((Class<?>) tile).onClick();
        return shadowOf(application).getBroadcastIntents();
    }

    private void assertStarted(String packageName, String className) {
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(new ComponentName(packageName, className), started.getComponent());
        assertTrue(className, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void clickStartsScreenAsNewTaskAndClosesPanel() {
        Object[][] tiles = {
                {MIUITileBatteryService.class, "com.miui.securitycenter", "com.miui.powercenter.legacypowerrank.PowerConsumeRank"},
                {MIUITileCleanService.class, "com.miui.securitycenter", "com.miui.optimizemanage.MainActivity"},
                {MIUITileMiDropService.class, "com.xiaomi.midrop", "com.xiaomi.midrop.HomeActivity"},
                {MIUITileNFCService.class, "com.miui.tsmclient", "com.miui.tsmclient.ui.quick.DoubleClickActivity"},
                {MIUITilePanService.class, "com.android.midrive", "com.android.midrive.activity.MiDriveActivity"},
                {MIUITileTouchService.class, "com.miui.touchassistant", "com.miui.touchassistant.MainActivity"},
        };
        for (Object[] tile : tiles) {
            List<Intent> broadcasts = click(tile[0]);
            assertStarted((String) tile[1], (String) tile[2]);
            assertEquals(1, broadcasts.size());
            assertEquals(CLOSE, broadcasts.get(0).getAction());
        }
    }

    @Test
    public void cleanAndMiDropFallBackToTheirSecondScreen() {
        shadowOf(application).checkActivities(true);
        String optimize = "com.miui.optimizemanage.OptimizemanageMainActivity";
        String splash = "com.xiaomi.midrop.SplashScreen";
        shadowOf(application.getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.miui.securitycenter", optimize));
        shadowOf(application.getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.xiaomi.midrop", splash));

        click(MIUITileCleanService.class);
        assertStarted("com.miui.securitycenter", optimize);
        assertEquals(CLOSE, click(MIUITileMiDropService.class).get(0).getAction());
        assertStarted("com.xiaomi.midrop", splash);
    }

    @Test
    public void failedLaunchShowsEachTilesToast() {
        shadowOf(application).checkActivities(true);
        Object[][] tiles = {
                {MIUITileBatteryService.class, "启动失败"},
                {MIUITileCleanService.class, "启动失败！"},
                {MIUITileNFCService.class, "启动失败"},
                {MIUITilePanService.class, "启动失败"},
                {MIUITileTouchService.class, "启动失败,您的ROM是精简版吗？"},
        };
        for (Object[] tile : tiles) {
            List<Intent> broadcasts = click(tile[0]);
            assertEquals(tile[1], Toasts.latest());
            assertEquals(CLOSE, broadcasts.get(0).getAction());
        }
        // MiDrop keeps the panel open while its toast shows.
        assertTrue(click(MIUITileMiDropService.class).isEmpty());
        assertEquals("启动失败,可能您还没有安装小米快传！", Toasts.latest());
    }

    @Test
    public void tileIsKeptInactive() {
        Class<?>[] tiles = {MIUITileBatteryService.class, MIUITileCleanService.class, MIUITileMiDropService.class,
                MIUITileNFCService.class, MIUITilePanService.class, MIUITileTouchService.class};
        for (Class<?> type : tiles) {
            TileService tile = bind(type);
            tile.getQsTile().setState(Tile.STATE_ACTIVE);
            tile.onTileAdded();
            assertEquals(type.getSimpleName(), Tile.STATE_INACTIVE, tile.getQsTile().getState());
            tile.getQsTile().setState(Tile.STATE_ACTIVE);
            tile.onStartListening();
            assertEquals(type.getSimpleName(), Tile.STATE_INACTIVE, tile.getQsTile().getState());
        }
    }
}
