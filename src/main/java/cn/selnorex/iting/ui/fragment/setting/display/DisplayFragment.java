/*
 * Builds its switch list from the display cards of the watch type saved as bound, with the
 * menstrual card filtered for male users. It shows that list through a DisplayAdapter that reports
 * each toggle to onCheckCheckChanged. Each toggle updates the DisplayInfo, loads the saved
 * AllDisplayStateInfo, sets that type's flag and adjusts the saved order list. It then stores the
 * result through SharedPreferenceService and raises GlobalValue.isNeedUpdateDisplayCard.
 */
package cn.selnorex.iting.ui.fragment.setting.display;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.DisplayAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.listener.OnCheckButtonChangeListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页显示设置: one switch per card the bound watch offers. A card switched on goes to the end of
 * the home screen's order, one switched off leaves it; the home screen reloads its cards.
 */
public class DisplayFragment extends AppBaseFragment implements OnCheckButtonChangeListener<DisplayInfo> {

    @BindView(R.id.rv_display)
    RecyclerView mRvDisplay;

    /**
     * This is the same list object the adapter shows; onCheckCheckChanged reads its isState flags
     * in list order when it has to seed the saved order.
     */
    private List<DisplayInfo> mDisplayInfos;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_display;
    }

    @Override
    public void initData() {
        // Male users get no menstrual card: it is shown switched off.
        mDisplayInfos = ConfigUtils.filterManDisplayInfo(
                WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).getDisplayInfos(),
                SharedPreferenceService.isManRegister());
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.display);
        mRvDisplay.setLayoutManager(new LinearLayoutManager(getActivity()));
        DisplayAdapter adapter = new DisplayAdapter(getActivity(), mDisplayInfos);
        adapter.setOnDisplayChangeListener(this);
        mRvDisplay.setAdapter(adapter);
    }

    @Override
    public void clickView(View v) {
    }

    @Override
    public void onCheckCheckChanged(DisplayInfo displayInfo, boolean isChecked, View view, int position) {
        // The flag is set before the seed loop below reads it, so the card just toggled is counted
        // by its new state.
        displayInfo.setState(isChecked);
        AllDisplayStateInfo stateInfo = SharedPreferenceService.getAllDisplayStateInfo();
        // With nothing saved yet, a new AllDisplayStateInfo is used so that this toggle can still
        // be stored.
        if (stateInfo == null) {
            stateInfo = new AllDisplayStateInfo();
        }
        setTypeState(stateInfo, displayInfo.getType(), isChecked);
        List<Integer> displayTypes = stateInfo.getDisplayTypes();
        if (displayTypes == null) {
            // No order saved yet: it starts from the cards switched on now, in list order.
            displayTypes = new ArrayList<>();
            // Example: steps (0) and heart rate (5) are on and sleep (4) has just been switched
            // on. The loop gives [0, 4, 5], so on this path the card lands in list order rather
            // than at the end.
            for (DisplayInfo info : mDisplayInfos) {
                if (info.isState()) {
                    displayTypes.add(info.getType());
                }
            }
        } else if (isChecked) {
            // The contains check keeps types unique: [0, 5] with sleep switched on becomes [0, 5,
            // 4], and a repeated on-event for 4 leaves the list unchanged.
            if (!displayTypes.contains(displayInfo.getType())) {
                displayTypes.add(displayInfo.getType());
            }
        } else {
            // The Integer cast selects remove(Object), which drops the type by value. remove(int)
            // would treat the type as an index, so removing 5 from [0, 5, 4] would throw instead.
            displayTypes.remove((Integer) displayInfo.getType());
        }
        stateInfo.setDisplayTypes(displayTypes);
        SharedPreferenceService.saveAllDisplayStateInfo(stateInfo);
        // The flag is raised only after the save, so any reader that sees it finds the new state
        // already stored.
        GlobalValue.isNeedUpdateDisplayCard = true;
    }

    /**
     * Card types: 0 steps, 1 active time, 2 distance, 3 calorie, 4 sleep, 5 heart rate,
     * 6 exercise, 7 stress, 8 menstrual, 9 blood oxygen.
     */
    private static void setTypeState(AllDisplayStateInfo stateInfo, int type, boolean isShow) {
        // A type outside 0 to 9 sets no flag, but the caller still adds it to or removes it from
        // the order list.
        switch (type) {
            case 0:
                stateInfo.setShowStep(isShow);
                break;
            case 1:
                stateInfo.setShowActiveTime(isShow);
                break;
            case 2:
                stateInfo.setShowDistance(isShow);
                break;
            case 3:
                stateInfo.setShowCalorie(isShow);
                break;
            case 4:
                stateInfo.setShowSleep(isShow);
                break;
            case 5:
                stateInfo.setShowHeartRate(isShow);
                break;
            case 6:
                stateInfo.setShowExercise(isShow);
                break;
            case 7:
                stateInfo.setShowStress(isShow);
                break;
            case 8:
                stateInfo.setShowMenstrual(isShow);
                break;
            case 9:
                stateInfo.setShowBloodOxygen(isShow);
                break;
        }
    }
}
