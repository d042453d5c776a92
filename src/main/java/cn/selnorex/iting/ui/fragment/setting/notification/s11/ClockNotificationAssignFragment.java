/*
 * ClockNotificationAssignActivity.start passes a clock index and the current assignment; initData
 * reads them, and initView lists the assignment with a tip for the empty case. The contacts, apps
 * and everyone rows open ClockNotificationDetailsActivity with the whole assignment. Its result,
 * or a delete from the list's adapter, goes to saveAssignList as a new complete list. That method
 * sends ClockAssignCollection(index, list) through NotificationRepository and swaps the list in
 * only after the call succeeds. Back reports RESULT_OK to the caller.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.ClockAssignCollection;
import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ClockNotificationAssignAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.ui.activity.ClockNotificationDetailsActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ButtonUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.repository.NotificationRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What one clock position notifies: the assigned apps and contacts, with rows that open the
 * picker for contacts, apps or everyone. Every change is sent to the watch and then kept.
 */
public class ClockNotificationAssignFragment extends AppBaseFragment implements cn.selnorex.iting.listener.OnClickListener {

    /**
     * This is separate from ClockNotificationAssignActivity.REQUEST_CODE (1101), so
     * onActivityResult here answers only to the picker.
     */
    private static final int REQUEST_SELECT = 1102;

    @BindView(R.id.ll_assign_tip)
    LinearLayout mLlAssignTip;
    @BindView(R.id.rv_assigned_details)
    RecyclerView mRvAssignedInfos;
    @BindView(R.id.rl_open_contacts)
    RelativeLayout mRlOpenContacts;
    @BindView(R.id.rl_open_apps)
    RelativeLayout mRlOpenApps;
    @BindView(R.id.rl_open_everyone)
    RelativeLayout mRlOpenEveryOne;

    private int mClockIndex;
    /**
     * This code never edits the list in place: the picker and deletes work on copies, and only a
     * successful save replaces it.
     */
    private List<ClockNotification> mAssignedList;
    private ClockNotificationAssignAdapter mAdapter;
    private NotificationRepository mRepository;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clock_notification_details;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        mRepository = new NotificationRepository(PresenterAppContext.INSTANCE.getPowerContext());
        Intent intent = getActivity().getIntent();
        mClockIndex = intent.getIntExtra(ConstData.IntentKey.CLOCK_EDIT_INDEX, 0);
        mAssignedList = (List<ClockNotification>) intent.getSerializableExtra(ConstData.IntentKey.CLOCK_ASSIGNED_APPS_CONTACTS);
        // A missing extra becomes an empty list, so updateTip and the copies below never see null.
        if (mAssignedList == null) {
            mAssignedList = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.assigned_to, false);
        mRvAssignedInfos.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ClockNotificationAssignAdapter(getActivity(), mAssignedList).setItemClickListener(this);
        mRvAssignedInfos.setAdapter(mAdapter);
        // The tip shows only while nothing is assigned.
        updateTip();
    }

    @Override
    public void initEvent() {
        setOnclickListener(mRlOpenContacts, mRlOpenApps, mRlOpenEveryOne);
    }

    @Override
    public void clickView(View v) {
        // Fast double taps are ignored so that one tap cannot open the picker twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_open_contacts:
                openPicker(ClockNotification.TYPE_CONTACTS);
                break;
            case R.id.rl_open_apps:
                openPicker(ClockNotification.TYPE_APPS);
                break;
            case R.id.rl_open_everyone:
                openPicker(ClockNotification.TYPE_ALL_CALLS);
                break;
        }
    }

    /**
     * The picker starts from the whole current assignment, so picks of other kinds are kept.
     */
    private void openPicker(int type) {
        Intent intent = new Intent(getActivity(), ClockNotificationDetailsActivity.class);
        intent.putExtra(ConstData.IntentKey.CLOCK_SELECT_NOTIFICATION_TYPE, type);
        // A copy is passed, so the picker's choices do not touch mAssignedList until a save
        // succeeds.
        intent.putExtra(ConstData.IntentKey.CLOCK_SELECT_NOTIFICATION_DATA, (Serializable) new ArrayList<>(mAssignedList));
        ActivityUtils.startActivityForResult(this, intent, REQUEST_SELECT);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing intent or another request code leaves the assignment as it
        // is.
        if (requestCode != REQUEST_SELECT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker returns the complete new assignment under the same key. For example, [A, B]
        // plus C comes back as [A, B, C] and is sent whole.
        List<ClockNotification> list = (List<ClockNotification>) data.getSerializableExtra(ConstData.IntentKey.CLOCK_SELECT_NOTIFICATION_DATA);
        if (list != null) {
            saveAssignList(list);
        }
    }

    /**
     * 删除一项
     */
    @Override
    public void onClick(Object... args) {
        ClockNotification clockNotification = (ClockNotification) args[0];
        // Example: with [A, B], tapping delete on A sends [B]; if the save fails, the screen still
        // shows [A, B]. remove drops the first element equal to the tapped item.
        List<ClockNotification> list = new ArrayList<>(mAssignedList);
        list.remove(clockNotification);
        saveAssignList(list);
    }

    /**
     * Sends the new assignment to the watch and keeps it; the list on screen changes only when
     * that worked.
     */
    private void saveAssignList(final List<ClockNotification> list) {
        // Without Bluetooth nothing is sent and the screen keeps the old list.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        // The whole list is sent with the clock index, not just the change.
        mRepository.saveClockNotification(new ClockAssignCollection(mClockIndex, list), new BaseDataListener<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(false);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                closeLoadingDialog();
                // Only here does the assignment change, and the adapter and the tip follow it.
                mAssignedList = list;
                mAdapter.setData(mAssignedList);
                updateTip();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadingDialog();
                // On failure the old list stays on screen, so the user can try again.
                ViewUtils.showToastFailed();
            }
        });
    }

    private void updateTip() {
        mLlAssignTip.setVisibility(mAssignedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBackPressed() {
        // RESULT_OK is set on every back, whether anything changed or not, and no data intent is
        // attached.
        getActivity().setResult(Activity.RESULT_OK);
        finishActivity();
    }
}
