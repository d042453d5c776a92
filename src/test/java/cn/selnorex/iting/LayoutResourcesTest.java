package cn.selnorex.iting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.selnorex.baselib.service.SharedPreferenceService;

/**
 * Every layout the code names inflates, and holds each view that a binding or lookup in the code
 * expects, of the class the code casts it to (layout_views.tsv lists them). ITINGApplication
 * sets up what the views read (Fresco, settings, the presenter context).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutResourcesTest {

    @Test
    public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
        // Inflation runs under the app theme, so attributes the layouts take from the theme
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the city time-zone view reads the three cities that L42aWatchfaceFragment sets first
        SharedPreferenceService.setCityTimeZone1("LON");
        SharedPreferenceService.setCityTimeZone2("HKG");
        SharedPreferenceService.setCityTimeZone3("DEN");
        List<String> failures = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("layout_views.tsv"), StandardCharsets.UTF_8));
        int layouts = 0;
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.startsWith("#") || line.isEmpty()) {
                continue;
            }
            // Each line is a layout name, a tab, then space-separated name=class pairs. The limit
            // -1 keeps an empty second field, so a layout that lists no views still has parts[1].
            String[] parts = line.split("\t", -1);
            layouts++;
            View root;
            try {
                // An unknown layout name throws here and is recorded as a failure, so the
                // remaining layouts are still checked.
                int layoutId = R.layout.class.getField(parts[0]).getInt(null);
                // Inflating against a parent without attaching resolves the root's layout params
                // and returns the root itself.
                root = inflater.inflate(layoutId, new FrameLayout(context), false);
            } catch (Throwable e) {
                failures.add(parts[0] + ": does not inflate: " + e);
                continue;
            }
            for (String view : parts[1].trim().isEmpty() ? new String[0] : parts[1].trim().split(" ")) {
                String name = view.substring(0, view.indexOf('='));
                Class<?> type = Class.forName(view.substring(view.indexOf('=') + 1));
                // "@root" means the inflated root view itself; every other name is looked up as an
                // R.id field.
                View found = name.equals("@root") ? root : root.findViewById(R.id.class.getField(name).getInt(null));
                if (found == null || !type.isInstance(found)) {
                    failures.add(parts[0] + ": " + name + " is " + (found == null ? "missing" : found.getClass().getName())
                            + ", the code wants " + type.getName());
                }
            }
        }
        // This guards against an empty or cut-short list passing with nothing checked.
        assertTrue("no layouts listed", layouts > 200);
        // All failures are reported in one message instead of stopping at the first.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The custom views read their attributes by position: the declared order must keep it. */
    @Test
    public void styleablesKeepThePositionsTheViewsRead() {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray bar = context.obtainStyledAttributes(R.styleable.SettingBarView);
        // SettingBarView declares nine attributes; a change in count or order moves the indices
        // checked below.
        assertEquals(9, bar.length());
        bar.recycle();
        assertEquals(5, R.styleable.SettingBarView_sbv_right_tip);
        assertEquals(8, R.styleable.SettingBarView_sbv_with_switch);
        assertEquals(13, R.styleable.CommonEditTextView_textSize);
        assertEquals(10, R.styleable.CommonEditTextView_paddingEndSize);
        assertEquals(8, R.styleable.SelectTextView_stv_unselect_text_color);
        assertEquals(7, R.styleable.CenterIconEditTextView_ciet_normal_text_color);
        assertEquals(3, R.styleable.CalendarView_textMonthYearColor);
        assertEquals(2, R.styleable.SwitchTableView_rightTitle);
        assertEquals(1, R.styleable.TabTitleView_titleContent);
    }
}
