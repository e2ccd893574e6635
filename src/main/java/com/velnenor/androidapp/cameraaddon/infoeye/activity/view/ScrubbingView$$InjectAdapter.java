/*
 * Fills the injectable fields of a ScrubbingView that already exists. attach looks up the
 * Analytics binding and the members binding of DaggerFrameLayout, and getDependencies reports
 * both. injectMembers then sets analytics and passes the view to the parent binding. attach must
 * run before injectMembers, because both bindings stay null until then.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFrameLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger injector adapter for ScrubbingView.
 */
public final class ScrubbingView$$InjectAdapter extends Binding<ScrubbingView>
        implements MembersInjector<ScrubbingView> {
    private Binding<Analytics> analytics;
    private Binding<DaggerFrameLayout> supertype;

    /**
     * Constructor.
     */
    public ScrubbingView$$InjectAdapter() {
        // The null first argument and the members/ key mean this binding only injects into a view
        // created elsewhere and never constructs one. The false marks it as not a singleton.
        super(null,
                "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ScrubbingView",
                false,
                ScrubbingView.class);
    }

    @Override
    public void attach(Linker linker) {
        analytics = (Binding<Analytics>) linker
                .requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics",
                        ScrubbingView.class,
                        getClass().getClassLoader());
        supertype = (Binding<DaggerFrameLayout>) linker.requestBinding(
                "members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFrameLayout",
                ScrubbingView.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the members set and getBindings is left alone, since nothing is provided
        // through constructor injection.
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(ScrubbingView object) {
        object.analytics = analytics.get();
        // Delegating to the DaggerFrameLayout binding fills fields declared in the superclass,
        // which the line above does not reach.
        supertype.injectMembers(object);
    }
}
