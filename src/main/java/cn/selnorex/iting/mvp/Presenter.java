/*
 * App-level presenter base that forwards both constructors to BasePresenter and narrows
 * getPresenterContext by casting the superclass's context to AppContext. The cast throws
 * ClassCastException if the stored context is of another type.
 */
package cn.selnorex.iting.mvp;

import cn.selnorex.architecture.presenter.BasePresenter;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.presenter.AppContext;

public class Presenter<R extends BaseRepository, K extends BaseUI> extends BasePresenter<R, K> {

    public Presenter(AppContext context, K ui) {
        super(context, ui);
    }

    public Presenter(AppContext context, K ui, R repository) {
        super(context, ui, repository);
    }

    @Override
    protected AppContext getPresenterContext() {
        return (AppContext) super.getPresenterContext();
    }
}
