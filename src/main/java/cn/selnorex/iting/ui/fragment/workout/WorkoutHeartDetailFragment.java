/*
 * Lists the heart-rate samples of one workout. initData takes the workout's start time from the
 * activity's intent and asks WorkoutHeartRateDetailPresenter for its details. The list arrives
 * through showMultiSportDetail, which keeps only samples with a positive rate in mSamples. The
 * inner SampleAdapter reads mSamples directly, so the notify after each refill is what redraws the
 * rows.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.workout.WorkoutHeartRateDetailPresenter;
import cn.selnorex.iting.mvp.workout.WorkoutHeartRateDetailView;
import cn.selnorex.iting.ui.activity.workout.WorkoutHeartDetailActivity;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.workout.data.MultiSportInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A workout's heart-rate samples (time stamps in seconds), one row per sample with its time
 * and rate; samples without a reading are left out.
 */
public class WorkoutHeartDetailFragment extends MVPFragment<WorkoutHeartRateDetailPresenter>
        implements WorkoutHeartRateDetailView, TabTitleView.OnBackClickListener {

    @BindView(R.id.rv_heart_rate_detail)
    RecyclerView mRvHeartRate;

    /**
     * Owned by the fragment and read by SampleAdapter; it is refilled whole on each result.
     */
    private final List<MultiSportInfo> mSamples = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_workout_heartrate_detail;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        getActionBar()
                .showBackIcon()
                .setTitle(R.string.heart_rate)
                .setBackClickListener(this);
        mRvHeartRate.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHeartRate.setAdapter(new SampleAdapter());
    }

    @Override
    public void initData() {
        // A missing extra gives 0 as the start time.
        long startTime = getActivity().getIntent().getLongExtra(WorkoutHeartDetailActivity.WORKOUT_START_TIME, 0);
        getPresenter().getMultiSportDetail(startTime);
    }

    @Override
    public void showMultiSportDetail(List<MultiSportInfo> list) {
        mSamples.clear();
        // A null list leaves the screen empty, and a rate of zero or less is dropped. For example,
        // rates 0, 72 and 75 give two rows.
        if (list != null) {
            for (MultiSportInfo info : list) {
                if (info.getHeartRate() > 0) {
                    mSamples.add(info);
                }
            }
        }
        mRvHeartRate.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void goBackClick(View view) {
        goBack();
    }

    private class SampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shows 24-hour time in the device's default locale and time zone, whatever the app's
         * 12/24-hour setting.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the platform two-line row. An anonymous holder is enough because the text views
            // are looked up on each bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MultiSportInfo info = mSamples.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.getHeartRate() + " " + getString(R.string.hr_unit_bpm));
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(mFormat.format(new Date(info.getTimeStamp() * 1000)));
        }

        @Override
        public int getItemCount() {
            return mSamples.size();
        }
    }
}
