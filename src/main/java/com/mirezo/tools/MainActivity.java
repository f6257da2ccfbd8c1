package com.mirezo.tools;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private long lastBackPressTime = 0;
    /**
     * 程序主页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * 小米快传按钮事件
     *
     * @param view View
     */
    public void DROP(View view) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setClassName("com.xiaomi.midrop", "com.xiaomi.midrop.HomeActivity");
            startActivity(intent);
            sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                intent.setClassName("com.xiaomi.midrop", "com.xiaomi.midrop.SplashScreen");
                startActivity(intent);
                sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            } catch (Exception e1) {
                ToastHelper.makeText(this, "启动失败,可能您还没有安装小米快传！", Toast.LENGTH_SHORT).show();
                e1.printStackTrace();
            }
        }
    }

    /**
     * 捐助按钮事件
     *
     * @param view View
     */
    public void Donations(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("捐助")
                .setMessage("如果你也喜欢这个APP的话，希望可以给它一个好评或赞助开发者，希望开发者会越做越好！")
                .setNegativeButton("微信", new WeChatClickListener(this))
                .setPositiveButton("支付宝", new AlipayClickListener(this));
        builder.create().show();
    }

    /**
     * 应用耗电查看按钮事件
     *
     * @param view View
     */
    public void MIUI_Battery(View view) {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setClassName("com.miui.securitycenter", "com.miui.powercenter.legacypowerrank.PowerConsumeRank");
            startActivity(i);
        } catch (Exception e) {
            ToastHelper.makeText(this, "启动失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 清理优化按钮事件
     *
     * @param view View
     */
    public void MIUI_Clean(View view) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setClassName("com.miui.securitycenter", "com.miui.optimizemanage.MainActivity");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                intent.setClassName("com.miui.securitycenter", "com.miui.optimizemanage.OptimizemanageMainActivity");
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastHelper.makeText(this, "启动失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 小米NFC按钮事件
     *
     * @param view View
     */
    public void MIUI_NFC(View view) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.miui.tsmclient", "com.miui.tsmclient.ui.quick.DoubleClickActivity");
            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.makeText(this, "启动失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 小米网盘按钮事件
     *
     * @param view View
     */
    public void MIUI_Pan(View view) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.midrive", "com.android.midrive.activity.MiDriveActivity");
            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.makeText(this, "启动失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * WIFI密码查看按钮事件
     *
     * @param view View
     */
    public void WIFI(View view) {
        Intent intent = new Intent(this, WiFiActivity.class);
        startActivity(intent);
    }

    /**
     * 悬浮球按钮事件
     *
     * @param view View
     */
    public void XFQ(View view) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.miui.touchassistant", "com.miui.touchassistant.MainActivity");
            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.makeText(this, "启动失败,您的ROM是精简版吗？", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 菜单按钮事件
     *
     * @param menu 菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * 菜单按钮点击事件
     * 关于
     *
     * @param item MenuItem
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            Intent intent = new Intent(this.getApplicationContext(), AboutActivity.class);
            startActivity(intent);
        }
        return true;
}

    /**
     * 物理键点击事件,防止误触
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastHelper.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
