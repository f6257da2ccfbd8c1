package com.mirezo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WiFiActivityTest {
    private final File conf = new File(Environment.getDataDirectory(), "misc/wifi/wpa_supplicant.conf");
    private WiFiActivity activity;
    private EditText search;
    private ListView list;

    @Before
    public void writeConf() throws Exception {
        conf.getParentFile().mkdirs();
        Files.write(conf.toPath(), ("ctrl_interface=/data/misc/wifi/sockets\n"
                + "network={\n\tssid=\"HomeNet\"\n\tpsk=\"secret123\"\n\tkey_mgmt=WPA-PSK\n}\n"
                + "network={\n\tssid=\"CafeOpen\"\n\tkey_mgmt=NONE\n}\n"
                + "network={\n\tssid=\"Office\"\n\tpsk=\"office-pass\"\n}\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the Wi-Fi screen as MainActivity's WIFI button does. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.click(main, "WIFI密码");
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(WiFiActivity.class, intent).setup().get();
        search = activity.findViewById(R.id.et_search);
        list = activity.findViewById(R.id.lv_wifi);
    }

    private String row(int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void listsSavedNetworksWithPasswords() {
        open();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("HomeNet", row(0, R.id.tv_wifi_name));
        assertEquals("secret123", row(0, R.id.tv_wifi_pass));
        assertEquals("CafeOpen", row(1, R.id.tv_wifi_name));
        assertEquals("无密码", row(1, R.id.tv_wifi_pass));
        assertEquals("office-pass", row(2, R.id.tv_wifi_pass));
    }

    @Test
    public void unreadableConfigShowsFailureToast() {
        conf.delete();
        open();
        assertEquals("读取WIFI密码失败,请确认已获取ROOT权限!", Toasts.latest());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void searchFiltersByNameAndEmptyBoxRestoresAll() {
        open();
        search.setText("Off");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Office", row(0, R.id.tv_wifi_name));

        search.setText("nothing");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());

        search.setText("");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void longPressCopiesPasswordOfTheFilteredRow() {
        open();
        search.setText("Off");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("office-pass", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制密码成功!", Toasts.latest());

        search.setText("Cafe");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("密码为空,复制失败!", Toasts.latest());
    }

    @Test
    public void tapShowsJoinCodeUntilTouched() throws Exception {
        open();
        list.performItemClick(null, 1, 1);
        assertEquals("WIFI:T:nopass;S:CafeOpen;;", shadowOf(activity).getNextStartedActivity().getStringExtra("str"));
        search.setText("Home");
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        QRCodeView qrCodeView = Robolectric.buildActivity(QRCodeView.class, intent).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) qrCodeView.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("WIFI:T:WPA;S:HomeNet;P:secret123;;", new QRCodeReader().decode(image).getText());

        qrCodeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(qrCodeView.isFinishing());
    }

    @Test
    public void clearIconEmptiesSearchBox() {
        open();
        search.setText("Home");
        Rect box = new Rect();
        search.getGlobalVisibleRect(box);
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.right - 5, box.centerY(), 0));
        assertEquals("", search.getText().toString());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void destroyedScreenIsNotHeldBySearchBox() {
        ActivityController<WiFiActivity> controller = Robolectric.buildActivity(WiFiActivity.class).setup();
        WeakReference<WiFiActivity> screen = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        controller = null;
        for (int i = 0; i < 10 && screen.get() != null; i++) {
            System.gc();
        }
        assertNull(screen.get());
    }
}
