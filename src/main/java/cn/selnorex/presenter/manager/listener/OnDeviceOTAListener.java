/*
 * Tracks one upgrade request. A caller picks the kind with otaDevice, otaAGps or otaAGpsForce, and
 * onStart raises the in-progress flag. onNext or onError then passes the outcome to the registered
 * callback, tagged with that kind, and clears the flag.
 */
package cn.selnorex.presenter.manager.listener;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.presenter.mode.VersionCheckResult;

public class OnDeviceOTAListener extends BaseDataListener<VersionCheckResult> {

    public final static int TYPE_DEVICE = 1;

    public final static int TYPE_GPS = 2;

    public final static int TYPE_FORCE_GPS = 3;

    private OTACallBack mCallBack;

    private boolean mIsOTAIng;

    /**
     * Read only when a result or error arrives, so the kind must be chosen before the request
     * completes. It stays 0, which matches none of the TYPE_ constants, if no kind setter was
     * called.
     */
    private int mOTAType;

    public void setCallBack(OTACallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public boolean isOTAIng() {
        return mIsOTAIng;
    }

    public void otaAGps() {
        mOTAType = TYPE_GPS;
    }

    public void otaAGpsForce() {
        mOTAType = TYPE_FORCE_GPS;
    }

    public void otaDevice() {
        mOTAType = TYPE_DEVICE;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsOTAIng = true;
    }

    @Override
    public void onNext(VersionCheckResult result) {
        super.onNext(result);
        if (mCallBack != null) {
            mCallBack.onOTASuccess(mOTAType, result);
        }
        // The flag is cleared after the callback runs, so isOTAIng still reports true inside
        // onOTASuccess and onOTAFailed.
        mIsOTAIng = false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (mCallBack != null) {
            mCallBack.onOTAFailed(mOTAType, e);
        }
        mIsOTAIng = false;
    }

    public interface OTACallBack {
        void onOTASuccess(int type, VersionCheckResult result);

        void onOTAFailed(int type, Throwable throwable);
    }

}
