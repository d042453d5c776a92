/*
 * Draws one calendar month per MonthInfo row: a month title and a grid of day cells rebuilt from
 * scratch on each bind. Blank cells pad the start of the month up to its weekday, then one cell is
 * added per day. Today's cell gets a green style and the selected date gets a pressed style. Every
 * day cell shares one click listener, which reads the MonthInfo from the cell's tag and the day
 * number from its text.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import cn.selnorex.baselib.bean.OptionDateInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.MonthInfo;
import cn.selnorex.iting.listener.OnMonthDateClickListener;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthAdapter extends BaseRecyclerAdapter<MonthInfo> {

    /**
     * Read once; each grid cell is one seventh of this width wide.
     */
    private int mScreenWidth;
    /**
     * Start of today in seconds, fixed at construction and compared against each cell's computed
     * day start.
     */
    private long mToDayStartSeconds;
    private Context mContext;
    private OnMonthDateClickListener mMonthDateClickListener;
    /**
     * Selected date; it is only read during bind, so a change shows after the rows are bound
     * again.
     */
    private OptionDateInfo mSelDateInfo;


    public MonthAdapter(Context context, List<MonthInfo> data) {
        super(context, data);
        this.mContext = context;
        mScreenWidth = DeviceUtils.getScreenWidth();
        mToDayStartSeconds = DateUtils.getTodayStartSeconds();
    }

    @Override
    protected int getLayoutRes(int itemPosition) {
        return R.layout.adapter_month;
    }

    @Override
    protected void bindView(View view, int position, MonthInfo data) {
        TextView tvMonth = view.findViewById(R.id.tv_month);
        // Formats the month title in the default locale. startTime is in seconds, so it is
        // multiplied by 1000 to get milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM,yyyy", Locale.getDefault());
        tvMonth.setText(sdf.format(data.getStartTime() * 1000L));
        GridLayout glDate = view.findViewById(R.id.gl_date);
        // Clears the cells because a recycled row may still hold another month's grid.
        glDate.removeAllViews();
        int paddingWidth = PixeUtils.dip2px(mContext, 10);
        //for the month days
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data.getStartTime() * 1000L);
        // DAY_OF_WEEK counts Sunday as 1. For a month that starts on Wednesday (4), this gives 3
        // blank cells before day 1.
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//check how many days in current month
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//check current day of week,minus one , because we should check how many blank dates  before current month
        for (int i = 0; i < dayOfWeek; i++) {
            TextView tvDate = new TextView(mContext);
            tvDate.setText("");
            tvDate.setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
            gridParams.width = mScreenWidth / 7;
            gridParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            gridParams.setGravity(Gravity.CENTER);
            glDate.addView(tvDate, gridParams);
        }

        // i counts grid slots and j counts day numbers. For example, a 30-day month with 3 blanks
        // fills slots 3 to 32 with days 1 to 30.
        for (int i = dayOfWeek, j = 1; i < dayOfWeek + maxDate; i++, j++) {
            LinearLayout dateRoot = new LinearLayout(mContext);
            dateRoot.setGravity(Gravity.CENTER);
            // Each day's text sits in a 30 dp square, centred inside a cell that is one seventh of
            // the screen wide.
            int height = PixeUtils.dip2px(mContext, 30);
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(height, height);
            TextView tvDate = new TextView(mContext);
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvDate.setText(j + "");
            tvDate.setGravity(Gravity.CENTER);
            tvDate.setTextColor(ContextCompat.getColorStateList(mContext, R.drawable.calendar_textcolor));
            tvDate.setBackgroundResource(R.drawable.calendar_date_bg);
            // The tag carries the month so the shared click listener knows which MonthInfo was
            // tapped.
            tvDate.setTag(data);
            tvDate.setOnClickListener(mDateClickListener);
            dateRoot.addView(tvDate, llParam);
            // A day's start is computed as month start + (j−1)×86400 seconds. For example, day 5
            // is startTime + 345600, and a cell matching today gets the green style.
            if (data.getStartTime() + (j - 1) * 86400L == mToDayStartSeconds) {
                tvDate.setBackgroundResource(R.drawable.calendar_date_green_bg);
                tvDate.setTextColor(Color.WHITE);
            }

            // Runs after the today check, so when today is also the selected date, the pressed
            // style replaces the green one.
            if (mSelDateInfo != null) {
                if (data.getStartTime() + (j - 1) * 86400L == mSelDateInfo.getSelTime()) {
                    tvDate.setBackgroundResource(R.drawable.calendar_date_pressed_bg);
                    tvDate.setTextColor(Color.BLACK);
                }
            }
            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
            gridParams.width = mScreenWidth / 7;
            gridParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            gridParams.setGravity(Gravity.CENTER);
            glDate.addView(dateRoot, gridParams);
        }

    }

    /**
     * Shared by every day cell. It relies on each cell's text being only its day number, which
     * Integer.parseInt turns back into j.
     */
    private View.OnClickListener mDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MonthInfo item = (MonthInfo) view.getTag();
            TextView tvDate = (TextView) view;
            if (mMonthDateClickListener != null) {
                mMonthDateClickListener.onDateClick(item, Integer.parseInt(tvDate.getText().toString()));
            }
        }
    };


    public void setOnMonthDateClickListener(OnMonthDateClickListener monthDateClickListener) {
        this.mMonthDateClickListener = monthDateClickListener;
    }

    /**
     * Only stores the value and does not redraw; it takes effect at the next bind.
     */
    public void setSelDateInfo(OptionDateInfo selDateInfo) {
        this.mSelDateInfo = selDateInfo;
    }

}
