/*
 * Settings screen contract: a BasePageView typed to MenstrualPeriodSpec that adds no methods.
 */
package cn.selnorex.iting.mvp.menstrual;

import cn.selnorex.iting.mvp.base.BasePageView;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

public interface MenstrualSettingView extends BasePageView<MenstrualPeriodSpec> {
}
