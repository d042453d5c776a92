/*
 * VideoView subclass that adds no behavior; its three constructors only forward to VideoView's, so
 * it can be built in code or inflated from XML.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UserGuideVideoView extends VideoView {
  public UserGuideVideoView(Context context) {
    super(context);
  }

  public UserGuideVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserGuideVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

}
