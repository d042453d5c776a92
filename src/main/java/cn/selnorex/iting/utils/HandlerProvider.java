/*
 * Hands out Handlers and records each one so onDestroy can drop all their pending callbacks and
 * messages at once. The context is held only through a WeakReference. Handlers made with a
 * callback check that object before each message and skip delivery when an activity is finishing
 * or destroyed, or a fragment is detached or removing. onDestroy sets the list to null, so the
 * getHandler methods must not be called after it.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HandlerProvider
{
    private WeakReference<Object> mWeakReference;
    private List<Handler>         mHandlers;

    public HandlerProvider(Context context)
    {
        mWeakReference = new WeakReference<>(context);
        if (mHandlers == null)
        {
            mHandlers = new ArrayList<>();
        }
    }

    /**
     * 返回Handler
     */
    public Handler getHandler()
    {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // run on a thread that has one.
        Handler mHandler = new Handler();
        mHandlers.add(mHandler);
        return mHandler;
    }


    public Handler getHandler(Looper looper)
    {
        Handler handler = new Handler(looper);
        mHandlers.add(handler);
        return handler;
    }


    public Handler getHandler(Looper looper, final Handler.Callback callback)
    {
        Handler mHandler = new Handler(looper)
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // If the referent has been collected, obj is null, matches neither type, and the
                // callback still runs.
                if (callback != null && mWeakReference != null)
                {
                    Object obj = mWeakReference.get();
                    if (obj instanceof AppCompatActivity)
                    {
                        AppCompatActivity activity = (AppCompatActivity) obj;
                        if (activity == null || activity.isFinishing() || activity.isDestroyed())
                        {
                            return;
                        }
                    } else if (obj instanceof Fragment)
                    {
                        Fragment fragment = (Fragment) obj;
                        if (fragment == null || fragment.isDetached() || fragment.isRemoving())
                        {
                            return;
                        }
                    }
                    callback.handleMessage(msg);
                }

            }
        };
        mHandlers.add(mHandler);
        return mHandler;
    }

    public void onDestroy()
    {
        if (mHandlers != null)
        {
            for (Handler handler : mHandlers)
            {
                if (handler == null)
                {
                    continue;
                }
                // A null token removes every callback and message queued on this handler.
                handler.removeCallbacksAndMessages(null);
            }
            mHandlers.clear();
            mHandlers = null;
        }
    }
}
