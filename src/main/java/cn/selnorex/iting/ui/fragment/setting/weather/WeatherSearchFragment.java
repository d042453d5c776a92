/*
 * Search screen for the weather city. The keyboard's search action sends the typed name to the
 * server, the reply fills a RecyclerView of CitySER places, and tapping one hands it back. The
 * choice goes out as extra weather_city_info with RESULT_OK on the host activity, which is then
 * finished; WeatherFragment reads the same key when request code 1004 returns. The loading dialog
 * opens before the request and closes in either server callback.
 */
package cn.selnorex.iting.ui.fragment.setting.weather;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.SearchCityAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.data.PublicConstant;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.CitySER;
import cn.selnorex.server.mode.device.GetCityListNet;

public class WeatherSearchFragment extends AppBaseFragment implements TextView.OnEditorActionListener, OnRecyclerItemClickListener<CitySER> {

    final String TAG = "WeatherSearchFragment";

    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.cet_search)
    CommonEditTextView mCetSearch;

    @Override
    public void initView() {
        setTitle(R.string.weather, false);
        showBackIcon();

        // Sets the keyboard action to search and gives it a label, so onEditorAction receives it.
        mCetSearch.getInputEdit().setImeActionLabel(getString(R.string.search), EditorInfo.IME_ACTION_SEARCH);
        mCetSearch.getInputEdit().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    @Override
    public void initEvent() {
        mCetSearch.getInputEdit().setOnEditorActionListener(this);
    }

    private void loadDataToView(){

    }

    private void loadSearchCityList(BaseResponse response){
        // Any other response type is ignored. Each search builds a new adapter that replaces the
        // previous list, and it makes the list visible again after a not-found reply hid it.
        if(response instanceof GetCityListNet){
            SearchCityAdapter adapter = new SearchCityAdapter(getActivity(),((GetCityListNet)response).placeList,this);
            mRvCity.setVisibility(View.VISIBLE);
            mRvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvCity.setAdapter(adapter);
        }
    }

    @Override
    public void clickView(View view) {

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weather_search;
    }


    /**
     * Handles every editor action the same way, whatever actionId is, and returns true so the
     * keyboard's default action does not run. Blank input, such as "  " trimmed to "", only shows
     * a hint.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), textView);
        String key = mCetSearch.getInputText().trim();
        if (TextUtils.isEmpty(key)) {
            ViewUtils.showToast(R.string.s_enter_the_city_name);
            return true;
        }
        // Without network the tip is shown and no request goes out, but focus is still cleared.
        if (NetWorkUtils.showNetWorkTip(getActivity())) {
            showLoadingDialog(false);
            mServerCall.getCityList(PublicConstant.Companion.getWEATHER_LIST_KEY(), key,false,this);
        }
        mCetSearch.getInputEdit().clearFocus();
        return true;
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse data) {
        super.onServerSuccess(type, data);
        if(!checkIsActivite()) return;
        if(type == PVServerCallback.RequestType.GET_CITY_LIST ){
            closeLoadingDialog();
            LogUtil.i(TAG,"获取城市列表成功");
            loadSearchCityList(data);
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errorCode, String errorMsg, int tipId) {
        super.onServerFail(type, errorCode, errorMsg, tipId);
        if(!checkIsActivite()) return;
        if(type == PVServerCallback.RequestType.GET_CITY_LIST){
            closeLoadingDialog();
            LogUtil.i(TAG,"获取城市列表失败");
            // A tip id from the request layer takes priority. Otherwise the two listed error codes
            // show the no-city tip and hide the old results, and other codes show nothing here.
            if(tipId>0){
                ViewUtils.showToast(tipId);
            }else if(errorCode == 9997 || errorCode == 8084){
                ViewUtils.showToast(R.string.not_find_city_tip);
                mRvCity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClickListener(View view, int position, CitySER data) {
        Activity activity = getActivity();
        // With no host activity the tap is ignored.
        if(activity!=null){
            Intent intent = new Intent();
            intent.putExtra("weather_city_info", data);
            activity.setResult(Activity.RESULT_OK,intent);
            finishActivity();
        }
    }
}
