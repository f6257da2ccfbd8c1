package com.mirezo.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 基类Activity
 *
 */

public abstract class BaseActivityTwo extends Activity {

    public int screenWidth; //屏幕宽度
    public int screenHeight; //屏幕高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        initLayout();
        initViews();
        initData();
    }

    //加载布局资源
    public abstract void initLayout();

    //获取组件实例
    public abstract void initViews();

    //初始化数据
    public abstract void initData();
}
