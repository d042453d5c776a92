/*
 * Activity that hosts one fragment, created by createFragment, in the window's content area and
 * passes the back key to it. The fragment is added only on first creation, and later key presses
 * reach it through the fragment manager.
 */
package cn.selnorex.iting.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

public abstract class SingleFragmentActivity
        extends AppBaseActivity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs only on first create; after recreation the restored fragment is kept.
        if(savedInstanceState == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, createFragment())
                    .commit();
        }
    }

    /**
     * Called only when there is no saved state.
     */
    public abstract AppBaseFragment createFragment();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is handled on key down: if a fragment is present it decides what happens and the
        // event is consumed; otherwise the default handling runs.
        if(KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)
        {

            // The fragment in the content area is cast to AppBaseFragment, which createFragment's
            // return type ensures.
            AppBaseFragment fragment = (AppBaseFragment)(getSupportFragmentManager().findFragmentById(android.R.id.content));
            if(fragment != null)
            {
                fragment.onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
