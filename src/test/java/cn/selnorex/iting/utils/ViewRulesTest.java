/*
 * Checks the app's view and utility helpers under Robolectric, with a plain Application at SDK 35,
 * by reading back what they visibly produce: pixel sizes, decoration insets, grid placements,
 * component positions, month data, tap timing, locale checks, restored dialogs, list animations,
 * chart pages, drawn text and image files. Most tests build real views in code, measure and lay
 * them out at fixed sizes, then read sizes, offsets, texts or child counts. Several tests touch
 * process-wide state (FileProvider's static cache, the tap guard's static time, the default
 * locale, the helpers' shared context), so each one resets, advances or restores that state
 * itself. The private helpers build the shared lists, components and layouts used by several
 * tests.
 */
package cn.selnorex.iting.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.selnorex.baselib.bean.MedalInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.SportChartPageAdapter;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.ui.fragment.watchface.custom.WatchFaceCustomLayout;
import cn.selnorex.iting.ui.fragment.watchface.custom.WatchFaceSizeConverter;
import cn.selnorex.iting.view.CustomCalendarViewPager;
import cn.selnorex.iting.view.CustomItemAnimator;
import cn.selnorex.iting.view.CustomPercentageProgressView;
import cn.selnorex.iting.view.DraggableCustomLayout;
import cn.selnorex.iting.view.MedalDialogFragment;
import cn.selnorex.iting.view.MyLinearLayoutManager;
import cn.selnorex.iting.view.SpacesItemDecoration;
import cn.selnorex.iting.view.calendar.CalendarHelper;
import cn.selnorex.iting.view.calendar.wheeldialog.CustomDatePickerView;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.mode.CalendarMonthDateInfo;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.ShareUtil;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rules of the app's view helpers: density conversion, grid spacing, the custom watch face grid,
 * the custom face's component places, the double-tap guard, the language check, the list helpers
 * and the image and share helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ViewRulesTest {

    /**
     * Runs before every test; sCache is a private static map, so reflection opens it and get(null)
     * reads it without an instance.
     */
    @Before
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        // FileProvider keeps the folders of the first test that asked it; each test has its own
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // Without setAccessible the read of the private field throws IllegalAccessException and
        // every test would fail in setup.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndSpBecomeRoundedPixels() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi is density 2: 10dp is 20px, 1.3dp (2.6px) rounds to 3, 1.2dp (2.4px) to 2.
        assertEquals(20, PixeUtils.dip2px(context, 10));
        assertEquals(3, PixeUtils.dip2px(context, 1.3f));
        assertEquals(2, PixeUtils.dip2px(context, 1.2f));
        // 14sp becoming 28px means sp scales like dp here, which holds with the default font scale
        // of 1.
        assertEquals(28, PixeUtils.sp2px(context, 14));
    }

    @Test
    public void gridGapsAreEqualAndCellsStaySameWidth() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration gets a 30-pixel gap and the span count 3, the same count as the layout
        // manager; the insets checked below depend on both matching.
        recyclerView.addItemDecoration(new SpacesItemDecoration(30, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // An exact 330 by 1000 gives each of the three columns 110 pixels, and two rows of 50 fit
        // easily, so all six items are laid out at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 330, 1000);
        assertEquals(6, recyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            View child = recyclerView.getChildAt(i);
            Rect rect = new Rect();
            // Fills rect with the insets the decorations give this child; the grid takes them out
            // of the child's 110-pixel cell.
            layoutManager.calculateItemDecorationsForChild(child, rect);
            // Each column gives up 20 of its 110: 0+20, 10+10, 20+0, so all cells are 90 wide
            // and the two gaps 30; only the second row has a gap above it.
            assertEquals(20, rect.left + rect.right);
            assertEquals(90, child.getWidth());
            // Positions 0 to 2 form the first row, 3 to 5 the second.
            assertEquals(i < 3 ? 0 : 30, rect.top);
        }
    }

    @Test
    public void customWatchFaceLayoutsCoverEveryPlaceOnTheGrid() {
        // Each key maps to a list of cell-number arrays, one array for each place that kind can
        // take; read as a 3 by 3 grid numbered 1 to 9 by rows, {5, 6, 8, 9} is the lower right 2x2
        // block and {2, 5, 8} the middle column.
        SparseArray<List<int[]>> layouts = CustomizeWatchFaceUtil.INSTANCE.initNumArray();
        // One cell fits 9 ways, a full-width row 3, a 2x2 block 4, a 3x2 block 2.
        assertEquals(9, layouts.get(0).size());
        assertEquals(3, layouts.get(2).size());
        assertEquals(4, layouts.get(5).size());
        assertEquals(2, layouts.get(6).size());
        assertArrayEquals(new int[]{5, 6, 8, 9}, layouts.get(5).get(3));
        assertArrayEquals(new int[]{2, 5, 8}, layouts.get(4).get(1));

        SparseArray<Bitmap> cache = new SparseArray<>();
        // The first call fills the cache for kind 8; the assertSame below checks that the second
        // call returns that same bitmap instead of building a new one.
        Bitmap frame = CustomizeWatchFaceUtil.INSTANCE.getSelectBitmap(cache, 8);
        assertEquals(214, frame.getWidth());
        assertEquals(320, frame.getHeight());
        assertSame(frame, CustomizeWatchFaceUtil.INSTANCE.getSelectBitmap(cache, 8));
    }

    @Test
    public void savingACustomFaceKeepsEveryComponentsPlaceWhenTheTimeComesFirst() {
        // A y of 0 makes customLayout add steps without a saved place, so the layout chooses where
        // it goes.
        WatchFaceComponentViewMode steps = component(5, 0);
        // The type-2 component goes in first, so steps is checked as a component added after
        // another one.
        WatchFaceCustomLayout layout = customLayout(200, component(2, 0), steps);
        // The test expects saving to leave steps' x at the centred value computed from its
        // 40-pixel width.
        layout.saveCustomInfo();
        // the added component was centred: (200 - 40) / 2
        assertEquals(80, steps.getLocationX());
    }

    @Test
    public void aSavedComponentOnATallFaceKeepsItsVerticalPlaceWhenReopenedAndSaved() {
        // A y above 0 makes customLayout add steps at its saved place.
        WatchFaceComponentViewMode steps = component(5, 100);
        // The face is 200 by 400 while the container is 200 by 200, so the y goes through the
        // converter's scaling both on adding and on saving, and must come back as the same 100.
        WatchFaceCustomLayout layout = customLayout(400, steps);
        layout.saveCustomInfo();
        assertEquals(100, steps.getLocationY());
    }

    /** A 200-pixel layout for a face 200 wide, with the components placed in turn (at their saved places if given one). */
    private static WatchFaceCustomLayout customLayout(int faceHeight, WatchFaceComponentViewMode... components) {
        Context context = RuntimeEnvironment.getApplication();
        // Each Robolectric test gets a new application, so Fresco is set up again in every call
        // before any view is built.
        Fresco.initialize(context);
        DraggableCustomLayout container = new DraggableCustomLayout(context);
        WatchFaceCustomLayout layout = new WatchFaceCustomLayout(container);
        layout.setWatchFaceLocationConverter(new WatchFaceSizeConverter(200, faceHeight));
        for (WatchFaceComponentViewMode component : components) {
            // A y above 0 is taken as a saved place and passed as true; a y of 0 passes false.
            layout.addComponent(component, component.getLocationY() > 0);
        }
        // Laid out only after every component is added, at the 200 by 200 size the expected
        // positions assume.
        container.layout(0, 0, 200, 200);
        return layout;
    }

    private static WatchFaceComponentViewMode component(int type, int locationY) {
        // One mode of the given type and y, 40 by 40; the 40 is the width behind the expected
        // centring (200 - 40) / 2.
        return new WatchFaceComponentViewMode(type, Collections.singletonList(new WatchFaceComponentMode.Builder()
                .setComponentType(type).setLocationY(locationY).setWidth(40).setHeight(40)
                .setThumb(ImageUrl.fromResId(R.drawable.activity_tab_bg)).build()));
    }

    @Test
    public void calendarFromALayoutTurnsToThePreviousMonthOnItsArrow() {
        // a layout builds the view with the two-argument constructor
        CustomCalendarViewPager calendar = new CustomCalendarViewPager(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertTrue(calendar.isCurrentMonth());
        // One click on the view with id last is expected to move it off the current month.
        calendar.findViewById(R.id.last).performClick();
        assertFalse(calendar.isCurrentMonth());
    }

    @Test
    public void februaryPickedOnTheThirtyFirstOfJanuaryGivesItsLastDay() {
        CustomDatePickerView picker = new CustomDatePickerView(RuntimeEnvironment.getApplication());
        Calendar date = Calendar.getInstance();
        date.set(2023, Calendar.JANUARY, 31, 12, 0, 0);
        picker.setTimeStamp(date.getTimeInMillis());
        // January 31 has no match in February 2023, which has 28 days; the test expects the last
        // day of February, not a roll over into March.
        picker.onMonthSelected(Calendar.FEBRUARY);
        date.setTimeInMillis(picker.getTimeStamp());
        assertEquals(Calendar.FEBRUARY, date.get(Calendar.MONTH));
        assertEquals(28, date.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets a spec of 5-day periods every interval days from the given day of 2023, and returns that day. */
    private static Calendar periodsOf5DaysFrom(int interval, int month, int day) {
        MenstrualPeriodSpec spec = new MenstrualPeriodSpec();
        // periodDuration holds the days from one start to the next, menstruationDuration the
        // length of each period.
        spec.periodDuration = interval;
        spec.menstruationDuration = 5;
        Calendar date = Calendar.getInstance();
        // clear() zeroes every field, time of day included, so recentDay is midnight at the start
        // of the given day.
        date.clear();
        date.set(2023, month, day);
        spec.recentDay = date.getTimeInMillis();
        CalendarHelper.setMenstrualPeriodSpec(spec);
        return date;
    }

    @Test
    public void februaryWithoutAStartShowsThePeriodRunningOnAndTheFertileDaysBeforeMarch() {
        // A 30-day cycle of 5-day periods starting on the 31st of January.
        Calendar date = periodsOf5DaysFrom(30, Calendar.JANUARY, 31);
        List<CalendarMonthDateInfo> months = CalendarHelper.getDateInfos();
        // The same Calendar is moved to the 1st of February only to find February's entry in the
        // list.
        date.set(2023, Calendar.FEBRUARY, 1);
        CalendarMonthDateInfo february = months.get(CalendarHelper.getMonthIndexOfCalendar(months, date.getTimeInMillis()));
        // the period from the 31st of January runs to the 4th; the next starts on the 2nd of March,
        // its fertile days the 11th to the 21st of February
        assertEquals(4, february.getMenstrualPeriodList().size());
        assertEquals(11, february.getFertilePeriodList().size());
        assertEquals("11", february.getFertilePeriodList().get(0).day);
    }

    @Test
    public void januaryUpdatedWithTwoPredictedStartsKeepsBothPeriods() {
        // A 21-day cycle from the 1st of January puts a second start on the 22nd, inside the same
        // month.
        Calendar date = periodsOf5DaysFrom(21, Calendar.JANUARY, 1);
        // The list is built, then passed through updateMonthDateInfoListInThread with the flag
        // true; the checks read the returned list.
        List<CalendarMonthDateInfo> months = CalendarHelper.updateMonthDateInfoListInThread(CalendarHelper.getDateInfos(), true);
        CalendarMonthDateInfo january = months.get(CalendarHelper.getMonthIndexOfCalendar(months, date.getTimeInMillis()));
        // the 1st to the 5th and the 22nd to the 26th
        assertEquals(10, january.getMenstrualPeriodList().size());
        assertEquals("1", january.getMenstrualPeriodList().get(0).day);
    }

    @Test
    public void secondTapWithinASecondIsIgnored() {
        // a day on: the guard's last tap is static, and an earlier test's taps are long past
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // The first tap after a day's pause is not taken as a double tap.
        assertFalse(ButtonUtils.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // A tap 300 ms later is taken as a double tap and should be ignored.
        assertTrue(ButtonUtils.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        // The test expects a call 1000 ms after the last one to pass again.
        assertFalse(ButtonUtils.isFastDoubleClick());
    }

    @Test
    public void simplifiedChineseIsMainlandSingaporeOrHans() {
        // The default locale is shared by the whole process, so it is saved here and put back in
        // finally even when an assert fails.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertTrue(DeviceUtils.isSimpleChineseLanguage());
            Locale.setDefault(Locale.TRADITIONAL_CHINESE);
            assertFalse(DeviceUtils.isSimpleChineseLanguage());
            // Region HK with the Hans script is expected to count as simplified because of the
            // script.
            Locale.setDefault(Locale.forLanguageTag("zh-Hans-HK"));
            assertTrue(DeviceUtils.isSimpleChineseLanguage());
            Locale.setDefault(Locale.US);
            assertFalse(DeviceUtils.isSimpleChineseLanguage());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void medalDialogKeepsItsMedalWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        MedalDialogFragment dialog = new MedalDialogFragment();
        dialog.setmMedalInfo(new MedalInfo(MedalHelper.MEDAL_RANK_GOLD, 0));
        // showNow adds the fragment at once, so the dialog exists before the screen is recreated.
        dialog.showNow(screen.get().getSupportFragmentManager(), "Medal");
        // the recreated dialog may have closed on its timer already, but it has shown its medal
        screen.recreate();
        // The latest dialog is the one shown by the restored fragment after recreation, so its
        // text proves the medal survived the recreation.
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_medal_rank_tips);
        assertEquals("Gain a Gold medal", tips.getText().toString());
    }

    @Test
    public void itemRemovedUnderTheCustomAnimatorLeavesTheList() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView list = laidOutList(items, new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The animator is set after the first layout, so only the change below runs through it.
        list.setItemAnimator(new CustomItemAnimator());
        items.remove(0);
        // The backing list is changed before the adapter is notified, as RecyclerView requires.
        list.getAdapter().notifyItemRemoved(0);
        // A second layout pass applies the pending removal and starts its animation.
        layOut(list);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            // RecyclerView marks a holder not recyclable while an item animation holds it, so true
            // for each child shows the animator has released them all.
            assertTrue(list.getChildViewHolder(list.getChildAt(i)).isRecyclable());
        }
    }

    @Test
    public void itemsAddedOrChangedUnderTheCustomAnimatorLeaveNoOldViewBehind() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView list = laidOutList(items, new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setItemAnimator(new CustomItemAnimator());
        items.add("d");
        list.getAdapter().notifyItemInserted(3);
        // An insert and a change are both pending before one layout pass; a change animation can
        // keep the old holder beside the new one, which the count of 4 rules out.
        list.getAdapter().notifyItemChanged(0);
        layOut(list);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(list.getChildViewHolder(list.getChildAt(i)).isRecyclable());
        }
    }

    /** A 300 by 1000 list of the items, each 100 by 50. */
    private static RecyclerView laidOutList(List<String> items, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Each item is 100 by 50, so in a vertical 300 by 1000 list all items of these
                // tests fit, and in a horizontal one three items fill the width.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // One layout before returning, so the children exist when the test changes the data.
        layOut(list);
        return list;
    }

    private static void layOut(View view) {
        // Each call is a full measure and layout pass at exactly 300 by 1000, which runs any
        // adapter changes and animations still pending.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 1000);
    }

    @Test
    public void chartPagesShowANewRootChartInfo() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        SportChartPageAdapter adapter = new SportChartPageAdapter(screen);
        adapter.setRootSportChartInfo(weeklyChart("100"));
        pager.setAdapter(adapter);
        screen.setContentView(pager);
        // Idling the main looper lets the pager build its first pages before the data changes.
        shadowOf(Looper.getMainLooper()).idle();
        // A new root info is set after the pages exist; the check below expects the first page to
        // show its value.
        adapter.setRootSportChartInfo(weeklyChart("200"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }

    private static SportChartInfo weeklyChart(String value) {
        // A chart info for the current time carrying the given value; the tests compare only the
        // value text.
        SportChartInfo info = new SportChartInfo(2, 1, Calendar.getInstance());
        info.setValue(value);
        return info;
    }

    @Test
    public void horizontalOffsetCountsTheItemsScrolledPast() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(RuntimeEnvironment.getApplication());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView list = laidOutList(Collections.nCopies(10, "item"), layoutManager);
        // dragged 50 at a time, as a finger moves it
        for (int i = 0; i < 11; i++) {
            list.scrollBy(50, 0);
        }
        // Eleven drags of 50 give 550, below the 700 limit of ten 100-wide items in a 300-wide
        // list, so the whole distance counts: five items passed and half of the sixth.
        assertEquals(550, list.computeHorizontalScrollOffset());
    }

    @Test
    public void percentageRingDrawsItsPercentText() {
        CustomPercentageProgressView ring = new CustomPercentageProgressView(RuntimeEnvironment.getApplication(), null);
        ring.setProgress(new float[]{40}, new int[]{Color.RED}, "40%");
        List<String> texts = new ArrayList<>();
        // This Canvas records every text passed to drawText and draws the rest onto a real 100 by
        // 100 bitmap.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Exactly one text is drawn, and it is the label given to setProgress.
        assertEquals(Arrays.asList("40%"), texts);
    }

    @Test
    public void percentageRingRedrawsWhenItsProgressChanges() {
        CustomPercentageProgressView ring = new CustomPercentageProgressView(RuntimeEnvironment.getApplication(), null);
        ring.setProgress(new float[]{40}, new int[]{Color.RED}, "40%");
        // Clearing the flag means only the second setProgress can set it.
        shadowOf(ring).clearWasInvalidated();
        ring.setProgress(new float[]{60}, new int[]{Color.RED}, "60%");
        assertTrue(shadowOf(ring).wasInvalidated());
    }

    @Test
    public void rotatingAPhotoThatCannotBeDecodedGivesUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Fresco.initialize(context);
        File photo = new File(context.getCacheDir(), "broken.jpg");
        // The bytes are plain text, not an image any decoder can read.
        Files.write(photo.toPath(), "not a picture".getBytes());
        // The rotation runs on its own thread, so a call that never returns fails the test at the
        // join timeout instead of blocking the run.
        Thread rotation = new Thread(() -> ImageUtil.rotatoin(90, photo.getPath(), context, context.getPackageName()));
        rotation.start();
        rotation.join(10000);
        // A thread still alive after 10 seconds means the call did not give up on the broken file.
        assertFalse(rotation.isAlive());
    }

    @Test
    public void imageSavedForSharingIsOfferedThroughTheAppsFileProvider() throws Exception {
        // The presenter's shared context is set first, since saveImage is given no context of its
        // own.
        PresenterAppContext.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        // A content scheme means the image is offered through a FileProvider Uri instead of a file
        // path.
        assertEquals("content", ShareUtil.saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).getScheme());
    }

    @Test
    public void squarePhotoIsLoadedAtAQuarterOfItsSizeForAQuarterSizedView() throws Exception {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 400 by 400 PNG is written, so the load below decodes an actual image.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Asked for 100 by 100, the loaded bitmap is expected at 100 wide, a quarter of the
        // photo's 400.
        assertEquals(100, ImageUtil.loadImg(photo.getPath(), 100, 100).getWidth());
    }
}
