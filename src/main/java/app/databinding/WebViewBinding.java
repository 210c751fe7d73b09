/*
 * Abstract binding holding one NestedWebView supplied by a subclass. It passes zero local fields
 * to ViewDataBinding, so nothing is observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.customview.NestedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

	@NonNull
	public final NestedWebView webView;

	public WebViewBinding(Object _bindingComponent, View _root, NestedWebView webView) {
		super(_bindingComponent, _root, 0);
		this.webView = webView;
	}
}
