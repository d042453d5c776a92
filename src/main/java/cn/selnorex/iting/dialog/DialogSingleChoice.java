/*
 * Shows a titled, scrolling single-choice list as a dialog fragment sized to most of the screen.
 * Items arrive through the arguments bundle built by newInstance. The chained setters store the
 * title, start position and OK listener, and show adds the fragment. Tapping a row moves
 * currentPosition. A row with id 12 that shows its radio opens SecondTimezoneActivity, whose
 * result fills cityName, country and iata and relabels that row. OK hands the selected position,
 * its label and iata to the listener, then closes; Cancel only closes.
 */
package cn.selnorex.iting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ListViewAdapter;
import cn.selnorex.iting.bean.ListViewItem;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.listener.OnListViewItemClickCallBack;
import cn.selnorex.iting.ui.activity.SecondTimezoneActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogSingleChoice extends DialogFragment implements OnListViewItemClickCallBack {
    /**
     * These four views are looked up in onCreateView and are null before it runs.
     */
    RecyclerView rv_list;
    TextView tv_title;
    TextView tv_ok;
    TextView tv_cancel;
    private List<ListViewItem> listViewItemList;
    private String title;
    private OnClickListener okListener;

    /**
     * Index of the selected row. setStartPosition must run before onCreate, which uses this value
     * to preselect a row.
     */
    private int currentPosition = 0;
    private ListViewAdapter adapter;
    /**
     * Filled from the SecondTimezoneActivity result
     */
    String country;
    String cityName;
    /**
     * Stays null until a timezone result arrives; OK passes it to the listener as it is.
     */
    String iata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle2);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The class's simple name is the key that newInstance stored the list under. Without
            // arguments no adapter is created.
            listViewItemList = arguments.getParcelableArrayList(DialogSingleChoice.class.getSimpleName());
            adapter = new ListViewAdapter(listViewItemList);
            adapter.setItemClickListener(this);
            // A start position outside the list, such as 3 for a three-item list or any negative
            // value, leaves no row selected.
            if (listViewItemList != null && listViewItemList.size() > currentPosition && currentPosition >= 0) {
                adapter.setItemRadioAndSelect(currentPosition);
            } else {
                adapter.setNoItemSelect();
            }
        }
    }

    public static DialogSingleChoice newInstance(ArrayList<ListViewItem> listViewItemList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(DialogSingleChoice.class.getSimpleName(), listViewItemList);
        DialogSingleChoice choice = new DialogSingleChoice();
        choice.setArguments(args);
        return choice;
    }

    /**
     * Ids of 0 or below are ignored and keep the previous title.
     */
    public DialogSingleChoice setTitle(int titleID) {
        if (titleID > 0) {
            this.title = UIUtil.getString(titleID);
        }
        return this;
    }

    public DialogSingleChoice setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogSingleChoice setOkListener(OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public DialogSingleChoice show(FragmentManager fragmentManager) {
        this.show(fragmentManager, "");
        return this;
    }

    public DialogSingleChoice setStartPosition(int position) {
        this.currentPosition = position;
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_single_choice, container, false);
        tv_title = view.findViewById(R.id.tv_dialogSingleChoice_title);
        rv_list = view.findViewById(R.id.rv_dialogSingleChoice_list);
        tv_ok = view.findViewById(R.id.tv_dialogSingleChoice_ok);
        tv_cancel = view.findViewById(R.id.tv_dialogSingleChoice_cancel);
        rv_list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(adapter);
        // Negative positions skip the scroll.
        if (currentPosition >= 0) {
            rv_list.scrollToPosition(currentPosition);
        }
        // A null or empty title shows as blank text.
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the dialog still closes; the callback fires only for a
                // position within the list.
                if (okListener != null && listViewItemList != null && currentPosition >= 0 && currentPosition < listViewItemList.size()) {
                    ListViewItem listViewItem = listViewItemList.get(currentPosition);
                    String itemStr = listViewItem.leftText;
                    if (TextUtils.isEmpty(itemStr)) {
                        // Rows without literal text fall back to their string resource.
                        itemStr = UIUtil.getString(listViewItem.leftTextResId);
                    }
                    okListener.onClick(currentPosition, itemStr, iata);
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The window takes 90% of the display width and 85% of its height, truncated: a
                // 1080×2340 display gives 972×1989 pixels.
                window.setLayout((int) (displayMetrics.widthPixels * 0.9), (int) (displayMetrics.heightPixels * 0.85));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View itemView, int optionId, int position) {
        // The selection moves only when the adapter accepts the position by returning true.
        if (adapter.setItemRadioAndSelect(position)) {
            this.currentPosition = position;
            if (adapter.getListViewItemList().get(this.currentPosition).id == 12 && adapter.getListViewItemList().get(this.currentPosition).isShowRadio) {
                // Request code 1010 must match the check in onActivityResult.
                ActivityUtils.startActivityForResult(this, SecondTimezoneActivity.class, 1010);
            }
        }
    }

    @Override
    public void onItemLongClick(View itemView, int optionId, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes and cancelled results leave the fields unchanged. Entries 0, 2 and 3
        // of the result array become the city, country and iata, and the city label is written
        // onto the currently selected row.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            String[] strings = data.getStringArrayExtra("country_city");
            cityName = strings[0];
            country = strings[2];
            iata = strings[3];
            adapter.setTimeZoneCity(currentPosition, cityName);
        }
    }
}
