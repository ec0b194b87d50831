/*
 * Shows the page named by the launching intent's "URL" extra in a WebView with JavaScript and zoom
 * turned on. onCreate reads the extra, and showWebView configures the settings and both clients
 * before calling loadURL. A progress bar covers the page until the chrome client reports 100%
 * progress. Links followed inside the page load in the same WebView.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class WebPage extends BaseActivity {
    private Context context;
    private WebView webView;
    private WebSettings webSettings;
    private ProgressBar progressBar;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_cms);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            final Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If keyboard is visible, adjust bottom padding
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        webView=findViewById(R.id.wv_page);
        progressBar=findViewById(R.id.pb_page);

        Intent intent=getIntent();
        if (intent!=null){
            url=intent.getStringExtra("URL");
        }
        showWebView();
    }

    /**
     * setting initial web view settings
     */
    private void showWebView() {
        webView.setWebViewClient(new CustomWebClient());
        // Starts at 100% scale, and the web client reapplies this on each navigation.
        webView.setInitialScale(100);
        webSettings = webView.getSettings();
        // Passwords and form input entered in the page are not saved by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new CustomWebChromeClient());

        loadURL();
    }

    /**
     * load url
     */
    private void loadURL() {
        progressBarVisible(true);
        // Clearing history before the load makes the requested page the first entry in the
        // WebView's back stack.
        webView.clearHistory();
        webView.loadUrl(url);
    }

    /**
     * progress visibility
     */
    private void progressBarVisible(boolean value) {
        // true hides the page and shows the bar; false does the reverse. Only loadURL turns the
        // bar on, so later in-page navigations show no bar.
        if (value) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * web view load
     */
    private class CustomWebClient extends WebViewClient {
        /**
         * Loading the link in this same view and returning true keeps navigation inside the screen
         * instead of handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            webView.setInitialScale(100);
            return true;
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
        }
    }

    /**
     * progress bar GONE
     */
   protected class CustomWebChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int progress) {
            // Intermediate progress values are ignored; the page is revealed only when loading
            // reaches 100.
            if (progress == 100) {
                progressBarVisible(false);
            }
        }
    }

    /**
     * on back pressed
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
