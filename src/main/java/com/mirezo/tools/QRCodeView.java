package com.mirezo.tools;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 显示二维码的Activity
 *
 */
public class QRCodeView extends BaseActivityTwo {
    private ImageView qrCodeView;

    @Override
    public void initLayout() {
        setContentView(R.layout.qr_view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void initViews() {
        qrCodeView = findViewById(R.id.iv_qrcode);
    }

    @Override
    public void initData() {
        String str = getIntent().getStringExtra("str") + "";
        generateQrCode(str);
    }

    public void generateQrCode(String str) {
        // 二维码为正方形,宽高都取屏幕宽度
        int qrcode_width = screenWidth;
        int qrcode_height = screenWidth;
         /* 判断内容是否为空 */
        if (null == str || "".equals(str) || str.length() < 1) {
            return;
        }

         /* 设置二维码属性 */
        Hashtable hst = new Hashtable();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置二维码的内容的编码

         /* 生成二维码的位图矩阵 */
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, qrcode_width, qrcode_height,
                    hst);
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }

        /*
         * 根据二维码的位图矩阵转换成RGB数组
         */
        int[] pixels = new int[qrcode_width * qrcode_height];
        for (int y = 0; y < qrcode_height; y++) {
            for (int x = 0; x < qrcode_width; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * qrcode_width + x] = 0xff000000;// 二维码的内容部分
                } else {
                    pixels[y * qrcode_width + x] = 0xffffffff;// 二维码的背景色
                }
            }
        }

         /* 生成二维码图片 */
        Bitmap bitmap = Bitmap.createBitmap(qrcode_width, qrcode_height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, qrcode_width, 0, 0, qrcode_width,
                qrcode_height);

        qrCodeView.setImageBitmap(bitmap);
    }


}
