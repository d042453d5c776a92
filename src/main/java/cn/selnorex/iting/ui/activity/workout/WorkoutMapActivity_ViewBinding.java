/*
 * Assigns the activity's view fields from a root view and wires the enlarge, centre and panorama
 * buttons to the activity's onClick. unbind later clears all of this. The one-argument constructor
 * uses the window's decor view as the root. Each lookup throws if its id is missing or the view
 * has the wrong type, and the given description names the field in the message.
 */
package cn.selnorex.iting.ui.activity.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.MapFrameLayout;
import cn.selnorex.iting.view.MultiSportView;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.iting.view.WorkoutTabView;

import com.facebook.drawee.view.SimpleDraweeView;

public class WorkoutMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards.
   */
  private WorkoutMapActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imgEnlargeView;
  private View imgCentreView;
  private View imgPanoramaView;

  @UiThread
  public WorkoutMapActivity_ViewBinding(WorkoutMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutMapActivity_ViewBinding(final WorkoutMapActivity target, View source) {
    this.target = target;

    View view;
    target.mWorkoutTabView = Utils.findRequiredViewAsType(source, R.id.wk_tab_view, "field 'mWorkoutTabView'", WorkoutTabView.class);
    view = Utils.findRequiredView(source, R.id.img_enlarge, "field 'imgEnlarge' and method 'onClick'");
    target.imgEnlarge = Utils.castView(view, R.id.img_enlarge, "field 'imgEnlarge'", ImageView.class);
    imgEnlargeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's next
    // main-thread post has run. The flag is shared, so a quick tap on a second button is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.img_centre, "field 'imgCentre' and method 'onClick'");
    target.imgCentre = Utils.castView(view, R.id.img_centre, "field 'imgCentre'", ImageView.class);
    imgCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_panorama, "field 'imgPanorama' and method 'onClick'");
    target.imgPanorama = Utils.castView(view, R.id.img_panorama, "field 'imgPanorama'", ImageView.class);
    imgPanoramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TabTitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.multiSportView = Utils.findRequiredViewAsType(source, R.id.multi_sport_view, "field 'multiSportView'", MultiSportView.class);
    target.mapFrameLayout = Utils.findRequiredViewAsType(source, R.id.map_view_container, "field 'mapFrameLayout'", MapFrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkoutMapActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, and each button loses its listener before its
    // reference is dropped.
    target.mWorkoutTabView = null;
    target.imgEnlarge = null;
    target.ivIcon = null;
    target.imgCentre = null;
    target.imgPanorama = null;
    target.mIvLogo = null;
    target.mIvMap = null;
    target.mLayoutShare = null;
    target.titleView = null;
    target.mScrollView = null;
    target.multiSportView = null;
    target.mapFrameLayout = null;

    imgEnlargeView.setOnClickListener(null);
    imgEnlargeView = null;
    imgCentreView.setOnClickListener(null);
    imgCentreView = null;
    imgPanoramaView.setOnClickListener(null);
    imgPanoramaView = null;
  }
}
