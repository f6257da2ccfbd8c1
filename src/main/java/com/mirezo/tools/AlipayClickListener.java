package com.mirezo.tools;

import android.content.DialogInterface;

class AlipayClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    AlipayClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (android.pay.alipay.AlipayLauncher.hasAlipayClient(mainActivity)) {
            android.pay.alipay.AlipayLauncher.startAlipayClient(mainActivity, "YOUR_ALIPAY_QR_CODE");
        }
    }
}
