/*
 * Builds a row of watch-face previews from a list of TimeSurfaceInfo. The constructor inflates the
 * layout, binds its child views, and fills either two or four S21WatchFaceView cells from the
 * list. It records the filled cells in list order so that updateSelectState can mark the cell
 * whose watch id matches. All four cells share one click listener.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.TimeSurfaceInfo;
import cn.selnorex.iting.listener.OnItemClickListener;

import java.util.ArrayList;

public class S21WatchFaceItem extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tv_s21_watch_type)
    TextView      mTvS21WatchType;
    @BindView(R.id.ll_s21_watch_01)
    S21WatchFaceView mS21WatchFaceView01;
    @BindView(R.id.ll_s21_watch_02)
    S21WatchFaceView mS21WatchFaceView02;
    @BindView(R.id.ll_s21_watch_area_02)
    LinearLayout  mLlS21WatchArea02;
    @BindView(R.id.ll_s21_watch_03)
    S21WatchFaceView mS21WatchFaceView03;
    @BindView(R.id.ll_s21_watch_04)
    S21WatchFaceView mS21WatchFaceView04;

    /**
     * Holds only the cells that were filled, in the same order as s21WatchFaceInfos, so index i in
     * one list pairs with index i in the other.
     */
    private ArrayList<S21WatchFaceView> mS21WatchFaceViews;
    /**
     * Passed to TextView.setText(int), so it is a string resource id, not a number shown as text.
     */
    private int watchFaceType;
    private ArrayList<TimeSurfaceInfo> s21WatchFaceInfos;

    /**
     * Sets the listener on all four cells, including the third and fourth while their area is
     * hidden. Call this after construction, because the cells are bound only in initView.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mS21WatchFaceView01.setOnItemClickListener(listener);
        mS21WatchFaceView02.setOnItemClickListener(listener);
        mS21WatchFaceView03.setOnItemClickListener(listener);
        mS21WatchFaceView04.setOnItemClickListener(listener);
    }

    public S21WatchFaceItem(Context context, int watchFaceType, ArrayList<TimeSurfaceInfo> s21WatchFaceInfos) {
        super(context);
        this.mContext = context;
        this.watchFaceType = watchFaceType;
        this.s21WatchFaceInfos = s21WatchFaceInfos;
        // initData must run first, because initWatchFaceView, reached from initView, adds cells to
        // the list that initData creates.
        initData();
        initView();
    }

    private void initData() {
        mS21WatchFaceViews = new ArrayList<>();
    }

    private void initView() {
        // Inflates the layout with this view as its parent, so the bound ids are found among its
        // children.
        View.inflate(mContext, R.layout.item_s21_watch_face, this);
        ButterKnife.bind(this);

        initWatchFaceView();
    }

    private void initWatchFaceView() {
        // With no infos, the cells stay empty and the title stays unset; otherwise at least two
        // entries are read.
        if (s21WatchFaceInfos == null || s21WatchFaceInfos.size() == 0) {
            return;
        }
        mTvS21WatchType.setText(watchFaceType);

        mS21WatchFaceView01.initWatchFaceView(s21WatchFaceInfos.get(0));
        mS21WatchFaceView02.initWatchFaceView(s21WatchFaceInfos.get(1));
        mS21WatchFaceViews.add(mS21WatchFaceView01);
        mS21WatchFaceViews.add(mS21WatchFaceView02);
        // Only a list of exactly four infos reveals the second area; with three, the third entry
        // is ignored.
        if (s21WatchFaceInfos.size() == 4){
            mLlS21WatchArea02.setVisibility(VISIBLE);
            mS21WatchFaceView03.initWatchFaceView(s21WatchFaceInfos.get(2));
            mS21WatchFaceView04.initWatchFaceView(s21WatchFaceInfos.get(3));
            mS21WatchFaceViews.add(mS21WatchFaceView03);
            mS21WatchFaceViews.add(mS21WatchFaceView04);
        }
    }

    /**
     * Selects the cell whose info has the given id and clears every other cell. For example, ids
     * [5, 7] with watchId 7 select cell 02 and clear cell 01; with no match, all cells are
     * cleared.
     */
    public void updateSelectState(int watchId){
        for (int i = 0; i < s21WatchFaceInfos.size(); i++) {
            if (s21WatchFaceInfos.get(i).getWatchId() == watchId){
                mS21WatchFaceViews.get(i).updateSelectState(true);
            }else {
                mS21WatchFaceViews.get(i).updateSelectState(false);
            }
        }
    }
}
