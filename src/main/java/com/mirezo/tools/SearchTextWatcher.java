package com.mirezo.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

class SearchTextWatcher implements TextWatcher {
    final WiFiActivity wifiActivity;

    SearchTextWatcher(WiFiActivity wiFiActivity) {
        this.wifiActivity = wiFiActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            wifiActivity._listView.setVisibility(View.VISIBLE);
            wifiActivity._emptyLayout.setVisibility(View.GONE);
            wifiActivity.wifiAdapter.clear();
            wifiActivity.wifiAdapter.addAll(wifiActivity.wifiList);
            wifiActivity.wifiAdapter.notifyDataSetChanged();

            wifiActivity.filteredList = null;
            return;
        }

        if (wifiActivity.wifiList.size() > 0) {
            List<WifiItem> models = wifiActivity.searchWifi(charSequence.toString());
            if (models != null && models.size() > 0) {
                wifiActivity.wifiAdapter.clear();
                wifiActivity.wifiAdapter.addAll(models);
                wifiActivity.wifiAdapter.notifyDataSetChanged();

                wifiActivity._listView.setVisibility(View.VISIBLE);
                wifiActivity._emptyLayout.setVisibility(View.GONE);
                return;
            }
        }

        wifiActivity._listView.setVisibility(View.GONE);
        wifiActivity._emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
