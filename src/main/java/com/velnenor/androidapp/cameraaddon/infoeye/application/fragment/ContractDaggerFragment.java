package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;

/**
 * Injectable Fragment that talks back to its host through a contract interface. The contract is
 * implemented by the hosting Activity; pages nested as child fragments reach the same Activity.
 *
 * @param <T> the contract the hosting Activity implements
 */
public abstract class ContractDaggerFragment<T> extends DaggerFragment {

    /**
     * @return the hosting Activity as the contract, or null while the fragment is detached.
     */
    @SuppressWarnings("unchecked")
    public T getContract() {
        return (T) getActivity();
    }
}
