/*
 * Typed binding for the web view layout, exposing the scroll container and the WebView and
 * offering static factories. Each short overload supplies the default binding component and calls
 * the deprecated overload. That overload either inflates the layout through inflateInternal or
 * binds an existing view through the library bind call, and casts the result to this type. Both
 * view fields are assigned once by the constructor from the slots that the implementation maps.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_web_view: the WebView inside its NestedScrollView.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final WebView webView;

    /**
     * Takes the root scroll view and the web view in the order the implementation casts them from
     * slots 0 and 1.
     */
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return (FragmentWebViewBinding)ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_web_view, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a container.
        return (FragmentWebViewBinding)ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_web_view, null, false, component);
    }
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_web_view, because the lookup reads its tag to
        // choose the implementation class.
        return (FragmentWebViewBinding)bind(component, view, de.vallerio.R.layout.fragment_web_view);
    }
}
