package com.af.tools.TileService;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.widget.Toast;

import com.mirezo.tools.ToastHelper;

/**
 * Backs a quick settings tile that opens a fixed activity of another package by explicit class
 * name and then asks the system to close its dialogs. Adding the tile and each panel opening set
 * it inactive and push the update, so it acts as a plain launcher. Any failure to start the
 * activity is caught and shows a toast.
 */
public class MIUITilePanService extends TileService {
    private final String tag = "QuickSettingService";
    @Override
    public void onClick() {
        super.onClick();
        try {
            Intent intent = new Intent();
            // Without NEW_TASK, startActivity from this service context would throw instead of
            // opening the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.midrive", "com.android.midrive.activity.MiDriveActivity");
            startActivity(intent);
        }
        catch (Exception e) {
            ToastHelper.makeText(this,"启动失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // This is outside the try block, so it runs after a failed launch too.
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Log.d(tag, "onStartListening");
        // State is set on each listen, so the tile looks the same every time the panel is shown.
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
