/*
 * Connects L42aCustomDialFragment's twenty-five view fields to the views under a root view and
 * clears them on unbind. The background area has color and brightness bars, two radio buttons, a
 * photo area and a next button. The widget type area has a list and previous and next buttons. The
 * widget color area has a list, color and brightness bars, and back and previous controls. Each
 * field is valid only between construction and unbind.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomColorBarView;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomColorBrightnessView;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCustomView;

public class L42aCustomDialFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes any later unbind throw.
   */
  private L42aCustomDialFragment target;

  /**
   * Each lookup is required, so a layout that lacks any of these ids, or holds a view of another
   * class under one, makes the constructor throw with the field named in the message. Lookups run
   * in order, so the first failure leaves the later fields unset.
   */
  public L42aCustomDialFragment_ViewBinding(L42aCustomDialFragment target, View source) {
    this.target = target;

    target.mIvSelectPoints = Utils.findRequiredViewAsType(source, R.id.iv_select_points, "field 'mIvSelectPoints'", ImageView.class);
    target.mTvFuncTip = Utils.findRequiredViewAsType(source, R.id.tv_func_tip, "field 'mTvFuncTip'", TextView.class);
    // The preview field has the custom view class as its type, so the view under cwv_l42a_img must
    // be that class or a subclass for the cast to succeed.
    target.mCwvL42aImg = Utils.findRequiredViewAsType(source, R.id.cwv_l42a_img, "field 'mCwvL42aImg'", CustomWatchFaceL42APCustomView.class);
    target.mLlL42aBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.ll_l42a_background_container, "field 'mLlL42aBackgroundContainer'", LinearLayout.class);
    // Both radio buttons are bound as separate fields; this class sets no state on them.
    target.mRbBackgroundColorSel = Utils.findRequiredViewAsType(source, R.id.rb_background_color_sel, "field 'mRbBackgroundColorSel'", RadioButton.class);
    target.mRbBackgroundPhotoSel = Utils.findRequiredViewAsType(source, R.id.rb_background_photo_sel, "field 'mRbBackgroundPhotoSel'", RadioButton.class);
    target.mLlBackgroundColorBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_background_color_bar_container, "field 'mLlBackgroundColorBarContainer'", LinearLayout.class);
    // Background color and brightness use the same two custom bar classes as the widget color
    // section below, each bound to its own id.
    target.mCcvBackgroundColor = Utils.findRequiredViewAsType(source, R.id.ccv_background_color, "field 'mCcvBackgroundColor'", CustomWatchFaceL42APCustomColorBarView.class);
    target.mCcvBackgroundBrightness = Utils.findRequiredViewAsType(source, R.id.ccv_background_brightness, "field 'mCcvBackgroundBrightness'", CustomWatchFaceL42APCustomColorBrightnessView.class);
    target.mLlBackgroundPhotoContainer = Utils.findRequiredViewAsType(source, R.id.ll_background_photo_container, "field 'mLlBackgroundPhotoContainer'", LinearLayout.class);
    target.mIvBackgroundPhotoClose = Utils.findRequiredViewAsType(source, R.id.iv_background_photo_close, "field 'mIvBackgroundPhotoClose'", ImageView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mBtnBackgroundNext = Utils.findRequiredViewAsType(source, R.id.btn_background_next, "field 'mBtnBackgroundNext'", Button.class);
    target.mLlL42aWidgetTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_l42a_widget_type_container, "field 'mLlL42aWidgetTypeContainer'", LinearLayout.class);
    target.mRvWidgetTypeSelect = Utils.findRequiredViewAsType(source, R.id.rv_widget_type_select, "field 'mRvWidgetTypeSelect'", RecyclerView.class);
    target.mBtnWidgetTypePrev = Utils.findRequiredViewAsType(source, R.id.btn_widget_type_prev, "field 'mBtnWidgetTypePrev'", Button.class);
    target.mBtnWidgetTypeNext = Utils.findRequiredViewAsType(source, R.id.btn_widget_type_next, "field 'mBtnWidgetTypeNext'", Button.class);
    // This id starts with a capital L, unlike the other container ids, and the layout must use
    // exactly that spelling.
    target.mLlL42aWidgetColorContainer = Utils.findRequiredViewAsType(source, R.id.Ll_l42a_widget_color_container, "field 'mLlL42aWidgetColorContainer'", LinearLayout.class);
    target.mRvWidgetColorSelect = Utils.findRequiredViewAsType(source, R.id.rv_widget_color_select, "field 'mRvWidgetColorSelect'", RecyclerView.class);
    target.mLlWidgetColorContainer = Utils.findRequiredViewAsType(source, R.id.ll_widget_color_container, "field 'mLlWidgetColorContainer'", LinearLayout.class);
    target.mCcvWidgetColorColor = Utils.findRequiredViewAsType(source, R.id.ccv_widget_color_color, "field 'mCcvWidgetColorColor'", CustomWatchFaceL42APCustomColorBarView.class);
    target.mCcvWidgetColorBrightness = Utils.findRequiredViewAsType(source, R.id.ccv_widget_color_brightness, "field 'mCcvWidgetColorBrightness'", CustomWatchFaceL42APCustomColorBrightnessView.class);
    // The id uses a tv_ prefix but the field is an ImageView, so the view with that id must be an
    // ImageView for the cast to succeed.
    target.mIvWidgetColorBack = Utils.findRequiredViewAsType(source, R.id.tv_widget_color_back, "field 'mIvWidgetColorBack'", ImageView.class);
    target.mBtnWidgetColorPrev = Utils.findRequiredViewAsType(source, R.id.btn_widget_color_prev, "field 'mBtnWidgetColorPrev'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the fields can be cleared after this binding has
    // dropped its reference.
    L42aCustomDialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-five fields set in the constructor; a field added above must also be
    // cleared here, or it keeps its view after unbind.
    target.mIvSelectPoints = null;
    target.mTvFuncTip = null;
    target.mCwvL42aImg = null;
    target.mLlL42aBackgroundContainer = null;
    target.mRbBackgroundColorSel = null;
    target.mRbBackgroundPhotoSel = null;
    target.mLlBackgroundColorBarContainer = null;
    target.mCcvBackgroundColor = null;
    target.mCcvBackgroundBrightness = null;
    target.mLlBackgroundPhotoContainer = null;
    target.mIvBackgroundPhotoClose = null;
    target.mIvCamera = null;
    target.mIvPhoto = null;
    target.mBtnBackgroundNext = null;
    target.mLlL42aWidgetTypeContainer = null;
    target.mRvWidgetTypeSelect = null;
    target.mBtnWidgetTypePrev = null;
    target.mBtnWidgetTypeNext = null;
    target.mLlL42aWidgetColorContainer = null;
    target.mRvWidgetColorSelect = null;
    target.mLlWidgetColorContainer = null;
    target.mCcvWidgetColorColor = null;
    target.mCcvWidgetColorBrightness = null;
    target.mIvWidgetColorBack = null;
    target.mBtnWidgetColorPrev = null;
  }
}
