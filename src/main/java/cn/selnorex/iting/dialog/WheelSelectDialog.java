/*
 * Presents a bottom-anchored picker with up to three scrolling text columns and reports the
 * centred entries to an OnWheelSelectListener. Each column's strings are padded with three blank
 * rows at each end. They are shown in a container exactly seven rows tall, so the fourth visible
 * row is the selection. Below API 23 the columns are ListSelectView lists driven by this class's
 * AbsListView scroll callbacks; from API 23 they are RecyclerViews snapped by LinearSnapHelper and
 * driven by mScrollListener. When a column comes to rest, the listener's onSelect receives all
 * three current values, and the save button sends them to onEndSelect before dismissing.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ListSelectAdapter;
import cn.selnorex.iting.adapter.WheelSelectAdapter;
import cn.selnorex.iting.base.AppBaseDialog;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.view.ListSelectView;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelSelectDialog extends AppBaseDialog implements AbsListView.OnScrollListener{

    final String TAG = "WheelSelectDialog";

    /**
     * Callback kinds for setCallback: CALLBACK_SELECT after a column settles, CALLBACK_OK when
     * save is tapped.
     */
    private final int CALLBACK_SELECT = 0;
    private final int CALLBACK_OK = 1;

    /**
     * Holds the three ListSelectView columns, shown only below API 23; mLlRecyclerContainer holds
     * the RecyclerView columns used from API 23.
     */
    @BindView(R.id.ll_list_container)
    LinearLayout mLlListContainer;
    @BindView(R.id.ll_recycler_container)
    LinearLayout mLlRecyclerContainer;

    @BindView(R.id.list_first)
    ListSelectView mListViewFirst;

    @BindView(R.id.list_second)
    ListSelectView mListViewSecond;

    @BindView(R.id.list_third)
    ListSelectView mListViewThird;

    @BindView(R.id.tv_dialog_select_save)
    TextView mTvSave;
    @BindView(R.id.tv_dialog_select_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_select_title)
    TextView mTvTitle;

    @BindView(R.id.rv_dialog_select_first)
    RecyclerView mRvFirst;
    @BindView(R.id.rv_dialog_select_second)
    RecyclerView mRvSecond;
    @BindView(R.id.rv_dialog_select_thrid)
    RecyclerView mRvThrid;

    private int mWheelType;

    /**
     * Leaves all three lists and the listener null, so loadDataToView hides every column until
     * data arrives, for example through setFirstList.
     */
    protected WheelSelectDialog(Context context) {
        super(context);
    }

    /**
     * One snap helper per RecyclerView column; updateSelectText picks the matching one by the
     * column's tag (0, 1 or 2).
     */
    private LinearSnapHelper mFirstSnapHelper;
    private LinearSnapHelper mSecondSnapHelper;
    private LinearSnapHelper mThridSnapHelper;

    /**
     * Row height in pixels, set from 40dp in initDialog; it sizes the seven-row containers and
     * sets the snapping threshold in the list-based updateSelectText.
     */
    private int mItemViewHeight;




    /**
     * Unpadded column data; getSelectContent indexes these directly, while the adapters receive
     * the padded copies from getRealContentList.
     */
    private List<String> mFirstList;
    private List<String> mSecondList;
    private List<String> mThridList;

    /**
     * May be null, in which case setCallback reports nothing.
     */
    private OnWheelSelectListener mSelectListener;

    /**
     * Builds the dialog without a listener, so selections are never reported.
     */
    public WheelSelectDialog(Context context
            , List<String> firstList
            , List<String> secondList
            , List<String> thridList) {
        this(context,firstList,secondList,thridList,null);
    }

    public WheelSelectDialog(Context context
            , List<String> firstList
            , List<String> secondList
            , List<String> thridList
            , OnWheelSelectListener listener) {
        super(context);
        mFirstList = firstList;
        mSecondList = secondList;
        mThridList = thridList;
        mSelectListener = listener;
    }

    @Override
    public void initDialog() {

        // Must be set before the container heights below are computed and before any scroll
        // callback reads it.
        mItemViewHeight = PixeUtils.dip2px(getContext(),40f);

        Window window = getWindow();
        // Makes the dialog a full-width sheet at the bottom of the screen, with no decor padding
        // around the content.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),R.color.colorWheelDialogBg)));
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);

            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //将属性设置给窗口
            window.setAttributes(lp);
        }
        // Routes both buttons to onClick.
        setOnClickListener(mTvCancel,mTvSave);

        // Picks the column implementation by platform level; loadDataToView, getSelectContent,
        // setSelectPosition and setFirstList repeat the same test, so all of them work on the same
        // set of views.
        if(Build.VERSION.SDK_INT < 23){
            mLlListContainer.setVisibility(View.VISIBLE);
            mLlRecyclerContainer.setVisibility(View.GONE);

            // Each ListSelectView reports scroll changes to this dialog's onScrollStateChanged and
            // onScroll.
            mListViewFirst.setTag(0);
            mListViewFirst.setOnScrollListener(this);

            mListViewSecond.setTag(1);
            mListViewSecond.setOnScrollListener(this);

            mListViewThird.setTag(2);
            mListViewThird.setOnScrollListener(this);


            // Seven rows: three blank padding rows above, the selected row, and three below; with
            // 40dp rows this is 7 × 40dp = 280dp, held in pixels.
            int viewHeight = mItemViewHeight*7;

            ViewGroup.LayoutParams layoutParams = mLlListContainer.getLayoutParams();
            layoutParams.height = viewHeight;

            mLlListContainer.setLayoutParams(layoutParams);

        }else{
            mLlListContainer.setVisibility(View.GONE);
            mLlRecyclerContainer.setVisibility(View.VISIBLE);

            mFirstSnapHelper = new LinearSnapHelper();
            mSecondSnapHelper = new LinearSnapHelper();
            mThridSnapHelper = new LinearSnapHelper();


            // Snapping brings a row to rest at the centre of the column, which the seven-row
            // height makes the fourth visible row.
            mFirstSnapHelper.attachToRecyclerView(mRvFirst);
            mSecondSnapHelper.attachToRecyclerView(mRvSecond);
            mThridSnapHelper.attachToRecyclerView(mRvThrid);


            // The tag is read back in updateSelectText to choose the column's snap helper; all
            // three columns share mScrollListener.
            mRvFirst.setTag(0);
            mRvFirst.addOnScrollListener(mScrollListener);

            mRvSecond.setTag(1);
            mRvSecond.addOnScrollListener(mScrollListener);

            mRvThrid.setTag(2);
            mRvThrid.addOnScrollListener(mScrollListener);


            mRvFirst.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvSecond.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvThrid.setLayoutManager(new LinearLayoutManager(getContext()));

            int viewHeight = mItemViewHeight*7;
            ViewGroup.LayoutParams layoutParams = mLlRecyclerContainer.getLayoutParams();
            layoutParams.height = viewHeight;
            mLlRecyclerContainer.setLayoutParams(layoutParams);

        }


        // Adapters are attached only after the listeners, layout managers and heights are set up.
        loadDataToView();
    }

    /**
     * Shared by all three RecyclerView columns; it restyles rows while scrolling and reports the
     * selection once a column stops.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LogUtil.i(TAG,"onScrollStateChanged->newState:"+newState);
            // Only a settled column triggers onSelect; drags and flings only restyle rows.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){

                updateSelectText(recyclerView,false);
                setCallback(CALLBACK_SELECT);

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            LogUtil.i(TAG,"onScrolled->scrollState:"+recyclerView.getScrollState());
            // During a drag every row is reset to the unselected style; in the idle state the
            // centre row is highlighted; while settling nothing is changed.
            int scrollState = recyclerView.getScrollState();
            if(scrollState == RecyclerView.SCROLL_STATE_IDLE){
                updateSelectText(recyclerView,false);
            }else if(scrollState == RecyclerView.SCROLL_STATE_DRAGGING){
                updateSelectText(recyclerView,true);
            }

        }
    };

    /**
     * Resets every attached row to 18dp in the unselected colour, then, unless scrolling, enlarges
     * the snapped row to 24dp in the primary green. Children are counted from the first attached
     * view, so index 3 is the fourth row, which the padding puts at the centre when the column
     * rests on a row boundary.
     */
    private void updateSelectText(RecyclerView recyclerView, boolean isScrolling) {

        LogUtil.i(TAG,"updateSelectText->isScrolling:"+isScrolling);

        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        if(layoutManager == null){
            return;
        }
        int childCount = recyclerView.getChildCount();
        LogUtil.i(TAG,"updateSelectText->childCount:"+childCount);
        for(int i=0;i<childCount;i++){

            View childView = recyclerView.getChildAt(i);
            TextView tvItem = childView.findViewById(R.id.tv_item);
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
            tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colorWheelNoSelect));

        }

        //仅在滚动完成以后才选中
        if(isScrolling){
            return;
        }

        // With three or fewer attached rows there is no fourth row to fall back on, so nothing is
        // highlighted.
        if(3 >= childCount){
            return;
        }

        TextView tvSelItem = recyclerView.getChildAt(3).findViewById(R.id.tv_item);

        // The tag is set in initDialog; a value outside 0 to 2 leaves snapView null, and the
        // fourth-row fallback is used.
        int indic = (int) recyclerView.getTag();

        View snapView = null;
        switch (indic){
            case 0:
                snapView = mFirstSnapHelper.findSnapView(recyclerView.getLayoutManager());
                break;
            case 1:
                snapView = mSecondSnapHelper.findSnapView(recyclerView.getLayoutManager());
                break;
            case 2:
                snapView = mThridSnapHelper.findSnapView(recyclerView.getLayoutManager());
                break;
        }

        // findSnapView returns null when it finds no snap target; the fourth attached row is then
        // highlighted instead.
        if(snapView == null){

            tvSelItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f);
            tvSelItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryGreen));

        }else{

            TextView tvItem = snapView.findViewById(R.id.tv_item);
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f);
            tvItem.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryGreen));

        }

    }


    /**
     * Fills each column with the padded copy of its list, choosing ListSelectAdapter or
     * WheelSelectAdapter by platform level. A null or empty list hides that column instead, and
     * getSelectContent then reports null for it.
     */
    private void loadDataToView(){

        if(Build.VERSION.SDK_INT < 23){


            if(mFirstList!=null&&mFirstList.size() > 0){
                List<String> firstRealDataList = getRealContentList(mFirstList);
                ListSelectAdapter adapter = new ListSelectAdapter(getContext(),R.layout.adapter_wheel_select,firstRealDataList);
                mListViewFirst.setAdapter(adapter);
            }else{
                mListViewFirst.setVisibility(View.GONE);
            }


            if(mSecondList != null && mSecondList.size() > 0){
                List<String> secondRealDataList = getRealContentList(mSecondList);
                ListSelectAdapter adapter = new ListSelectAdapter(getContext(),R.layout.adapter_wheel_select,secondRealDataList);
                mListViewSecond.setAdapter(adapter);
            }else{
                mListViewSecond.setVisibility(View.GONE);
            }

            if(mThridList != null && mThridList.size() > 0){
                List<String> thridRealDataList = getRealContentList(mThridList);
                ListSelectAdapter adapter = new ListSelectAdapter(getContext(),R.layout.adapter_wheel_select,thridRealDataList);
                mListViewThird.setAdapter(adapter);
            }else{
                mListViewThird.setVisibility(View.GONE);
            }

        }else{


            if(mFirstList!=null&&mFirstList.size() > 0){
                List<String> firstRealDataList = getRealContentList(mFirstList);
                WheelSelectAdapter adapter = new WheelSelectAdapter(getContext(),firstRealDataList);
                mRvFirst.setAdapter(adapter);
            }else{
                mRvFirst.setVisibility(View.GONE);
            }


            if(mSecondList != null && mSecondList.size() > 0){
                List<String> secondRealDataList = getRealContentList(mSecondList);
                WheelSelectAdapter adapter = new WheelSelectAdapter(getContext(),secondRealDataList);
                mRvSecond.setAdapter(adapter);
            }else{
                mRvSecond.setVisibility(View.GONE);
            }

            if(mThridList != null && mThridList.size() > 0){
                List<String> thridRealDataList = getRealContentList(mThridList);
                WheelSelectAdapter adapter = new WheelSelectAdapter(getContext(),thridRealDataList);
                mRvThrid.setAdapter(adapter);
            }else{
                mRvThrid.setVisibility(View.GONE);
            }

        }

    }


    /**
     * 处理原始数据
     * 在list数据前后各添加3个空白item
     */
    private List<String> getRealContentList(List<String> srcDataList){

        // The copy leaves the caller's list unchanged; a five-entry list becomes eleven entries,
        // with the real items at indexes 3 to 7.
        List<String> dataList = new ArrayList<>(srcDataList);

        String[] emptyStringArray = new String[3];
        Arrays.fill(emptyStringArray,"");
        // Arrays.asList gives a fixed-size view, but here it is only read by addAll.
        List<String> emptyDataList = Arrays.asList(emptyStringArray);
        dataList.addAll(0,emptyDataList);
        dataList.addAll(emptyDataList);

        return dataList;
    }

    @Override
    public void onClick(View v) {

        // Cancel closes without notifying the listener; save reports the current values to
        // onEndSelect and then closes.
        int id = v.getId();
        switch (id){
            case R.id.tv_dialog_select_cancel:
                closeDialog();
                break;
            case R.id.tv_dialog_select_save:
                setCallback(CALLBACK_OK);
                closeDialog();
                break;
        }

    }


    /**
     * 通过回调告知监听者选中的内容
     */
    private void setCallback(int callbackType){

        // Reads all three columns on every call, so the listener always gets the full set. An
        // empty column, one with no layout manager, or an out-of-range position yields null for
        // that column.
        if(mSelectListener != null){

            String firstSelContent = getSelectContent(0);
            String secondSelContent = getSelectContent(1);
            String thridSelContent = getSelectContent(2);


            if(callbackType == CALLBACK_SELECT){
                mSelectListener.onSelect(firstSelContent,secondSelContent,thridSelContent);
            }else if(callbackType == CALLBACK_OK){
                mSelectListener.onEndSelect(firstSelContent,secondSelContent,thridSelContent);
            }

        }

    }

    /**
     * Maps the scroll position to an unpadded index. In the RecyclerView path the first visible
     * padded position equals the source index of the centred row: if padded rows 2 to 8 are
     * visible, padded row 5 is centred and holds source item 2. Below API 23 the ListSelectView's
     * getSelection value is used as the source index in the same way.
     */
    private String getSelectContent(int type){

        String selContent = null;

        switch (type){
            case 0:
                if(mFirstList != null && mFirstList.size()>0){

                    if(Build.VERSION.SDK_INT < 23) {
                        int selectPos = mListViewFirst.getSelection();
                        if(selectPos >= 0 && selectPos < mFirstList.size()) {
                            selContent = mFirstList.get(selectPos);
                        }
                    }else{

                        LinearLayoutManager layoutManager = (LinearLayoutManager)mRvFirst.getLayoutManager();
                        if(layoutManager == null){
                            // Leaves the switch with selContent still null.
                            break;
                        }
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // A first visible position at or beyond the list size means a trailing
                        // blank is centred, so null is reported.
                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mFirstList.size()){
                            selContent = mFirstList.get(firstVisibleItemPosition);
                        }
                    }
                }
                break;
            case 1:
                if(mSecondList != null && mSecondList.size()>0){
                    if(Build.VERSION.SDK_INT < 23) {
                        int selectPos = mListViewSecond.getSelection();
                        if(selectPos >= 0 && selectPos < mSecondList.size()) {
                            selContent = mSecondList.get(selectPos);
                        }
                    }else{
                        LinearLayoutManager layoutManager = (LinearLayoutManager)mRvSecond.getLayoutManager();
                        if(layoutManager == null){
                            break;
                        }
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mSecondList.size()){
                            selContent = mSecondList.get(firstVisibleItemPosition);
                        }

                    }
                }
                break;
            case 2:
                if(mThridList != null && mThridList.size()>0){
                    if(Build.VERSION.SDK_INT < 23) {
                        int selectPos = mListViewThird.getSelection();
                        if(selectPos >= 0 && selectPos < mThridList.size()) {
                            selContent = mThridList.get(selectPos);
                        }
                    }else{
                        LinearLayoutManager layoutManager = (LinearLayoutManager)mRvThrid.getLayoutManager();
                        if(layoutManager == null){
                            break;
                        }
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mThridList.size()){
                            selContent = mThridList.get(firstVisibleItemPosition);
                        }


                    }
                }
                break;
        }

        return selContent;

    }

    /**
     * 根据内容,选择item
     * @param content 需要选中的item内容
     * @param listType 列的下标(0~2)
     */
    public void setSelectPosition(String content ,int listType){
        // Looks the content up in the unpadded list of the requested column, which must already be
        // set, and selects by index; indexOf gives -1 when the content is absent, and that value
        // is passed on unchanged.
        switch (listType){
            case 0:
                setSelectPosition(mFirstList.indexOf(content),0);
                break;
            case 1:
                setSelectPosition(mSecondList.indexOf(content),1);
                break;
            case 2:
                setSelectPosition(mThridList.indexOf(content),2);
                break;
        }
    }

    /**
     * 根据下标,选择item
     * @param position 要选中的item下标
     * @param listType 列的下标(0~2)
     */
    public void setSelectPosition(int position ,int listType) {

        // The position is an index into the unpadded list. Scrolling padded row position to the
        // top with zero offset puts source row position in the centre: position 4 brings padded
        // rows 4 to 10 into view, with padded row 7, which is source item 4, centred.
        LogUtil.i(TAG,"setSelectPosition->position:"+position);
        if(Build.VERSION.SDK_INT < 23) {

            switch (listType){
                case 0:
                    mListViewFirst.setSelection(position);
                    break;
                case 1:
                    mListViewSecond.setSelection(position);
                    break;
                case 2:
                    mListViewThird.setSelection(position);
                    break;
            }

        }else{

            LinearLayoutManager layoutManager = null;
            switch (listType){
                case 0:
                    layoutManager = (LinearLayoutManager)mRvFirst.getLayoutManager();
                    break;
                case 1:
                    layoutManager = (LinearLayoutManager)mRvSecond.getLayoutManager();
                    break;
                case 2:
                    layoutManager = (LinearLayoutManager)mRvThrid.getLayoutManager();
                    break;
            }
            if(layoutManager != null){
                layoutManager.scrollToPositionWithOffset(position,0);
            }

        }
    }

    public void setWheelType(int wheelType){
        mWheelType = wheelType;
    }

    public int getWheelType(){
        return mWheelType;
    }

    /**
     * 设置标题文字
     * @param desLayoutResId 标题的字符串资源id
     */
    public void setDesTitle(int desLayoutResId) {
        // Takes a string resource id, which TextView.setText resolves.
        mTvTitle.setText(desLayoutResId);
    }

    /**
     * 设置第一列数据
     * @param selContent 选中的数据
     */
    public void setFirstList(List<String> firstList,String selContent){

        // Replaces the first column with a new adapter and makes it visible, then selects
        // selContent if given. A value not found in the list selects the last entry, for example
        // index 4 in a five-entry list; a null selContent leaves the new adapter at its initial
        // scroll position.
        LogUtil.i(TAG,"setFirstList->selContent:"+selContent);

        mFirstList = firstList;

        if(Build.VERSION.SDK_INT < 23){

            ListSelectAdapter adapter = new ListSelectAdapter(getContext(),R.layout.adapter_wheel_select,getRealContentList(firstList));
            mListViewFirst.setVisibility(View.VISIBLE);
            mListViewFirst.setAdapter(adapter);

            if(selContent != null){
                int index = firstList.indexOf(selContent);
                if(index < 0){
                    index = firstList.size() - 1;
                }
                mListViewFirst.setSelection(index);

            }
        }else{

            List<String> firstRealDataList = getRealContentList(firstList);
            WheelSelectAdapter adapter = new WheelSelectAdapter(getContext(),firstRealDataList);
            mRvFirst.setVisibility(View.VISIBLE);
            mRvFirst.setAdapter(adapter);

            if(selContent != null){
                int index = firstList.indexOf(selContent);

                if(index < 0){
                    index = firstList.size() - 1;
                }
                setSelectPosition(index ,0);
            }
        }
    }

    /**
     * 设置第一列数据
     */
    public void setFirstList(List<String> firstList){
        // Swaps in new first-column data, keeping the existing adapter where there is one. Below
        // API 23 it then runs the idle handler, which realigns the list and fires onSelect; from
        // API 23 it records the centred row's padded index before replacing the items.
        LogUtil.i(TAG,"setFirstList:");

        mFirstList = firstList;
        if(Build.VERSION.SDK_INT < 23){

            mListViewFirst.setVisibility(View.VISIBLE);
            ListSelectAdapter adapter = (ListSelectAdapter) mListViewFirst.getAdapter();
            if(adapter == null){
                adapter = new ListSelectAdapter(getContext(),R.layout.adapter_wheel_select,getRealContentList(firstList));
                mListViewFirst.setAdapter(adapter);
            }else{
                adapter.setObjects(getRealContentList(firstList));
            }
            // 0 equals SCROLL_STATE_IDLE, so this realigns to the nearest row and reports the
            // selection.
            updateSelectText(mListViewFirst,0);
        }else{
            List<String> firstRealDataList = getRealContentList(firstList);
            mRvFirst.setVisibility(View.VISIBLE);
            WheelSelectAdapter adapter = (WheelSelectAdapter) mRvFirst.getAdapter();
            if(adapter == null){
                adapter = new WheelSelectAdapter(getContext(),firstRealDataList);
                mRvFirst.setAdapter(adapter);
            }else{

                LinearLayoutManager layoutManager = (LinearLayoutManager)mRvFirst.getLayoutManager();

                if(layoutManager != null){

                    // The first visible position plus the three leading blanks gives the padded
                    // index of the centred row; for example, first visible 2 gives padded row 5.
                    int selPosition = layoutManager.findFirstVisibleItemPosition();
                    selPosition +=3;
                    adapter.setSelection(selPosition);
                }
                adapter.setItems(firstRealDataList);
            }
        }

    }


    /**
     * 关闭dialog
     */
    private void closeDialog(){

        // Listeners are detached before dismissing, so later scroll callbacks on these views no
        // longer restyle rows or call onSelect. Below API 23 none were added to the RecyclerViews,
        // and the ListSelectView listeners stay attached.
        mRvFirst.removeOnScrollListener(mScrollListener);
        mRvSecond.removeOnScrollListener(mScrollListener);
        mRvThrid.removeOnScrollListener(mScrollListener);
        dismiss();
    }

    /**
     *
     * 设置TextView 的选中状态
     *
     */
    private void updateSelectText(AbsListView view, int mScrollState) {

        // Below API 23, a settled list snaps to whichever row is nearer the top and reports the
        // selection; while the list is moving, every row is reset to the unselected style. f2sub
        // is the first child's top, which is zero or negative once that child is partly scrolled
        // off. The comparison reduces to |f2sub| < |rowHeight + f2sub|: with a row height of 40
        // pixels, a top of -15 keeps firstPos (15 < 25), while -30 moves to firstPos + 1 (30 >
        // 10).
        int childCount = view.getChildCount();
        if (childCount == 0) {
            return;
        }
        if (mScrollState == SCROLL_STATE_IDLE) { //滑动停止
            //对齐到最近的item
            ListSelectView mListView = (ListSelectView) view;
            int firstPos = mListView.getFirstVisiblePosition();
            int f2sub = mListView.getChildAt(0).getTop();
            int itemHight = mItemViewHeight;
            if (Math.abs(itemHight*3+f2sub-itemHight*3) < Math.abs(itemHight+f2sub+itemHight*3-itemHight*3)) {
                mListView.setSelection(firstPos);
            } else {
                mListView.setSelection(firstPos + 1);
            }
            setCallback(CALLBACK_SELECT);

        } else { //滑动过程中恢复为未选中的字体样式
            for (int i = 0; i < childCount; i++) {
                View child = view.getChildAt(i);
                if (child == null) {
                    continue;
                }
                TextView childText = (TextView) child.findViewById(R.id.tv_item);
                childText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18f);
                childText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorWheelNoSelect));

            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // The scroll state is stored on the view so that onScroll, which is not given the state,
        // can tell whether the list is moving.
        ListSelectView listSelectView = (ListSelectView) view;

        listSelectView.setScrollState(scrollState);
        updateSelectText(view,scrollState);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        ListSelectView listSelectView = (ListSelectView) view;

        int mScrollState = listSelectView.getScrollState();

        // Only moving lists are restyled here; the idle case is handled once in
        // onScrollStateChanged, so the selection is not realigned and reported on every scroll
        // frame.
        if(mScrollState != SCROLL_STATE_IDLE){
            updateSelectText(view, mScrollState);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_wheel_select;
    }

}
