package com.mirezo.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<WifiItem> items = new ArrayList<>();

    public WifiListAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    /*
     *
     * Actually return the list Size
     */
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // 填充自定义view
            convertView = inflater.inflate(R.layout.item, null);
            viewHolder = new ViewHolder(this);
            viewHolder.nameView = convertView.findViewById(R.id.tv_wifi_name);
            viewHolder.passView = convertView.findViewById(R.id.tv_wifi_pass);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WifiItem item = items.get(position);

        viewHolder.nameView.setText(item.getName());
        if (!TextUtils.isEmpty(item.getPassword())) {
            viewHolder.passView.setText(item.getPassword());
        } else {
            viewHolder.passView.setText("无密码");
        }

        return convertView;
    }

    public void clear() {
        items.clear();
    }

    public void addAll(List<WifiItem> itemList) {
        items.addAll(itemList);
    }

}
