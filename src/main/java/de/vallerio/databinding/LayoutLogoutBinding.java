/*
 * Abstract data-binding base for layout_logout: it keeps the cancel button, the logout button and
 * the username text view as public final fields, and it offers static inflate and bind factories.
 * Every factory ends in ViewDataBinding with R.layout.layout_logout, which builds the concrete
 * subclass for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.view.VfbTextView;

/**
 * Binding for layout_logout: the user's name and the two buttons, all found by id. No variables.
 */
public abstract class LayoutLogoutBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button logoutButton;
    public final VfbTextView username;

    /**
     * Only the generated subclass calls this, passing the views it has already looked up; the
     * fields are final, so these views stay fixed for the life of the binding.
     */
    protected LayoutLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, Button logoutButton, VfbTextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.logoutButton = logoutButton;
        this.username = username;
    }

    @NonNull
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root only supplies layout params and the inflated view is
        // not added to it.
        return (LayoutLogoutBinding)ViewDataBinding.<LayoutLogoutBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_logout, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the root element's layout params are not
        // resolved against any parent.
        return (LayoutLogoutBinding)ViewDataBinding.<LayoutLogoutBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_logout, null, false, component);
    }
    public static LayoutLogoutBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLogoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a layout_logout layout, since bind
        // chooses the binding class by that layout id.
        return (LayoutLogoutBinding)bind(component, view, de.vallerio.R.layout.layout_logout);
    }
}
