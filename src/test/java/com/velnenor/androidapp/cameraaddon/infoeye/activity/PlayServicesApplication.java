package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app on a device with Play services, which it checks when it starts to pick its
 * configuration (without them it takes the China one). Its snapshot cache is where the camera
 * screen leaves the picture for the detection screen.
 */
public class PlayServicesApplication extends InfoEyeApplication {

    @Inject
    SnapshotCache snapshotCache;

    @Override
    public void onCreate() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(getPackageManager()).installPackage(playServices);
        super.onCreate();
    }

    @Override
    public List<Object> getModules() {
        List<Object> modules = new ArrayList<>(super.getModules());
        modules.add(new Module());
        return modules;
    }

    /** Lets the root graph inject this subclass. */
    @dagger.Module(injects = PlayServicesApplication.class, complete = false, library = true)
    static final class Module {
    }
}
