package com.zensatra.enterprise.groups;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 22: a group made by one learner and joined by another on a second phone; its chat, leaderboard
 * and settings. (Legacy graphics: Home's circular reveal to the groups ends only there.)
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** Home's groups icon opens the list of the learner's groups. */
    private static GroupsBaseActivity groups(HomePageActivity home) {
        Journey.click(home, R.id.group_icons_layout);
        return Journey.next(home);
    }

    /** Taps the row of the group in the list, which opens its chat. */
    private static void open(GroupsBaseActivity a, String name) {
        ViewGroup list = a.findViewById(R.id.yourGroup);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.groupName)).getText().toString())) {
                Journey.tap(list.getChildAt(i).findViewById(R.id.mainLayout));
                AppRun.settle(1);
                return;
            }
        }
        throw new AssertionError("no row for " + name + " in " + AppRun.texts(list));
    }

    private static void say(GroupsBaseActivity a, String message) {
        Journey.type(a, R.id.label_field, message);
        Journey.click(a, R.id.sendIcon);
    }

    /** The view showing the text, or null. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twoLearnersMakeAndJoinAGroupAndTalkInIt() throws Exception {
        // Lena makes the group; a blank name is refused
        GroupsBaseActivity lena = groups(Journey.placedLearner("BL01", "GE"));
        Journey.click(lena, R.id.newGroupButton);
        Journey.click(lena, R.id.nextText);
        assertEquals(lena.getString(R.string.nameNotSet), ShadowToast.getTextOfLatestToast());
        Journey.type(lena, R.id.groupName, "Chai and Grammar Club");
        Journey.click(lena, R.id.nextText);
        open(lena, "Chai and Grammar Club");
        say(lena, "Hello, club!");
        View lenasChat = lena.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(lenasChat).toString(), AppRun.texts(lenasChat).contains("Hello, club!"));
        // the code her invite shares
        String code = InfoClass.getInstance().groupClasses.get(lena.currentGroupId).getGroupCode();

        // Lena signs out; Ravi, on his own phone, signs in and joins with the code she shared
        SettingsActivity settings = AppRun.launch(SettingsActivity.class).get();
        Journey.click(settings, R.id.sign_out);
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        AppRun.settle(3);
        // his phone has its own groups state; Lena's stays on hers, still showing the chat
        Field phoneState = InfoClass.class.getDeclaredField("instance");
        phoneState.setAccessible(true);
        phoneState.set(null, null);
        SplashScreen splash = Journey.signIn("ravi@demo.example", "ravi-pass-1");
        Journey.pickLanguage(splash, "en");
        GroupsBaseActivity ravi = groups(Journey.placed("BL01", "GE"));
        Journey.click(ravi, R.id.joinGroupButton);
        Journey.type(ravi, R.id.teamCode, "NOCODE");
        Journey.click(ravi, R.id.search_button);
        assertEquals("No group with this code", ShadowToast.getTextOfLatestToast());
        Journey.type(ravi, R.id.teamCode, code);
        Journey.click(ravi, R.id.search_button);
        assertEquals("Chai and Grammar Club", ((TextView) ravi.findViewById(R.id.groupDetailsName)).getText().toString());
        assertEquals("1 members", ((TextView) ravi.findViewById(R.id.numberOfMembers)).getText().toString());
        assertEquals("code : " + code, ((TextView) ravi.findViewById(R.id.groupId)).getText().toString());
        Journey.click(ravi, R.id.joinButton);

        // each sees the other's messages, his own drawn as his
        open(ravi, "Chai and Grammar Club");
        View ravisChat = ravi.findViewById(R.id.recyclerView);
        List<String> chat = AppRun.texts(ravisChat);
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("Lena", "Hello, club!", "Ravi joined")));
        say(ravi, "Hi Lena!");
        assertEquals(R.id.userMessage, withText(ravisChat, "Hi Lena!").getId());
        assertEquals(R.id.message, withText(ravisChat, "Hello, club!").getId());
        assertTrue(AppRun.texts(lenasChat).toString(), AppRun.texts(lenasChat).contains("Hi Lena!"));

        // the group's leaderboard lists both, the settings let Ravi leave but not delete it
        Journey.tab(ravi, 1);
        List<String> board = AppRun.texts(ravi.findViewById(R.id.MemberListShow));
        assertTrue(board.toString(), board.contains("Lena (Admin)") && board.contains("Ravi"));
        // offline, sharing the group says so and leaves the leaderboard usable
        ConnectivityManager cm = (ConnectivityManager) ravi.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Journey.click(ravi, R.id.shareButton);
        assertEquals("No network detected!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ravi.findViewById(R.id.progressbarLoading).getVisibility());
        assertTrue(ravi.findViewById(R.id.shareButton).isEnabled());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Lena's row opens her page over the leaderboard: her name, score and skill chart in sight
        ViewGroup rows = ravi.findViewById(R.id.MemberListShow);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppRun.texts(rows.getChildAt(i)).contains("Lena (Admin)")) Journey.tap(rows.getChildAt(i));
        View page = ravi.findViewById(R.id.fragment_container);
        for (String text : Arrays.asList("Lena", "Score: 0", "Speaking overall\n0%", "Reading overall\n0%", "Writing overall\n0%", "Listening overall\n0%")) {
            Rect seen = new Rect();
            View shown = withText(page, text);
            assertTrue(text + " in " + AppRun.texts(page), shown != null && shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
        }
        Journey.back(ravi);
        Journey.tab(ravi, 2);
        assertEquals(View.VISIBLE, ravi.findViewById(R.id.leave_group).getVisibility());
        assertEquals(View.GONE, ravi.findViewById(R.id.delete_group).getVisibility());
    }
}
