/*
 * Loads the URL string from the launching intent into a WebView with JavaScript enabled. The
 * toolbar is titled with the news string, and its up arrow closes the screen.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebViewClient;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivityWebViewBinding;

/**
 * Shows the page of the extra URL. Links followed on the page stay in this WebView.
 */
public class WebViewActivity extends ToolbarActivity {

    /**
     * Intent extra key under which callers put the page address.
     */
    public static final String EXTRA_URL = "URL";

    private ActivityWebViewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        setToolbar(true);

        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, getString(R.string.news), isHomeEnable);
    }
}
