package com.mirezo.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 显示微信支付码的Activity
 *
 */

public class WeiXinCodeView extends BaseActivityTwo {
    private ImageView weChatCodeView;

    @Override
    public void initLayout() {
        setContentView(R.layout.wx_view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void initViews() {
        weChatCodeView = findViewById(R.id.iv_wxcode);
    }

    @Override
    public void initData() {
        try (InputStream inputStream = getResources().openRawResource(R.raw.weixin)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            weChatCodeView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
