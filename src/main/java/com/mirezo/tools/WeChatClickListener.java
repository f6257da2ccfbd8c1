package com.mirezo.tools;

import android.content.DialogInterface;
import android.content.Intent;

class WeChatClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    WeChatClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.startActivity(new Intent(mainActivity, WeiXinCodeView.class));
    }
}
