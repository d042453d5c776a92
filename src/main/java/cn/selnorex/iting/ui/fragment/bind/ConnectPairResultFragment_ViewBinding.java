/*
 * Binds ConnectPairResultFragment's result image, title, description and next button from its
 * layout, and nulls them on unbind so that the fragment no longer holds the views. Each lookup
 * goes through Butter Knife's findRequiredViewAsType, which throws, quoting the field description,
 * when an id is absent or the view has a different class.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ConnectPairResultFragment_ViewBinding implements Unbinder
{
    private ConnectPairResultFragment target;

    public ConnectPairResultFragment_ViewBinding(ConnectPairResultFragment target, View source)
    {
        this.target = target;

        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ConnectPairResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the exception above.
        this.target = null;

        target.mBtnNext = null;
        target.mTvResult = null;
        target.mTvDes = null;
        target.mIvResult = null;
    }
}
