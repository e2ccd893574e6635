package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import android.app.Fragment;

/**
 * Fragment without injection that talks back to its host through a contract interface, which the
 * hosting Activity implements.
 *
 * @param <T> the contract the hosting Activity implements
 */
public abstract class ContractFragment<T> extends Fragment {

    /**
     * @return the hosting Activity as the contract, or null while the fragment is detached.
     */
    @SuppressWarnings("unchecked")
    public T getContract() {
        return (T) getActivity();
    }
}
