/*
 * Declares the binding type for layout_login. It holds the email and password fields, the login
 * button, and the sign-up and forgotten-password texts as final fields. Every inflate overload
 * ends in inflateInternal with R.layout.layout_login. bind attaches to an inflated view. Overloads
 * without a component use DataBindingUtil's default component.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.view.VfbTextView;

/**
 * Binding for layout_login: the credential fields and the three buttons, all found by id. No variables.
 */
public abstract class LayoutLoginBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned only in the constructor, from slots the subclass maps
     * by id.
     */
    public final EditText email;
    public final Button loginButton;
    public final EditText password;
    public final VfbTextView passwordForgotten;
    public final VfbTextView signUp;

    /**
     * Parameters follow alphabetical field order, not slot order; the subclass maps its slots onto
     * them.
     */
    protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText email, Button loginButton, EditText password, VfbTextView passwordForgotten, VfbTextView signUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.loginButton = loginButton;
        this.password = password;
        this.passwordForgotten = passwordForgotten;
        this.signUp = signUp;
    }

    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return (LayoutLoginBinding)ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_login, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root gets no parent layout parameters and is not attached.
        return (LayoutLoginBinding)ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_login, null, false, component);
    }
    public static LayoutLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view is cast to LayoutLoginBinding.
        return (LayoutLoginBinding)bind(component, view, de.vallerio.R.layout.layout_login);
    }
}
