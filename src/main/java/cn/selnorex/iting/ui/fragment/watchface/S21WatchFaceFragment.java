/*
 * Lists six groups of fixed S21 watch faces in a scrolling column and, when a face is tapped,
 * sends its date format, time format and background style to the watch. AppUtils supplies the
 * groups, choosing the Chinese set or the other set from the system locale. getWatchFaceId derives
 * the highlighted face from stored format and style values. The highlight is refreshed whenever
 * the watch answers a get or set request and each time the fragment is shown again.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.TimeSurfaceInfo;
import cn.selnorex.iting.listener.OnItemClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.S21WatchFaceItem;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;

import java.util.ArrayList;
import java.util.Locale;

public class S21WatchFaceFragment extends AppBaseFragment implements OnItemClickListener {

    @BindView(R.id.sv_s21_watchface)
    ScrollView mSvS21Watchface;

    @BindView(R.id.ll_watch_face_container)
    LinearLayout mLlWatchFaceContainer;

    /**
     * One view per group, built in initData and added to the container in initView; each group
     * forwards taps to this fragment.
     */
    private ArrayList<S21WatchFaceItem> s21WatchFaceItems;

    private static final String TAG = "S21WatchFaceFragment";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_s21_watchface;
    }

    @Override
    public void initData() {
        s21WatchFaceItems = getS21WatchFaceItems();
    }

    @Override
    public void initView() {
        setTitle(R.string.watchface, false);

        // The items must be in the container before the watch is queried, so the reply can update
        // their selection.
        loadDataToView();

        loadWatchFaceFromWatch();

    }


    @Override
    public void clickView(View view) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Returns to the top and re-reads the watch so the highlight matches settings changed
            // while the fragment was hidden.
            mSvS21Watchface.scrollTo(0, 0);
            loadWatchFaceFromWatch();
        }
    }

    private void loadDataToView() {
        for (int i = 0; i < s21WatchFaceItems.size(); i++) {
            mLlWatchFaceContainer.addView(s21WatchFaceItems.get(i));
            s21WatchFaceItems.get(i).setOnItemClickListener(S21WatchFaceFragment.this);
        }
        // Highlights from the stored values first, before the watch replies.
        updateSelectState(getWatchFaceId());
    }

    private void updateSelectState(int watchFaceId) {
        for (int i = 0; i < s21WatchFaceItems.size(); i++) {
            // Every group gets the same id and decides for itself whether it holds the selected
            // face.
            s21WatchFaceItems.get(i).updateSelectState(watchFaceId);
        }
    }

    private ArrayList<S21WatchFaceItem> getS21WatchFaceItems() {
        // Only a system language of zh selects the Chinese face set.
        boolean zh = "zh".equals(Locale.getDefault().getLanguage());
        ArrayList<ArrayList<TimeSurfaceInfo>> lists = AppUtils.getS21WatchFaceInfo(zh);
        // The source must hold at least six lists, or the get calls below throw
        // IndexOutOfBoundsException. The fourth and fifth groups share one title.
        ArrayList<S21WatchFaceItem> items = new ArrayList<>(lists.size());
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_time_battery, lists.get(0)));
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_date, lists.get(1)));
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_date_battery, lists.get(2)));
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_weeks_date_battery, lists.get(3)));
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_weeks_date_battery, lists.get(4)));
        items.add(new S21WatchFaceItem(getActivity(), R.string.s21_time_battery_date_bluetooth, lists.get(5)));
        return items;
    }


    private void loadWatchFaceFromWatch() {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            mBluetoothCall.getTimeSurfaceSetting(this);
        }
    }

    /**
     * Sends nothing when the Bluetooth checks fail, so no dialog is left open; 0xff fills every
     * slot besides the three taken from info.
     */
    private void sendWatchFace2Dev(TimeSurfaceInfo info) {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            showLoadingDialog();
            mBluetoothCall.setTimeSurfaceSetting(this,
                    info.getDateFormat(),
                    info.getTimeFormat(),
                    0xff,
                    0xff,
                    0xff, info.getBackgroundStyle(),
                    0xff, 0xff);
        }
    }


    @Override
    public void onBluetoothDisconnect(boolean isManual) {
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // The group passes the tapped face's TimeSurfaceInfo as data; any other type would throw
        // ClassCastException.
        TimeSurfaceInfo info = (TimeSurfaceInfo) data;
        sendWatchFace2Dev(info);
    }

    @Override
    public void onBluetoothSuccess(String command, Object[] data, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothSuccess(command, data, commandType);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        // Both replies re-read the stored values; only a set also shows a success toast.
        if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            updateSelectState(getWatchFaceId());
            ViewUtils.showToastSuccess();
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING) {
            updateSelectState(getWatchFaceId());
        }
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType commandType) {
        super.onBluetoothFail(command, commandType);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        ViewUtils.showToastFailed();
    }

    /**
     * 获取已保存的表盘背景
     */
    private int getWatchFaceId() {
        int dateFormat = mSpCall.getDateFormat();
        int timeFormat = mSpCall.getTimeFormat();
        // Stays 0 for any background style outside 0 to 5.
        int watchId = 0;
        int backStyle=mSpCall.getBackgroundStyle();
        // Each of styles 0 to 4 splits into two ids by one format value, e.g. style 1 gives 2 when
        // the date format is 5 and 3 otherwise; style 0 uses the time format instead.
        switch (backStyle) {
            case 0:
                watchId = timeFormat == 2 ? 0 : 1;
                break;
            case 1:
                watchId = dateFormat == 5 ? 2 : 3;
                break;
            case 2:
                watchId = dateFormat == 5 ? 4 : 5;
                break;
            case 3:
                watchId = dateFormat == 1 ? 6 : 7;
                break;
            case 4:
                watchId = dateFormat == 5 ? 8 : 9;
                break;
            case 5:
                // Style 5 splits on both values: time format 2 gives 10 with date format 1 and 12
                // otherwise, and any other time format gives 11 with date format 1 and 13
                // otherwise.
                watchId = timeFormat == 2 ? dateFormat == 1 ? 10 : 12 : dateFormat == 1 ? 11 : 13;
                break;
        }
        return watchId;
    }
}
