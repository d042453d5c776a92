/*
 * Connects the notification view to NotificationRepository: each public method starts one
 * repository call and passes a BaseDataListener whose callbacks update the view. Loading the
 * states or changing a per-app switch always ends in showNotificationList(true). A general switch
 * change asks for a full refresh only in the cases handled in setNotificationState.
 */
package cn.selnorex.iting.mvp.setting.notification;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.repository.NotificationRepository;
import cn.selnorex.presenter.util.LogUtil;

public class NotificationPresenter extends Presenter<NotificationRepository, NotificationView> {

    /**
     * Log tag for the success message written when a switch change needs no full refresh.
     */
    private String TAG = NotificationPresenter.class.getSimpleName();

    public NotificationPresenter(AppContext appContext, NotificationView notificationView) {
        super(appContext, notificationView);
    }

    public NotificationPresenter(AppContext appContext, NotificationView notificationView, NotificationRepository repository) {
        super(appContext, notificationView, repository);
    }

    public void getNotificationSwitchState(boolean needLoading) {
        getRepository().getNotificationSwitchState(new BaseDataListener<Object>(getUI()) {
            @Override
            public void onStart() {
                // The loading dialog appears only when the caller asks for it, which allows a
                // silent reload.
                if (needLoading) {
                    getUI().showLoadingDialog();
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                getUI().showNotificationList(true);
            }
        });
    }

    /**
     * isAllSocialSwitch stays in the presenter and only decides the refresh mode; the other four
     * arguments go to the repository unchanged.
     */
    public void setNotificationState(boolean isAllSocialSwitch, boolean isOpen, int bitmaskValue, boolean needSetDetailNotificationSwitch, boolean closeSocialNotification) {
        getRepository().setNotificationState(isOpen, bitmaskValue, needSetDetailNotificationSwitch, closeSocialNotification, new BaseDataListener<Boolean>() {
            @Override
            public void onNext(Boolean isRefresh) {
                super.onNext(isRefresh);
                ViewUtils.showToastSuccess();
                // 如果isRefresh=true，直接刷新数据以及UI
                // 如果设置总开关，那么SocialNotification一定需要更新开关状态
                if (!isRefresh && !isAllSocialSwitch) {
                    LogUtil.i(TAG, "设置开关成功");
                    // For example, isRefresh false with isAllSocialSwitch false gives
                    // showNotificationList(false), while the same result for the all-social switch
                    // gives showNotificationList(true).
                    getUI().showNotificationList(false);
                } else {
                    getUI().showNotificationList(true);
                }
            }
        });
    }

    /**
     * 设置Social下的开关
     */
    public void setSocialNotificationState(int noticationType, boolean isOpen) {
        getRepository().setSocialDetailNotification(noticationType, isOpen, new BaseDataListener<Object>(getUI()) {
            @Override
            public void onStart() {
                super.onStart();
                getUI().showLoadingDialog();
            }

            @Override
            public void onNext(Object aBoolean) {
                super.onNext(aBoolean);
                ViewUtils.showToastSuccess();
                getUI().showNotificationList(true);
            }
        });
    }

    /**
     * 关闭Social下的详细开关控制
     */
    public void closeSocialNotificationDetail() {
        // This listener has no view and its onNext only defers to the base class, so closing the
        // per-app controls shows no toast and no refresh.
        getRepository().closeSocialNotificationDetail(new BaseDataListener<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }
}
