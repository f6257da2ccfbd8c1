package com.mirezo.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

class SearchTextWatcher implements TextWatcher {
    final WiFiActivity wifiActivity;

    SearchTextWatcher(WiFiActivity wifiActivity) {
        this.wifiActivity = wifiActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            wifiActivity.listView.setVisibility(View.VISIBLE);
            wifiActivity.emptyLayout.setVisibility(View.GONE);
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

                wifiActivity.listView.setVisibility(View.VISIBLE);
                wifiActivity.emptyLayout.setVisibility(View.GONE);
                return;
            }
        }

        wifiActivity.listView.setVisibility(View.GONE);
        wifiActivity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
