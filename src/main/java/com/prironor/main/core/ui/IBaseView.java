/*
 * What a presenter needs from its screen: a Context and closing.
 */
package com.prironor.main.core.ui;

import android.content.Context;

/**
 * View基类接口
 */
public interface IBaseView {

    Context getContext();

    void finishThis();
}
