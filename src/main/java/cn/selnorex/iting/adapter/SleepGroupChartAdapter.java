/*
 * Hosts one horizontally scrolling, page-snapping chart strip per SportChartInfo in the list.
 * Every bind builds a fresh LinearLayoutManager and SleepNewChartAdapter for that info, opens the
 * strip on its last page and records the strip in mRvContentArray under the info's chart type.
 * That map is the state the later calls rely on: setChartDisplayType and updateChartDisplayType
 * push a display type into each recorded strip, and setChartInfoAndCalendar scrolls one chart
 * type's strip to the page for a date. A single scroll listener reads the snapped page's tags once
 * a strip comes to rest and reports the selection to that strip's adapter. Listeners and the
 * display type reach a strip only if they are set before it is bound.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.listener.OnChartValueChangeListener;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class SleepGroupChartAdapter extends RecyclerView.Adapter {

    private final String TAG = "SportGroupChartAdapter";


    private Context mContext;
    private List<SportChartInfo> mSportChartInfos;
    private OnChartClickListener mChartClickListener;
    private OnChartValueChangeListener mChartValueChangeListener;


    /**
     * Strips keyed by chart type. Binding another row with the same chart type overwrites the
     * entry, so the methods below reach only the latest strip of each type.
     */
    private SparseArray<RecyclerView> mRvContentArray = new SparseArray(3);

    /**
     * Handed to each inner adapter at bind time; it stays 0 until a setter runs.
     */
    private int mChartDisplayType;

    public SleepGroupChartAdapter(Context mContext, List<SportChartInfo> mSportChartInfos) {
        this.mContext = mContext;
        this.mSportChartInfos = mSportChartInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sport_group_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtil.w(TAG, "onBindViewHolder");
        // A new manager and adapter are built on every bind, so a recycled row loses its scroll
        // position and is reset to the last page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        SleepNewChartAdapter sportNewChartAdapter = new SleepNewChartAdapter(mContext, mSportChartInfos.get(position));
        sportNewChartAdapter.setChartDisplayType(mChartDisplayType);
        sportNewChartAdapter.setOnChartClickListener(mChartClickListener);
        sportNewChartAdapter.setChartValueChangeListener(mChartValueChangeListener);
        // This runs before the manager is attached, so it only stores a pending position that the
        // first layout applies. For example, 30 pages open on index 29, the newest.
        layoutManager.scrollToPositionWithOffset(sportNewChartAdapter.getItemCount() - 1, 0);

        SportChartInfo sportChartInfo = mSportChartInfos.get(position);
        RecyclerView rvContent = holder.itemView.findViewById(R.id.rv_content);
        rvContent.setAdapter(sportNewChartAdapter);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        // Registering by chart type lets setChartInfoAndCalendar find this strip from any info of
        // the same type.
        mRvContentArray.put(sportChartInfo.getChartType(), rvContent);
        try {
            // A recycled row's RecyclerView still carries the helper from its earlier bind, so
            // attachToRecyclerView throws IllegalStateException for the new one. The catch lets
            // the bind finish, and the old helper, tag and scroll listener stay in effect.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(rvContent);
            // The helper goes in the plain view tag because updateSelPosition casts getTag() back
            // to PagerSnapHelper.
            rvContent.setTag(pagerSnapHelper);
            rvContent.addOnScrollListener(mScrollListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener is shared by all strips; the recyclerView argument tells them apart.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Reaching idle after a drag or fling means the snap helper has finished settling, so
            // the centered page is final.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateSelPosition(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Jumps such as scrollToPositionWithOffset call onScrolled without leaving the idle
            // state, so this branch reports selections that onScrollStateChanged never sees.
            int scrollState = recyclerView.getScrollState();
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                updateSelPosition(recyclerView);
            }
        }
    };

    @Override
    public int getItemCount() {
        return mSportChartInfos.size();
    }

    /**
     * Finds the page nearest the strip's snap point and passes the info and position stored in its
     * tags to the inner adapter. It returns without effect if there is no layout manager or
     * snapped view, or if either tag is missing or of another type. The view tag must hold the
     * PagerSnapHelper set in onBindViewHolder.
     */
    private void updateSelPosition(RecyclerView recyclerView) {
        SleepNewChartAdapter sportNewChartAdapter = (SleepNewChartAdapter) recyclerView.getAdapter();
        PagerSnapHelper pagerSnapHelper = (PagerSnapHelper) recyclerView.getTag();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = pagerSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        Object sel_chart_info = snapView.getTag(R.id.sel_chart_info);
        Object sel_chart_position = snapView.getTag(R.id.sel_chart_position);
        if (!(sel_chart_info instanceof SportChartInfo)) {
            return;
        }
        if (!(sel_chart_position instanceof Integer)) {
            return;
        }
        SportChartInfo sportChartInfo = (SportChartInfo) sel_chart_info;
        int selPosition = (int) sel_chart_position;

        if (sportNewChartAdapter != null) {
            sportNewChartAdapter.updateSelPosition(sportChartInfo, selPosition);
        }
    }


    private class BaseHolder extends RecyclerView.ViewHolder {
        private BaseHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnChartClickListener(OnChartClickListener chartClickListener) {
        this.mChartClickListener = chartClickListener;
    }


    public void setChartValueChangeListener(OnChartValueChangeListener chartValueChangeListener) {
        this.mChartValueChangeListener = chartValueChangeListener;
    }

    /**
     * Stores the type for future binds and sets it on every recorded inner adapter, but neither
     * redraws nor scrolls them; updateChartDisplayType does both.
     */
    public void setChartDisplayType(int chartDisplayType) {
        this.mChartDisplayType = chartDisplayType;
        for (int i = 0; i < mRvContentArray.size(); i++) {
            SleepNewChartAdapter sportNewChartAdapter = (SleepNewChartAdapter) mRvContentArray.valueAt(i).getAdapter();
            if (sportNewChartAdapter != null) {
                sportNewChartAdapter.setChartDisplayType(chartDisplayType);
            }
        }
    }

    /**
     * Pushes the type to each recorded strip and redraws it. It then scrolls back to the highest
     * sel_chart_position among the attached children, so the visible page stays after the refresh.
     * For example, children tagged 17 and 18 put the strip on 18. If no child carries an Integer
     * tag, fPostion stays -1 and no scroll happens.
     */
    public void updateChartDisplayType(int chartDisplayType) {
        this.mChartDisplayType = chartDisplayType;
        for (int i = 0; i < mRvContentArray.size(); i++) {
            RecyclerView recyclerView = mRvContentArray.valueAt(i);
            SleepNewChartAdapter sportNewChartAdapter = (SleepNewChartAdapter) recyclerView.getAdapter();
            if (sportNewChartAdapter != null) {
                sportNewChartAdapter.setChartDisplayType(chartDisplayType);
                int fPostion = -1;
                for (int j = 0; j < recyclerView.getChildCount(); j++) {
                    View child = recyclerView.getChildAt(j);
                    if (child != null) {
                        Object sel_chart_position = child.getTag(R.id.sel_chart_position);
                        if (sel_chart_position instanceof Integer) {
                            int selPosition = (int) sel_chart_position;
                            if (fPostion < selPosition) {
                                fPostion = selPosition;
                            }
                        }
                    }
                }
                sportNewChartAdapter.notifyDataSetChanged();
                if (fPostion >= 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(fPostion, 0);
                    }
                }
            }
        }
    }

    /**
     * Scrolls the strip registered for sportChartInfo's chart type to the page for calendar and
     * returns that page index. A strip of that type must already be bound, since get returns null
     * otherwise. The offset is counted from the root info of that strip's adapter, whose chart
     * type picks the unit. The result is 0 if the adapter is not a SleepNewChartAdapter or the
     * type is not 0, 1 or 2. It is negative when calendar lies before the first page, and then no
     * scroll happens.
     */
    public int setChartInfoAndCalendar(SportChartInfo sportChartInfo, Calendar calendar) {
        int fPostion = 0;
        RecyclerView recyclerView = mRvContentArray.get(sportChartInfo.getChartType());
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SleepNewChartAdapter) {
            SleepNewChartAdapter sportNewChartAdapter = (SleepNewChartAdapter) adapter;
            SportChartInfo rootChartInfo = sportNewChartAdapter.getRootChartInfo();
            // the last page shows the root date; count back from it
            switch (rootChartInfo.getChartType()) {
                case 0:
                    // Whole days between the starts of both days, rounded, e.g. root 10 days after
                    // the calendar with 30 pages gives 30 - 1 - 10 = 19. Rounding absorbs a
                    // daylight-saving change inside the span.
                    int subRootDay = (int) Math.round((TimeUtil.getDayStartTimeStampNew(rootChartInfo.getCalendar())
                            - TimeUtil.getDayStartTimeStampNew(calendar)) / 86400.0);
                    int itemCount = sportNewChartAdapter.getItemCount();
                    fPostion = itemCount - 1 - subRootDay;
                    break;
                case 1:
                    // week start times are in seconds
                    long subMilltimes = (TimeUtil.returnWeekStartAndEndTime(rootChartInfo.getCalendar())[0]
                            - TimeUtil.returnWeekStartAndEndTime(calendar)[0]) * 1000L;
                    // Week starts 2 weeks apart give 1209600 s, times 1000 = 1209600000 ms, /
                    // 604800000 = 2, rounded, as a daylight-saving change shifts the span.
                    int subRootWeek = (int) Math.round(subMilltimes / 604800000.0);
                    int itemCount2 = sportNewChartAdapter.getItemCount();
                    fPostion = itemCount2 - 1 - subRootWeek;
                    break;
                // Counts months apart from the year and zero-based month fields. For example, a
                // root in March (2) and a calendar in November (10) of the year before give 12 + 2
                // - 10 = 4, and with 12 pages that is page 12 - 1 - 4 = 7. Day of month and time
                // of day play no part.
                case 2:
                    int rootCountMouth = (rootChartInfo.getCalendar().get(Calendar.YEAR) - calendar.get(Calendar.YEAR)) * 12 +
                            rootChartInfo.getCalendar().get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
                    fPostion = sportNewChartAdapter.getItemCount() - 1 - rootCountMouth;
                    break;
            }
        }
        // The cast relies on the LinearLayoutManager installed in onBindViewHolder.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (fPostion >= 0) {
                layoutManager.scrollToPositionWithOffset(fPostion, 0);
            }
        }
        return fPostion;
    }
}
