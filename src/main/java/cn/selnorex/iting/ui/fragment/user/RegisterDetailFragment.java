/*
 * Lets the user fill in or edit a profile (name, sex, birthday, unit system, height, weight, head
 * photo), save it to the server, or delete the account. mEditType, read from the launching intent,
 * chooses between first-time registration (0), which takes its UserInfo from the intent and moves
 * on to device binding after saving, and editing (1), which loads the stored UserInfo, shows a
 * delete icon and finishes after saving. The picker dialogs share one mWheelSelectDialog whose
 * wheel type (0 birthday, 1 units, 2 height, 3 weight) tells onSelect and onEndSelect how to turn
 * the chosen strings into mUserInfo values, after which loadDataToView redraws the fields. Height
 * is held in centimetres and weight in kilograms, with imperial choices converted on the way in
 * and back out for display. Server replies arrive in onServerSuccess and onServerFail; a
 * successful edit is stored locally and pushed to a connected watch over Bluetooth.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.CommonUtils;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;
import cn.selnorex.iting.listener.OnTextSelectListener;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BitmapUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ServerUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CenterIconEditTextView;
import cn.selnorex.iting.view.SelectTextView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.mode.account.AccountEditNet;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.thirdpartyloginshare.ThirdPartLoginShareManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * @description: 填写用户资料
 */
public class RegisterDetailFragment extends AppBaseFragment implements OnWheelSelectListener, OnTextSelectListener, TextWatcher {
    final String TAG = "RegisterDetailFragment";

    @BindView(R.id.iv_head_icon)
    SimpleDraweeView mIvHeadIcon;
    @BindView(R.id.cet_name)
    CenterIconEditTextView mEctName;
    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.stv_sex)
    SelectTextView mStvSex;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_unit_system)
    TextView mTvUnitSystem;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlbirthday;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvEditSave;
    @BindView(R.id.btn_edit_userinfo)
    Button mBtnEditUserInfo;

    /**
     * 用户信息
     **/
    private UserInfo mUserInfo;
    /**
     * Snapshot cloned from mUserInfo in first-time mode, so saveUserInfoToServer can compare sex,
     * height and weight against the values the form opened with; it stays null in edit mode.
     */
    private UserInfo mOldUserInfo;
    /**
     * Absolute path of the cropped head photo in the app files directory; loadHeadPhoto shows it
     * in preference to the server icon, and it is passed along when the profile is uploaded.
     */
    private String mCropPath;
    /**
     * 0 means first-time registration and 1 means editing an existing profile; it is set only in
     * initData from the "user_edit_type" intent extra.
     */
    private int mEditType = 0;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_detail;
    }

    /**
     * The back icon, delete icon and save-button swap all depend on mEditType, which only initData
     * sets, so they take effect only if initData has already run.
     */
    @Override
    public void initView() {
        if (mEditType == 1) {
            showBackIcon();
        }
        setTitle(R.string.user, false);
        loadDataToView();
        loadHeadPhoto();
        initEditTypeShow();
    }

    /**
     * Only in first-time mode is mUserInfo taken from the intent; in edit mode it stays null here
     * and loadDataToView later falls back to the stored UserInfo.
     */
    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            mEditType = intent.getIntExtra("user_edit_type", 0);
            if (mEditType == 0) {//初次填写个人资料
                mUserInfo = (UserInfo) intent.getSerializableExtra("register_user_info");
                // If cloning throws, the stack trace is printed and mOldUserInfo stays null.
                try {
                    mOldUserInfo = mUserInfo.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every clickable view goes through clickView; the name field also reports each edit through
     * afterTextChanged, and the sex selector reports through onTextSelect.
     */
    @Override
    public void initEvent() {
        setOnclickListener(mIvHeadIcon, mBtnSave, mLlbirthday, mTvUnitSystem, mTvWeight, mTvHeight, mIvEditSave, mBtnEditUserInfo);
        mEctName.getInputEditText().addTextChangedListener(this);
        mEctName.getInputEditText().setImeActionLabel(getString(R.string.finish), EditorInfo.IME_ACTION_DONE);
        mEctName.getInputEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning true consumes the Done action after the keyboard is hidden and focus is
        // cleared, so the action goes no further.
        mEctName.getInputEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ToolUtils.INSTANCE.closeInputMethod(getActivity(), v);
                v.clearFocus();
                return true;
            }
        });
        mStvSex.setSelectListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEctName.getInputEditText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The keyboard is hidden and the name field loses focus before any action, so a dialog never
     * opens over an active input.
     */
    @Override
    public void clickView(View v) {
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), v);
        mEctName.getInputEditText().clearFocus();
        switch (v.getId()) {
            case R.id.iv_head_icon:
                showAlbumCameraSelectDialog();
                break;
            // Save and edit-save run the same upload path; initEditTypeShow decides which of the
            // two buttons is visible.
            case R.id.btn_save:
                saveUserInfoToServer();
                break;
            case R.id.btn_edit_userinfo:
                saveUserInfoToServer();
                break;
            case R.id.iv_title_right_first://删除账号
                LogUtil.i(TAG, "删除账户");
                showDeleteTipDialog();
                break;
            case R.id.ll_birthday:
                showBirthdayDialog();
                break;
            case R.id.tv_unit_system:
                showUnitSystemSelectDialog();
                break;
            case R.id.tv_height:
                showHeightDialog();
                break;
            case R.id.tv_weight:
                showWeightDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. Codes 1000 and 1001 both deliver a picked image in
     * mCameraAlbumSelectFile, which is then sent to cropping; 1002 is the crop result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                case 1001:
                    // If no file was picked or it is gone, the result is only logged and no crop
                    // starts.
                    if (mCameraAlbumSelectFile != null && mCameraAlbumSelectFile.exists()) {
                        int[] widthHeight = BitmapUtils.getWidthHeight(mCameraAlbumSelectFile.getAbsolutePath());
                        // Images smaller than 100 pixels on either side are rejected, for example
                        // 120x80 fails because the height is below 100.
                        if (widthHeight[0] >= 100 && widthHeight[1] >= 100) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // A random UUID file name gives each crop a fresh output file; the
                            // crop asks for 300x300 at a 1.0 aspect ratio.
                            File file = new File(activity.getFilesDir(), UUID.randomUUID().toString() + ".jpg");
                            mCropPath = file.getAbsolutePath();
                            ActivityUtils.goToCropActivity(this, mCameraAlbumSelectFile.getAbsolutePath(), 300, 300, mCropPath, 1.0f, true);
                        } else {
                            // The too-small toast is posted after a 500 ms delay rather than shown
                            // at once.
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ViewUtils.showToast(getString(R.string.head_photo_too_small), false);
                                }
                            }, 500);
                        }
                    } else {
                        LogUtil.i(TAG, "未选取照片或者照片不存在");
                    }
                    break;
                // The crop has written to mCropPath, so reloading the head photo now shows the
                // local file.
                case 1002:
                    loadHeadPhoto();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First of two confirmation dialogs; only OK on this one and then OK on
     * showRealDeleteTipDialog reaches deleteAccount, and cancelling either does nothing.
     */
    private void showDeleteTipDialog() {
        CommonTipDialog dialog = new CommonTipDialog(getActivity());
        dialog.setCustomTitle(R.string.account_delete_attention);
        dialog.setDes(R.string.account_delete_tip);
        dialog.setOKText(R.string.account_delete);
        dialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount));
        dialog.setDialogListener(new OnCommonTipDialogListener() {
            @Override
            public void onOK() {
                showRealDeleteTipDialog();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void showRealDeleteTipDialog() {
        CommonTipDialog dialog = new CommonTipDialog(getActivity());
        dialog.setCustomTitle(R.string.account_confirm_delete);
        dialog.setDes(R.string.account_delete_tip);
        dialog.setOKText(R.string.account_delete);
        dialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount));
        dialog.setDialogListener(new OnCommonTipDialogListener() {
            @Override
            public void onOK() {
                deleteAccount();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Redraws every field from mUserInfo and is called again after each wheel choice. For imperial
     * units height is shown as "ft,in" and weight as pounds rebuilt from whole pounds plus tenths.
     */
    private void loadDataToView() {
        // In edit mode nothing was passed in, so the stored UserInfo is loaded here on first use.
        if (mUserInfo == null) {
            mUserInfo = SharedPreferenceService.getUserInfo();
        }
        if (mUserInfo != null) {
            mEctName.setInputText(mUserInfo.getUserName());
            mStvSex.setSelectIndex(mUserInfo.getSex());
            mTvDate.setText(mUserInfo.getBirthday());
            // Unit type 0 is metric and shows the stored centimetre and kilogram values through
            // UnitUtils; any other value takes the imperial branch.
            if (mUserInfo.getUnitType() == 0) {
                mTvUnitSystem.setText(R.string.metric_system);
                mTvHeight.setText(UnitUtils.getShowHeight((int) mUserInfo.getHeight(), mUserInfo.getUnitType()));
                mTvWeight.setText(UnitUtils.getShowWeight(mUserInfo.getWeight(), mUserInfo.getUnitType()));

            } else {
                mTvUnitSystem.setText(R.string.british_system);
                // getShowFtInHeight returns feet at index 0 and inches at index 1, giving text
                // such as "5,7" followed by the ft/in unit string.
                int[] showFtInHeight = UnitUtils.getShowFtInHeight(mUserInfo.getHeight());
                int ft = showFtInHeight[0];
                int in = showFtInHeight[1];
                mTvHeight.setText(ft + "," + in + " " + getString(R.string.unit_ft_in));
                int[] showFtInWeight = UnitUtils.getShowFtInWeight(mUserInfo.getWeight());
                int lb = showFtInWeight[0];
                int tenthLb = showFtInWeight[1];
                // Whole pounds and tenths are recombined, so 154 and 3 give 154.3 before
                // formatting.
                mTvWeight.setText(UnitUtils.getShowWeight(lb + tenthLb / 10.0f, mUserInfo.getUnitType()));
            }
        }
    }

    /**
     * In edit mode the delete icon appears in the title bar and the edit-save button replaces the
     * save button.
     */
    private void initEditTypeShow() {
        if (mEditType == 1) {
            showRightFirstIcon(R.mipmap.icon_delete);
            mBtnEditUserInfo.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.GONE);
            mBtnEditUserInfo.setText(R.string.save);
        }
    }

    /**
     * A crop file that exists wins; otherwise the server icon URL is built by prefixing
     * ServerVal.host to the relative icon path.
     */
    private void loadHeadPhoto() {
        if (mCropPath != null && new File(mCropPath).exists()) {
            mIvHeadIcon.setImageURI(Uri.fromFile(new File(mCropPath)));
        } else if (mUserInfo != null) {
            mIvHeadIcon.setImageURI(ServerVal.host + mUserInfo.getIconUrl());
        }
    }

    /**
     * The request is sent only when showNetWorkTip returns true; the reply arrives in
     * onServerSuccess or onServerFail as ACCOUNT_DELETE.
     */
    private void deleteAccount() {
        postCountEvent("setting_UserEdit_click_DeleteAccount");
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            mServerCall.deleteAccount(mUserInfo.getAccountId(), this);
        }
    }

    /**
     * An empty or blank nickname is rejected with a toast before anything else. In first-time mode
     * a tip dialog may appear first, and there only its cancel button continues to the upload.
     */
    private void saveUserInfoToServer() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String userName = mEctName.getInputText().trim();
        if (TextUtils.isEmpty(userName)) {
            ViewUtils.showToast(R.string.enter_nick_name_tip);
            return;
        }
        mUserInfo.setUserName(userName);
        // In first-time mode the tip appears if sex is unchanged, or height is within 0.01 of the
        // original, or weight is within 0.01 of the original; otherwise the upload starts
        // directly. For example, changing only the weight still matches on sex and shows the tip.
        if (mEditType == 0 && (mOldUserInfo.getSex() == mUserInfo.getSex() ||
                (Math.abs(mOldUserInfo.getHeight() - mUserInfo.getHeight()) < 0.01f) || (Math.abs(mOldUserInfo.getWeight() - mUserInfo.getWeight()) < 0.01f))) {
            CommonTipDialog dialog = new CommonTipDialog(getActivity());
            dialog.setDes(R.string.user_register_tip);
            dialog.setOKText(R.string.yes);
            dialog.setCancelText(R.string.no);
            dialog.setOKTextColor(ContextCompat.getColor(getActivity(), R.color.colorDeleteAccount));
            dialog.goneTitle();
            dialog.setDialogListener(new OnCommonTipDialogListener() {
                @Override
                public void onOK() {
                }

                // The cancel ("no") button proceeds with the upload; the OK ("yes") handler is
                // empty, so no request is sent from it.
                @Override
                public void onCancel() {
                    uploadUserInfoToServer();
                }
            });
            dialog.show();

        } else {
            uploadUserInfoToServer();
        }
    }

    /**
     * The profile and the crop path are sent through ServerUtils; the reply comes back as
     * ACCOUNT_EDIT.
     */
    private void uploadUserInfoToServer() {
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            ServerUtils.uploadUserInfoToServer(mUserInfo, mCropPath, mServerCall, this);
        }
    }

    /**
     * The birthday must be stored as year-month-day split by "-" for the three parsed parts used
     * here.
     */
    private void showBirthdayDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String[] split = mUserInfo.getBirthday().split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so "1990-05-07" sets year 1990, month 4, day 7; the day
        // list is built for that month.
        calendar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));

        List<String> dayList = DateUtils.getDayList(calendar);
        List<String> monthList = Arrays.asList(ToolUtils.INSTANCE.getMonthShortArray(activity));
        List<String> yearList = new ArrayList<>(120);
        // Years run from 1900 to Configs.MAX_YEAR inclusive on the third wheel.
        for (int y = 1900; y <= Configs.MAX_YEAR; y++) {
            yearList.add(y + "");
        }
        showWheelSelectDialog(dayList, monthList, yearList, this);
        mWheelSelectDialog.setWheelType(0);
        mWheelSelectDialog.setDesTitle(R.string.birthday);
        // Parsing the day and turning it back into text drops a leading zero, so "07" selects "7";
        // the month is selected by its short name at index month minus one.
        mWheelSelectDialog.setSelectPosition(Integer.valueOf(split[2]) + "", 0);
        mWheelSelectDialog.setSelectPosition(monthList.get(Integer.valueOf(split[1]) - 1), 1);
        mWheelSelectDialog.setSelectPosition(split[0] + "", 2);
    }

    private void showUnitSystemSelectDialog() {
        if (getActivity() == null) {
            return;
        }
        // 0 公制 ,1 英制,
        List<String> unitlist = Arrays.asList(getString(R.string.british_system), getString(R.string.metric_system));
        showWheelSelectDialog(unitlist, null, null, this);
        mWheelSelectDialog.setWheelType(1);
        mWheelSelectDialog.setDesTitle(R.string.units);
        // The list puts the British system at position 0 and metric at 1, so metric (unit type 0)
        // selects position 1 and imperial (1) selects position 0.
        if (mUserInfo.getUnitType() == 0) {
            mWheelSelectDialog.setSelectPosition(1, 0);
        } else if (mUserInfo.getUnitType() == 1) {
            mWheelSelectDialog.setSelectPosition(0, 0);
        }
    }

    /**
     * Metric offers whole centimetres from 60 to 244; imperial offers "ft,in" entries from "2,0"
     * to "8,0", each preselected from the current height.
     */
    private void showHeightDialog() {
        if (mUserInfo.getUnitType() == 0) {
            List<String> list = new ArrayList<>(175);
            for (int cm = 60; cm <= 244; cm++) {
                list.add(cm + "");
            }
            showWheelSelectDialog(list, Collections.singletonList(getString(R.string.unit_cm)), null, this);
            mWheelSelectDialog.setWheelType(2);
            mWheelSelectDialog.setDesTitle(R.string.height);
            mWheelSelectDialog.setSelectPosition((int) mUserInfo.getHeight() + "", 0);
        } else {
            List<String> list = new ArrayList<>(81);
            for (int ft = 2; ft <= 8; ft++) {
                for (int in = 0; in <= 11; in++) {
                    list.add(ft + "," + in);
                    // The inner loop stops right after "8,0", so 8 feet has no inch values above
                    // zero and the imperial list holds 73 entries.
                    if (ft == 8 && in == 0) {
                        break;
                    }
                }
            }
            showWheelSelectDialog(list, Collections.singletonList(getString(R.string.unit_ft_in)), null, this);
            mWheelSelectDialog.setWheelType(2);
            mWheelSelectDialog.setDesTitle(R.string.height);
            int[] showFtInHeight = UnitUtils.getShowFtInHeight(mUserInfo.getHeight());
            int ft = showFtInHeight[0];
            int in = showFtInHeight[1];
            mWheelSelectDialog.setSelectPosition(ft + "," + in, 0);
        }
    }

    /**
     * Both branches use a whole-number wheel plus a tenths wheel; metric runs 30 to 400 kg and
     * imperial 70 to 882 lb, preselected from the stored kilograms.
     */
    private void showWeightDialog() {
        if (mUserInfo.getUnitType() == 0) {
            List<String> kgList = new ArrayList<>(270);
            for (int kg = 30; kg <= 400; kg++) {
                kgList.add(kg + "");
            }
            List<String> gList = new ArrayList<>();
            for (int g = 0; g <= 9; g++) {
                // Tenths are stored as ".0" to ".9" so onEndSelect can join them with the whole
                // number, for example "72" and ".5" give "72.5".
                gList.add(".".concat(g + ""));
            }
            showWheelSelectDialog(kgList, gList, Collections.singletonList(getString(R.string.unit_kg)), this);
            mWheelSelectDialog.setWheelType(3);
            mWheelSelectDialog.setDesTitle(R.string.weight);
            int[] showMetricWeight = UnitUtils.getShowMetricWeight(mUserInfo.getWeight());
            int kg = showMetricWeight[0];
            int g = showMetricWeight[1];
            mWheelSelectDialog.setSelectPosition(kg + "", 0);
            mWheelSelectDialog.setSelectPosition(g, 1);
        } else {
            List<String> lbList = new ArrayList<>(812);
            List<String> gList = new ArrayList<>();
            for (int g = 0; g <= 9; g++) {
                gList.add(".".concat(g + ""));
            }
            for (int lb = 70; lb <= 882; lb++) {
                lbList.add(lb + "");
            }
            showWheelSelectDialog(lbList, gList, Collections.singletonList(getString(R.string.unit_lbs)), this);
            mWheelSelectDialog.setWheelType(3);
            mWheelSelectDialog.setDesTitle(R.string.weight);
            int[] showFtInWeight = UnitUtils.getShowFtInWeight(mUserInfo.getWeight());
            int lb = showFtInWeight[0];
            int g = showFtInWeight[1];
            mWheelSelectDialog.setSelectPosition(lb + "", 0);
            mWheelSelectDialog.setSelectPosition(g, 1);
        }
    }

    /**
     * Swaps the day wheel for one matching the given month while keeping the chosen day, so the
     * list follows month and year changes.
     */
    private void updateDayList(Calendar calendar, String day) {
        List<String> dayList = DateUtils.getDayList(calendar);
        mWheelSelectDialog.setFirstList(dayList, day);
    }

    /**
     * Edit mode simply closes; first-time mode records whether the saved profile has sex 0, opens
     * device binding and closes every other activity.
     */
    private void goToNextActivity() {
        if (mEditType == 1) {
            finishActivity();
        } else if (mEditType == 0) {
            // Reads the copy stored in onServerSuccess just before this call, not mUserInfo
            // directly.
            boolean isManRegister = SharedPreferenceService.getUserInfo().getSex() == 0;
            SharedPreferenceService.setIsManRegister(isManRegister);
            ActivityUtils.startActivity(this, DeviceBindActivity.class);
            ActivityUtils.finishOtherActivities(DeviceBindActivity.class);
        }
    }

    /**
     * Only edit mode closes the screen here; in first-time mode this override takes no action.
     */
    @Override
    protected void onBackPressed() {
        LogUtil.i(TAG, "onBackPressed");
        if (mEditType == 1) {
            finishActivity();
        }
    }

    /**
     * Both branches run only when checkIsActivite passes and an activity is still attached, and
     * the loading dialog is closed first.
     */
    @Override
    public void onServerSuccess(PVServerCallback.RequestType t, BaseResponse response) {
        super.onServerSuccess(t, response);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        if (getActivity() == null) {
            return;
        }
        if (t == PVServerCallback.RequestType.ACCOUNT_EDIT) {
            ViewUtils.showToast(R.string.s_successful);
            // A non-empty icon URL from the reply replaces the local one, so the stored profile
            // points at the uploaded photo.
            String icon = ((AccountEditNet) response).getIconurl();
            if (!TextUtils.isEmpty(icon)) {
                mUserInfo.setIconUrl(icon);
            }
            SharedPreferenceService.saveUserInfo(mUserInfo);
            ServerUtils.updateDisplayCardsState(mUserInfo);
            SharedPreferenceService.setAutoLogin(true);
            // The watch-sync flag is set before any Bluetooth command and is cleared only in
            // onBluetoothSuccess for SET_USER_INFO, so it stays set if the watch is not connected
            // or the command fails.
            SharedPreferenceService.setSyncUserInfoToWatch(true);
            // With a connected device the unit system is sent first, then sex, age, height and
            // weight.
            if (BluetoothUtils.checkBluetoothConnectState(false)) {
                mBluetoothCall.setUnit(this, mUserInfo.getUnitType()); //设置单位
                mBluetoothCall.setUserInfo(this, mUserInfo.getSex(), CommonUtils.getUserAge(), mUserInfo.getHeight(), mUserInfo.getWeight()); //设置用户信息
            }
            LogUtil.i(TAG, "更新用户信息成功");
            goToNextActivity();
        } else if (t == PVServerCallback.RequestType.ACCOUNT_DELETE) {
            LogUtil.i(TAG, "账户删除成功");
            // Third-party login type 2 also triggers signOutGoogle before the local state is
            // reset.
            if (mUserInfo.isThridLogin() && mUserInfo.getThridLoginType() == 2) {
                ThirdPartLoginShareManager.INSTANCE.signOutGoogle();
            }
            BluetoothUtils.resetBluetooth();
            SharedPreferenceService.setAutoLogin(false);
            SharedPreferenceService.setRememberPassword(false);
            // Third-party logins remove only this user's stored data; other logins clear all
            // stored user data. The bound device is then cleared and only the login screen is
            // left.
            if (SharedPreferenceService.isThirdLogin()) {
                SharedPreferenceService.deleteUserInfo(mUserInfo);
            } else {
                SharedPreferenceService.deleteAllUserInfo();
            }
            SharedPreferenceService.saveBindDeviceInfo(null);
            ActivityUtils.startActivity(this, LoginActivity.class);
            ActivityUtils.finishOtherActivities(LoginActivity.class);
        }

    }

    @Override
    public void onServerFail(PVServerCallback.RequestType t, int serverFailType, String exception, int msgCode) {
        super.onServerFail(t, serverFailType, exception, msgCode);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();
        if (getActivity() == null) {
            return;
        }
        // A negative msgCode shows the generic failure text; otherwise msgCode itself is used as
        // the string resource to show.
        ViewUtils.showToast(msgCode < 0 ? R.string.s_failed : msgCode);
    }

    /**
     * Called while the wheels move; only the birthday wheel reacts, by rebuilding the day list for
     * the chosen month and year.
     */
    @Override
    public void onSelect(String first, String second, String third) {
        LogUtil.i(TAG, "onSelect->:" + first + "," + second + "," + third);
        if (mWheelSelectDialog.getWheelType() == 0) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            List<String> monthList = Arrays.asList(ToolUtils.INSTANCE.getMonthShortArray(activity));
            // Day 1 is set so a lenient Calendar cannot roll over, for example today being the
            // 31st with February chosen would otherwise land in March.
            calendar.set(Integer.valueOf(third), monthList.indexOf(second), 1);
            updateDayList(calendar, first);
        }

    }

    /**
     * Called when a choice is confirmed; the wheel type set when the dialog opened decides how
     * first, second and third are read.
     */
    @Override
    public void onEndSelect(String first, String second, String third) {
        LogUtil.i(TAG, "onEndSelect->:" + first + "," + second + "," + third);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mWheelSelectDialog.getWheelType() == 0) {
            // The month is found by its short name, so "Mar" at index 2 gives 3, and the day
            // string is parsed; both go through addZero before joining in year-month-day order to
            // match the "yyyy-MM-dd" pattern.
            String date = third + "-" + FormatUtils.addZero(Arrays.asList(ToolUtils.INSTANCE.getMonthShortArray(activity)).indexOf(second) + 1) + "-"
                    + FormatUtils.addZero(Integer.parseInt(first));
            // A date after today is refused with a toast and the birthday is left unchanged.
            if (DateUtils.isLargeThanToday(date, "yyyy-MM-dd")) {
                ViewUtils.showToast(R.string.sel_date_grater_than_today);
                return;
            }
            mUserInfo.setBirthday(date);
            mTvDate.setText(mUserInfo.getBirthday());
        } else if (mWheelSelectDialog.getWheelType() == 1) {
            // The index is looked up in R.array.unit_types; a missing name becomes 0, and any
            // value other than 1 is also forced to 0, so only 0 or 1 is stored.
            List<String> unitList = Arrays.asList(getResources().getStringArray(R.array.unit_types));
            int index = unitList.indexOf(first); //0 公制 ,1 英制
            if (index < 0) {
                index = 0;
            }
            if (index != 1) {
                index = 0;
            }
            mUserInfo.setUnitType(index);
            // Height and weight units follow the overall unit type, so all three stay equal.
            mUserInfo.setHeightUnit(index);
            mUserInfo.setWeightUnit(index);
            loadDataToView();
        } else if (mWheelSelectDialog.getWheelType() == 2) {
            // Metric picks are whole centimetres; imperial picks are "ft,in" strings converted to
            // centimetres.
            if (mUserInfo.getUnitType() == 0) {
                mUserInfo.setHeight(Float.valueOf(first));
            } else {
                String[] split = first.split(",");
                // For example "5,7" gives 5 * 12 + 7 = 67 inches before conversion.
                int totalInch = Integer.parseInt(split[0]) * 12 + Integer.parseInt(split[1]);
                float height = UnitUtils.inToCm(totalInch);
                mUserInfo.setHeight(height);
            }
            loadDataToView();
        } else if (mWheelSelectDialog.getWheelType() == 3) {
            if (mUserInfo.getUnitType() == 0) {
                // The whole and tenths strings are joined and parsed, so "72" and ".5" become 72.5
                // kg; imperial values are converted from pounds to kilograms first.
                mUserInfo.setWeight(Float.valueOf(first + second));
            } else {
                mUserInfo.setWeight(UnitUtils.PoundToKg(Float.valueOf(first + second)));
            }
            loadDataToView();
        }

    }

    /**
     * Stores the selector index as sex, the same value loadDataToView uses to preselect it, then
     * hides the keyboard.
     */
    @Override
    public void onTextSelect(int sex) {
        mUserInfo.setSex(sex);
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEctName.getInputEditText());
        mEctName.getInputEditText().clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the working profile's name in step with every edit; saving trims and checks it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mUserInfo.setUserName(mEctName.getInputText().trim());
    }

    /**
     * Only a confirmed SET_USER_INFO clears the pending watch-sync flag set after a successful
     * edit.
     */
    @Override
    public void onBluetoothSuccess(String version, Object[] params, PVBluetoothCallback.BluetoothCommandType mBluetoothCommandType) {
        if (mBluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_USER_INFO) {
            SharedPreferenceService.setSyncUserInfoToWatch(false);
        }
    }

    /**
     * A failed SET_UNIT is only logged; the watch-sync flag is left unchanged.
     */
    @Override
    public void onBluetoothFail(String version, PVBluetoothCallback.BluetoothCommandType mBluetoothCommandType) {
        if (mBluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_UNIT) {
            LogUtil.e(TAG, "设置单位失败");
        }
    }
}
