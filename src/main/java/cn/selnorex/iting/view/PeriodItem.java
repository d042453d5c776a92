/*
 * Shows CapsuleInfo entries in a horizontally scrolling MyRecycleView backed by a CapsuleAdapter,
 * inside a row that inflates item_cycle into itself. The row registers itself as the list's scroll
 * listener and as the adapter's click listener. Scrolls and clicks inside the list therefore pass
 * through it to the listeners its owner set. Scroll events are relabelled with the row's position
 * so the owner can tell rows apart, so setPosition should be called before scrolls are forwarded.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.CapsuleAdapter;
import cn.selnorex.iting.listener.OnRecyclerItemLongClickListener;
import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;
import cn.selnorex.presenter.mode.CapsuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A row holding a horizontal list of capsules; forwards scroll and click events to its listeners.
 */
public class PeriodItem extends LinearLayout implements OnRecyclerItemScrollListener, OnRecyclerItemLongClickListener {
    private Context mContext;
    private MyRecycleView rv_cycle;
    private CapsuleAdapter capsuleAdapter;
    private List<CapsuleInfo> capsuleInfos;
    private LinearLayoutManager layoutManager;
    private View dividingLine;
    private OnRecyclerItemScrollListener scrollListener;
    /**
     * Row index set by setPosition; it is sent as the first argument of each forwarded scroll
     * event in place of the list's own value.
     */
    private int position;
    private int viewType;
    private OnRecyclerItemLongClickListener itemClickListener;

    public PeriodItem(Context context) {
        this(context, null);
    }

    public PeriodItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setPosition(int pos) {
        position = pos;
    }

    private void initView() {
        // Inflating with this as root attaches item_cycle's views to this LinearLayout, so the
        // lookups below search the row's new children.
        View view = View.inflate(mContext, R.layout.item_cycle, this);
        rv_cycle = view.findViewById(R.id.rv_cycle);
        dividingLine = view.findViewById(R.id.period_dividing_Line);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cycle.setLayoutManager(layoutManager);
        capsuleInfos = new ArrayList<>();
        // The adapter starts with an empty list; updateView fills it later.
        capsuleAdapter = new CapsuleAdapter(mContext, capsuleInfos);
        rv_cycle.setAdapter(capsuleAdapter);
        rv_cycle.setScrollListener(this);
    }

    public void hideDividingLine() {
        dividingLine.setVisibility(View.GONE);
    }

    public void updateView(List<CapsuleInfo> data, int type, boolean isDate) {
        capsuleAdapter.setType(type);
        // Registering the row as click listener on each update routes clicks through onItemClick
        // and onItemLongClick below.
        capsuleAdapter.setItemClickListener(this);
        capsuleAdapter.setData(data);
        capsuleAdapter.setIsShowDate(isDate);
    }

    private void initData() {

    }

    public void setScrollListener(OnRecyclerItemScrollListener listener) {
        scrollListener = listener;
    }

    public void setItemClickListener(OnRecyclerItemLongClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public void scroll(int viewType, int dy, int dx) {
        if (scrollListener != null) {
            scrollListener.scroll(position, dy, 0);
        }
    }

    public void startScroll(int dx, int dy) {
        rv_cycle.scrollTo(dx, dy);
    }

    /**
     * Finds the child view under x = selectXPosition at y = 0 of the list and returns its tag cast
     * to CapsuleInfo. It returns null when no child lies at that point, for example an x past the
     * last item.
     */
    public CapsuleInfo getCapsuleInfoByItem(int selectXPosition) {
        CapsuleInfo itemData = null;
        View child = rv_cycle.findChildViewUnder(selectXPosition, 0);
        if (child != null) {
            itemData = (CapsuleInfo) child.getTag();
        }
        return itemData;
    }

    @Override
    public void onItemLongClick(Object item, int itemTag, int view, int Id) {
        if (itemClickListener != null) {
            itemClickListener.onItemLongClick(item, itemTag, view, Id);
        }
    }

    @Override
    public void onItemClick(int itemTag, int view, int Id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemTag, view, Id);
        }
    }
}
