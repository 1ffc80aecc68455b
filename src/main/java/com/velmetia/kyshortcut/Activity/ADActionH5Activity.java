/*
 * Shows a web page in a WebView, taking its url and title bar text from the launching intent's
 * "url" and "title" extras. onCreate and onNewIntent both go through intentMethod, so a reused
 * instance picks up the new extras and loads the new page. A loading dialog is shown before each
 * load and hidden in onPageFinished, and links the page follows keep loading in the same WebView.
 */
package com.velmetia.kyshortcut.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmetia.kyshortcut.R;
import com.velmetia.kyshortcut.Util.LogUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class ADActionH5Activity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    WebView mWebView;

    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_h5);

        // initView must run first, because intentMethod uses mIdTitleBar and mWebView, which stay
        // null until they are found here.
        initView();
        intentMethod(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent's extras replace the old title and mUrl, and the page is reloaded.
        intentMethod(intent);
    }


    private void intentMethod(Intent intent) {
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");

        LogUtil.d("ADActionH5Activity", mUrl);

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }


            @Override
            public void onMenuClick(View view) {

            }


            @Override
            public void onTitleClick(View view) {

            }
        });


        // The dialog stays up until onPageFinished below calls LoadingDialog.hidden().
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "");


        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();
            }
        });

        mWebView.loadUrl(mUrl);
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
