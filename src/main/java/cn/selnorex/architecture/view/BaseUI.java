/*
 * Screen operations a presenter may call: error handling, going back, loading dialogs and a
 * success toast.
 */
package cn.selnorex.architecture.view;

public interface BaseUI
{

    /**
     * 处理异常错误
     */
    void handleError(Throwable e);

    void goBack();

    void showLoadingDialog();

    void showLoadingDialog(String message);

    void showSuccessToast();

    void dismissLoadingDialog();

}
