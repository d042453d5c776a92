/*
 * Base repository for the presenter module. It narrows the BaseRepository store getters to the
 * presenter's concrete types and resolves each one from the PowerContext on every call instead of
 * caching it. Subclasses reach local settings through getPVSPCall, which returns the PSP
 * singleton.
 */
package cn.selnorex.presenter;

import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.store.LocalStore;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;
import cn.selnorex.presenter.store.remote.RemoteStore;

import io.reactivex.disposables.CompositeDisposable;

/**
 * presenter 模块仓库的基类：仓库都取自 PowerContext，返回具体的仓库类型
 */
public abstract class LemovtRepository extends BaseRepository {

    public LemovtRepository(PowerContext context) {
        super(context);
    }

    /**
     * Accepts any BaseContext, but getPresenterContext casts it to PowerContext, so any other
     * context type fails with ClassCastException on the first store access.
     */
    public LemovtRepository(BaseContext context, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler) {
        super(context, compositeDisposable, threadScheduler);
    }

    @Override
    public PowerContext getPresenterContext() {
        return (PowerContext) super.getPresenterContext();
    }

    @Override
    protected RemoteStore getRemoteStore() {
        return getPresenterContext().getRemoteStore();
    }

    @Override
    protected LocalStore getLocalStore() {
        return getPresenterContext().getLocalStore();
    }

    @Override
    protected BluetoothStore getBluetoothStore() {
        return getPresenterContext().getBlueToothStore();
    }

    @Override
    protected BlueToothDevice getBluetoothDevice() {
        return getPresenterContext().getBlueToothDevice();
    }

    protected PVSPCall getPVSPCall() {
        return PSP.INSTANCE;
    }
}
