package com.mirezo.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 基类Activity
 *
 */

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setListeners();
        initData();
    }

    //获取组件实例
    public abstract void initViews();

    //设置监听
    public abstract void setListeners();

    //初始化数据
    public abstract void initData();

    //Toast,自定义
    public void showLongToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastHelper.makeText(this, str, Toast.LENGTH_LONG).show();
        }
    }

    public void showShortToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            ToastHelper.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

}
