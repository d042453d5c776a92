/*
 * Base dialog that inflates a subclass layout in its constructor, binds its views with ButterKnife
 * and installs it as the dialog view. The subclass then initialises in initDialog when the dialog
 * is created on first show. Views passed to setOnClickListener send their clicks to onClick, which
 * subclasses override.
 */
package cn.selnorex.iting.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

public abstract class AppBaseDialog extends AlertDialog implements View.OnClickListener {

    protected View mContentView;
    private Context mContext;

    public abstract int getLayoutRes();

    public abstract void initDialog();

    public AppBaseDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor, so getLayoutRes executes before subclass fields are initialised
     * and must not depend on them.
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = LayoutInflater.from(mContext).inflate(getLayoutRes(), null, false);
        // Turning off splitting stops simultaneous touches on two child views from being sent to
        // both.
        if(mContentView instanceof ViewGroup){
            ((ViewGroup) mContentView).setMotionEventSplittingEnabled(false);
        }
        ButterKnife.bind(this, mContentView);
        setView(mContentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the view installed in init is already in place.
        initDialog();
    }

    /**
     * Each view passed routes its clicks to this dialog's onClick, and a null element throws.
     */
    public void setOnClickListener( View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
