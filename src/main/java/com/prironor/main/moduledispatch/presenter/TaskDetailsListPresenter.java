package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduledispatch.contract.TaskDetailsListContract;

public class TaskDetailsListPresenter extends BasePresenter<TaskDetailsListContract.View> implements TaskDetailsListContract.Presenter {
    private TaskDetailsListContract.View mView;

    public TaskDetailsListPresenter(TaskDetailsListContract.View view) {
        mView = view;
    }
}
