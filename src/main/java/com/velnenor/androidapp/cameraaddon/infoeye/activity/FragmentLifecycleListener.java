package com.velnenor.androidapp.cameraaddon.infoeye.activity;

/**
 * Listener for receiving callbacks from the lifecycle of a fragment.
 */
public interface FragmentLifecycleListener {

    /**
     * Called when the view of a Fragment has been created.
     *
     * @param fragmentTag the tag of the current Fragment.
     */
    void onFragmentViewCreated(String fragmentTag);
}
