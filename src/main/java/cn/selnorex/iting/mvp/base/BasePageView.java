/*
 * UI contract for a page that receives its loaded data of type T.
 */
package cn.selnorex.iting.mvp.base;

import cn.selnorex.architecture.view.BaseUI;

public interface BasePageView<T> extends BaseUI {

    void updatePageData(T data);

}
