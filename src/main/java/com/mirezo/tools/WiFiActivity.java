package com.mirezo.tools;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看手机保存的WIFI密码的Activity(需要ROOT)
 *
 */
public class WiFiActivity extends BaseActivity {
    ListView listView;
    View emptyLayout;
    WifiListAdapter wifiAdapter;
    //全部保存的WIFI
    List<WifiItem> wifiList = new ArrayList<>();
    //搜索结果,搜索框为空时为null
    List<WifiItem> filteredList;
    private EditText_Del searchText;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wifi);
        searchText = findViewById(R.id.et_search);
        listView = findViewById(R.id.lv_wifi);
        emptyLayout = findViewById(R.id.ll_empty);
    }

    @Override
    public void setListeners() {
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        listView.setOnItemLongClickListener(new WifiItemLongClickListener(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                WifiItem item = (WifiItem) adapterView.getItemAtPosition(position);
                String text = TextUtils.isEmpty(item.getPassword())
                        ? "WIFI:T:nopass;S:" + item.getName() + ";;"
                        : "WIFI:T:WPA;S:" + item.getName() + ";P:" + item.getPassword() + ";;";
                Intent intent = new Intent(WiFiActivity.this, QRCodeView.class);
                intent.putExtra("str", text);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        try {
            wifiList.addAll(readWifiConfig());
        } catch (IOException e) {
            e.printStackTrace();
            showShortToast("读取WIFI密码失败,请确认已获取ROOT权限!");
        }
        wifiAdapter = new WifiListAdapter(this);
        wifiAdapter.addAll(wifiList);
        listView.setAdapter(wifiAdapter);
    }

    /**
     * 按名称搜索WIFI,结果保存在filteredList中
     *
     * @param text 搜索的文字
     * @return 名称包含该文字的WIFI
     */
    List<WifiItem> searchWifi(String text) {
        filteredList = new ArrayList<>();
        for (WifiItem item : wifiList) {
            if (item.getName().contains(text)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * 通过su读取wpa_supplicant.conf,解析其中的network={...}
     */
    private List<WifiItem> readWifiConfig() throws IOException {
        File conf = new File(Environment.getDataDirectory(), "misc/wifi/wpa_supplicant.conf");
        Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "cat \"" + conf + "\""});
        List<WifiItem> items = new ArrayList<>();
        WifiItem item = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("network={")) {
                    item = new WifiItem();
                } else if (item != null && line.equals("}")) {
                    items.add(item);
                    item = null;
                } else if (item != null && line.startsWith("ssid=\"")) {
                    item.setName(quoted(line));
                } else if (item != null && line.startsWith("psk=\"")) {
                    item.setPassword(quoted(line));
                }
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException("su exit code " + process.exitValue());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return items;
    }

    private static String quoted(String line) {
        return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
    }
}
