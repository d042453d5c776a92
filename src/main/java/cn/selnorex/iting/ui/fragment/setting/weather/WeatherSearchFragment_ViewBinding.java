/*
 * Connects WeatherSearchFragment's list and search field to the views with ids rv_city and
 * cet_search, and throws if either is missing or of another type. unbind clears both fields and
 * throws if it is called twice.
 */
package cn.selnorex.iting.ui.fragment.setting.weather;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;

public class WeatherSearchFragment_ViewBinding implements Unbinder {
  private WeatherSearchFragment target;

  public WeatherSearchFragment_ViewBinding(WeatherSearchFragment target, View source) {
    this.target = target;

    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mCetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'mCetSearch'", CommonEditTextView.class);
  }

  @Override
  public void unbind() {
    WeatherSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind is detected.
    this.target = null;

    target.mRvCity = null;
    target.mCetSearch = null;
  }
}
