package com.mirezo.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class WifiItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final WiFiActivity wifiActivity;

    WifiItemLongClickListener(WiFiActivity wifiActivity) {
        this.wifiActivity = wifiActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        ClipboardManager clipboardManager = (ClipboardManager) wifiActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        List<WifiItem> models = wifiActivity.filteredList != null ? wifiActivity.filteredList : wifiActivity.wifiList;
        String password = models.get(position).getPassword();
        ClipData clipData = ClipData.newPlainText("newPlainTextLabel", password);
        clipboardManager.setPrimaryClip(clipData);

        if (TextUtils.isEmpty(password)) {
            wifiActivity.showShortToast("密码为空,复制失败!");
        } else {
            wifiActivity.showShortToast("复制密码成功!");
        }
        return true;
    }
}
