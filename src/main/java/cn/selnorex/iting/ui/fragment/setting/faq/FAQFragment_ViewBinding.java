/*
 * Binds the sleep, heart and watch face FAqView items of the FAQ layout into FAQFragment and
 * releases them. The constructor throws if any id is missing or is not a FAqView. unbind nulls the
 * three fields and throws on a second call, because it clears the target reference first.
 */
package cn.selnorex.iting.ui.fragment.setting.faq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.FAqView;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    target.fAqSleep = Utils.findRequiredViewAsType(source, R.id.tv_fiq_sleep, "field 'fAqSleep'", FAqView.class);
    target.fAqHeart = Utils.findRequiredViewAsType(source, R.id.tv_fiq_heart, "field 'fAqHeart'", FAqView.class);
    target.fAqWatchFace = Utils.findRequiredViewAsType(source, R.id.tv_fiq_watch_face, "field 'fAqWatchFace'", FAqView.class);
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fAqSleep = null;
    target.fAqHeart = null;
    target.fAqWatchFace = null;
  }
}
