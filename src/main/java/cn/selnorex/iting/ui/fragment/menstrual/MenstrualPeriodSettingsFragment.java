/*
 * Shows and edits a user's menstrual-cycle settings as grouped rows built in code. initView takes
 * the row descriptors from MenstrualPeriodSettingsHelper and draws them, and initData asks the
 * presenter to load the current MenstrualPeriodSpec. The presenter returns that spec through
 * updatePageData, which writes its values into the descriptors, redraws every row and reapplies
 * the reminders. Switch toggles and wheel picks edit the held spec in place and pass it back to
 * the presenter. Two flags make the following updatePageData post EventBus event 24 or 25 so other
 * screens can refresh.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.MenstrualGroupSettings;
import cn.selnorex.iting.bean.MenstrualSettingInfo;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.menstrual.MenstrualPeriodSettingsPresenter;
import cn.selnorex.iting.mvp.menstrual.MenstrualSettingView;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.view.CustomTextView;
import cn.selnorex.iting.view.SettingMenstrualView;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenstrualPeriodSettingsFragment extends MVPFragment<MenstrualPeriodSettingsPresenter> implements MenstrualSettingView, View.OnClickListener, OnWheelSelectListener {
    /**
     * The only view bound here; loadSettingsView empties and refills it on every redraw.
     */
    @BindView(R.id.ll_setting_container)
    LinearLayout mSettingContainer;

    /**
     * Null until the first updatePageData; toggle and wheel handlers edit this same object and
     * send it back, so it is shared state between UI events and presenter updates.
     */
    private MenstrualPeriodSpec mMenstrualPeriodSpec; // 经期设置
    /**
     * Three groups in the helper's fixed order; updatePageData reads items by position, so
     * reordering rows in the helper changes which spec field each row shows.
     */
    private List<MenstrualGroupSettings> allSettingInfos; // 所有的设置信息
    /**
     * Set after a wheel pick, so the next updatePageData posts event 24 to refresh the calendar.
     * It is reset once that event is posted.
     */
    private boolean isUpdatePeriodValue; // 判断当前是否更新月经、月经间隔值
    /**
     * Set after any switch toggle, so updatePageData posts event 25. It is checked only when
     * isUpdatePeriodValue is false, and it is reset once that event is posted.
     */
    private boolean isUpdateSymptomDisplay;// 判断当前是否更新开关显示


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual_settings;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    /**
     * The descriptors are drawn with their default state first; real values replace them only when
     * updatePageData arrives.
     */
    @Override
    public void initView() {
        initTitle();
        allSettingInfos = MenstrualPeriodSettingsHelper.getMenstrualGroupSettings(getActivity());
        loadSettingsView();
    }

    /**
     * No result returns here; the loaded spec comes back through updatePageData.
     */
    @Override
    public void initData() {
        getPresenter().loadPageData();
    }

    @Override
    public void updatePageData(MenstrualPeriodSpec periodSpec) {
        // 说明此时更新月经值：月经值，月经间隔值
        if (mMenstrualPeriodSpec != null && periodSpec != null && isUpdatePeriodValue) {
            EventBus.getDefault().post(new EventBusMsg(24)); // 更新经期日历View,通知日历页面更新
            isUpdatePeriodValue = false;
        } else if (mMenstrualPeriodSpec != null && periodSpec != null && isUpdateSymptomDisplay) {
            // 是否显示症状
            EventBus.getDefault().post(new EventBusMsg(25)); // 通知症状显示
            isUpdateSymptomDisplay = false;
        }
        // Replaced before the descriptors are filled, so later toggles and picks edit the newest
        // spec.
        mMenstrualPeriodSpec = periodSpec;
        LogUtil.w("fdf", "数据展示： " + periodSpec.toString());
        // Group 0 holds the two picker rows; for example menstruationDuration 5 shows as "5"
        // followed by the day string.
        allSettingInfos.get(0).menstrualSettingInfoList.get(0).setRightContent(periodSpec.menstruationDuration + getString(R.string.s_day));
        allSettingInfos.get(0).menstrualSettingInfoList.get(1).setRightContent(periodSpec.periodDuration + getString(R.string.s_day));
        // Group 1 rows are the three reminders, in helper order; a field value of 1 turns the
        // switch on and any other value turns it off.
        allSettingInfos.get(1).menstrualSettingInfoList.get(0).setSwitchState(periodSpec.startdayPush == 1);
        allSettingInfos.get(1).menstrualSettingInfoList.get(1).setSwitchState(periodSpec.startfertilePush == 1);
        allSettingInfos.get(1).menstrualSettingInfoList.get(2).setSwitchState(periodSpec.endfertilePush == 1);
        // Group 2 holds the seven display switches in helper order, flow through ovulation test;
        // showPhysiology and showPregnancy have no row here.
        allSettingInfos.get(2).menstrualSettingInfoList.get(0).setSwitchState(periodSpec.showFlow == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(1).setSwitchState(periodSpec.showDysmenorrhea == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(2).setSwitchState(periodSpec.showSymptom == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(3).setSwitchState(periodSpec.showMood == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(4).setSwitchState(periodSpec.showExcreta == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(5).setSwitchState(periodSpec.showSexual == 1);
        allSettingInfos.get(2).menstrualSettingInfoList.get(6).setSwitchState(periodSpec.showOvtest == 1);
        // A full rebuild is needed because the rows read descriptor state only when they are
        // created.
        loadSettingsView();

        // 设置所有提醒
        getPresenter().setAllReminders(periodSpec.startdayPush, periodSpec.startfertilePush, periodSpec.endfertilePush);
    }

    /**
     * The back icon's click goes to goBack().
     */
    private void initTitle() {
        getActionBar().showBackIcon().setTitle(R.string.settings)
                .setBackClickListener(v -> goBack());
    }

    /**
     * 加载设置项
     */
    private void loadSettingsView() {
        mSettingContainer.removeAllViews();
        LinearLayout.LayoutParams viewParamsMargin = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                PixeUtils.dip2px(getActivity(), 10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textDividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                PixeUtils.dip2px(getActivity(), 1));
        // The titles sit 10dp from the left and top of the card, and the divider is inset 20dp on
        // both sides.
        textParams.setMargins(PixeUtils.dip2px(getActivity(), 10), PixeUtils.dip2px(getActivity(), 10)
                , 0, 0);
        textDividerParams.setMargins(PixeUtils.dip2px(getActivity(), 20)
                , 0, PixeUtils.dip2px(getActivity(), 20), 0);
        for (int i = 0; i < allSettingInfos.size(); i++) {
            MenstrualGroupSettings groupSettings = allSettingInfos.get(i);
            View topView = new View(getActivity());
            mSettingContainer.addView(topView, viewParamsMargin); // 直接在 LinearLayout 添加就行了

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundResource(R.drawable.activity_tab_bg);
            // 标题 title
            CustomTextView itemTitle = new CustomTextView(getActivity());
            itemTitle.setText(groupSettings.groupTitle);
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            itemTitle.setTextColor(Color.WHITE);
            linearLayout.addView(itemTitle, textParams);
            // 分隔线
            TextView dividerView = new TextView(getActivity());
            dividerView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_setting_divider));
            linearLayout.addView(dividerView, textDividerParams);
            for (int j = 0; j < groupSettings.menstrualSettingInfoList.size(); j++) {
                SettingMenstrualView menstrualView = new SettingMenstrualView(getActivity(), groupSettings.menstrualSettingInfoList.get(j));
                // Row clicks go to onClick, which opens the pickers, and switch changes go to
                // OnSwitchCheck.
                setOnclickListener(menstrualView);
                menstrualView.setSwitchListener((v, settingInfo, openOrClose) -> OnSwitchCheck(v, settingInfo, openOrClose));
                menstrualView.hideBackground();
                // Every row except the last in its group gets a divider line; group 2's seven rows
                // show six.
                if (j < groupSettings.menstrualSettingInfoList.size() - 1) menstrualView.setIsShowDividerLine(true);
                linearLayout.addView(menstrualView);
            }
            mSettingContainer.addView(linearLayout, layoutParams);

            // 这一部分是显示，每一组设置项的解释
            View bottomView = new View(getActivity());
            mSettingContainer.addView(bottomView, viewParamsMargin);

            // 组别解释文本
            CustomTextView descTextView = new CustomTextView(getActivity());
            descTextView.setText(groupSettings.groupItemExplain);
            mSettingContainer.addView(descTextView);
            if (i == allSettingInfos.size() - 1) mSettingContainer.addView(new View(getActivity()), viewParamsMargin); // 底部留白处理;
        }
    }

    /**
     * Maps the row's setting type to one 0/1 field of the held spec, then sends the whole spec to
     * the presenter.
     */
    private void OnSwitchCheck(SettingMenstrualView view, MenstrualSettingInfo settingInfo, boolean openOrClose) {
        // Before the first load there is no spec to edit, so the toggle is dropped and nothing is
        // sent.
        if (mMenstrualPeriodSpec == null) return;
        switch (view.getSettingType()) {
            case 3:
                // 生理期推算
                mMenstrualPeriodSpec.showPhysiology = translate(openOrClose);
                break;
            case 4:
                // 妊娠期推算
                mMenstrualPeriodSpec.showPregnancy = translate(openOrClose);
                break;
            case 6:
                // 经期开始提示
                mMenstrualPeriodSpec.startdayPush = translate(openOrClose);
                break;


            case 8:
                // 经量显示
                mMenstrualPeriodSpec.showFlow = translate(openOrClose);
                break;
            case 9:
                // 痛经显示
                mMenstrualPeriodSpec.showDysmenorrhea = translate(openOrClose);
                break;
            case 10:
                // 症状
                mMenstrualPeriodSpec.showSymptom = translate(openOrClose);
                break;
            case 11:
                // 心情
                mMenstrualPeriodSpec.showMood = translate(openOrClose);
                break;
            case 12:
                // 分泌物
                mMenstrualPeriodSpec.showExcreta = translate(openOrClose);
                break;
            case 13:
                // 性生活
                mMenstrualPeriodSpec.showSexual = translate(openOrClose);
                break;
            case 14:
                // 排卵试验
                mMenstrualPeriodSpec.showOvtest = translate(openOrClose);
                break;
            case 15:
                // 生育期开始提醒
                mMenstrualPeriodSpec.startfertilePush = translate(openOrClose);
                break;
            case 16:
                // 生育期结束提醒
                mMenstrualPeriodSpec.endfertilePush = translate(openOrClose);
                break;
            default:
                break;
        }
        // Set even when the type matches no case, so the next updatePageData posts event 25 unless
        // a wheel pick is also pending.
        isUpdateSymptomDisplay = true; // 控制开关更新
        getPresenter().updateMenstrualPeriodSettings(mMenstrualPeriodSpec);
    }

    /**
     * Unboxes the flag: true becomes 1 and false becomes 0, the encoding the spec fields use.
     */
    private int translate(Boolean openOrClose) {
        return openOrClose ? 1 : 0;
    }

    private void setOnclickListener(View... views) {
        for (View v : views) v.setOnClickListener(this);
    }

    /**
     * Only the two picker rows, types 1 and 2, react to a click; the other rows' types fall
     * through the switch with no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v instanceof SettingMenstrualView) {
            SettingMenstrualView settingMenstrualView = (SettingMenstrualView) v;
            switch (settingMenstrualView.getSettingType()) {
                case 1:
                    showNumPickerDialog(21);
                    break;
                case 2:
                    showNumPickerDialog(22);
                    break;
            }
        } else if (id == R.id.iv_back) {
            finishActivity();
        }
    }

    /**
     * 展示数字选择器
     */
    private void showNumPickerDialog(int option) {
        switch (option) {
            case 21:
                // 经期长度
                this.showWheelSelectDialog(ConfigUtils.getMenstruationDurationIntervals(), Arrays.asList(getString(R.string.s_day)), null, this);
                mWheelSelectDialog.setWheelType(21);
                mWheelSelectDialog.setDesTitle(R.string.menstrual_duration);
                // Preselects the spec's current value as text in the first wheel, with unit index
                // 0, which is the only unit given.
                mWheelSelectDialog.setSelectPosition(mMenstrualPeriodSpec.menstruationDuration + "", 0);
                break;
            case 22:
                // 周期长度 - 就是月经间隔值
                this.showWheelSelectDialog(ConfigUtils.getPeriodDurationIntervals(), Arrays.asList(getString(R.string.s_day)), null, this);
                mWheelSelectDialog.setWheelType(22);
                mWheelSelectDialog.setDesTitle(R.string.period_duration);
                mWheelSelectDialog.setSelectPosition(mMenstrualPeriodSpec.periodDuration + "", 0);
                break;
        }
    }

    /**
     * Intentionally empty: only the final selection in onEndSelect changes the spec.
     */
    @Override
    public void onSelect(String id, String unitPosition, String wheelId) {

    }

    /**
     * The chosen id is parsed as a day count, so "28" from the period wheel sets periodDuration to
     * 28. The spec is then sent to the presenter.
     */
    @Override
    public void onEndSelect(String id, String unitPosition, String wheelId) {
        int wheelType = mWheelSelectDialog.getWheelType();
        switch (wheelType) {
            case 21:
                // 月经时长
                int menstruationDuration = Integer.parseInt(id);
                mMenstrualPeriodSpec.menstruationDuration = menstruationDuration;
                break;
            case 22:
                // 月经间隔长度
                int periodDuration = Integer.parseInt(id);
                mMenstrualPeriodSpec.periodDuration = periodDuration;
                break;
        }
        // Set regardless of which wheel closed, so the next updatePageData posts event 24 for the
        // calendar.
        isUpdatePeriodValue = true;
        getPresenter().updateMenstrualPeriodSettings(mMenstrualPeriodSpec);
    }

}
