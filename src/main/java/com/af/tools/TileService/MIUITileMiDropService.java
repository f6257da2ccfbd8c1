/*
 * Backs a quick settings tile that launches a file-sharing app by explicit component, trying a
 * second activity name if the first one throws. Only a successful launch sends the
 * close-system-dialogs broadcast. When both attempts fail, the panel stays open and a toast says
 * the app may not be installed. The tile is forced to inactive whenever it is added or starts
 * listening.
 */
package com.af.tools.TileService;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.widget.Toast;

import com.mirezo.tools.ToastHelper;

public class MIUITileMiDropService extends TileService {
    private final String tag = "QuickSettingService";
    @Override
    public void onClick() {
        super.onClick();
        // A single intent serves both attempts, because setClassName only swaps the target
        // component.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setClassName("com.xiaomi.midrop", "com.xiaomi.midrop.HomeActivity");
            startActivity(intent);
            // Sent inside the try, so if startActivity throws, the panel is not collapsed before
            // the fallback runs.
            sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // This name is tried only when the first activity name cannot be started.
                intent.setClassName("com.xiaomi.midrop", "com.xiaomi.midrop.SplashScreen");
                startActivity(intent);
                sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            } catch (Exception e2) {
                // The outer instance is passed explicitly, but here it is the same object as this.
                ToastHelper.makeText(MIUITileMiDropService.this, "启动失败,可能您还没有安装小米快传！",Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Log.d(tag, "onStartListening");
        // This resets the tile on every panel open, so no earlier state carries over.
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
