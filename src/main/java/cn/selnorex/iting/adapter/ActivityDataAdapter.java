/*
 * Shows a scrolling dashboard of activity cards whose list entries are integer codes, each code
 * serving as both the item's id and its view type. onCreateViewHolder picks the progress header
 * layout for -1 and the card layout for any other code. bindView then fills it from one shared
 * ActivityItemInfo: the header gets four progress values, codes 0 to 9 each get a freshly built
 * card view placed in the card container, and -2 is left unbound. Callers push new data with
 * setActivityItemInfo or toggle the workout share icon with showShareIcon, and both rebind every
 * row. Card taps and workout shares are forwarded to listeners set from outside.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.ActivityItemInfo;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.view.ActivityActivieTimeTabView;
import cn.selnorex.iting.view.ActivityBloodOxygenView;
import cn.selnorex.iting.view.ActivityCalorieTabView;
import cn.selnorex.iting.view.ActivityDistanceTabView;
import cn.selnorex.iting.view.ActivityHeartRateView;
import cn.selnorex.iting.view.ActivityMenstrualTabView;
import cn.selnorex.iting.view.ActivitySleepTabView;
import cn.selnorex.iting.view.ActivityStepsTabView;
import cn.selnorex.iting.view.ActivityStressView;
import cn.selnorex.iting.view.ActivityWorkoutView;
import cn.selnorex.iting.view.HeadProgressView;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;

public class ActivityDataAdapter extends BaseRecyclerAdapter<Integer>
{
	private static final java.lang.String TAG = "ActivityDataAdapter";
	/**
	 * Receives card taps; both listener setters below write to this one field, so whichever is
	 * called last is the one used.
	 */
	private OnOldRecyclerItemClickListener onRecyclerItemClickListener = null;

	private Context mContext;
	private List<Integer> list;
	/**
	 * Shared data behind every card; stays null until set or until the first bind creates an empty
	 * one.
	 */
	private ActivityItemInfo activityItemInfo;
	/**
	 * Whether workout cards show their share icon; read each time a workout card is bound.
	 */
	private boolean showShareIcon;

	private WorkoutShareListener mWorkoutShareListener;

	public ActivityDataAdapter(Context context, List<Integer> list)
	{
		super(context, list);
		this.mContext = context;
		this.list = list;
	}

	@Override
	public long getItemId(int position)
	{
		// Returns the code itself, so two equal codes in the list yield the same id.
		return list.get(position);
	}

	@Override
	public int getItemViewType(int position)
	{
		// The code doubles as the view type, so for example a list of -1, 0, 5 gives a header, a
		// steps card and a heart-rate card.
		return list.get(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// -1: header progress card, everything else uses the card layout
		if(viewType == -1)
		{
			BaseHolder baseHolder = new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_activity_progress, parent, false));
			return baseHolder;
		}
		else
		{
			// Includes -2, which gets a card layout but no content from bindView.
			BaseHolder baseHolder = new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_activity_card, parent, false));
			return baseHolder;
		}
	}

	@Override
	protected int getLayoutRes(int position)
	{
		// Always the card layout, whatever the position; the header layout is chosen by view type
		// in onCreateViewHolder instead.
		return R.layout.adapter_activity_card;
	}


	@Override
	protected void bindView(View itemView, final int position, Integer item)
	{
		if(activityItemInfo == null)
		{
			// Binding before setActivityItemInfo shows the cards with an empty ActivityItemInfo
			// rather than failing on null.
			activityItemInfo = new ActivityItemInfo();
		}
		int itemViewType = getItemViewType(position);
		// -2: nothing to bind
		if(itemViewType == -2)
		{
			return;
		}
		if(itemViewType == -1)
		{
			// Only the header layout contains headProgressView and lacks rl_activity_bg, which is
			// why this branch returns before the container lookup below.
			HeadProgressView headProgressView = (HeadProgressView) itemView.findViewById(R.id.headProgressView);
			headProgressView.setStepProgress(activityItemInfo.getStepProgress());
			headProgressView.setDistanceProgress(activityItemInfo.getDistanceProgress());
			headProgressView.setActiveTimeProgress(activityItemInfo.getActiveTimeProgress());
			headProgressView.setCalorieProgress(activityItemInfo.getCalorieProgress());
			return;
		}

		LinearLayout rlBg = itemView.findViewById(R.id.rl_activity_bg);
		// Each card fills the whole container.
		LinearLayout.LayoutParams layoutPramas = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Holders are recycled, so the container may still hold a card from an earlier row;
		// clearing it keeps two cards from stacking.
		rlBg.removeAllViews();
		switch (itemViewType)
		{
		case 0:
			LogUtil.i(TAG, "展示ActivityStepsTabView");
			ActivityStepsTabView activityStepsTabView = new ActivityStepsTabView(mContext);
			rlBg.addView(activityStepsTabView, layoutPramas);
			activityStepsTabView.setData(activityItemInfo.getStepCount(), activityItemInfo.getStepGoal());
			break;
		case 1:
			LogUtil.i(TAG, "展示ActivityActivieTimeTabView");
			ActivityActivieTimeTabView activityActivieTimeTabView = new ActivityActivieTimeTabView(mContext);
			activityActivieTimeTabView.setData(activityItemInfo.getActiveTime(), activityItemInfo.getActiveTimeGoal());
			rlBg.addView(activityActivieTimeTabView, layoutPramas);
			break;
		case 2:
			LogUtil.i(TAG, "展示ActivityDistanceTabView");
			ActivityDistanceTabView activityDistanceTabView = new ActivityDistanceTabView(mContext);
			activityDistanceTabView.setData(activityItemInfo.getDistance(), activityItemInfo.getDistanceGoal());
			rlBg.addView(activityDistanceTabView, layoutPramas);
			break;
		case 3:
			LogUtil.i(TAG, "展示ActivityCalorieTabView");
			ActivityCalorieTabView activityCalorieTabView = new ActivityCalorieTabView(mContext);
			activityCalorieTabView.setData(activityItemInfo.getStaticCalorie(), activityItemInfo.getCalorie(), activityItemInfo.getCalorieGoal());
			rlBg.addView(activityCalorieTabView, layoutPramas);
			break;
		case 4:
			LogUtil.i(TAG, "展示ActivitySleepTabView");
			ActivitySleepTabView ActivitySleepTabView = new ActivitySleepTabView(mContext);
			// The sleep card also needs to know whether the currently bound device type uses
			// old-style sleep data, looked up through WatchDeviceFactory on every bind.
			ActivitySleepTabView.setData(activityItemInfo.getLightSleep(), activityItemInfo.getDeepSleep(), activityItemInfo.getTotalSleep(),
					WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isOldSleep(),
					activityItemInfo.getAwakeSleep(), activityItemInfo.getSleepGoal());
			rlBg.addView(ActivitySleepTabView, layoutPramas);
			break;
		case 5:
			LogUtil.i(TAG, "展示ActivityHeartRateView");
			ActivityHeartRateView activityHeartRateView = new ActivityHeartRateView(mContext);
			activityHeartRateView.setData(activityItemInfo.getAvgHeart(), activityItemInfo.getMaxHeart(), activityItemInfo.getMinHeart());
			rlBg.addView(activityHeartRateView, layoutPramas);
			break;
		case 6:
			LogUtil.i(TAG, "展示ActivityWorkoutView");
			ActivityWorkoutView workoutView = new ActivityWorkoutView(mContext);
			workoutView.setData(activityItemInfo.getRealTimeSportDBs());
			workoutView.showShareIcon(showShareIcon);
			rlBg.addView(workoutView, layoutPramas);

			// The share listener field is read when a share happens, not when the card is built,
			// so a listener set after binding still takes effect.
			workoutView.setOnShareListener(workoutInfo -> {
				if (mWorkoutShareListener != null)
				{
					mWorkoutShareListener.onWorkoutShare(workoutInfo);
				}
			});
			break;
		case 7:
			LogUtil.i(TAG, "展示ActivityStressView");
			ActivityStressView activityStressView = new ActivityStressView(mContext);
			activityStressView.setData(activityItemInfo.getAvgStress(), activityItemInfo.getMaxStress(), activityItemInfo.getMinStress());
			rlBg.addView(activityStressView, layoutPramas);
			break;
		case 8:
			LogUtil.i(TAG, "展示ActivityMenstrualTabView");
			ActivityMenstrualTabView activityMenstrualTabView = new ActivityMenstrualTabView(mContext);
			activityMenstrualTabView.setData(activityItemInfo.getMenstrualPeriodStartDay(), activityItemInfo.getMenstrualPeriodEndDay(),
					activityItemInfo.getFertilePeriodStartDay(), activityItemInfo.getFertilePeriodEndDay(), activityItemInfo.getMenstrualPeriodTotalDay());
			rlBg.addView(activityMenstrualTabView, layoutPramas);
			break;
		case 9:
			LogUtil.i(TAG, "展示ActivityBLOOD_OXYGENView");
			ActivityBloodOxygenView bloodOxygenView = new ActivityBloodOxygenView(mContext);
			bloodOxygenView.setData(activityItemInfo.getAvgBloodOxygen(), activityItemInfo.getMaxBloodOxygen(), activityItemInfo.getMinBloodOxygen());
			rlBg.addView(bloodOxygenView, layoutPramas);
			break;
		default:
			break;
		}

		// Reports the card's code rather than its adapter position, so a tap on the steps card
		// always sends 0 wherever that card sits.
		rlBg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onRecyclerItemClickListener != null)
				{
					onRecyclerItemClickListener.onItemClick(v, getItemViewType(position));
				}
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	public void setOnRecyclerItemClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener)
	{
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}

	public void setOnRecyclerItemLongClickListener(OnOldRecyclerItemClickListener onRecyclerItemClickListener)
	{
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}

	public void setActivityItemInfo(ActivityItemInfo activityItemInfo)
	{
		this.activityItemInfo = activityItemInfo;
		// Replacing the data rebinds every row, since each card reads from this one object.
		notifyDataSetChanged();
	}


	public void showShareIcon(boolean showShareIcon)
	{
		this.showShareIcon = showShareIcon;
		// Rebinds all rows so any visible workout card picks up the new icon state.
		notifyDataSetChanged();
	}

	/**
	 * Lets the host react when a workout card's share icon is used, receiving that workout's info.
	 */
	public interface WorkoutShareListener
	{
		void onWorkoutShare(WorkoutInfo workoutInfo);
	}

	public void setOnWorkoutShareListener(WorkoutShareListener workoutShareListener)
	{
		this.mWorkoutShareListener = workoutShareListener;
	}
}
