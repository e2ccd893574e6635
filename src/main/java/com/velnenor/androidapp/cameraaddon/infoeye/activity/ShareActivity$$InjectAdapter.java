/*
 * Supplies ShareActivity instances and fills their injected fields from the dependency graph's
 * linker. attach resolves bindings for SnapshotCache, ApplicationSettings, FileHelper and the
 * PlasmaActivity members binding, and getDependencies reports all four as members dependencies.
 * get and injectMembers then read from those bindings, so attach must run before either of them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShareActivity$$InjectAdapter extends Binding<ShareActivity> implements Provider<ShareActivity>, MembersInjector<ShareActivity> {
    private Binding<SnapshotCache> snapshotCache;
    private Binding<ApplicationSettings> applicationSettings;
    private Binding<FileHelper> fileHelper;
    private Binding<PlasmaActivity> supertype;

    public ShareActivity$$InjectAdapter() {
        // Passes the provide key, the members key prefixed with members/, false so each get call
        // builds a new instance instead of sharing one, and the class that requires it.
        super("com.velnenor.androidapp.cameraaddon.infoeye.activity.ShareActivity", "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.ShareActivity", false, ShareActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        snapshotCache = (Binding<SnapshotCache>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache", ShareActivity.class, getClass().getClassLoader());
        applicationSettings = (Binding<ApplicationSettings>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings", ShareActivity.class, getClass().getClassLoader());
        fileHelper = (Binding<FileHelper>) linker.requestBinding("com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper", ShareActivity.class, getClass().getClassLoader());
        // The supertype is requested by its members key only, with flags saying it need not have
        // injections of its own and may come from a library module, so inherited fields are filled
        // without constructing a PlasmaActivity.
        supertype = (Binding<PlasmaActivity>) linker.requestBinding("members/com.velnenor.androidapp.cameraaddon.infoeye.activity.PlasmaActivity", ShareActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(snapshotCache);
        injectMembersBindings.add(applicationSettings);
        injectMembersBindings.add(fileHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShareActivity get() {
        ShareActivity result = new ShareActivity();
        // The activity is built with its no-argument constructor and then gets the same field
        // injection a framework-created instance would.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShareActivity object) {
        object.snapshotCache = snapshotCache.get();
        object.applicationSettings = applicationSettings.get();
        object.fileHelper = fileHelper.get();
        // Fields declared on ShareActivity are set first, then the PlasmaActivity binding fills
        // the inherited ones on the same object.
        supertype.injectMembers(object);
    }

}
