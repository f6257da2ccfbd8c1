/*
 * Backs a quick settings tile that, when tapped, opens a screen in another package by trying two
 * explicit component names in turn, then collapses system dialogs. Both lifecycle callbacks that
 * show the tile reset it to inactive and push the change, so it never appears switched on. A toast
 * appears only after both launch attempts have thrown.
 */
package com.af.tools.TileService;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.widget.Toast;

import com.mirezo.tools.ToastHelper;

public class MIUITileCleanService extends TileService {
    private final String tag = "QuickSettingService";
    @Override
    public void onClick() {
        super.onClick();
        // The intent is built outside the try so the fallback below reuses the same object and its
        // NEW_TASK flag.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setClassName("com.miui.securitycenter","com.miui.optimizemanage.MainActivity");
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            // This runs only when the first component could not be started; setClassName replaces
            // the target and leaves the flag in place.
            try {
                intent.setClassName("com.miui.securitycenter","com.miui.optimizemanage.OptimizemanageMainActivity");
                startActivity(intent);
            }
            catch (Exception e2) {
                e2.printStackTrace();
                // By this point both component names have failed.
                ToastHelper.makeText(this,"启动失败！", Toast.LENGTH_SHORT).show();
            }
        }
        // Sent after success, fallback success or double failure alike.
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Log.d(tag, "onStartListening");
        getQsTile().setState(Tile.STATE_INACTIVE);
        getQsTile().updateTile();
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        Log.d(tag, "onStopListening");
    }

    @Override
    public void onTileAdded() {
        getQsTile().setState(Tile.STATE_INACTIVE);
        getQsTile().updateTile();
        Log.d(tag, "onTileAdded");
    }

    @Override
    public void onTileRemoved() {
        Log.d(tag, "onTileRemoved");
    }
}
