package com.mirezo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DonationsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void chooseInDonationsDialog(int button) {
        MainActivityTest.click(activity, "捐助");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("捐助", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatShowsPayCodeUntilTouched() {
        chooseInDonationsDialog(DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeiXinCodeView.class.getName(), intent.getComponent().getClassName());

        WeiXinCodeView codeView = Robolectric.buildActivity(WeiXinCodeView.class, intent).setup().get();
        ImageView image = codeView.findViewById(R.id.iv_wxcode);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(64, code.getWidth());
        codeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(codeView.isFinishing());
    }

    @Test
    public void alipayStartsTheClientOnlyWhenInstalled() {
        chooseInDonationsDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        chooseInDonationsDialog(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("YOUR_ALIPAY_QR_CODE"), intent.getData());
        assertEquals("com.eg.android.AlipayGphone", intent.getPackage());
    }
}
