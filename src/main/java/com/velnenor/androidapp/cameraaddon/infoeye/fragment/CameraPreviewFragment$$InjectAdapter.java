/*
 * Builds CameraPreviewFragment instances and injects the thermal alert receiver, the settings, the
 * window manager and the bus, then DaggerFragment's own members. attach has to run before get or
 * injectMembers, since it fills the bindings they read. get calls the no-argument constructor and
 * then injectMembers, so every fragment it returns is fully injected. The retained-instance flag
 * set by newInstance is not applied on this path.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to create the instance of a fragment
 * and handle dependency injection for it.
 */
public final class CameraPreviewFragment$$InjectAdapter extends Binding<CameraPreviewFragment>
        implements Provider<CameraPreviewFragment>, MembersInjector<CameraPreviewFragment> {
    private Binding<Bus> eventBus;
    private Binding<WindowManager> windowManager;
    private Binding<ApplicationSettings> settings;
    private Binding<ThermalAlertReceiver> thermalAlertReceiver;
    private Binding<DaggerFragment> supertype;

    public CameraPreviewFragment$$InjectAdapter() {
        // Not a singleton: every get call builds a separate fragment.
        super("com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment", "members/com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment", false, CameraPreviewFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Bindings are requested in a different order from the field declarations; injectMembers
        // follows the request order.
        thermalAlertReceiver = (Binding<ThermalAlertReceiver>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver", CameraPreviewFragment.class, getClass().getClassLoader());
        settings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", CameraPreviewFragment.class, getClass().getClassLoader());
        windowManager = (Binding<WindowManager>) linker.requestBinding("android.view.WindowManager", CameraPreviewFragment.class, getClass().getClassLoader());
        eventBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CameraPreviewFragment.class, getClass().getClassLoader());
        // Uses DaggerFragment's members/ key so only its field injection is reused, not its
        // construction.
        supertype = (Binding<DaggerFragment>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment", CameraPreviewFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything is a members dependency and getBindings is left empty, because construction
        // needs no arguments.
        injectMembersBindings.add(thermalAlertReceiver);
        injectMembersBindings.add(settings);
        injectMembersBindings.add(windowManager);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CameraPreviewFragment get() {
        CameraPreviewFragment result = new CameraPreviewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CameraPreviewFragment object) {
        object.thermalAlertReceiver = thermalAlertReceiver.get();
        object.settings = settings.get();
        object.windowManager = windowManager.get();
        object.eventBus = eventBus.get();
        // Subclass fields are assigned first, then the supertype binding injects the fields
        // DaggerFragment declares.
        supertype.injectMembers(object);
    }

}
