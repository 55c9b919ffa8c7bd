/*
 * Generic contract that binds a presenter to a BasicView subtype through attachView and
 * detachView.
 */
package com.garnero.community.presenter;

import com.garnero.community.view.BasicView;

/**
 * Presenter基类
 *
 */

public interface Presenter<T extends BasicView> {
    void attachView(T view);
    void detachView();
}
