/*
 * Shows a city list grouped by first letter for choosing a time zone, with a letter index bar and
 * text search. initData builds the grouped list from a city map, inserting a header item wherever
 * the letter changes and recording each header's position, and keeps a full copy in a container
 * list. initView then wires the search box, the letter bar and the adapter built from that list,
 * so initData must run first. Typing or pressing search filters the container by city text or
 * country into a cache list given to the adapter; the cancel text restores the full list. Tapping
 * a city returns four strings to the calling activity and finishes it.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.CityTimeZoneAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.bean.CityTimeZoneItem;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.LetterView;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 时区选择页面
 */

public class SecondTimezoneFragment extends AppBaseFragment implements OnClickListener,TextView.OnEditorActionListener,TextWatcher{
    private final static String TAG = SecondTimezoneFragment.class.getSimpleName();

    private LinearLayoutManager linearLayoutManager;
    /**
     * Grouped list the adapter is created with: each letter header followed by its cities.
     */
    private List<CityTimeZoneItem> cityTimeZoneItemList;
    /**
     * Holds search results; cleared before every filter pass.
     */
    private List<CityTimeZoneItem> cityTimeZoneItemCacheList;
    /**
     * Full copy of the grouped list, the source for every search and for restoring the list on
     * cancel.
     */
    private List<CityTimeZoneItem> cityTimeZoneItemContainer;
    private List<String> letterList;
    private Map<String, CityTimeZone> cityTimeZoneMap;
    /**
     * Letter to position of its header item, used by the letter bar to jump.
     */
    private Map<String, Integer> letterIndexMap;

    @BindView(R.id.tv_clean)
    TextView tvCancel;
    @BindView(R.id.rv_dialogCityTimeZone_list)
    RecyclerView rv_list;
    @BindView(R.id.letter_view)
    LetterView letterView;
    @BindView(R.id.country_search)
    CommonEditTextView commonEditTextView;

    /**
     * Last position jumped to from the letter bar; unchanged when the tapped letter has no header.
     */
    private int currentPosition = 0;

    private CityTimeZoneAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_timezone_choice;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.choose_timezone_city, false);
        setOnclickListener(tvCancel);
        // Focusing the search box shows cancel, hides the letter bar and empties the list until a
        // query is entered.
        commonEditTextView.setFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                tvCancel.setVisibility(View.VISIBLE);
                letterView.setVisibility(View.GONE);
                adapter.clearData();
            }
        });
        commonEditTextView.getInputEdit().addTextChangedListener(this);
        letterView.setOnLetterClickListener((view, letter, position) -> {
            // For a letter with no cities, currentPosition keeps its previous value, so the list
            // goes back to the last jumped-to place.
            if (letterIndexMap.containsKey(letter)) {
                currentPosition = letterIndexMap.get(letter);
            }
            rv_list.scrollToPosition(currentPosition);
            // An offset of 0 puts the header at the very top, which scrollToPosition alone does
            // not ensure, since it only scrolls far enough to make the item visible.
            linearLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
        });
        commonEditTextView.getInputEdit().setIsNeedEllipsis(false);
        commonEditTextView.getInputEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        commonEditTextView.getInputEdit().setImeActionLabel(getString(R.string.search), EditorInfo.IME_ACTION_SEARCH);
        commonEditTextView.getInputEdit().setOnEditorActionListener((v, actionId, event) -> {
            ToolUtils.INSTANCE.closeInputMethod(getActivity(),v);
            // Same case-sensitive substring match as onTextChanged, run on the box's current text
            // when the search key is pressed.
            cityTimeZoneItemCacheList.clear();
            for (CityTimeZoneItem zoneItem : cityTimeZoneItemContainer){
                if (zoneItem.content.contains(commonEditTextView.getText()) || zoneItem.country.contains(commonEditTextView.getText())){
                    cityTimeZoneItemCacheList.add(zoneItem);
                }
            }
            adapter.addData(cityTimeZoneItemCacheList);
            // Returning false leaves the key event unconsumed, so the editor's default action
            // handling still runs.
            return false;
        });
        loadAdapter();
    }

    private void loadAdapter() {
        adapter = new CityTimeZoneAdapter(cityTimeZoneItemList).setItemClickListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(adapter);
        linearLayoutManager = (LinearLayoutManager) rv_list.getLayoutManager();

        // currentPosition starts at 0, so the first load scrolls to the top.
        if (currentPosition >= 0) {
            rv_list.scrollToPosition(currentPosition);
        }
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取第一个可见view的位置
                int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                LogUtil.i(TAG,"firstPosition---"+firstItemPosition);
                // NO_POSITION is returned when nothing is laid out; both guards keep the get below
                // in range, and the first visible item's letter is then passed to the letter bar.
                if (firstItemPosition == RecyclerView.NO_POSITION || cityTimeZoneItemList.size() == 0) return;
                letterView.setLetter(cityTimeZoneItemList.get(firstItemPosition).letter);
            }
        });
    }

    @Override
    public void initData() {
        cityTimeZoneMap = AppUtils.getCityTimeZoneMap();
        cityTimeZoneItemCacheList = new ArrayList<>();
        cityTimeZoneItemContainer = new ArrayList<>();
        loadCityListData();
    }

    /**
     * Relies on the map yielding cities already grouped by letter; a header is added only when the
     * letter differs from the previous city's. For ordered cities A, A, B the list becomes header
     * A at 0, cities at 1 and 2, header B at 3, city at 4, with letterIndexMap holding A to 0 and
     * B to 3.
     */
    private void loadCityListData() {
        cityTimeZoneItemList = new ArrayList<>();
        letterIndexMap = new LinkedHashMap<>();
        letterList = new ArrayList<>();
        int position = 0;
        String lastLetter = "";
        for (Map.Entry<String, CityTimeZone> entry : cityTimeZoneMap.entrySet()) {
            CityTimeZone city = entry.getValue();
            if (!city.letter.equals(lastLetter)) {
                lastLetter = city.letter;
                cityTimeZoneItemList.add(new CityTimeZoneItem(lastLetter));
                // This increment counts the header and the one below counts the city, so position
                // always equals the list size.
                letterIndexMap.put(lastLetter, position++);
                letterList.add(lastLetter);
            }
            cityTimeZoneItemList.add(new CityTimeZoneItem(city.iata, city.city, city.timezone, city.country,city.letter));
            position++;
        }
        cityTimeZoneItemContainer.addAll(cityTimeZoneItemList);
        // Uses letterView, so the views must already be bound when initData runs.
        letterView.setLetterList(letterList);
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()){
            case R.id.tv_clean:
                tvCancel.setVisibility(View.GONE);
                letterView.setVisibility(View.VISIBLE);
                // onTextChanged ignores empty text, so the full list is restored explicitly below
                // rather than by the cleared query.
                commonEditTextView.getInputEdit().clearFocus();
                commonEditTextView.clear();
                ToolUtils.INSTANCE.closeInputMethod(getActivity(),v);
                cityTimeZoneItemList.addAll(cityTimeZoneItemContainer);
                adapter.addData(cityTimeZoneItemList);
                break;
        }
    }

    @Override
    public void onClick(Object[] datas) {
        cn.selnorex.LogUtil.e(TAG, "" + datas.length);
        Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = activity.getIntent();

        String[] strings = new String[4];
        strings[0] = (String) datas[0];
        strings[1] = (String) datas[1];
        strings[2] = (String) datas[2];
        strings[3] = (String) datas[3];

        intent.putExtra("country_city", strings);

        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text returns early, so deleting the whole query leaves the last results on screen.
        if(TextUtils.isEmpty(s.toString())) return;
        cityTimeZoneItemCacheList.clear();
        for (CityTimeZoneItem zoneItem : cityTimeZoneItemContainer){
            if (zoneItem.content.contains(s.toString()) || zoneItem.country.contains(s.toString())){
                cityTimeZoneItemCacheList.add(zoneItem);
            }
        }
        adapter.addData(cityTimeZoneItemCacheList);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
