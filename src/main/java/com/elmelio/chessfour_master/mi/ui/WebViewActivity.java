/*
 * Shows a page titled by the "title" extra, loading the URL that the "keyword" extra maps to in
 * the assets file urls.properties.
 */
package com.elmelio.chessfour_master.mi.ui;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelio.chessfour_master.mi.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 显示协议页面：地址是 assets/urls.properties 中 "keyword" 对应的值
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        Properties urls = new Properties();
        try (InputStream in = getAssets().open("urls.properties")) {
            // Reads the file as UTF-8 explicitly, because Properties.load on a raw InputStream
            // would assume ISO-8859-1.
            urls.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            Log.e("WebViewActivity", "urls.properties", e);
        }
        WebView webView = findViewById(R.id.web);
        // If the file failed to load or lacks the keyword, about:blank is shown instead.
        webView.loadUrl(urls.getProperty(getIntent().getStringExtra("keyword"), "about:blank"));
    }
}
