/*
 * Wires a RemindersListAdapter.ViewHolder to its layout. The constructor looks up the delete area,
 * title, date, time and repeat views in the item view and stores them in the holder's fields. It
 * also attaches click listeners that call the holder's onDeleteClick and onItemViewClick. unbind
 * reverses this by clearing those fields and detaching the listeners.
 */
package cn.selnorex.iting.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class RemindersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindersListAdapter.ViewHolder target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296445;

  private View view2131296984;

  public RemindersListAdapter$ViewHolder_ViewBinding(final RemindersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id fails here, with the field and method description
    // in the message.
    view = Utils.findRequiredView(source, R.id.rl_del, "field 'deleteView' and method 'onDeleteClick'");
    target.deleteView = Utils.castView(view, R.id.rl_del, "field 'deleteView'", RelativeLayout.class);
    view2131296984 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap leads to one
    // delete call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_settingReminders_title, "field 'titleView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.tv_settingReminders_date, "field 'dateView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_settingReminders_time, "field 'timeView'", TextView.class);
    target.repeatView = Utils.findRequiredViewAsType(source, R.id.tv_settingReminders_repeat, "field 'repeatView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_settingReminders, "method 'onItemViewClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindersListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
    target.titleView = null;
    target.dateView = null;
    target.timeView = null;
    target.repeatView = null;

    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
