/*
 * Presenter base that ties a UI to a repository and hands callers a dynamic proxy of the UI rather
 * than the UI itself. Each call on the proxy is forwarded to the real UI until onDestroy drops
 * that reference. After that, calls only print a message, so late asynchronous callbacks do not
 * reach a destroyed screen.
 */
package cn.selnorex.architecture.presenter;

import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.util.TUtil;
import cn.selnorex.architecture.view.BaseUI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BasePresenter<R extends BaseRepository
        , T extends BaseUI>
{

    private T mUI;
    private R mBaseRepository;
    private BaseContext mContext;
    private T mProxyUI;


    public BasePresenter(BaseContext context, T ui)
    {
        mUI = ui;
        mContext = context;
        // TUtil builds the repository from this presenter, index 0 and the same context; the
        // unchecked cast assumes the result is an R.
        mBaseRepository = (R) TUtil.getNewRepository(this, 0, context);
        initProxyUI();

    }

    public BasePresenter(BaseContext context, T ui, R repository)
    {
        mUI = ui;
        mContext = context;
        mBaseRepository = repository;
        initProxyUI();
    }


    protected BaseContext getPresenterContext()
    {
        return mContext;
    }

    private void initProxyUI()
    {
        // Only interfaces declared directly on the UI's own class are proxied, since getInterfaces
        // does not return interfaces inherited from a superclass.
        mProxyUI = (T) Proxy.newProxyInstance(BaseUI.class.getClassLoader(), mUI.getClass().getInterfaces(), new InvocationHandler()
        {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                if (mUI != null)
                {
                    method.invoke(mUI, args);
                } else
                {
                    System.out.println("UI has been destroy!");
                }
                // The real method's return value is discarded and every proxied call returns
                // void.class, which matches the void methods of BaseUI.
                return void.class;
            }

        });
    }

    /**
     * 销毁时, 清理仓库并释放UI引用
     */
    public void onDestroy()
    {
        if (mBaseRepository != null)
        {
            mBaseRepository.onDestroy();
        }
        // Clearing mUI switches the proxy into its no-op branch, while the proxy object stays
        // usable by anyone still holding it.
        mUI = null;

    }

    /**
     * Returns the proxy, not the raw UI, so calls made after onDestroy are absorbed instead of
     * reaching the released UI.
     */
    public T getUI()
    {
        return mProxyUI;
    }

    protected R getRepository()
    {
        return mBaseRepository;
    }

}
