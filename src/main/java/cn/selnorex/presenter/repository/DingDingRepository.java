/*
 * Fetches department and user lists from the remote store, each with a default-constructed
 * request, and hands each result to the caller's listener. Both calls reach the remote store
 * through an AppContext.
 */
package cn.selnorex.presenter.repository;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.server.mode.dingding.GetDeptListRequest;
import cn.selnorex.server.mode.dingding.GetUserListRequest;

import io.reactivex.disposables.CompositeDisposable;

public class DingDingRepository extends BaseRepository {

	public DingDingRepository(BaseContext context) {
		super(context);
	}

	public DingDingRepository(BaseContext context, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler) {
		super(context, compositeDisposable, threadScheduler);
	}

	/**
	 * Subscribes at once, and the Disposable that subscribe returns is not passed back to the
	 * caller.
	 */
	public void getDingDingDeptList(BaseDataListener dataListener) {
		subscribe(getPresenterContext().getRemoteStore().getDingDingDeptList(new GetDeptListRequest()), dataListener);
	}

	public void getDingDingUserList(BaseDataListener dataListener) {
		subscribe(getPresenterContext().getRemoteStore().getDingDingUserList(new GetUserListRequest()), dataListener);
	}

	/**
	 * The constructors accept any BaseContext, so this cast throws ClassCastException when the
	 * context given is not an AppContext. The failure shows up only when a list method runs.
	 */
	@Override
	public AppContext getPresenterContext() {
		return (AppContext) super.getPresenterContext();
	}
}
