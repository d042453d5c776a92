package cn.selnorex.iting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.server.mode.sport.SportSER;
import cn.selnorex.util.time.ServerTimeUtil;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.click;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Leaders tab against the backend stand-in, with two more accounts made there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowBackgroundSleep.class)
public class LeadersTest extends StandInCase {

    /** Posts to the backend stand-in as another phone would. */
    private JsonObject post(String path, String token, Map<String, Object> body) throws Exception {
        // Requests are JSON bodies made with Gson. The accessToken header is added only when a
        // token is given, since registering has none.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(body)));
        if (token != null) {
            request.header("accessToken", token);
        }
        String reply = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    /** Another person signs up on their own phone, joins the board and uploads today's steps. */
    private String otherAccount(String email, String name, int steps) throws Exception {
        String token = post("account/register", null, Map.of("accountId", email, "password", "pass1234", "nickname", name))
                .get("accessToken").getAsString();
        post("leard/ddid/query", token, Map.of("accountId", email));
        // Noon of today keeps the record inside today's date when it is shifted by a zone offset
        // of up to 12 hours.
        String now = ServerTimeUtil.getServerDateString(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        post("sport/upload", token, Map.of("details", List.of(new SportSER(steps, 100, 3000, 60, 60, now, now, 0, 0, 50))));
        return token;
    }

    /** The row of the list (a direct child) that shows name in its tv_name. */
    private static View row(Activity activity, int listId, String name) {
        ViewGroup list = activity.findViewById(listId);
        // Only direct children that are laid out are searched; a row scrolled out of view is
        // reported as not on the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && name.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not on the list");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void boardsSearchFollowPraiseAndAFriendsDetails() throws Exception {
        // First use is marked done here, so login leads straight to binding.
        SharedPreferenceService.setFirstUseApp(false);
        // one more record at 17:00 (here UTC: 01:00 the next day in GMT+8, as the app uploads it), on the board's local day
        watch.steps.add(new WatchStandIn.StepRecord(LocalDate.now().atTime(17, 0).atZone(ZoneId.systemDefault()).toEpochSecond(), 3320, 40));
        run(new Intent(app, LoginActivity.class), null, "DeviceBindActivity");
        run(new Intent(app, DeviceBindActivity.class), null, null);
        // Only Second's token is kept: it is used later to read Second's pending requests and
        // praises.
        String second = otherAccount("second@example.com", "Second User", 6000);
        otherAccount("third@example.com", "Third User", 3000);
        Activity main = launch(new Intent(app, MainActivity.class));
        // The second tab holds the Leaders board.
        AppStart.tap(((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(1));
        settle(3);
        assertEquals("New User", text(main.findViewById(R.id.ll_buddy_self_leader), R.id.tv_name));
        assertEquals("7,700", text(main.findViewById(R.id.ll_buddy_self_leader), R.id.tv_steps));
        click(main, "ll_world");
        settle(3);
        assertEquals("6,000", text(row(main, R.id.rv_world, "Second User"), R.id.tv_steps));
        assertEquals("3,000", text(row(main, R.id.rv_world, "Third User"), R.id.tv_steps));

        // search: an empty key is refused, a name finds both, not followed; following asks them
        click(main, "iv_search");
        Activity search = launch(nextStarted());
        EditText key = ((CommonEditTextView) search.findViewById(R.id.cet_search)).getInputEdit();
        // The search is run with the key still empty, which must show the tip toast.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.s_enter_search_tip), text(ShadowToast.getLatestToast().getView(), R.id.tv_content));
        key.setText("User");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(2);
        for (String name : new String[]{"Second User", "Third User"}) {
            Button follow = row(search, R.id.rv_search, name).findViewById(R.id.btn_follow);
            assertEquals(app.getString(R.string.follow), follow.getText().toString());
            AppStart.tap(follow);
            settle(2);
            // The button text changes only after the follow call has been answered, which settle
            // allows for.
            assertEquals(app.getString(R.string.unfollow), follow.getText().toString());
        }
        long secondDdId = post("leard/ddid/query", second, Map.of("accountId", "second@example.com")).get("ddId").getAsLong();
        JsonObject requests = post("leard/friend/pending", second, Map.of("ddId", secondDdId));
        assertEquals("New User", requests.getAsJsonArray("details").get(0).getAsJsonObject().get("userName").getAsString());

        // today's board: the user and both friends; praising one is seen by them
        main = launch(new Intent(app, MainActivity.class));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(1));
        settle(3);
        assertEquals("3,000", text(row(main, R.id.rv_buddy, "Third User"), R.id.tv_steps));
        AppStart.tap(row(main, R.id.rv_buddy, "Second User").findViewById(R.id.ll_step_like));
        settle(2);
        JsonObject praises = post("leard/praise/query", second, Map.of("ddId", secondDdId,
                "praiseDate", DateUtils.getCurrDate("yyyy-MM-dd"), "timeZone", Integer.parseInt(DateUtils.getCurrTimeZone())));
        assertEquals("New User", praises.getAsJsonArray("praiseList").get(0).getAsJsonObject().get("userName").getAsString());

        // a friend's details and medals: 6000 steps today earn a bronze medal
        AppStart.tap(row(main, R.id.rv_buddy, "Second User"));
        Activity detail = launch(nextStarted());
        assertEquals("Second User", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        AppStart.tap(detail.findViewById(R.id.ll_medals));
        // The medals tab hides today's list and shows the medal count; the today tab below does
        // the reverse.
        assertFalse(detail.findViewById(R.id.rv_today).isShown());
        assertTrue(detail.findViewById(R.id.tv_total_medals).isShown());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_total_medals)).getText().toString());
        AppStart.tap(detail.findViewById(R.id.ll_today));
        assertTrue(detail.findViewById(R.id.rv_today).isShown());
        assertFalse(detail.findViewById(R.id.tv_total_medals).isShown());

        // Second praises back: the user's own like opens the list, with the time in the phone's zone
        SimpleDateFormat minute = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The minute is taken before and after the upload, so crossing a minute boundary still
        // passes the check below.
        String before = minute.format(new Date());
        post("leard/praise/upload", second, Map.of("ddId", secondDdId, "praiseId", SharedPreferenceService.getLeaderDDId(),
                "queryDate", DateUtils.getCurrDate("yyyy-MM-dd"), "timeZone", Integer.parseInt(DateUtils.getCurrTimeZone())));
        String after = minute.format(new Date());
        main = launch(new Intent(app, MainActivity.class));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.layout_tab)).getChildAt(1));
        settle(3);
        AppStart.tap(main.findViewById(R.id.ll_buddy_self_leader).findViewById(R.id.ll_step_like));
        Activity praise = launch(nextStarted());
        String shown = text(row(praise, R.id.rv_praise, "Second User"), R.id.tv_date);
        assertTrue(shown + " is not " + before, shown.equals(before) || shown.equals(after));
    }
}
