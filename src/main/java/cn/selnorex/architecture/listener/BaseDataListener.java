package cn.selnorex.architecture.listener;

import cn.selnorex.architecture.view.BaseUI;

/**
 * Receives the results of one repository call on the main thread. Given a UI, it shows the
 * loading dialog on start, hands errors to the UI and dismisses the dialog when done; the
 * consumers passed in take the data, the completion and the error.
 */
public class BaseDataListener<T>
{

    /**
     * Any of these may be null; each callback checks before use.
     */
    private BaseUI mUI;

    private DataConsumer<T> mDataConsumer;

    private DataComplete mDataComplete;

    private DataError mDataError;

    /**
     * With nothing given, every callback does nothing, errors included.
     */
    public BaseDataListener()
    {
    }

    public BaseDataListener(BaseUI ui)
    {
        mUI = ui;
    }

    public BaseDataListener(BaseUI ui, DataConsumer<T> dataConsumer)
    {
        mUI = ui;
        mDataConsumer = dataConsumer;
    }

    public BaseDataListener(BaseUI ui, DataComplete dataComplete)
    {
        mUI = ui;
        mDataComplete = dataComplete;
    }

    public BaseDataListener(DataConsumer<T> dataConsumer)
    {
        mDataConsumer = dataConsumer;
    }

    /**
     * Without a UI no dialog is shown, and errors reach only dataError.
     */
    public BaseDataListener(DataComplete dataComplete, DataError dataError)
    {
        mDataComplete = dataComplete;
        mDataError = dataError;
    }

    public BaseDataListener(DataConsumer<T> dataConsumer, DataComplete dataComplete, DataError dataError)
    {
        mDataConsumer = dataConsumer;
        mDataComplete = dataComplete;
        mDataError = dataError;
    }

    public void onStart()
    {
        if (mUI != null)
        {
            mUI.showLoadingDialog();
        }
    }

    /**
     * Called once per emitted value; without a consumer the value is dropped.
     */
    public void onNext(T t)
    {
        if (mDataConsumer != null)
        {
            mDataConsumer.onNext(t);
        }
    }

    /**
     * The error callback, when given, takes the error instead of the UI.
     */
    public void onError(Throwable e)
    {
        if (mDataError != null)
        {
            mDataError.onError(e);
        } else if (mUI != null)
        {
            mUI.handleError(e);
        }
    }

    /**
     * onDone follows both this and onError, so work needed on either outcome belongs there.
     */
    public void onComplete()
    {
        if (mDataComplete != null)
        {
            mDataComplete.onComplete();
        }
    }

    /**
     * Called after onError or onComplete, so the loading dialog closes either way.
     */
    public void onDone()
    {
        // Dismisses only when a UI was given, matching the show in onStart.
        if (mUI != null)
        {
            mUI.dismissLoadingDialog();
        }
    }

    public interface DataConsumer<T>
    {
        void onNext(T t);
    }

    public interface DataComplete
    {
        void onComplete();
    }

    public interface DataError
    {
        void onError(Throwable e);
    }
}
