/*
 * Shows either the privacy policy or the user agreement in a WebView. The "type" extra decides
 * which one: 1 gives the privacy policy, and anything else, including a missing extra, gives the
 * user agreement. initTopBar sets the title and picks the Chinese or English page from the saved
 * language, falling back to the system language. initWebView configures the WebView and loads that
 * page. Both the top-bar back icon and the hardware back key step back through the WebView history
 * before they leave the screen.
 */
package com.belnono.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.belnono.widget.layout.CommonTopBar;

public class PrivacyPolicyActivity extends BaseActivity {
    private int type;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null){
            // Defaults to 0, which selects the user agreement.
            type = intent.getIntExtra("type",0);
        }
        setContentView(R.layout.activity_privacy_policy);
        initWebView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This matches onKeyDown, so page history is unwound before the activity finishes.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // An empty or missing saved language falls back to the system language; only the exact
        // value "zh" selects the Chinese page.
        String lg = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
        if (lg == null || lg.equals("")) {
            lg = SettingUtils.systemLanguage(getApplicationContext());
        }
        if(type == 1){
            commonTopBar.setTvTitle(getString(R.string.privacy_policy));
            if (lg.equals("zh")) {
                loadUrl = "http://www.policyhost.example/app/public/index.php/privacy";
            } else {
                loadUrl = "http://www.policyhost.example/app/public/index.php/privacy_en";
            }
        }else{
            commonTopBar.setTvTitle(getString(R.string.user_agreen));
            if (lg.equals("zh")) {
                loadUrl = "http://www.policyhost.example/app/public/index.php/userAgreement";
            } else {
                loadUrl = "http://www.policyhost.example/app/public/index.php/user_agreement_en";
            }
        }
    }



    /**
     * loadUrl is read at the end, so initTopBar must already have set it; otherwise no page URL is
     * available.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // LOAD_NO_CACHE fetches the page from the network each time instead of using cached
        // copies.
        webSettings.setCacheMode (WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {

                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

        });
        webView.setWebViewClient(new MyWebview());

        webView.loadUrl(loadUrl);
    }

    private class  MyWebview extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url == null) return false;
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here and then cleared to null, so nothing may use webView after
        // this point.
        webView.destroy();
        webView = null;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If there is no page history, the back key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//返回上个页面

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
