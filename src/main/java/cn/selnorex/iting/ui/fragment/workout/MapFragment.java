/*
 * Hosts a workout route map and draws the recorded track either all at once or as an animation.
 * setData must run before onCreateView, because the stored ride model decides whether an AMapView
 * or a GoogleMapView is created, and it also sums the total track distance. setUp then places an
 * anchor marker, fits the camera to the route's bounding box and draws the lines. Animated drawing
 * is driven by MapPolyLineAnimation, which calls back into the OnPolyLineUpdateListener methods
 * here to grow the polyline, move the anchor, drop kilometre markers and report progress.
 * Lifecycle calls are forwarded to the wrapped map view.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.MapConvertHelper;
import cn.selnorex.iting.utils.WorkoutUtil;
import cn.selnorex.iting.view.MarkerView;
import cn.selnorex.maplibrary.amap.AMapLocationUtil;
import cn.selnorex.maplibrary.amap.AMapView;
import cn.selnorex.maplibrary.animation.MapPolyLineAnimation;
import cn.selnorex.maplibrary.base.BaseMapView;
import cn.selnorex.maplibrary.base.camera.CameraUpdateInfo;
import cn.selnorex.maplibrary.base.marker.BaseMarker;
import cn.selnorex.maplibrary.base.marker.MarkerOptionsInfo;
import cn.selnorex.maplibrary.base.polyLine.BasePolyLine;
import cn.selnorex.maplibrary.base.polyLine.PolyLineOptionsInfo;
import cn.selnorex.maplibrary.google.GoogleMapView;
import cn.selnorex.maplibrary.listener.OnLineProgressListener;
import cn.selnorex.maplibrary.listener.OnMapLoadedListener;
import cn.selnorex.maplibrary.listener.OnMapScreenShotListener;
import cn.selnorex.maplibrary.mode.CommonLocationMode;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.util.location.GPSUtil;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.RidePolyLineMode;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements MapPolyLineAnimation.OnPolyLineUpdateListener, OnMapLoadedListener
{
    public static final String TAG = MapFragment.class.getSimpleName();
    /**
     * Used both as metres per kilometre and as milliseconds per second.
     */
    private final static int DISTANCE_UNIT = 1000;

    private BaseMapView mMapView;
    private RideDetailModel mRideDetailMode;
    private BaseMarker mAnchorMarker;
    private BasePolyLine mPollyLine;
    private CameraUpdateInfo mDefaultCameraUpdate;

    /**
     * Kept so getMapType can return the last value passed to setMapType.
     */
    private int mMapType = 1;
    /**
     * Stored so onCreateView can apply a position that was set before the map view existed.
     */
    private int mLogoPosition = 0;
    private OnMapLoadedListener mLoadListener;

    private MapPolyLineAnimation mAnimation;
    private OnLineProgressListener mOnLineProgressListener;
    /**
     * Kilometre markers added during animation, removed by removePositionMarkers.
     */
    private List<BaseMarker> positionMarkerList = new ArrayList<>();
    private float totalDistance = 0; //总距离
    /**
     * Distance accumulated between consecutive animated points, compared against kmPosition to
     * place kilometre markers.
     */
    private float sumDistance = 0;//已滑动距离
    /**
     * Number of kilometre markers placed so far; the next marker appears once sumDistance exceeds
     * (kmPosition + 1) × 1000.
     */
    private int kmPosition = 0;
    /**
     * Previous animated point; null until the first update, so that first update adds no distance.
     */
    private CommonLocationMode lastLocationMode;//上一个坐标點的
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int mWorkoutType;

    public MapFragment()
    {
    }

    /**
     * 设置轨迹进度监听
     */
    public void setOnLineProgressListener(OnLineProgressListener listener)
    {
        mOnLineProgressListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, and registered with this fragment so its
        // callbacks reach the methods below.
        mAnimation = new MapPolyLineAnimation();
        mAnimation.setOnPolyLineUpdateListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Context context = container.getContext();
        // With no ride data or no first point there is nothing to base the choice on, so AMap is
        // used.
        boolean gaoDeMap = mRideDetailMode == null || mRideDetailMode.getFirstLocationMode() == null;
        if (gaoDeMap)
        {
            //高德地图
            mMapView = new AMapView(context);
        } else
        {
            LocationMode firstLocationMode = mRideDetailMode.getFirstLocationMode();
            CommonLocationMode commonLocationMode = MapConvertHelper.getMapLocationMode(firstLocationMode);
            // AMap is also used when the first point is one AMapLocationUtil recognises as an AMap
            // location, or when Google Play services are unavailable; Google Maps is chosen only
            // when neither holds.
            boolean isAMapLocation = AMapLocationUtil.isAMapLocation(commonLocationMode);
            if (!supportGoogle(getContext()) || isAMapLocation)
            {
                mMapView = new AMapView(context);
            } else
            {
                mMapView = new GoogleMapView(context);
            }
        }
        // The wrapper receives the saved state before the listener and logo position are applied,
        // and its native view becomes this fragment's view.
        mMapView.onCreate(savedInstanceState);
        mMapView.setOnMapLoadedListener(this);
        mMapView.setLogoPosition(mLogoPosition);
        return mMapView.getMapView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Gives the map view FrameLayout params that fill the parent in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
    }

    private boolean supportGoogle(Context context)
    {
        // Any status other than SUCCESS, such as missing or outdated services, counts as
        // unsupported.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The lifecycle forwards below assume onCreateView has already created mMapView.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mMapView.onDestroy();
        // Cancelling stops further animation callbacks from reaching the destroyed map.
        mAnimation.cancel();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 加载地图数据
     */
    public void setData(WorkoutDetailModel model)
    {
        // Each call adds its lines' distances to totalDistance, which is treated as metres since
        // DISTANCE_UNIT divides it into kilometres.
        mRideDetailMode = model.getRideDetailModel();
        List<RidePolyLineMode> lines = mRideDetailMode.getLines();
        for (RidePolyLineMode line : lines)
        {
            totalDistance += line.getDistance();
        }
    }

    /**
     * 在地图上画轨迹
     */
    public void setUp(boolean showAnimation)
    {
        // Without a model or any track points, nothing is drawn: no marker, camera move or line.
        if (mRideDetailMode == null)
        {
            return;
        }
        if (!WorkoutRepositoryHelper.hasPointsOnLine(mRideDetailMode))
        {
            return;
        }
        // 添加anchor mark
        MarkerOptionsInfo markerInfo = new MarkerOptionsInfo().anchor(0.5f, 0.5f).icon(R.mipmap.icon_workout_anchor);
        LocationMode firstLocation = mRideDetailMode.getFirstLocationMode();
        if (firstLocation != null)
        {
            markerInfo.position(MapConvertHelper.getMapLocationMode(firstLocation));
            mAnchorMarker = mMapView.addMarker(markerInfo);

            // 移动镜头
            CameraUpdateInfo cameraUpdate = mDefaultCameraUpdate = new CameraUpdateInfo()
                    .latLngBound(mRideDetailMode.getMinLatitude(), mRideDetailMode.getMinLongitude(), mRideDetailMode.getMaxLatitude(), mRideDetailMode.getMaxLongitude())
                    .paddingPixel(150);

            mMapView.moveCamera(cameraUpdate);


        }

        if (showAnimation)
        {
            //使用动画显示轨迹线，时长按总公里数计算（2~15 秒）
            int duration = (int) (totalDistance / DISTANCE_UNIT);
            if (duration < 2)
            {
                duration = 2;
            } else if (duration > 15)
            {
                duration = 15;
            }
            mAnimation.setAnimationDuration(duration * DISTANCE_UNIT);
            // Starting the animation hands control to the listener callbacks, which create, grow
            // and finish each polyline.
            mAnimation.setUp(MapConvertHelper.getMapPolyLineMode(mRideDetailMode.getLines()));
        } else
        {
            // 循环添加完整的轨迹线。
            onPolyLineAnimStart();
            for (RidePolyLineMode polyLineMode : mRideDetailMode.getLines())
            {
                addPolyLine(polyLineMode.getLocationList());
            }
            onPolyLineAnimEnd();
        }
    }

    /**
     * 停止动画并画出完整的轨迹线
     */
    public void stopAnimation()
    {
        // Read before cancel so it reflects whether an animation was interrupted; kilometre
        // markers are removed only in that case.
        boolean running = mAnimation.isRunning();
        mAnimation.cancel();
        // 添加anchor mark
        if (mAnchorMarker != null)
        {
            // The anchor is moved to the last point by removing it and adding a new marker.
            mAnchorMarker.remove();
            if (running)
            {
                removePositionMarkers();
            }
            MarkerOptionsInfo markerInfo = new MarkerOptionsInfo().anchor(0.5f, 0.5f).icon(R.mipmap.icon_workout_anchor);
            LocationMode lastLocationMode = mRideDetailMode.getLastLocationMode();
            if (lastLocationMode != null)
            {
                markerInfo.position(MapConvertHelper.getMapLocationMode(lastLocationMode));
            }
            mAnchorMarker = mMapView.addMarker(markerInfo);
        }
        // 循环添加完整的轨迹线。
        for (RidePolyLineMode polyLineMode : mRideDetailMode.getLines())
        {
            addPolyLine(polyLineMode.getLocationList());
        }
    }

    /**
     * 移除公里数标识
     */
    public void removePositionMarkers()
    {
        for (BaseMarker baseMarker : positionMarkerList)
        {
            baseMarker.remove();
        }
    }

    /**
     * 添加轨迹线
     */
    private void addPolyLine(List<LocationMode> locationList)
    {
        // Each call adds a separate polyline in the result_points colour, width 15.
        PolyLineOptionsInfo lineInfo = new PolyLineOptionsInfo().color(getResources().getColor(R.color.result_points)).width(15);
        lineInfo.setPoints(MapConvertHelper.getMapLocationModeList(locationList));
        mMapView.addPolyline(lineInfo);
    }

    /**
     * 添加轨迹线
     */
    private void addPollyLine()
    {
        PolyLineOptionsInfo lineInfo = new PolyLineOptionsInfo().color(getResources().getColor(R.color.result_points)).width(15);
        // Creates an empty polyline and keeps it in mPollyLine, so the animation callbacks can
        // grow or replace its points.
        mPollyLine = mMapView.addPolyline(lineInfo);
    }

    public void setWorkoutType(int workoutType)
    {
        // Read when the start marker is added, so it must be set before setUp to choose the start
        // icon.
        this.mWorkoutType = workoutType;
    }

    @Override
    public void onPolyLineAnimStart()
    {
        // 添加初始的mark
        LocationMode startLocation2 = mRideDetailMode.getFirstLocationMode();
        // Start marker at the first point, using the icon that WorkoutUtil picks for mWorkoutType.
        mMapView.addMarker(new MarkerOptionsInfo().position(MapConvertHelper.getMapLocationMode(startLocation2)).icon(WorkoutUtil.getWorkoutStartIcon(mWorkoutType)));
    }

    @Override
    public void onPolyLineItemEnd(List<CommonLocationMode> points)
    {
        // When a line segment finishes, its polyline takes the complete point list from the
        // animation.
        mPollyLine.setPoints(points);
    }

    @Override
    public void onPolyLineCreate()
    {
        // Each new line segment gets its own polyline, so mPollyLine always refers to the segment
        // being drawn.
        addPollyLine();
    }

    @Override
    public void onPolyLineAnimEnd()
    {
        // 添加结束 mark
        LocationMode endLocation = mRideDetailMode.getLastLocationMode();
        // The end marker is added only when a last point exists, while the listener is notified
        // either way.
        if (endLocation != null)
        {
            mMapView.addMarker(new MarkerOptionsInfo().position(MapConvertHelper.getMapLocationMode(endLocation)).icon(R.mipmap.icon_stop));
        }
        if (mOnLineProgressListener != null)
        {
            mOnLineProgressListener.onLineWorkEnd();
        }
    }

    @Override
    public void onPolyLineUpdate(CommonLocationMode location)
    {
        // 改变 anchor 的位置
        if (mAnchorMarker != null)
        {
            mAnchorMarker.setPosition(location);
        }
        // Distance is added only from the second update on, measured between this point and the
        // previous one.
        if (lastLocationMode != null)
        {
            sumDistance += GPSUtil.distanceBetween(lastLocationMode.getLatitude(), lastLocationMode.getLongitude(),
                    location.getLatitude(), location.getLongitude());

            // Example: with kmPosition 0 the threshold is 1000 m; at 1003 m marker 1 is placed and
            // kmPosition becomes 1, raising the threshold to 2000 m. At most one marker is added
            // per update, so a jump over several kilometres is caught up on later updates.
            if (sumDistance > kmPosition * DISTANCE_UNIT + DISTANCE_UNIT)
            {
                MarkerOptionsInfo markerInfo = new MarkerOptionsInfo().anchor(0.5f, 0.5f).icon(new MarkerView(getContext()).setPosition(++kmPosition));
                markerInfo.position(location);
                BaseMarker anchorMarker = mMapView.addMarker(markerInfo);
                positionMarkerList.add(anchorMarker);
            }
            LogUtil.i(TAG, "totalDistance:" + totalDistance + "----sumDistance:"
                    + sumDistance + "--progress:" + sumDistance / totalDistance);

            if (mOnLineProgressListener != null)
            {
                // This is float division, so a zero totalDistance gives Infinity or NaN instead of
                // throwing.
                mOnLineProgressListener.onLineProgress(sumDistance / totalDistance);
            }
        }
        // The point is recorded and appended to the current polyline, which onPolyLineCreate must
        // already have created.
        lastLocationMode = location;
        // 添加轨迹线。
        mPollyLine.addPoint(location);
    }

    /**
     * 恢复默认的镜头位置
     */
    public void restoreToDefaultPosition()
    {
        // Does nothing until setUp has built the default camera from a first point, then animates
        // back to the route bounds.
        if (mDefaultCameraUpdate != null)
        {
            mMapView.animateCamera(mDefaultCameraUpdate);
        }
    }

    /**
     * 设置地图类型
     */
    public void setMapType(int type)
    {
        mMapType = type;
        // Needs the map view to exist, since the type is applied straight away.
        mMapView.setMapType(type);

    }

    public int getMapType()
    {
        return mMapType;
    }

    /**
     * 设置是否显示缩放控件
     */
    public void setZoomControlsEnabled(boolean isEnable)
    {
        mMapView.setZoomControlsEnabled(isEnable);
    }

    /**
     * 设置是否允许所有手势操作
     */
    public void setAllGesturesEnabled(boolean isEnable)
    {
        mMapView.setAllGesturesEnabled(isEnable);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener loadListener)
    {
        // Called from onMapLoaded once the map view reports that it has finished loading.
        mLoadListener = loadListener;
    }

    public void getMapScreenShot(OnMapScreenShotListener listener)
    {
        mMapView.getMapScreenShot(listener);
    }

    public void setLogoPosition(int position)
    {
        mLogoPosition = position;
        // Before the view exists the value is only stored, and onCreateView applies it later.
        if (mMapView != null)
        {
            mMapView.setLogoPosition(position);
        }
    }

    @Override
    public void onMapLoaded()
    {
        if (mLoadListener != null)
        {
            mLoadListener.onMapLoaded();
        }
    }
}
