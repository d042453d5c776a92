/*
 * Activity that hosts one fragment in the window's content area and sends the back key to it as an
 * MVPFragment. The fragment from createFragment is added only on first creation, so a recreated
 * activity keeps its restored instance.
 */
package cn.selnorex.iting.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import cn.selnorex.iting.mvp.base.MVPFragment;

public abstract class SingleMVPFragmentActivity
        extends AppBaseActivity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs only on first create, so after recreation the restored fragment is kept.
        if(savedInstanceState == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, createFragment())
                    .commit();
        }
    }

    /**
     * Called only when there is no saved state; the returned fragment must also be an MVPFragment,
     * because onKeyDown casts to that type.
     */
    public abstract LemovtBaseFragment createFragment();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is handled on key down: if a fragment is present, its onBackPressed runs and the
        // key is consumed; otherwise the default handling runs.
        if(KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            MVPFragment fragment = (MVPFragment)getSupportFragmentManager().findFragmentById(android.R.id.content);
            if(fragment != null)
            {
                fragment.onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
