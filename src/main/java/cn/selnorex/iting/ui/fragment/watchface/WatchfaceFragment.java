/*
 * Builds the watch face screen from three sources: system faces from AppUtils, grouped by
 * category, with the face now on the device highlighted; custom faces saved in LitePal for the
 * current account; and online faces read from LitePal after a server fetch. When online, logged in
 * and not yet fetched, the fragment requests the face types and then the face list from the
 * server. When the list succeeds, it reads the types and faces back from the database and rebuilds
 * the online section. Each database read runs on the io scheduler, and its result is applied to
 * the views on the main thread. Tapping a system face sends its index to the device over
 * Bluetooth, and a GET/SET surface success rebuilds the system section. The add button, custom
 * faces and online faces each open CustomDialActivity with a WatchFaceDetailsInfo extra.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.CustomWatchFaceInfoDB;
import cn.selnorex.db.mode.WatchFaceDB;
import cn.selnorex.db.mode.WatchFaceTypeDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.CustomWatchfaceAdapter;
import cn.selnorex.iting.adapter.OnLineWatchFaceAdapter;
import cn.selnorex.iting.adapter.WatchFaceAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.WatchFaceDetailsInfo;
import cn.selnorex.iting.listener.OnCustomWatchFaceClickListener;
import cn.selnorex.iting.listener.OnLineWatchItemClickListener;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.ui.activity.CustomDialActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;

/**
 * @desc ：表盘界面
 */
public class WatchfaceFragment extends AppBaseFragment {
	private final String TAG = "WatchfaceFragment";
	/**
	 * Hosts the horizontal custom face list that initCustomWatchFaceView adds in code.
	 */
	@BindView(R.id.ly_watchface)
	RelativeLayout mLyWatchface;
	/**
	 * Create button; initEvent registers it and clickView handles it.
	 */
	@BindView(R.id.iv_add_watchface)
	ImageView mIvAddWatchFace;

	/**
	 * 保存系统表盘的ID
	 */
	private List<Integer> mSystemWatchs;

	/**
	 * 标记当前正在使用的表盘的图标
	 */
	private int mCurrentSelectIconID;

	/**
	 * 自定义表盘，从数据库加载
	 */
	private List<CustomWatchFaceInfoDB> customWatchFaceInfoDBS;

	/**
	 * 保存在线表盘 类型ID 和图片本地路径
	 * <组标题ID<类型ID,路径列表>>
	 */
	private Map<Integer, Map<Integer, List<String>>> groupOnLineWatchFaceInfos;
	/**
	 * 保存在线表盘的类型 不包含自定义表盘和系统表盘
	 */
	private List<WatchFaceTypeDB> watchFaceTypeDBS;

	/**
	 * 是否需要从服务器获取在线表盘 默认为true
	 */
	private boolean mIsNeedGetOnlineWatchFace = true;

	/**
	 * 自定义表盘的适配器
	 */
	private CustomWatchfaceAdapter customWatchfaceAdapter;

	/**
	 * Holds the views built in code for the system faces; it is emptied before each rebuild after
	 * a Bluetooth GET/SET surface success.
	 */
	@BindView(R.id.ll_system_watch_face_container)
	LinearLayout mLlSystemWatchfaceContainer;

	/**
	 * Holds the views built in code for the online faces; loadOnLineWatchFaceFromDB empties it
	 * before each rebuild.
	 */
	@BindView(R.id.ll_online_watch_face_container)
	LinearLayout mLlOnlineWatchfaceContainer;

	@BindView(R.id.sv_watchface)
	ScrollView mSvWatchface;

	/**
	 * 保存所有在线表盘
	 */
	private ArrayList<WatchFaceDB> mOnLineWatchFaceDBS;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_watchface;
	}

	@Override
	public void initView() {
		// The system section is built at once, while the online section waits for the async type
		// load, which builds it only when at least one type is stored. The custom list starts
		// empty and is filled by loadCustomWatchFaceFromDB.
		setTitle(R.string.watchface, false);

		loadSystemWatchFaceToView();
		//加载数据库保存的表盘类型
		loadWatchFaceTypeFromDB();
		// Creates customWatchFaceInfoDBS and its adapter; later loads refill this same list in
		// place rather than replace it.
		initCustomWatchFaceView();

	}


	@Override
	public void onResume() {
		super.onResume();
		// Does nothing while the fragment is inactive or hidden; onHiddenChanged covers a fragment
		// that becomes visible again.
		if (!checkIsActivite())
			return;
		if(!isVisible())
			return;
		//从数据库加载自定义表盘
		loadCustomWatchFaceFromDB();
		// The reply reaches onBluetoothSuccess as GET_TIME_SURFACE_SETTING, which rebuilds the
		// system section so the highlight follows the style mSpCall reports.
		if (mBluetoothCall.isConnect()) {
			//主动获取表盘状态
			mBluetoothCall.getTimeSurfaceSetting(this);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			// When the fragment is shown again it repeats onResume's refresh, and also either
			// starts the server fetch or rebuilds the online section from the cache.
			mSvWatchface.scrollTo(0, 0);
			//从数据库加载自定义表盘
			loadCustomWatchFaceFromDB();
			if (mBluetoothCall.isConnect()) {
				//主动获取表盘状态
				mBluetoothCall.getTimeSurfaceSetting(this);
			}
			// A null user means not logged in, which skips the server fetch.
			UserInfo userInfo = SharedPreferenceService.getUserInfo();
			//有网络并且已登录时从服务器获取表盘类型，否则加载数据库中保存的表盘数据
			if (mIsNeedGetOnlineWatchFace && NetWorkUtils.checkNetWork(getActivity()) && userInfo != null) {
				mIsNeedGetOnlineWatchFace = false;
				LogUtil.i(TAG, "准备开始下载表盘类型");
				// Only the types are requested here; onServerSuccess chains the face list request
				// when this succeeds.
				mServerCall.getWatchFaceTypes(userInfo.getUserInfoId(), SharedPreferenceService.getBindDeviceType(), this);
			} else {
				// Offline, logged out, or already fetched: rebuild the online section from what is
				// stored in the database.
				loadWatchFaceTypeFromDB();
			}
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Kept as a full copy of the online faces, because getOnlineWatchFaceMaps removes entries
		// from the list it is given.
		mOnLineWatchFaceDBS = new ArrayList<>();
		//获取支持的系统表盘列表
		mSystemWatchs = AppUtils.getSystemWatchFaceInfoLists();
		// The fetch starts once per fragment; the flag is cleared before the request so later
		// calls do not repeat it, and onServerFail sets it again.
		UserInfo userInfo = SharedPreferenceService.getUserInfo();

		//有网络并且已登录时从服务器获取表盘类型
		if (mIsNeedGetOnlineWatchFace && NetWorkUtils.checkNetWork(getActivity()) && userInfo != null) {
			mIsNeedGetOnlineWatchFace = false;
			LogUtil.i(TAG, "准备开始下载表盘类型");
			mServerCall.getWatchFaceTypes(userInfo.getUserInfoId(), SharedPreferenceService.getBindDeviceType(), this);
		}
	}

	@Override
	public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse baseResponse) {
		super.onServerSuccess(type, baseResponse);
		if (!checkIsActivite())
			return;
		if (type == PVServerCallback.RequestType.GET_WATCH_FACE_TYPES) {
			LogUtil.w(TAG, "获取在线表盘类型成功，开始下载在线表盘");
			// Second step of the chain: with the types fetched, ask for the faces of the bound
			// device type.
			mServerCall.getWatchFaceList(SharedPreferenceService.getBindDeviceType(), this);
		} else if (type == PVServerCallback.RequestType.GET_WATCH_FACE_LIST) {
			LogUtil.w(TAG, "获取在线表盘成功");
			// The online section is rebuilt from the database, not from baseResponse.
			loadWatchFaceTypeFromDB();
		}
	}

	@Override
	public void onServerFail(PVServerCallback.RequestType type, int errorCode, String msg, int responseCode) {
		super.onServerFail(type, errorCode, msg, responseCode);
		// Runs for a failure of either request in the chain; resetting the flag makes the next
		// onHiddenChanged with network and a logged-in user start again from the types.
		LogUtil.e(TAG, "获取在线表盘失败");
		//请求失败，下一次再重新请求
		mIsNeedGetOnlineWatchFace = true;
	}

	private void initCustomWatchFaceView() {
		customWatchFaceInfoDBS = new ArrayList<>();
		// Nested scrolling is off so the horizontal list does not fight the outer ScrollView for
		// vertical drags.
		RecyclerView recyclerView = new RecyclerView(getActivity());
		recyclerView.setNestedScrollingEnabled(false);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		//解决嵌套滚动冲突
		recyclerView.setNestedScrollingEnabled(false);
		// The list items map to customWatchFaceInfoDBS, which only the loader changes, through
		// clear, addAll and reverse followed by notifyDataSetChanged.
		recyclerView.setHasFixedSize(true);
		customWatchfaceAdapter = new CustomWatchfaceAdapter(getActivity(), customWatchFaceInfoDBS);
		customWatchfaceAdapter.setOnCustomWatchFaceClickListener(new OnCustomWatchFaceClickListener() {
			@Override
			public void onDelClick(View v, long customWatchFaceId) {
				// This listener only reloads from the database so the list shows its current rows.
				LogUtil.w(TAG, "准备删除的是 --> " + customWatchFaceId);
				//重新加载表盘列表
				loadCustomWatchFaceFromDB();
			}

			@Override
			public void onItemClick(View view, int position) {
				LogUtil.w(TAG, "当前点击的是 --> " + position);
				// Opening the editor needs Bluetooth to be ready; otherwise the tap does nothing.
				if (!BluetoothUtils.checkAllBluetoothState(getActivity()))
					return;
				// Position indexes the reversed list (newest first), which matches the order the
				// adapter was notified with.
				CustomWatchFaceInfoDB customWatchFaceInfoDB = customWatchFaceInfoDBS.get(position);
				WatchFaceDetailsInfo watchFaceDetailsInfo = new WatchFaceDetailsInfo();
				watchFaceDetailsInfo.setCustomWatchID(customWatchFaceInfoDB.getId());
				watchFaceDetailsInfo.setSupportIconNum(customWatchFaceInfoDB.getSupportWidgetNum());
				watchFaceDetailsInfo.setSecondHandType(customWatchFaceInfoDB.getSecondHandType());
				watchFaceDetailsInfo.setDialsType(customWatchFaceInfoDB.getDialsType());
				// Stored widget types are turned into icon data before being handed to the editor.
				watchFaceDetailsInfo.setWidgetIcons(AppUtils.getRealWatchfaceWidgetIcons(customWatchFaceInfoDB.getWidgetTypes()));
				watchFaceDetailsInfo.setOnLineBgImgPath(customWatchFaceInfoDB.getOnLineBgImgPath());
				watchFaceDetailsInfo.setLocalBgImgPath(customWatchFaceInfoDB.getLocalBgImgPath());
				// Carries the custom ID and the stored backgrounds, so the editor opens this saved
				// face rather than a new one.
				watchFaceDetailsInfo.setOnLineWatchFaceID(customWatchFaceInfoDB.getOnLineWatchFaceId());
				Intent intent = new Intent(getContext(), CustomDialActivity.class);
				intent.putExtra("WatchFaceDetailsInfo", watchFaceDetailsInfo);
				WatchfaceFragment.this.startActivity(intent);
			}
		});
		recyclerView.setAdapter(customWatchfaceAdapter);
		mLyWatchface.addView(recyclerView, layoutParams);
	}

	/**
	 * 从数据库加载自定义表盘
	 */
	private void loadCustomWatchFaceFromDB() {
		// Read on the calling thread before the chain starts; the io worker then only queries by
		// this value.
		String accountId = SharedPreferenceService.getAccountId();
		// Flowable.just(1) only starts the chain; the value is ignored and the work is the
		// database query in map.
		Flowable.just(1)
				.map(new Function<Integer, ArrayList<CustomWatchFaceInfoDB>>() {
					@Override
					public ArrayList<CustomWatchFaceInfoDB> apply(Integer value) throws Exception {
						// Initial capacity 20 matches the custom face limit checked in clickView
						// and in the online click handler.
						ArrayList<CustomWatchFaceInfoDB> arrayList = new ArrayList<>(20);
						//基于当前account从数据库找表盘数据
						List<CustomWatchFaceInfoDB> customWatchFaceInfoDBS = LitePal.where("accountId = ?", accountId)
								.find(CustomWatchFaceInfoDB.class);
						// A null or empty query result becomes an empty list, so the consumer
						// always gets a non-null list.
						if (customWatchFaceInfoDBS != null && customWatchFaceInfoDBS.size() > 0)
							arrayList.addAll(customWatchFaceInfoDBS);
						return arrayList;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ArrayList<CustomWatchFaceInfoDB>>() {
					@Override
					public void accept(ArrayList<CustomWatchFaceInfoDB> customWatchFaceInfoDBS) throws Exception {
						LogUtil.w(TAG, "拿到的自定义表盘个数： " + new Gson().toJson(customWatchFaceInfoDBS));
						// Runs on the main thread, so the shared list is never changed while the
						// adapter reads it.
						WatchfaceFragment.this.customWatchFaceInfoDBS.clear();
						WatchfaceFragment.this.customWatchFaceInfoDBS.addAll(customWatchFaceInfoDBS);
						//最新插入的表盘显示在前面
						Collections.reverse(WatchfaceFragment.this.customWatchFaceInfoDBS);
						// The list was reversed just above, e.g. database order [A, B, C] is shown
						// as [C, B, A].
						customWatchfaceAdapter.notifyDataSetChanged();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// On error the list and adapter keep their earlier contents.
						throwable.printStackTrace();
					}
				});
	}


	/**
	 * 从数据库加载在线表盘的类型
	 */
	private void loadWatchFaceTypeFromDB() {
		// Reads every stored type with no filter; the online section is built from this result.
		Flowable.just(1)
				.map(new Function<Integer, ArrayList<WatchFaceTypeDB>>() {
					@Override
					public ArrayList<WatchFaceTypeDB> apply(Integer value) throws Exception {
						ArrayList<WatchFaceTypeDB> arrayList = new ArrayList<>();
						arrayList.addAll(LitePal.findAll(WatchFaceTypeDB.class));
						return arrayList;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ArrayList<WatchFaceTypeDB>>() {
					@Override
					public void accept(ArrayList<WatchFaceTypeDB> watchFaceTypeDBS) {
						// The field is replaced even with an empty list; getOnLineWatchTypeTitle
						// then uses its "other" title instead of the config default.
						WatchfaceFragment.this.watchFaceTypeDBS = watchFaceTypeDBS;
						// With no types nothing is rebuilt, so any earlier online views stay on
						// screen.
						if (WatchfaceFragment.this.watchFaceTypeDBS.isEmpty())
							return;
						// Types must be loaded first, because grouping the faces and titling each
						// row read watchFaceTypeDBS.
						loadOnLineWatchFaceFromDB();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * 从数据库拿在线表盘
	 */
	private void loadOnLineWatchFaceFromDB() {
		Flowable.just(1)
				.map(new Function<Integer, ArrayList<WatchFaceDB>>() {
					@Override
					public ArrayList<WatchFaceDB> apply(Integer value) throws Exception {
						ArrayList<WatchFaceDB> arrayList = new ArrayList<>(20);
						// A null or empty result leaves an empty list, which results in no online
						// rows.
						List<WatchFaceDB> watchFaceDBList = LitePal.findAll(WatchFaceDB.class);
						if (watchFaceDBList != null && watchFaceDBList.size() > 0)
							arrayList.addAll(watchFaceDBList);
						return arrayList;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<ArrayList<WatchFaceDB>>() {
					@Override
					public void accept(ArrayList<WatchFaceDB> watchFaceDBS) {
						LogUtil.w(TAG, "数据库中的在线表盘： " + new Gson().toJson(watchFaceDBS));
						// Filled before grouping, because getOnlineWatchFaceMaps removes items
						// from watchFaceDBS and getOnLineWatchFaceId later searches this copy by
						// path.
						mOnLineWatchFaceDBS.clear();
						mOnLineWatchFaceDBS.addAll(watchFaceDBS);
						// LinkedHashMap keeps insertion order, so groups and types appear in the
						// order they were added.
						groupOnLineWatchFaceInfos = new LinkedHashMap<>();
						// Faces whose type is not among the loaded types are left out of the
						// result and never shown.
						Map<Integer, List<String>> recoreMap = getOnlineWatchFaceMaps(WatchfaceFragment.this.watchFaceTypeDBS, watchFaceDBS);
						//默认组名新表盘
						groupOnLineWatchFaceInfos.put(R.string.itingpor_new_watch, recoreMap);
						// Cleared right before rebuilding so repeated loads do not stack duplicate
						// sections.
						mLlOnlineWatchfaceContainer.removeAllViews();
						loadOnLineWatchFaceToView();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * 这里先保存所有的表盘的类型
	 * 再遍历每个类型找对应的表盘数据
	 */
	private Map<Integer, List<String>> getOnlineWatchFaceMaps(List<WatchFaceTypeDB> watchFaceTypeDBS,
	                                                         ArrayList<WatchFaceDB> watchFaceDBS) {
		// Returns type ID to local image paths, with types in their order of first appearance, and
		// takes matched faces out of watchFaceDBS as it goes.
		List<Integer> typeIds = new ArrayList<>();
		for (WatchFaceTypeDB watchFaceTypeDB : watchFaceTypeDBS) {
			// Skips duplicate type IDs so each type gets one row.
			if (!typeIds.contains(watchFaceTypeDB.getTypeId()))
				typeIds.add(watchFaceTypeDB.getTypeId());
		}

		//保存了某个类型下的所有表盘本地路径
		Map<Integer, List<String>> typeRecoreDbs = new LinkedHashMap<>();
		// For each type, moves its faces' local paths out of the list.
		for (Integer typeId : typeIds) {
			//保存当前typeId对应的本地路径
			List<String> recoreBgImgs = new ArrayList<>();
			// i moves on only when nothing is removed, because remove shifts later items left.
			// E.g. [t1:a, t1:b, t2:c] with typeId t1: a is removed, b moves to index 0 and is
			// removed, then c at index 0 misses and i becomes 1, giving t1 = [a, b].
			for (int i = 0; i < watchFaceDBS.size(); ) {
				WatchFaceDB watchFaceDB = watchFaceDBS.get(i);
				if (watchFaceDB.getType() == typeId) {
					recoreBgImgs.add(watchFaceDB.getLocalPath());
					watchFaceDBS.remove(watchFaceDBS.indexOf(watchFaceDB));
				} else {
					i++;
				}
			}
			// Types with no faces get no entry, so they show no title or row.
			if (!recoreBgImgs.isEmpty())
				typeRecoreDbs.put(typeId, recoreBgImgs);
		}
		return typeRecoreDbs;
	}

	@Override
	public void initEvent() {
		setOnclickListener(mIvAddWatchFace);
	}

	@Override
	public void clickView(final View view) {
		// For both new faces and online backgrounds, no editor opens while Bluetooth is not ready
		// or 20 custom faces already exist.
		if (view.getId() == R.id.iv_add_watchface) {
			//自定义表盘事件统计
			postCountEvent("watchface_click_create");
			//先判断蓝牙
			if (!BluetoothUtils.checkAllBluetoothState(getActivity()))
				return;
			//判断表盘个数 是否超过了限制
			if (customWatchFaceInfoDBS.size() >= 20) {
				ViewUtils.showToast(R.string.custom_watchface_exceeded);
				return;
			}
			// A new face opens with three widget slots, -1 for second hand and dial type, the
			// default widget icons, and no custom ID or background.
			WatchFaceDetailsInfo watchFaceDetailsInfo = new WatchFaceDetailsInfo();
			watchFaceDetailsInfo.setSupportIconNum(3);
			watchFaceDetailsInfo.setSecondHandType(-1);
			watchFaceDetailsInfo.setDialsType(-1);
			watchFaceDetailsInfo.setWidgetIcons(AppUtils.getDefaultWatchfaceWidgetIcons());
			Intent intent = new Intent(getContext(), CustomDialActivity.class);
			intent.putExtra("WatchFaceDetailsInfo", watchFaceDetailsInfo);
			ActivityUtils.startActivity(getActivity(), intent);
		}
	}

	/**
	 * 根据id返回表盘的标题
	 *
	 * @param typeId
	 * @return
	 */
	private String getOnLineWatchTypeTitle(int typeId) {
		//没有从服务器拿到数据 返回默认的表盘标题
		if (watchFaceTypeDBS == null) {
			// Before any type list is loaded, the title comes from ConfigUtils; after that, a
			// typeId with no match gets the "other" string.
			return ConfigUtils.getDefaultOnLineWatchTypeTitle(getActivity(), typeId);
		}
		// Picks the Chinese or English type name by the current language.
		boolean isChinese = OtherUtils.checkLanguageIsChinese();
		int size = watchFaceTypeDBS.size();
		for (int i = 0; i < size; i++) {
			WatchFaceTypeDB watchFaceTypeDB = watchFaceTypeDBS.get(i);
			if (typeId == watchFaceTypeDB.getTypeId())
				return isChinese ?
						watchFaceTypeDB.getTypeNameCh()
						:
						watchFaceTypeDB.getTypeNameEn();
		}
		return getString(R.string.online_watchface_other);
	}

	private void loadOnLineWatchFaceToView() {
		// Builds the views for each group: a divider, the group title (16dip), then for each type
		// a title (12dip) and a horizontal list of local image paths.
		if (groupOnLineWatchFaceInfos == null)
			return;
		Set<Integer> groupIds = groupOnLineWatchFaceInfos.keySet();
		FragmentActivity activity = getActivity();
		for (int groupId : groupIds) {
			Map<Integer, List<String>> watchInfos = groupOnLineWatchFaceInfos.get(groupId);
			if (watchInfos == null || watchInfos.size() == 0)
				continue;
			Set<Integer> typeIds = watchInfos.keySet();
			if (typeIds == null || typeIds.size() == 0)
				continue;
			View splitView = new View(activity);
			splitView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_10));
			LinearLayout.LayoutParams splitViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					PixeUtils.dip2px(activity, 1));
			splitViewParams.topMargin = PixeUtils.dip2px(activity, 10f);
			mLlOnlineWatchfaceContainer.addView(splitView, splitViewParams);
			TextView groupTitleTv = new TextView(activity);
			LinearLayout.LayoutParams groupTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			groupTitleParams.topMargin = PixeUtils.dip2px(activity, 10f);
			// Group keys are string resource IDs, so setText(int) shows the localized text.
			groupTitleTv.setText(groupId);
			groupTitleTv.setTextColor(Color.WHITE);
			groupTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			mLlOnlineWatchfaceContainer.addView(groupTitleTv, groupTitleParams);
			for (int typeId : typeIds) {
				TextView titleTv = new TextView(activity);
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				titleParams.topMargin = PixeUtils.dip2px(activity, 10f);
				titleTv.setText(getOnLineWatchTypeTitle(typeId));
				titleTv.setTextColor(Color.WHITE);
				titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
				mLlOnlineWatchfaceContainer.addView(titleTv, titleParams);

				RecyclerView recyclerView = new RecyclerView(activity);
				//关闭多点触控
				recyclerView.setMotionEventSplittingEnabled(false);
				//关闭嵌套滚动
				recyclerView.setNestedScrollingEnabled(false);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = PixeUtils.dip2px(activity, 10f);
				LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager);
				// Each row gets the paths for its type from the grouped map.
				OnLineWatchFaceAdapter onLineWatchFaceAdapter = new OnLineWatchFaceAdapter(activity, watchInfos.get(typeId));
				recyclerView.setAdapter(onLineWatchFaceAdapter);
				mLlOnlineWatchfaceContainer.addView(recyclerView, layoutParams);
				//设置标题id
				onLineWatchFaceAdapter.setTitleID(typeId);
				onLineWatchFaceAdapter.setOnLineWatchItemClickListener(new OnLineWatchItemClickListener() {
					@Override
					public void onItemClick(View view, String path) {
						LogUtil.w(TAG, "点击的是 - > " + path);
						// An online face opens the editor as a new custom face, so it is held to
						// the same Bluetooth check and 20-face limit as the create button.
						if (!BluetoothUtils.checkAllBluetoothState(getActivity()))
							return;
						//判断表盘个数 是否超过了限制
						if (customWatchFaceInfoDBS.size() >= 20) {
							ViewUtils.showToast(R.string.custom_watchface_exceeded);
							return;
						}
						WatchFaceDetailsInfo watchFaceDetailsInfo = new WatchFaceDetailsInfo();
						watchFaceDetailsInfo.setOnLineBgImgPath(path);
						watchFaceDetailsInfo.setSupportIconNum(3);
						watchFaceDetailsInfo.setSecondHandType(-1);
						watchFaceDetailsInfo.setDialsType(-1);
						// Looked up by local path; an unknown path gives -1.
						watchFaceDetailsInfo.setOnLineWatchFaceID(getOnLineWatchFaceId(path));
						watchFaceDetailsInfo.setWidgetIcons(AppUtils.getDefaultWatchfaceWidgetIcons());
						Intent intent = new Intent(getContext(), CustomDialActivity.class);
						intent.putExtra("WatchFaceDetailsInfo", watchFaceDetailsInfo);
						WatchfaceFragment.this.startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * The stored background style is an index into mSystemWatchs. E.g. with three IDs [x, y, z],
	 * style 2 highlights z, and style 3 is out of range and gives -1 (no highlight).
	 */
	private void loadSystemWatchFaceToView() {
		//获取当前表盘ID
		int currentWatchID = mSpCall.getBackgroundStyle() >= mSystemWatchs.size() ?
				-1 : mSpCall.getBackgroundStyle();
		//保存系统表盘ID
		mCurrentSelectIconID = currentWatchID > -1 ? mSystemWatchs.get(currentWatchID) : currentWatchID;
		// With no bound device, nothing is highlighted.
		if (!AppUtils.hasBindDevice()) {
			//没有绑定设备去掉当前的选中项
			mCurrentSelectIconID = -1;
		}
		// Nested map of group to type to image IDs; group and type keys are string resource IDs
		// passed to setText.
		Map<Integer, Map<Integer, Integer[]>> systemWatchFaceInfos = AppUtils.getSystemWatchFaceInfos();
		Set<Integer> groupIds = systemWatchFaceInfos.keySet();
		FragmentActivity activity = getActivity();
		for (int groupId : groupIds) {
			View splitView = new View(activity);
			splitView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_10));
			LinearLayout.LayoutParams splitViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					PixeUtils.dip2px(activity, 1));
			splitViewParams.topMargin = PixeUtils.dip2px(activity, 10f);
			mLlSystemWatchfaceContainer.addView(splitView, splitViewParams);

			TextView groupTitleTv = new TextView(activity);
			LinearLayout.LayoutParams groupTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			groupTitleParams.topMargin = PixeUtils.dip2px(activity, 10f);
			groupTitleTv.setText(groupId);
			groupTitleTv.setTextColor(Color.WHITE);
			groupTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			mLlSystemWatchfaceContainer.addView(groupTitleTv, groupTitleParams);

			Map<Integer, Integer[]> watchInfos = systemWatchFaceInfos.get(groupId);
			Set<Integer> typeIds = watchInfos.keySet();
			for (int typeId : typeIds) {
				TextView titleTv = new TextView(activity);
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				titleParams.topMargin = PixeUtils.dip2px(activity, 10f);
				titleTv.setText(typeId);
				titleTv.setTextColor(Color.WHITE);
				titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
				mLlSystemWatchfaceContainer.addView(titleTv, titleParams);

				RecyclerView recyclerView = new RecyclerView(activity);
				//关闭多点触控
				recyclerView.setMotionEventSplittingEnabled(false);
				//关闭嵌套滚动
				recyclerView.setNestedScrollingEnabled(false);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = PixeUtils.dip2px(activity, 10f);
				LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(layoutManager);
				// Each row lists the image IDs for its type, and the adapter is told which ID to
				// highlight.
				WatchFaceAdapter watchFaceAdapter = new WatchFaceAdapter(activity, Arrays.asList(watchInfos.get(typeId)));
				watchFaceAdapter.setCurrentSelectIconID(mCurrentSelectIconID);
				recyclerView.setAdapter(watchFaceAdapter);
				mLlSystemWatchfaceContainer.addView(recyclerView, layoutParams);
				//设置标题id
				watchFaceAdapter.setTitleID(typeId);
				watchFaceAdapter.setOnRecyclerItemClickListener(new OnOldRecyclerItemClickListener() {
					@Override
					public void onItemClick(View itemView, final int imgId) {
						// The index of imgId in mSystemWatchs is the style number, which is both
						// compared and sent to the device.
						LogUtil.w(TAG, "点击的是 - > " + mSystemWatchs.indexOf(imgId));
						if (!BluetoothUtils.checkAllBluetoothState(getActivity()))
							return;
						// Tapping the face already in use sends nothing.
						if (mSpCall.getBackgroundStyle() == mSystemWatchs.indexOf(imgId))
							return;
						// The dialog stays until onBluetoothSuccess or onBluetoothFail closes it;
						// the send runs 300 ms later on the base handler.
						showLoadingDialog(false);
						//延迟发送表盘
						mAppBaseHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCurrentSelectIconID = imgId;
								// The rebuild after success works out the highlight again from
								// mSpCall, replacing the value set just above.
								sendWatchFace2Dev(mSystemWatchs.indexOf(imgId));
							}
						}, 300L);
					}
				});
			}
		}
	}

	/**
	 * 根据图片路径返回服务器分配的在线表盘ID
	 *
	 * @param path 路径
	 * @return
	 */
	private long getOnLineWatchFaceId(String path) {
		// Linear search of the full online copy by local path; returns -1 for a null list, an
		// empty path, or no match.
		if (mOnLineWatchFaceDBS == null || TextUtils.isEmpty(path)) {
			return -1;
		}
		for (int i = 0; i < mOnLineWatchFaceDBS.size(); i++) {
			WatchFaceDB watchFaceDB = mOnLineWatchFaceDBS.get(i);
			if (watchFaceDB.getLocalPath().equals(path)) {
				return watchFaceDB.getWatchFaceId();
			}
		}
		return -1;
	}

	/**
	 * 把选中的系统表盘发送到设备
	 *
	 * @param currentID 当前要使用的表盘序号
	 */
	private void sendWatchFace2Dev(int currentID) {
		//不需要获取设备当前的值 直接不设置
		mBluetoothCall.setTimeSurfaceSetting(this, 0xff, 0xff, 0xff, 0xff, 0xff, currentID,
				0xff, 0xff, new String[0]);
	}

	@Override
	public void onBluetoothSuccess(String address, Object[] objects, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
		super.onBluetoothSuccess(address, objects, bluetoothCommandType);
		if (!checkIsActivite())
			return;
		// The dialog is closed for any command type, not just surface commands.
		closeLoadingDialog();
		// Only surface get/set replies rebuild the system section; the container is cleared first
		// so the rebuilt views do not duplicate.
		if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING ||
				bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING) {
			//重新加载系统表盘
			mLlSystemWatchfaceContainer.removeAllViews();
			loadSystemWatchFaceToView();
		}
	}

	@Override
	public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
		super.onBluetoothFail(address, bluetoothCommandType);
		if (!checkIsActivite())
			return;
		// The failure toast is shown for any command; the system section is not rebuilt, so the
		// old highlight stays.
		ViewUtils.showToastFailed();
		closeLoadingDialog();
	}
}
