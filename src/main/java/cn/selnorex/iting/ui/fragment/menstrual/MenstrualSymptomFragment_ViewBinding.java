/*
 * ButterKnife binding for the fragment: the constructor looks up rv_symptom_list in the root view
 * and assigns it to the fragment's field, failing if it is absent or not a RecyclerView; unbind
 * clears it.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class MenstrualSymptomFragment_ViewBinding implements Unbinder {
  private MenstrualSymptomFragment target;

  public MenstrualSymptomFragment_ViewBinding(MenstrualSymptomFragment target, View source) {
    this.target = target;

    target.mSymptomRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_symptom_list, "field 'mSymptomRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenstrualSymptomFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymptomRecyclerView = null;
  }
}
