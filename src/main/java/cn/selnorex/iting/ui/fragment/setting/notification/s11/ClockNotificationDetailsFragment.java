/*
 * Lets the user pick apps or contacts for a clock notification category, stopping new picks once
 * six are selected, and hands the picks back to the calling activity. initData reads the category
 * type and current picks from the activity's intent. initView wires the list, letter bar and
 * search box and starts an asynchronous load through NotificationRepository. Taps toggle items in
 * the shared selection list, the letter bar and scroll listener keep the list and the shown letter
 * in step, and search filters the loaded list by name. A back press writes the selection into the
 * activity's intent as its result.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ClockNotificationAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.LetterView;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.helper.NotificationPresenterHelper;
import cn.selnorex.presenter.repository.NotificationRepository;
import cn.selnorex.presenter.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ClockNotificationDetailsFragment extends AppBaseFragment implements OnClickListener, LetterView.OnLetterClickListener, TextWatcher
        , TextView.OnEditorActionListener, CommonEditTextView.EditFocusChangeListener {

    private static final String TAG = "ClockNotificationDetailsFragment";

    @BindView(R.id.rv_apps_details)
    RecyclerView mRvAppsDetails;

    @BindView(R.id.letter_view)
    LetterView letterView;
    @BindView(R.id.notification_search)
    CommonEditTextView commonEditTextView;
    @BindView(R.id.tv_clean)
    TextView tvCancel;

    private List<ClockNotification> clockNotificationCacheList;
    /**
     * Full loaded list; it starts empty and is replaced by the repository result, so later reads
     * see the loaded data.
     */
    private List<ClockNotification> mAllClockNotificationList;
    /**
     * Selection received from the intent and returned on back press; onClick stops additions at
     * six entries.
     */
    private List<ClockNotification> mSelectClockNotificationList;

    private int mSelectNotificationType;

    private ClockNotificationAdapter mClockNotificationAdapter;

    /**
     * Maps each letter to its first list position, built from the loaded data; it stays null until
     * loading finishes.
     */
    private Map<String, Integer> letterIndexMap;
    private Map<String, Integer> appLogoMaps;
    private int currentPosition = 0;

    private NotificationRepository repository;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_details_apps;
    }

    @Override
    public void initData() {
        appLogoMaps = AppUtils.getSupportAppLogoMaps();
        repository = new NotificationRepository(PresenterAppContext.INSTANCE.getPowerContext());
        // Type 0, the default, is titled apps, 1 contacts, and 2 and 3 everyone, per setTitle; the
        // same value is passed to the repository as the category to load.
        mSelectNotificationType = getActivity().getIntent().getIntExtra("clock_select_notification_type", 0);
        // adjustClockNotification adds to and removes from this list in place, so it must be
        // non-null and modifiable.
        mSelectClockNotificationList = (List<ClockNotification>) getActivity().getIntent().getSerializableExtra("clock_select_notification_data");
        letterView.setLetterList(Arrays.asList(NotificationPresenterHelper.letters));
        clockNotificationCacheList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvAppsDetails.setLayoutManager(linearLayoutManager);
        mAllClockNotificationList = new ArrayList<>();

        mClockNotificationAdapter = new ClockNotificationAdapter(getActivity(), mAllClockNotificationList);
        mRvAppsDetails.setAdapter(mClockNotificationAdapter);
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle();
        setOnclickListener(tvCancel);
        mClockNotificationAdapter.setItemClickListener(this);
        letterView.setOnLetterClickListener(this);
        commonEditTextView.getInputEdit().addTextChangedListener(this);
        commonEditTextView.setFocusChangeListener(this);
        commonEditTextView.getInputEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        commonEditTextView.getInputEdit().setImeActionLabel(getString(R.string.search), EditorInfo.IME_ACTION_SEARCH);
        commonEditTextView.getInputEdit().setOnEditorActionListener(this);
        mRvAppsDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the letter bar on the first letter of the topmost visible item; -1 means
                // no item is visible, and an empty list is skipped.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                LogUtil.i(TAG, "firstPosition---" + firstPosition);
                if (firstPosition != -1 && mAllClockNotificationList.size() != 0) {
                    letterView.setLetter(NotificationPresenterHelper.getFirstLetter(mAllClockNotificationList.get(firstPosition)));
                }
            }
        });
        getClockNotificationContainer(mSelectNotificationType, mSelectClockNotificationList);
    }

    private void setTitle() {
        // Any type outside 0 to 3 leaves the title unset.
        switch (mSelectNotificationType) {
            case 0:
                setTitle(R.string.my_apps);
                break;
            case 1:
                setTitle(R.string.my_contacts);
                break;
            case 2:
            case 3:
                setTitle(R.string.everyone);
                break;
        }
    }

    @Override
    public void clickView(View view) {
        // Leaving search hides the clean button, brings back the letter bar, clears the query and
        // closes the keyboard, then shows the full list again.
        if (view.getId() == R.id.tv_clean) {
            tvCancel.setVisibility(View.GONE);
            letterView.setVisibility(View.VISIBLE);
            commonEditTextView.getInputEdit().clearFocus();
            commonEditTextView.clear();
            ToolUtils.INSTANCE.closeInputMethod(getActivity(), view);
            mClockNotificationAdapter.addData(mAllClockNotificationList);
        }
    }

    /**
     * 获取每个分类的内容
     *
     * @param selectType
     */
    private void getClockNotificationContainer(int selectType, List<ClockNotification> items) {
        // The loading dialog opens in onStart and closes in both onNext and onError, so a failed
        // load leaves the list empty without a stuck dialog.
        repository.getApplicationsOrContactList(getActivity(), selectType, items, appLogoMaps, new BaseDataListener<List<ClockNotification>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(false);
            }

            @Override
            public void onNext(List<ClockNotification> clockNotifications) {
                super.onNext(clockNotifications);
                closeLoadingDialog();
                // The field is repointed to the result, so search and the scroll listener work on
                // the loaded items.
                mAllClockNotificationList = clockNotifications;
                mClockNotificationAdapter.addData(mAllClockNotificationList);
                letterIndexMap = NotificationPresenterHelper.getLetterMap(clockNotifications);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                closeLoadingDialog();
            }
        });
    }

    private void adjustClockNotification(ClockNotification clockNotification) {
        // Called after the check flag has been flipped: an item that is now unchecked and in the
        // list is removed, and every other case adds it. Membership uses ClockNotification's
        // equals through contains.
        if (mSelectClockNotificationList.contains(clockNotification) && !clockNotification.isCheck()) {
            mSelectClockNotificationList.remove(clockNotification);
        } else {
            mSelectClockNotificationList.add(clockNotification);
        }
    }

    @Override
    public void onClick(Object[] data) {
        ClockNotification clockNotification = (ClockNotification) data[0];
        if (clockNotification != null) {
            // Example: with six picks, tapping an unchecked item does nothing, while tapping a
            // checked one unchecks it and removes it, leaving five.
            if (!clockNotification.isCheck() && mSelectClockNotificationList.size() >= 6) {
                return;
            }
            // The flag flips before adjustClockNotification because that method reads the new
            // state to decide between add and remove.
            clockNotification.setCheck(!clockNotification.isCheck());
            mClockNotificationAdapter.notifyDataSetChanged();
            adjustClockNotification(clockNotification);
        }
    }

    @Override
    protected void onBackPressed() {
        onResultData(mSelectClockNotificationList);
    }

    /**
     * 处理数据，返回给上一个页面
     *
     * @param list
     */
    private void onResultData(List<ClockNotification> list) {
        Activity activity = getActivity();
        // Without an activity there is no intent to carry the result, so the screen just closes.
        if (activity == null) {
            finishActivity();
            return;
        }
        Intent intent = activity.getIntent();
        // The selection goes into the activity's own intent under the same key it was read from,
        // and that intent is passed back as the result.
        intent.putExtra("clock_select_notification_data", (Serializable) list);
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }


    @Override
    public void onLetterClick(View view, String letter, int position) {
        if (letterIndexMap == null) {
            return;
        }
        // An unknown letter keeps the previous position, so the list scrolls back to the last
        // jumped-to entry.
        if (letterIndexMap.containsKey(letter)) {
            currentPosition = letterIndexMap.get(letter);
        }
        mRvAppsDetails.scrollToPosition(currentPosition);
        // scrollToPosition only brings the item into view; the offset call pins it to the top
        // edge.
        linearLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty change reruns the filter; clearing the text runs no filter, and the full
        // list returns through the clean button.
        if (TextUtils.isEmpty(s.toString())) {

        } else {
            findContainContent();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            tvCancel.setVisibility(View.VISIBLE);
            letterView.setVisibility(View.GONE);
            // Entering search empties the list until a query filters it, and swaps the letter bar
            // for the clean button.
            mClockNotificationAdapter.clearData();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), v);
        findContainContent();
        return false;
    }

    private void findContainContent() {
        clockNotificationCacheList.clear();
        // The match is a case-insensitive substring test; for example, the query "CAL" matches an
        // app named "Calendar".
        for (ClockNotification clockNotification : mAllClockNotificationList) {
            int type = clockNotification.getNotificationType();
            // contact types match by user name, apps by app name
            String name = (type == 1 || type == 3 || type == 2) ?
                    clockNotification.getUserName() : clockNotification.getAppName();
            if (name.toLowerCase().contains(commonEditTextView.getText().toLowerCase())) {
                clockNotificationCacheList.add(clockNotification);
            }
        }
        mClockNotificationAdapter.addData(clockNotificationCacheList);
    }
}
