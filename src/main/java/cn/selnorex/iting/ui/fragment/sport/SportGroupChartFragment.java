/*
 * Shows day, week and month charts for one health metric chosen by the hosting activity's intent,
 * plus an HRV chart list when the metric is heart rate. initView reads the metric code, sets the
 * title and builds two RecyclerView adapters that call back into this fragment as chart click and
 * value listeners. A calendar tap on a chart records the chosen period in mSelDateInfo and
 * mCurrSelPosition and opens CalendarActivity with request code 1006. onActivityResult then hands
 * the returned date to the adapter that owns the returned data type. The title's right icon either
 * opens a help page or flips both adapters between two display types. The heart-rate and HRV tabs
 * swap the visible list, and the HRV tab also loads the latest HRV value off the main thread.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.OptionDateInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.service.MoodNewDBService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.SportGroupChartAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.listener.OnChartValueChangeListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.BrowserActivity;
import cn.selnorex.iting.ui.activity.CalendarActivity;
import cn.selnorex.iting.ui.activity.StressFaqActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportGroupChartFragment extends AppBaseFragment implements OnChartClickListener, OnChartValueChangeListener {

    final String TAG = "SportChartFragment";

    @BindView(R.id.rv_group_chart)
    RecyclerView                    mRvGroupChart;
    @BindView(R.id.rv_hrv_chart)
    RecyclerView                    mRvHrvChart;
    @BindView(R.id.ll_hr_title)
    LinearLayout                    mLlHrvTitle;

    @BindView(R.id.ll_chart_hrv)
    LinearLayout                    mLlChartHrv;
    @BindView(R.id.ll_heart_rate)
    LinearLayout                    mLlHeartRate;
    @BindView(R.id.ll_hrv)
    LinearLayout                    mLlHrv;

    @BindView(R.id.tv_heart_rate)
    TextView                        mTvHeartRate;
    @BindView(R.id.tv_hrv)
    TextView                        mTvHrv;
    @BindView(R.id.rl_hrv_num)
    RelativeLayout mRlHrvNum;
    @BindView(R.id.tv_hrv_value)
    TextView mTvHrvValue;
    @BindView(R.id.iv_hrv_bg)
    ImageView mIvHrvBg;

    @BindView(R.id.iv_title_right_first)
    ImageView                       mIvDisplayType;
    private SportChartInfo          mSelChartInfo;
    private OptionDateInfo          mSelDateInfo;
    private SportGroupChartAdapter mAdapter;
    /**
     * Metric code from the intent extra "chart_data_type", default 0; initView maps 0–5, 10 and 11
     * to titles, 5 also builds the HRV list, and 6 appears only as the HRV list's data type.
     */
    private int                     mChartDataType = 0;

    private final int TYPE_HEART_RATE = 1;
    private final int TYPE_HRV = 2;
    /**
     * List position of the chart whose period is stored in mSelDateInfo; -1 means none, so
     * onSelChartInfoChange accepts any position.
     */
    private int mCurrSelPosition = -1;

    private int mType  = TYPE_HEART_RATE;
    private SportGroupChartAdapter mHrvAdapter;

    /**
     * Either 0 or 1 and passed to every adapter; restChartDisplayTypeView shows icon_curve for 0
     * and icon_columnar for 1, and clickView toggles between them.
     */
    private int     mDisplayType = 0;
    private int mDayValue = 0;
    /**
     * Holds the HRV database query started by loadHrvNumView so that onDestroy can cancel it while
     * it is still pending.
     */
    private Disposable mHrvLoadDisposable;

    public SportGroupChartFragment() {
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_sport_chart;
    }

    @Override
    public void initView()
    {
        showBackIcon();
        Activity activity = getActivity();
        if( null != activity)
        {
            // Read before the title switch and loadDataToView, which both depend on it; with no
            // activity the code stays 0 and the page shows steps.
            mChartDataType = activity.getIntent().getIntExtra( "chart_data_type" , 0 );
        }
        // Both HRV sections start hidden; only the heart-rate case can reveal the tab row, and
        // only changeToDisplay reveals the HRV chart area.
        mLlChartHrv.setVisibility( View.GONE );
        mLlHrvTitle.setVisibility( View.GONE );
        switch ( mChartDataType )
        {
            case 0://steps
                setTitle( R.string.steps , false );
                break;
            case 1://calories
                setTitle( R.string.calorie , false );
                break;
            case 2://active time
                setTitle( R.string.active_time , false );
                break;
            case 3://distance
                setTitle( R.string.distance , false );
                break;
            case 4://sleep
                setTitle( R.string.sleep , false );
                break;
            case 5://heart rate
                // The tab row appears only when the currently bound watch type reports HRV
                // support.
                if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isSupportHRV()) {
                    mLlHrvTitle.setVisibility(View.VISIBLE);
                }
                setTitle( R.string.heart_rate , false );
                break;
            case 10:
                setTitle( R.string.stress , false );
                break;
            case 11:
                setTitle(R.string.s_blood_oxygen, false);
                break;
        }

        restChartDisplayTypeView();
        loadDataToView();
    }

    @Override
    public void initEvent()
    {
        setOnclickListener( mLlHeartRate , mLlHrv , mIvDisplayType);
    }

    /**
     * Picks the title-bar right icon from the metric and the display type; a display type other
     * than 0 or 1 leaves the icon as it is.
     */
    private void restChartDisplayTypeView()
    {
        // stress and blood oxygen show a FAQ icon instead of the chart type toggle
        if( mChartDataType == 10||mChartDataType == 11)
        {
            showRightFirstIcon( R.mipmap.icon_stress_faq );
            return;
        }

        if( mDisplayType == 0 )
        {
            showRightFirstIcon( R.mipmap.icon_curve );
        }
        else if( mDisplayType == 1 )
        {
            showRightFirstIcon( R.mipmap.icon_columnar );
        }
    }

    private void loadDataToView()
    {
        // Each list holds three charts with chart types 0, 1 and 2, which onSelChartInfoChange
        // treats as day, week and month, all starting from the current time.
        mRvGroupChart.setLayoutManager( new LinearLayoutManager( getActivity() ) );
        mRvHrvChart.setLayoutManager( new LinearLayoutManager( getActivity() ) );
        List<SportChartInfo> list = new ArrayList<>( 3 );
        SportChartInfo       day  = new SportChartInfo( mChartDataType , 0 , Calendar.getInstance() );
        SportChartInfo       week = new SportChartInfo( mChartDataType , 1 , Calendar.getInstance() );
        SportChartInfo       mon  = new SportChartInfo( mChartDataType , 2 , Calendar.getInstance() );

        list.add( day );
        list.add( week );
        list.add( mon );
        mAdapter = new SportGroupChartAdapter( getActivity() , list );
        mAdapter.setOnChartClickListener( this );
        mAdapter.setChartValueChangeListener( this );
        mAdapter.setChartDisplayType( mDisplayType );
        // A cache size of 3 keeps all three chart item views alive off screen instead of rebinding
        // them on scroll.
        mRvGroupChart.setItemViewCacheSize( 3 );
        mRvGroupChart.setAdapter( mAdapter );
        // The HRV list uses data type 6 and registers only the click listener, so its charts
        // report calendar taps but never onDayValueChange.
        if (mChartDataType == 5) {
            List<SportChartInfo> hrvList = new ArrayList<>( 3 );
            SportChartInfo       hrvDay  = new SportChartInfo( 6 , 0 , Calendar.getInstance() );
            SportChartInfo       hrvWeek = new SportChartInfo( 6 , 1 , Calendar.getInstance() );
            SportChartInfo       hrvMon  = new SportChartInfo( 6 , 2 , Calendar.getInstance() );

            hrvList.add( hrvDay );
            hrvList.add( hrvWeek );
            hrvList.add( hrvMon );
            mHrvAdapter = new SportGroupChartAdapter(getActivity(), hrvList);
            mHrvAdapter.setOnChartClickListener(this);
            mHrvAdapter.setChartDisplayType(mDisplayType);
            mRvHrvChart.setItemViewCacheSize(3);
            mRvHrvChart.setAdapter(mHrvAdapter);
        }
    }

    @Override
    public void clickView(View view)
    {
        switch ( view.getId() )
        {
            // Stress (10) opens the stress FAQ, blood oxygen (11) starts BrowserActivity, and any
            // other metric flips the display type.
            case R.id.iv_title_right_first:
                if(mChartDataType == 10)
                {
                    StressFaqActivity.start( getActivity(),60 );
                    break;
                }
                if (mChartDataType == 11)
                {
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    ActivityUtils.startActivity(getActivity(), intent);
                    return;
                }
                if( mDisplayType == 0 )
                {
                    mDisplayType = 1;
                }
                else if( mDisplayType == 1 )
                {
                    mDisplayType = 0;
                }
                restChartDisplayTypeView();
                mAdapter.updateChartDisplayType( mDisplayType );
                // mHrvAdapter is created only for metric 5, so it is updated only then.
                if( mChartDataType == 5 )
                    mHrvAdapter.updateChartDisplayType(mDisplayType);
                break;
            case R.id.ll_heart_rate:
                // Taps on the tab already shown do nothing, so the HRV query in changeToDisplay
                // runs only when switching into the HRV tab.
                if( mType != TYPE_HEART_RATE )
                {
                    mType = TYPE_HEART_RATE;
                    changeToDisplay();
                }
                break;
            case R.id.ll_hrv:
                if( mType != TYPE_HRV )
                {
                    mType = TYPE_HRV;
                    changeToDisplay();
                }
                break;

        }
    }

    @Override
    public void onChartCalendarClick(View view)
    {
        // Chart and position come from tags on the tapped view; the position tag must be set,
        // because casting a null tag to int throws NullPointerException.
        mSelChartInfo = (SportChartInfo) view.getTag( R.id.sel_chart_info );
        int position = (int) view.getTag( R.id.sel_chart_position );
        // The selection is recomputed only when there is none yet, when the data or chart type differs, or
        // when the position differs. Otherwise the date picked earlier in the calendar is passed
        // on unchanged.
        if( mSelDateInfo == null )
        {
            onSelChartInfoChange( mSelChartInfo , position );
        }
        else
        {
            if( mSelDateInfo.getChartType() != mSelChartInfo.getChartType()
                    || mSelDateInfo.getDataType() != mSelChartInfo.getDataType() )
            {
                // Resetting to -1 stops onSelChartInfoChange from skipping the new chart just
                // because its position equals the old one.
                mCurrSelPosition = -1;
                onSelChartInfoChange( mSelChartInfo , position );
            }
            else
            {
                if( mCurrSelPosition != position )
                {
                    onSelChartInfoChange( mSelChartInfo , position );
                }
            }
        }
        // The current selection and chart travel to the calendar, and its result returns through
        // onActivityResult under request code 1006.
        Intent intent = new Intent( getActivity() , CalendarActivity.class );
        intent.putExtra( "sel_date_info" , mSelDateInfo );
        intent.putExtra( "chart_info" , mSelChartInfo );
        CalendarActivity.startActivityForResult( this,intent , 1006 );
    }

    @Override
    public void onSelChartInfoChange(SportChartInfo chartInfo , int position)
    {
        // The same position means this period is already recorded, so the stored selection time is
        // kept.
        if( mCurrSelPosition == position )
        {
            LogUtil.i( TAG , "onSelChartInfoChange->两次位置相同" );
            return;
        }
        mCurrSelPosition = position;
        if( mSelDateInfo == null )
        {
            mSelDateInfo = new OptionDateInfo();
        }
        LogUtil.i( TAG , "onSelChartInfoChange" );
        mSelDateInfo.setDataType( chartInfo.getDataType() );
        mSelDateInfo.setChartType( chartInfo.getChartType() );
        mSelDateInfo.setPostion( mCurrSelPosition );
        long[] longs;
        // selTime becomes the first value of TimeUtil's start/end pair for the chart's day, week
        // or month; any other chart type keeps the previous selTime.
        switch ( chartInfo.getChartType() )
        {
            case 0://day
                longs = TimeUtil.returnDayStartAndEndTime( chartInfo.getCalendar() );
                mSelDateInfo.setSelTime( longs[0] );
                break;
            case 1://week
                longs = TimeUtil.returnWeekStartAndEndTime( chartInfo.getCalendar() );
                mSelDateInfo.setSelTime( longs[0] );
                break;
            case 2://month
                longs = TimeUtil.returnMonthStartAndEndTime( chartInfo.getCalendar() );
                mSelDateInfo.setSelTime( longs[0] );
                break;
        }
        LogUtil.i( TAG , "onSelChartInfoChange->selTime:" + mSelDateInfo.getSelTime() );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtil.i( TAG , "onActivityResult" );
        // Only a RESULT_OK answer to the calendar request is used; a cancelled calendar leaves the
        // earlier selection intact.
        if( requestCode == 1006 )
        {
            if( android.app.Activity.RESULT_OK == resultCode )
            {
                LogUtil.i( TAG , "resultOK" );
                // The returned OptionDateInfo replaces the local one and its data type picks the
                // adapter, 6 for the HRV list and anything else for the main list. The adapter
                // returns the position it moved to, which becomes mCurrSelPosition, so the next
                // calendar tap on that chart passes this date on unchanged.
                Calendar mSelDate = (Calendar) data.getSerializableExtra( "sel_calendar_date" );
                mSelDateInfo = (OptionDateInfo) data.getSerializableExtra( "sel_date_info" );
                if (mSelDateInfo.getDataType() == 6) {
                    mCurrSelPosition = mHrvAdapter.setChartInfoAndCalendar( mSelChartInfo , mSelDate );
                } else {
                    mCurrSelPosition = mAdapter.setChartInfoAndCalendar( mSelChartInfo , mSelDate );
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending HRV result from reaching the views after the fragment is
        // destroyed.
        if (mHrvLoadDisposable != null && !mHrvLoadDisposable.isDisposed()) {
            mHrvLoadDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Restyles the two tabs and swaps which list is visible; entering the HRV tab also shows the
     * HRV scale and starts a new database read.
     */
    private void changeToDisplay(){
        if(mType == TYPE_HEART_RATE){
            mTvHeartRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mTvHrv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mLlChartHrv.setVisibility(View.GONE);
            mRvHrvChart.setVisibility(View.GONE);
            mRvGroupChart.setVisibility(View.VISIBLE);
            mLlHeartRate.setBackgroundResource(R.drawable.shape_setting_item_bg);
            mLlHrv.setBackground(null);
        }else if(mType == TYPE_HRV){
            mTvHeartRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabNoSelect));
            mTvHrv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorHeadTabSelect));
            mLlChartHrv.setVisibility(View.VISIBLE);
            mRvGroupChart.setVisibility(View.GONE);
            mRvHrvChart.setVisibility(View.VISIBLE);
            mLlHeartRate.setBackground(null);
            mLlHrv.setBackgroundResource(R.drawable.shape_setting_item_bg);
            loadHrvNumView();
        }
    }

    private void loadHrvNumView() {
        // Observable.just(1) only triggers the map. The last mood value for the stored account and
        // bound device is read on the io scheduler, and the views are updated on the main thread.
        mHrvLoadDisposable = Observable.just(1).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                    MoodNewDBService newDBService = new MoodNewDBService();
                    int hrv = newDBService.getLastMoodValue(SharedPreferenceService.getAccountId(), SharedPreferenceService.getBindDeviceId());
                return hrv;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The result can arrive after the fragment has gone, so views are touched only
                // while checkIsActivite passes.
                if (!checkIsActivite()){
                    return;
                }
                // A negative value hides the marker and leaves the rest of the HRV area unchanged.
                if (integer <0){
                    mRlHrvNum.setVisibility(View.GONE);
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity == null){
                    return;
                }
                mRlHrvNum.setVisibility(View.VISIBLE);
                // the scale is split into four equal sections, one per HRV range
                int screenWidth = DeviceUtils.getScreenWidth();
                // The usable width is the screen width minus 60 dp, and pianyi is a 7.5 dp offset
                // added to every marker position.
                screenWidth = screenWidth - PixeUtils.dip2px(activity, 60.0F);
                float pianyi = PixeUtils.dip2px(activity, (15 / 2.0f));
                float sectionWidth = (screenWidth * 1.0f) / 4;
                float resultWidth = 0;
                mTvHrvValue.setText(integer + "");
                // Each band maps linearly into its own section with its own background: under 21
                // in the first, 21–30 in the second, 31–47 in the third and 48–220 in the fourth.
                // With 900 px usable, each section is 225 px, and 40 lands at 2×225 + 9/17×225 ≈
                // 569 px before the offset. Values above 220 match no band, so the width stays 0
                // and the background is not changed.
                if (integer < 21) {
                    resultWidth = integer * 1.0f / 21 * sectionWidth;
                    mIvHrvBg.setImageResource(R.mipmap.hrv_orange);
                } else if (integer < 31) {
                    resultWidth = sectionWidth + (integer - 21) * 1.0f / 10 * sectionWidth;
                    mIvHrvBg.setImageResource(R.mipmap.hrv_yellow);
                } else if (integer < 48) {
                    resultWidth = sectionWidth * 2 + (integer - 31) * 1.0f / 17 * sectionWidth;
                    mIvHrvBg.setImageResource(R.mipmap.hrv_green);
                } else if (integer <= 220) {
                    resultWidth = sectionWidth * 3 + (integer - 48) * 1.0f / 172 * sectionWidth;
                    mIvHrvBg.setImageResource(R.mipmap.hrv_blue);
                }
                resultWidth = pianyi + resultWidth;
                // The cast requires mRlHrvNum's layout params to be LinearLayout.LayoutParams; the
                // computed position is truncated to int and used as the left margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlHrvNum.getLayoutParams();
                layoutParams.leftMargin = (int) resultWidth;
                mRlHrvNum.setLayoutParams(layoutParams);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Only the main adapter registers this callback, so the value always comes from the main chart
     * list.
     */
    @Override
    public void onDayValueChange(int value) {
        mDayValue = value;
    }
}
