package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Dialog fragment that talks back to its host through a contract interface, implemented by the
 * hosting Activity. Its views are injected through ButterKnife once they are created.
 *
 * @param <T> the contract the hosting Activity implements
 */
public abstract class ContractDialogFragment<T> extends DialogFragment {

    /**
     * @return the hosting Activity as the contract, or null while the fragment is detached.
     */
    @SuppressWarnings("unchecked")
    public T getContract() {
        return (T) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
