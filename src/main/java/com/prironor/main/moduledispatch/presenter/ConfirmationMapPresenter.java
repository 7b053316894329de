/*
 * Presenter for the confirmation map screen that only holds its view and adds no requests beyond
 * what BasePresenter provides.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduledispatch.contract.ConfirmationMapContract;

public class ConfirmationMapPresenter extends BasePresenter<ConfirmationMapContract.View>
        implements ConfirmationMapContract.Presenter {

    private ConfirmationMapContract.View mView;

    public ConfirmationMapPresenter(ConfirmationMapContract.View view) {
        mView = view;
    }
}
