/*
 * Connects the permission list and agree button to a RequestPermissionFragment and clears both on
 * unbind().
 */
package cn.selnorex.iting.ui.fragment.user;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class RequestPermissionFragment_ViewBinding implements Unbinder {
  private RequestPermissionFragment target;

  public RequestPermissionFragment_ViewBinding(RequestPermissionFragment target, View source) {
    this.target = target;

    target.mRvRequestPermission = Utils.findRequiredViewAsType(source, R.id.rv_request_permission, "field 'mRvRequestPermission'", RecyclerView.class);
    target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
  }

  @Override
  public void unbind() {
    RequestPermissionFragment target = this.target;
    // A second unbind() call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRequestPermission = null;
    target.mBtnAgree = null;
  }
}
