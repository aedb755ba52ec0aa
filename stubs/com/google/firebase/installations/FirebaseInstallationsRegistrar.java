package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in registrar (see FirebaseInstallations): offers the local installations to the Firebase
 * components, as named in the manifest's ComponentDiscoveryService entries.
 */
public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstallationsApi.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new FirebaseInstallations(container.get(Context.class)))
                .build());
    }
}
