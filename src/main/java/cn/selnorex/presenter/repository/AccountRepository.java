/*
 * Checks an access token with the remote store and reports only whether the server answered with
 * success, wrapped in a Result for the listener.
 */
package cn.selnorex.presenter.repository;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.presenter.LemovtRepository;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.mode.Result;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class AccountRepository extends LemovtRepository {

	public AccountRepository(PowerContext context) {
		super(context);
	}

	public AccountRepository(BaseContext context, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler) {
		super(context, compositeDisposable, threadScheduler);
	}

	/**
	 * Wrapping the token in just and using flatMap delays the remote call until subscribe runs it.
	 * The response is then reduced to its success flag.
	 */
	public void checkToken(String accessToken, BaseDataListener<Result> dataListener) {
		subscribe(Observable.just(accessToken)
				.flatMap(token -> getRemoteStore().checkToken(token))
				.map(baseResponse -> new Result(baseResponse.isSuccess())),
			dataListener);
	}
}
