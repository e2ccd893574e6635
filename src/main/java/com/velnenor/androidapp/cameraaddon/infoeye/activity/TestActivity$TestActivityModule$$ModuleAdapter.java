/*
 * Lets Dagger use TestActivity.TestActivityModule: the constructor declares TestActivity's members
 * as the only injection target, with no static injections and no included modules, and newModule
 * creates the module instance.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugs them into the dependency graph.
 */
public final class TestActivity$TestActivityModule$$ModuleAdapter extends ModuleAdapter<TestActivity.TestActivityModule> {
    private static final String[] INJECTS = { "members/com.velnenor.androidapp.cameraaddon.infoeye.activity.TestActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public TestActivity$TestActivityModule$$ModuleAdapter() {
        super(TestActivity.TestActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public TestActivity.TestActivityModule newModule() {
        // The module is empty, so each new instance carries no state.
        return new TestActivity.TestActivityModule();
    }
}
