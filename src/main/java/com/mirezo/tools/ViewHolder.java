package com.mirezo.tools;

import android.widget.TextView;

public final class ViewHolder {
    public TextView nameView;
    public TextView passView;
    final WifiListAdapter adapter;

    public ViewHolder(WifiListAdapter adapter) {
        this.adapter = adapter;
    }
}
