/*
 * Binds twenty-one views of the crown settings layout into fields of CrownSettingFragment and
 * later releases them. The constructor looks up each view id under the source view and stores the
 * view on the fragment. unbind clears the same fields and drops the reference to the fragment. The
 * views form three parallel groups, top, middle and down, each with a type layout, tip text,
 * country text, description text, next arrow and add icon, plus a recycler list, a crown image and
 * a multi-crown layout. unbind may run only once per binding.
 */
package cn.selnorex.iting.ui.fragment.setting.crown;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CrownSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CrownSettingFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
   * id is absent under source or the view has another class. The layout must therefore hold every
   * id below with a matching widget type. Assignments run top to bottom, so a failure leaves the
   * earlier fields already set.
   */
  public CrownSettingFragment_ViewBinding(CrownSettingFragment target, View source) {
    this.target = target;

    target.recyclerCrownType = Utils.findRequiredViewAsType(source, R.id.rv_crown_type, "field 'recyclerCrownType'", RecyclerView.class);
    target.tvTypeDescriptionTop = Utils.findRequiredViewAsType(source, R.id.tv_type_description, "field 'tvTypeDescriptionTop'", TextView.class);
    target.layoutCrownTypeTop = Utils.findRequiredViewAsType(source, R.id.layout_crown_type, "field 'layoutCrownTypeTop'", LinearLayout.class);
    target.imgNextTop = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNextTop'", ImageView.class);
    target.tvCountryTop = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountryTop'", TextView.class);
    target.tvCrownTipTop = Utils.findRequiredViewAsType(source, R.id.tv_crown_tip, "field 'tvCrownTipTop'", TextView.class);
    target.imgCrownAddTop = Utils.findRequiredViewAsType(source, R.id.img_crown_add_top, "field 'imgCrownAddTop'", ImageView.class);
    target.imgCrownAddDown = Utils.findRequiredViewAsType(source, R.id.img_crown_add_down, "field 'imgCrownAddDown'", ImageView.class);
    target.imgCrownAddMiddle = Utils.findRequiredViewAsType(source, R.id.img_crown_add_middle, "field 'imgCrownAddMiddle'", ImageView.class);
    target.layoutCrownTypeDown = Utils.findRequiredViewAsType(source, R.id.layout_crown_type_down, "field 'layoutCrownTypeDown'", LinearLayout.class);
    target.tvCrownTipDown = Utils.findRequiredViewAsType(source, R.id.tv_crown_tip_down, "field 'tvCrownTipDown'", TextView.class);
    target.imgNextDown = Utils.findRequiredViewAsType(source, R.id.img_next_down, "field 'imgNextDown'", ImageView.class);
    target.tvCountryDown = Utils.findRequiredViewAsType(source, R.id.tv_country_down, "field 'tvCountryDown'", TextView.class);
    target.tvTypeDescriptionDown = Utils.findRequiredViewAsType(source, R.id.tv_type_description_down, "field 'tvTypeDescriptionDown'", TextView.class);
    target.crownMulti = Utils.findRequiredViewAsType(source, R.id.iv_crown_multi, "field 'crownMulti'", LinearLayout.class);
    target.imgCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'imgCrown'", ImageView.class);
    target.layoutCrownTypeMiddle = Utils.findRequiredViewAsType(source, R.id.layout_crown_type_middle, "field 'layoutCrownTypeMiddle'", LinearLayout.class);
    target.tvCrownTipMiddle = Utils.findRequiredViewAsType(source, R.id.tv_crown_tip_middle, "field 'tvCrownTipMiddle'", TextView.class);
    target.imgNextMiddle = Utils.findRequiredViewAsType(source, R.id.img_next_middle, "field 'imgNextMiddle'", ImageView.class);
    target.tvCountryMiddle = Utils.findRequiredViewAsType(source, R.id.tv_country_middle, "field 'tvCountryMiddle'", TextView.class);
    target.tvTypeDescriptionMiddle = Utils.findRequiredViewAsType(source, R.id.tv_type_description_middle, "field 'tvTypeDescriptionMiddle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the fragment into a local before clearing the field, so the fields below can still be
    // nulled after this.target becomes null.
    CrownSettingFragment target = this.target;
    // A second call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding the views after unbind. This list
    // must match the constructor's, field for field.
    target.recyclerCrownType = null;
    target.tvTypeDescriptionTop = null;
    target.layoutCrownTypeTop = null;
    target.imgNextTop = null;
    target.tvCountryTop = null;
    target.tvCrownTipTop = null;
    target.imgCrownAddTop = null;
    target.imgCrownAddDown = null;
    target.imgCrownAddMiddle = null;
    target.layoutCrownTypeDown = null;
    target.tvCrownTipDown = null;
    target.imgNextDown = null;
    target.tvCountryDown = null;
    target.tvTypeDescriptionDown = null;
    target.crownMulti = null;
    target.imgCrown = null;
    target.layoutCrownTypeMiddle = null;
    target.tvCrownTipMiddle = null;
    target.imgNextMiddle = null;
    target.tvCountryMiddle = null;
    target.tvTypeDescriptionMiddle = null;
  }
}
