/*
 * Shows a screen with a single WebView from the webview layout, hides its scrollbars, enables
 * JavaScript and zooming, then loads a fixed string as its URL.
 */
package util;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.vn.pritalio.baionlinevipz.R;

public class WebViewActivity extends Activity {
    private WebView webView;

    static {
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);
        webView = findViewById(R.id.webView1);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // FAR zoom density starts pages zoomed out.
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom controls take effect only because setSupportZoom(true) is set above.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("?");
    }
}
