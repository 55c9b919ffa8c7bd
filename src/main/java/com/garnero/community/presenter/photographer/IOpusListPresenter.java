package com.garnero.community.presenter.photographer;

import com.garnero.community.bean.OpusBean;

public interface IOpusListPresenter {

    /**
     * 请求摄影师作品列表
     *
     * @param pageNum 页数
     */
    void requestOpusList(String userId, int pageNum);

    /**
     * 显示摄影师作品列表
     *
     * @param opusBean 作品实体
     */
    void showOpusList(OpusBean opusBean);

    /**
     * Model callbacks for a failed request, an empty result and the end of loading.
     */
    void error();

    void empty();

    void finish();

}
