/*
 * Exposes doAction to WebView JavaScript through @JavascriptInterface. Both the method and the
 * constructor have empty bodies.
 */
package com.pelmelor.business.Utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface {
    @JavascriptInterface
    public void doAction(String fn,String ln) {
    }

    public WebAppInterface(Context mContext) {
    }
}
