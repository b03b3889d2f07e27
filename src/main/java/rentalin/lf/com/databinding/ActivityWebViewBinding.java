/*
 * Holds final references to the toolbar and web view of the web-view layout; the implementing
 * subclass resolves both views and passes them up through the protected constructor.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

/**
 * Binding of layout activity_web_view, in the data binding generator's shape.
 */
public abstract class ActivityWebViewBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;

    /**
     * The local field count goes straight to the parent; the shown subclass passes 0 because it
     * tracks no observable fields.
     */
    protected ActivityWebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }
}
