/*
 * Base fragment that creates its presenter by reflection once the host activity exists, and maps
 * BaseUI calls onto the base fragment's helpers. The error handler is made in onCreate. The
 * presenter is built in onActivityCreated from the host AppBaseActivity's AppContext, before the
 * superclass's onActivityCreated runs. It is destroyed in onDestroy.
 */
package cn.selnorex.iting.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.base.LemovtBaseFragment;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.ErrorHandler;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.AppContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

public abstract class MVPFragment<T extends Presenter> extends LemovtBaseFragment
    implements BaseUI {

  private ErrorHandler errorHandler;
  private T mPresenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    errorHandler = new ErrorHandler();
  }

  public T getPresenter() {
    return mPresenter;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Only an AppBaseActivity host is accepted; any other host throws a RuntimeException, and the
    // superclass's onActivityCreated never runs.
    if (getActivity() instanceof AppBaseActivity){
      mPresenter = initPresenter(((AppBaseActivity) getActivity()).getAppContext());
    }else{
      throw new RuntimeException("BaseFragment must attach on AppBaseActivity!");
    }
    // Calling super after the assignment means work done in the superclass's onActivityCreated can
    // already reach the presenter through getPresenter.
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Same rule as the activity: the public constructor with two parameters must take (AppContext, this fragment).
   * On failure it returns null and the host activity is finished.
   */
  private T initPresenter(AppContext appContext) {
    T t = null;
    try {
      ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
      Class classInstance = (Class) type.getActualTypeArguments()[0];
      Constructor[] constructing = classInstance.getConstructors();
      // The last two-parameter constructor wins; otherwise the first one is tried and fails into
      // the catch.
      Constructor constructorInstance = constructing[0];
      for (Constructor candidate : constructing) {
        if (candidate.getParameterTypes().length == 2) {
          constructorInstance = candidate;
        }
      }
      t = (T) constructorInstance.newInstance(appContext, this);
    } catch (Exception exception) {
      exception.printStackTrace();
      finishActivity();
    }
    return t;
  }

  @Override public void handleError(Throwable th) {
    // errorHandler exists from onCreate on; errors reported earlier are ignored.
    if (errorHandler != null) {
      errorHandler.handleError(getContext(), th);
    }
  }

  @Override public void showSuccessToast() {
    ViewUtils.showToastSuccess();
  }

  @Override public void showLoadingDialog(String tips) {
    showLoadingDialog(R.string.s_loading);
  }

  @Override public void dismissLoadingDialog() {
    super.dismissLoadingDialog();
  }

  @Override public void goBack() {
    finishActivity();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is null if its creation failed or onActivityCreated never ran.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
  }
}
