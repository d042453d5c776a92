/*
 * Lets the user assign functions to a watch's crown buttons and keeps the screen and the watch in
 * step. On start it asks the watch over Bluetooth for the current assignments; onCrownTypeObtain
 * passes them through updateBlueResult, which marks grid entries, records each button's grid index
 * and redraws the label panels. Tapping a grid item (single-crown devices), dropping an item on a
 * plus icon, or tapping a plus icon to clear it all change the selection state in crownTypeList
 * first and then send the result through sendCrownTypeSwitch. Picking the second-timezone function
 * first opens a city picker, and onActivityResult completes that assignment and sends the chosen
 * timezone.
 */
package cn.selnorex.iting.ui.fragment.setting.crown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.bluetooth.mode.CustomizeButtonBT;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.CrownTypeAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.bean.CrownTypeBean;
import cn.selnorex.iting.device.base.MovementDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.SecondTimezoneActivity;
import cn.selnorex.iting.ui.fragment.watchface.CustomDialFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.logic.CrownSettingBlueManager;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CrownSettingFragment extends AppBaseFragment implements CrownSettingBlueManager.OnCrownSettingBlueListener, View.OnDragListener {

	public static String TAG = CustomDialFragment.class.getSimpleName();

	@BindView(R.id.rv_crown_type)
	RecyclerView recyclerCrownType;

	@BindView(R.id.iv_crown)
	ImageView imgCrown;

	@BindView(R.id.img_crown_add_top)
	ImageView imgCrownAddTop;

	@BindView(R.id.img_crown_add_down)
	ImageView imgCrownAddDown;

	@BindView(R.id.img_crown_add_middle)
	ImageView imgCrownAddMiddle;

	@BindView(R.id.img_next)
	ImageView imgNextTop;

	@BindView(R.id.img_next_middle)
	ImageView imgNextMiddle;

	@BindView(R.id.img_next_down)
	ImageView imgNextDown;

	@BindView(R.id.iv_crown_multi)
	LinearLayout crownMulti;

	@BindView(R.id.tv_type_description)
	TextView tvTypeDescriptionTop;

	@BindView(R.id.tv_type_description_middle)
	TextView tvTypeDescriptionMiddle;

	@BindView(R.id.tv_type_description_down)
	TextView tvTypeDescriptionDown;

	@BindView(R.id.tv_crown_tip)
	TextView tvCrownTipTop;

	@BindView(R.id.tv_crown_tip_middle)
	TextView tvCrownTipMiddle;

	@BindView(R.id.tv_crown_tip_down)
	TextView tvCrownTipDown;

	@BindView(R.id.tv_country)
	TextView tvCountryTop;

	@BindView(R.id.tv_country_middle)
	TextView tvCountryMiddle;

	@BindView(R.id.tv_country_down)
	TextView tvCountryDown;

	@BindView(R.id.layout_crown_type)
	LinearLayout layoutCrownTypeTop;

	@BindView(R.id.layout_crown_type_down)
	LinearLayout layoutCrownTypeDown;

	@BindView(R.id.layout_crown_type_middle)
	LinearLayout layoutCrownTypeMiddle;

	/**
	 * Grid entries handed to the adapter; each bean carries its own selection state: a press flag
	 * and crownSelectType (-1 unassigned, 1 top, 2 down, 3 middle).
	 */
	private List<CrownTypeBean> crownTypeList = new ArrayList<>();

	private CrownTypeAdapter crownTypeAdapter;

	/**
	 * Placeholder shown on unassigned buttons; updateBottomLabel also compares its name text with
	 * each panel to detect empty panels.
	 */
	private CrownTypeBean defaultTypeBean;

	private CrownSettingBlueManager crownSettingBlueManager;

	private Map<String, CityTimeZone> mCityTimeZoneMap;

	private String cityCountry;

	//标志时区选择是否从底部标签进入
	private boolean isSelectBottom = false;

	//记录位置信息
	private int upPos = -1;
	/**
	 * upPos, downPos, otsPos and otsLongPos hold the grid index assigned to button IDs 1, 2, 3 and
	 * 4; -1 means nothing is assigned.
	 */
	private int downPos = -1;
	private int otsPos = -1;
	private int otsLongPos = -1;
	/**
	 * Grid index of the second-timezone item while the picker is open; onActivityResult copies it
	 * into the slot for timeZoneCrownType.
	 */
	private int secondTimeZoneTempPos = -1;
	/**
	 * Button ID that holds, or is about to hold, the second timezone; it selects which panel's
	 * country text is written.
	 */
	private int timeZoneCrownType = -1;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_crown_setting;
	}

	@Override
	public void initData() {
		crownSettingBlueManager = new CrownSettingBlueManager(ITINGApplication.getPowerContext());
		crownSettingBlueManager.setOnCrownSettingBlueListener(this);
		mCityTimeZoneMap = AppUtils.getCityTimeZoneMap();
		// Must run before the adapter is built, because it replaces crownTypeList with the list
		// from AppUtils.
		loadCrownTypeList();
		crownTypeAdapter = new CrownTypeAdapter(getContext(), crownTypeList, isSingleCrownDevice());
		// Yields "" when no city matches the stored code.
		cityCountry = getCountyCity(mSpCall.getCityCountry());
	}

	private void loadCrownTypeList() {
		defaultTypeBean = new CrownTypeBean(R.mipmap.crown_add_down, R.mipmap.crown_add_down, R.string.crown_setting, isSingleCrownDevice() ? R.string.crown_tip_setting : R.string.crown_tip_setting_ex, R.mipmap.crown_date_s, 0);
		crownTypeList = AppUtils.getCrownList();
	}

	@Override
	public void initView() {
		showBackIcon();
		setTitle(R.string.crown_setting, false);
		tvCountryTop.setText(cityCountry);
		updateBottomLabel(defaultTypeBean, 1);
		// Four columns with vertical scrolling turned off.
		recyclerCrownType.setLayoutManager(new GridLayoutManager(getContext(), 4) {

			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		recyclerCrownType.setAdapter(crownTypeAdapter);
		// A single-crown device has only button type 3, so the timezone target is fixed to it and
		// the multi-crown layout is hidden.
		if (isSingleCrownDevice()) {
			timeZoneCrownType = 3;
			crownMulti.setVisibility(View.GONE);
			imgCrown.setVisibility(View.VISIBLE);
		} else if (isThreeCrownDevice()) {
			imgCrownAddMiddle.setVisibility(View.VISIBLE);
		}
		// Without a usable Bluetooth state no request or loading dialog is made, and every panel
		// keeps the default label.
		if (BluetoothUtils.checkAllBluetoothState(getContext())) {
			showLoadingDialog();
			crownSettingBlueManager.getCrownType();
		}
		// On multi-crown devices a grid tap only clears an item that is already assigned;
		// assigning happens by dragging.
		crownTypeAdapter.setOnItemClickListener((view, pos, bean) -> {
			if (isSingleCrownDevice()) {
				singleCrownClickAction(pos, bean);
			} else {
				if (bean.press()) {
					cancelMultiButton(bean.getCrownSelectType(), pos);
				}
			}
		});
		//点击切换发送状态
		setOnclickListener(layoutCrownTypeTop, layoutCrownTypeMiddle, layoutCrownTypeDown, imgCrownAddTop, imgCrownAddMiddle, imgCrownAddDown);
		//进行拖拽
		imgCrownAddTop.setOnDragListener(this);
		imgCrownAddMiddle.setOnDragListener(this);
		imgCrownAddDown.setOnDragListener(this);


	}

	/**
	 * Unassigns grid item pos from button type. The press flag is cleared before sending, so
	 * sendCrownTypeSwitch sends command 0 for the bean's current slot and restores the default
	 * label; only after that does changeCrownSelectType reset its type to -1. If Bluetooth checks
	 * fail nothing changes.
	 */
	private void cancelMultiButton(int type, int pos) {
		if (!BluetoothUtils.checkAllBluetoothState(getContext())) {
			return;
		}
		crownTypeList.get(pos).setPress(false);
		sendCrownTypeSwitch(crownTypeList.get(pos), crownTypeList.get(pos).getCrownSelectType());
		changeCrownSelectType(pos, -1);
		updateBottomLabel(defaultTypeBean, type);
		setCrownAddImg(topCrownType(type) ? imgCrownAddTop : middleCrownType(type) ? imgCrownAddMiddle : imgCrownAddDown, -1);
		if (topCrownType(type)) {
			upPos = -1;
		} else if (middleCrownType(type)) {
			otsPos = -1;
		} else {
			downPos = -1;
		}
	}

	/**
	 * An unpressed second-timezone item opens the picker with request code 1010, which
	 * onActivityResult matches. Any other item toggles: a pressed one is cleared and sent as 0, an
	 * unpressed one becomes the middle-slot assignment and its command is sent.
	 */
	private void singleCrownClickAction(int pos, CrownTypeBean bean) {
		if (isSecondTimezoneType(bean) && !bean.press()) {
			isSelectBottom = false;
			//获取点击位置
			secondTimeZoneTempPos = pos;
			ActivityUtils.startActivityForResult(this, SecondTimezoneActivity.class, 1010);
		} else {
			if (bean.press()) {
				otsPos = -1;
				crownTypeList.get(pos).setPress(false);
				sendCrownTypeSwitch(bean, bean.getCrownSelectType());
				changeCrownSelectType(pos, -1);
			} else {
				otsPos = pos;
				changeCrownSelectType(pos, 3);
				sendCrownTypeSwitch(bean, bean.getCrownSelectType());
			}
		}
	}

	/**
	 * The second-timezone choice is deferred until the picker returns; other items are assigned
	 * and sent at once.
	 */
	private void crownSettingDragAction(int pos, CrownTypeBean bean, int selectType) {
		if (isSecondTimezoneType(bean)) {
			isSelectBottom = false;
			ActivityUtils.startActivityForResult(this, SecondTimezoneActivity.class, 1010);
		} else {
			changeCrownSelectType(pos, selectType);
			sendCrownTypeSwitch(bean, selectType);
		}
	}

	/**
	 * Moves selectType to item pos. Trace: item 2 unassigned, selectType 3, item 5 currently 3. At
	 * i=2 the press flag becomes true; other unassigned items get false; item 5 is reset to -1 and
	 * unpressed; item 2 then gets 3. With selectType -1, every unassigned item ends unpressed.
	 */
	private void changeCrownSelectType(int pos, int selectType) {
		//对其他类型做处理
		for (int i = 0; i < crownTypeList.size(); i++) {
			//如果此时之前没保存，可以重新赋值
			CrownTypeBean bean = crownTypeList.get(i);
			if (bean.getCrownSelectType() == -1) {
				crownTypeList.get(i).setPress(pos == i && (!bean.press()) && selectType != bean.getCrownSelectType() ? true : false);
			}
			if (bean.getCrownSelectType() == selectType) {
				//加号变了，选择的也变了
				crownTypeList.get(i).setCrownSelectType(-1);
				crownTypeList.get(i).setPress(false);
			}
		}
		//设置当前选择
		crownTypeList.get(pos).setCrownSelectType(selectType);
		crownTypeAdapter.notifyDataSetChanged();
	}


	/**
	 * Builds four command slots, -1 for buttons left alone. A pressed bean sends its command in
	 * the chosen slot, an unpressed one sends 0. Example: pressed bean with command 5 and
	 * selectType 2 gives (-1, 5, -1, -1, true). The long-press slot stays -1 here.
	 */
	private void sendCrownTypeSwitch(CrownTypeBean bean, int selectType) {
		if (null == bean) {
			return;
		}
		if (!BluetoothUtils.checkAllBluetoothState(getContext())) {
			return;
		}
		boolean isTopCrown = selectType == 1;
		boolean isDownCrown = selectType == 2;
		boolean isMiddleCrown = selectType == 3;
		// The panel shows the bean only while it is pressed, otherwise the placeholder.
		updateBottomLabel(bean.press() ? bean : defaultTypeBean, selectType);
		int upCom = -1;
		int downCom = -1;
		int otsCom = -1;
		int otsLongCom = -1;
		if (isTopCrown) {
			upCom = bean.press() ? bean.getCrownCommand() : 0;
		}
		if (isDownCrown) {
			downCom = bean.press() ? bean.getCrownCommand() : 0;
		}
		if (isMiddleCrown) {
			otsCom = bean.press() ? bean.getCrownCommand() : 0;
		}
		crownSettingBlueManager.setCrownType(upCom, downCom, otsCom, otsLongCom, bean.press());
	}

	/**
	 * Type 1, or 3 on a single-crown device, goes to the top panel, 3 on other devices to the
	 * middle, and any other type (2 or 4) to the down panel. Afterwards, panels still showing the
	 * placeholder name are hidden; if all three are placeholders, or the device has one crown,
	 * only the top panel is shown.
	 */
	private void updateBottomLabel(CrownTypeBean bean, int type) {
		boolean isTopCrown = topCrownType(type);
		boolean isMiddleCrown = middleCrownType(type);
		bottomCrowType(type);
		(isTopCrown ? tvTypeDescriptionTop : isMiddleCrown ? tvTypeDescriptionMiddle : tvTypeDescriptionDown).setText(bean.getCrownDescribeId());
		(isTopCrown ? tvCrownTipTop : isMiddleCrown ? tvCrownTipMiddle : tvCrownTipDown).setText(bean.getCrownNameId());
		Drawable drawable = ContextCompat.getDrawable(getContext(), bean.getCrownImgId());
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		(isTopCrown ? tvCrownTipTop : isMiddleCrown ? tvCrownTipMiddle : tvCrownTipDown).setCompoundDrawables(drawable, null, null, null);
		(isTopCrown ? tvCountryTop : isMiddleCrown ? tvCountryMiddle : tvCountryDown).setVisibility(isSecondTimezoneType(bean) ? View.VISIBLE : View.GONE);
		(isTopCrown ? imgNextTop : isMiddleCrown ? imgNextMiddle : imgNextDown).setVisibility(isSecondTimezoneType(bean) ? View.VISIBLE : View.GONE);
		// The displayed tip text is the only signal used to tell whether a panel is unassigned.
		boolean isTop = getString(defaultTypeBean.getCrownNameId()).equals(tvCrownTipTop.getText().toString());
		boolean isMiddle = getString(defaultTypeBean.getCrownNameId()).equals(tvCrownTipMiddle.getText().toString());
		boolean isDown = getString(defaultTypeBean.getCrownNameId()).equals(tvCrownTipDown.getText().toString());
		layoutCrownTypeTop.setVisibility(isTop ? View.GONE : View.VISIBLE);
		layoutCrownTypeMiddle.setVisibility(isMiddle ? View.GONE : View.VISIBLE);
		layoutCrownTypeDown.setVisibility(isDown ? View.GONE : View.VISIBLE);
		if ((isTop && isDown && isMiddle) || isSingleCrownDevice()) {
			layoutCrownTypeTop.setVisibility(View.VISIBLE);
			layoutCrownTypeMiddle.setVisibility(View.GONE);
			layoutCrownTypeDown.setVisibility(View.GONE);
		}
	}

	/**
	 * pos -1 restores the placeholder icon.
	 */
	private void setCrownAddImg(ImageView imageView, int pos) {
		CrownTypeBean bean = pos == -1 ? defaultTypeBean : crownTypeList.get(pos);
		imageView.setImageResource(bean.getLightIconId());
	}

	/**
	 * Linear search; returns the first item whose command matches, or -1.
	 */
	private int getCrownTypePos(int crownCommand) {
		for (int i = 0; i < crownTypeList.size(); i++) {
			if (crownTypeList.get(i).getCrownCommand() == crownCommand) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Matches on the iata field and builds "city,country"; returns "" if nothing matches.
	 */
	private String getCountyCity(String name) {
		for (String key : mCityTimeZoneMap.keySet()) {
			if (name.equals(mCityTimeZoneMap.get(key).iata)) {
				return mCityTimeZoneMap.get(key).city + "," + mCityTimeZoneMap.get(key).country;
			}
		}
		return "";
	}

	/**
	 * Skips null or unchecked buttons, and every button while checkIsActivite is false. A function
	 * unknown to the grid just resets that panel; a known one is marked selected, labelled and
	 * drawn on its plus icon. A second-timezone button also asks the watch for its city and stores
	 * the button ID so onObtainTimeZoneSuccess can fill the right panel.
	 */
	private void updateBlueResult(List<CustomizeButtonBT> listBt) {
		for (CustomizeButtonBT bt : listBt) {
			if (null == bt || !bt.isChecked) {
				continue;
			}
			if (!checkIsActivite()) {
				continue;
			}
			int crownTypePos = getCrownTypePos(bt.function);
			updatePosition(bt, crownTypePos);
			if (crownTypePos < 0) {
				updateBottomLabel(defaultTypeBean, bt.buttonID);
			} else {
				CrownTypeBean bean = crownTypeList.get(crownTypePos);
				changeCrownSelectType(crownTypePos, bt.buttonID);
				updateBottomLabel(bean, bt.buttonID);
				//判断获取第二地区时间
				if (isSecondTimezoneType(bean)) {
					crownSettingBlueManager.getTimeZone();
					timeZoneCrownType = bt.buttonID;
				}
				setCrownAddImg(topCrownType(bt.buttonID) ? imgCrownAddTop : middleCrownType(bt.buttonID) ? imgCrownAddMiddle : imgCrownAddDown, crownTypePos);
			}
		}
	}

	/**
	 * Button IDs outside 1..4 are ignored.
	 */
	private void updatePosition(CustomizeButtonBT bt, int pos) {
		if (bt.buttonID == 1) {
			upPos = pos;
		} else if (bt.buttonID == 2) {
			downPos = pos;
		} else if (bt.buttonID == 3) {
			otsPos = pos;
		} else if (bt.buttonID == 4) {
			otsLongPos = pos;
		}
	}

	/**
	 * Reverse of updatePosition; unknown types give -1.
	 */
	private int getPosByZoneTimeType(int type) {
		int pos = -1;
		switch (type) {
			case 1:
				pos = upPos;
				break;
			case 2:
				pos = downPos;
				break;
			case 3:
				pos = otsPos;
				break;
			case 4:
				pos = otsLongPos;
				break;

		}
		return pos;
	}


	@Override
	public void onCrownTypeObtain(CustomizeButtonBT upBt, CustomizeButtonBT downBt, CustomizeButtonBT otsBt, CustomizeButtonBT otsLongBt) {
		closeLoadingDialog();
		//根据蓝牙返回更新对应状态
		List<CustomizeButtonBT> listBt = Arrays.asList(upBt, downBt, otsBt, otsLongBt);
		updateBlueResult(listBt);
	}

	@Override
	public void onCrownTypeSetSuccess() {
		LogUtil.i(TAG, "设置表冠成功");
		ViewUtils.showToastSuccess();
	}

	@Override
	public void onSetTimeZoneSuccess() {
		LogUtil.i(TAG, "设置第二时区成功");
	}

	@Override
	public void onObtainTimeZoneSuccess() {
		// Writes the stored city to the panel of the button recorded in timeZoneCrownType.
		LogUtil.i(TAG, "获取地区内容" + mSpCall.getCityCountry());
		(topCrownType(timeZoneCrownType) ? tvCountryTop : middleCrownType(timeZoneCrownType) ? tvCountryMiddle : tvCountryDown).setText(getCountyCity(mSpCall.getCityCountry()));
	}

	@Override
	public void onCrownTypeSyncFail(PVBluetoothCallback.BluetoothCommandType blueType) {
		LogUtil.i(TAG, "blueType------" + blueType);
		// Any failed command ends the loading state and shows the failure toast.
		closeLoadingDialog();
		ViewUtils.showToastFailed();
	}

	@Override
	public void onBluetoothDisconnect(boolean close) {
		closeLoadingDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.i(TAG, "onActivityResult");
		// The picker's result must hold at least four strings: city at 0, the value passed first
		// to setTimeZone at 1, country at 2 and timezone name at 3. Only types 1 to 3 take the
		// pending index.
		if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
			//恢复第二时区所在表冠的位置
			if (secondTimeZoneTempPos != -1) {
				switch (timeZoneCrownType) {
					case 1:
						upPos = secondTimeZoneTempPos;
						break;
					case 2:
						downPos = secondTimeZoneTempPos;
						break;
					case 3:
						otsPos = secondTimeZoneTempPos;
						break;
				}
			}
			String[] cityinfo = data.getStringArrayExtra("country_city");
			String country = cityinfo[2];
			String city = cityinfo[0];
			String timezoneName = cityinfo[3];
			cityCountry = city + "," + country;
			(topCrownType(timeZoneCrownType) ? tvCountryTop : middleCrownType(timeZoneCrownType) ? tvCountryMiddle : tvCountryDown).setText(cityCountry);
			// With no index in the target slot, only the country text is updated and nothing is
			// sent.
			int posTime = getPosByZoneTimeType(timeZoneCrownType);
			if (posTime == -1) {
				return;
			}
			// When reopened from a panel the item is already assigned, so only the resend and the
			// timezone update happen.
			if (!isSelectBottom) {
				//对指定加号进行设置
				changeCrownSelectType(posTime, timeZoneCrownType);
			}
			// After changeCrownSelectType the item is pressed, so its command, not 0, is sent.
			sendCrownTypeSwitch(crownTypeList.get(posTime), timeZoneCrownType);
			//重新设置图标
			setCrownAddImg(topCrownType(timeZoneCrownType) ? imgCrownAddTop : middleCrownType(timeZoneCrownType) ? imgCrownAddMiddle : imgCrownAddDown, posTime);
			crownSettingBlueManager.setTimeZone(cityinfo[1], timezoneName);
		}
	}

	@Override
	public void clickView(View view) {
		// Tapping a panel only acts when it holds the second timezone, reopening the picker so the
		// city can change. Plus-icon taps clear that button's assignment; the long-press slot has
		// no icon.
		switch (view.getId()) {
			case R.id.layout_crown_type:
			case R.id.layout_crown_type_down:
			case R.id.layout_crown_type_middle:
				int pos = -1;
				// A single-crown device's only panel maps to otsPos.
				if (isSingleCrownDevice()) {
					pos = otsPos;
				} else {
					if (middleCrownView(view)) {
						pos = otsPos;
					} else if (topCrownView(view)) {
						pos = upPos;
					} else {
						pos = downPos;
					}
				}
				if (pos == -1) {
					return;
				}
				if (!BluetoothUtils.checkAllBluetoothState(getContext())) {
					return;
				}
				if (isSecondTimezoneType(crownTypeList.get(pos))) {
					isSelectBottom = true;
					ActivityUtils.startActivityForResult(this, SecondTimezoneActivity.class, 1010);
				}
				break;
			case R.id.img_crown_add_top:
				if (upPos == -1) {
					return;
				}
				cancelMultiButton(1, upPos);
				break;
			case R.id.img_crown_add_down:
				if (downPos == -1) {
					return;
				}
				cancelMultiButton(2, downPos);
				break;
			case R.id.img_crown_add_middle:
				if (otsPos == -1) {
					return;
				}
				cancelMultiButton(3, otsPos);
				break;

		}
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		LogUtil.i(TAG, "Action:" + event.getAction());
		switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED://开始拖拽
				LogUtil.i(TAG, "开始拖动");
				break;
			case DragEvent.ACTION_DRAG_ENTERED:// 拖动的View进入
				LogUtil.i(TAG, "拖动的View进入+View");
				break;
			case DragEvent.ACTION_DRAG_EXITED: //拖动的View移除
				LogUtil.i(TAG, "拖动的View从ImageView移除");
				break;
			case DragEvent.ACTION_DROP://释放操作
				LogUtil.i(TAG, "释放操作");
				if (BluetoothUtils.checkAllBluetoothState(getContext())) {
					// The clip's first item must hold a grid index as decimal text; parseInt
					// throws otherwise.
					int pos = Integer.parseInt(event.getClipData().getItemAt(0).getText().toString());
					CrownTypeBean bean = crownTypeList.get(pos);
					//判断获取第二地区时间
					if (isSecondTimezoneType(bean)) {
						timeZoneCrownType = topCrownView(v) ? 1 : middleCrownView(v) ? 3 : 2;
						secondTimeZoneTempPos = pos;
					} else {
						if (topCrownView(v)) {
							upPos = pos;
						} else if (middleCrownView(v)) {
							otsPos = pos;
						} else {
							downPos = pos;
						}
					}
					// Drop target decides the slot: top 1, middle 3, anything else 2.
					int select = -1;
					if (topCrownView(v)) {
						select = 1;
					} else if (middleCrownView(v)) {
						select = 3;
					} else {
						select = 2;
					}
					crownSettingDragAction(pos, bean, select);
					if (!isSecondTimezoneType(crownTypeList.get(pos))) {
						setCrownAddImg(topCrownView(v) ? imgCrownAddTop : middleCrownView(v) ? imgCrownAddMiddle : imgCrownAddDown, pos);
					}
				}
				break;

		}
		return true;
	}


	//区分设备是几表冠
	private boolean isSingleCrownDevice() {
		//是单表冠
		return (WatchDeviceFactory.getDevice() instanceof MovementDevice) && (((MovementDevice) WatchDeviceFactory.getDevice()).getCrownNumber() == 1);
	}

	private boolean isThreeCrownDevice() {
		return (WatchDeviceFactory.getDevice() instanceof MovementDevice) && (((MovementDevice) WatchDeviceFactory.getDevice()).getCrownNumber() == 3);
	}

	//判断是否是第二时区type
	private boolean isSecondTimezoneType(CrownTypeBean crownTypeBean) {
		return (null != crownTypeBean && crownTypeBean.getCrownCommand() == 9);
	}

	//拖拽时判断所滑至的控件属于顶部,中部还是底部表冠
	private boolean topCrownView(View view) {
		return view.getId() == R.id.img_crown_add_top || view.getId() == R.id.layout_crown_type;
	}

	private boolean middleCrownView(View view) {
		return view.getId() == R.id.img_crown_add_middle || view.getId() == R.id.layout_crown_type_middle;
	}

	private boolean boottomCrownView(View view) {
		return view.getId() == R.id.img_crown_add_down || view.getId() == R.id.layout_crown_type_down;
	}

	//根据类型判断对应表冠
	private boolean topCrownType(int type) {
		// On a single-crown device type 3 is shown with the top views.
		return 1 == type || (isSingleCrownDevice() && 3 == type);
	}

	private boolean middleCrownType(int type) {
		return 3 == type && !isSingleCrownDevice();
	}

	private boolean bottomCrowType(int type) {
		return 2 == type;
	}
}
