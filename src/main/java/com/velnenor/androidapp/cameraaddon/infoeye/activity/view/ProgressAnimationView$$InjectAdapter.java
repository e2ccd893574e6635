package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<ProgressAnimationView>} implementation which satisfies
 * requests for this type, as well as requests for members injections with
 * this type.
 */
public final class ProgressAnimationView$$InjectAdapter
        extends Binding<ProgressAnimationView>
        implements MembersInjector<ProgressAnimationView> {
    /**
     * Resolved in attach and read in injectMembers.
     */
    private Binding<OpenglRenderer> mOpenGlRenderer;

    /**
     * Creates a new binding to {@code
     * com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ProgressAnimationView}, injecting
     * members onto the {@code mOpenGlRenderer} field in that class.
     */
    public ProgressAnimationView$$InjectAdapter() {
        // The members/ key marks a members-only binding. It is not a singleton, so each view gets
        // its own injection.
        super(
                null, /* superTypeKey */
                "members/com.velnenor.androidapp.cameraaddon.infoeye.activity."
                        + "view.ProgressAnimationView", /* key */
                false, /* singleton */
                ProgressAnimationView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Looks up the OpenglRenderer binding by its class name, using this adapter's class
        // loader.
        mOpenGlRenderer =
                (Binding<OpenglRenderer>)linker.requestBinding(
                        "com.velnenor.androidapp.cameraaddon.infoeye.animation.OpenglRenderer",
                        ProgressAnimationView.class,
                        getClass().getClassLoader());
    }

    /**
     * This supports Dagger's ability to handle circularly-dependent classes.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Reported as a members dependency so that cyclic graphs can be linked.
        injectMembersBindings.add(mOpenGlRenderer);
    }

    @Override
    public void injectMembers(ProgressAnimationView object) {
        // Assigns the field directly, so mOpenGlRenderer must stay non-private and in this
        // package.
        object.mOpenGlRenderer = mOpenGlRenderer.get();
    }

}
