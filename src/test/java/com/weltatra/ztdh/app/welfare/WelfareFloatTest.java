/*
 * Drives the home screen's welfare float against the test server. The float is a ring that fills
 * over a countdown, then either waits while a task is pending or restarts. A tap posts an event or
 * opens sign-in, and a server switch can hide the float. Time moves on the main looper's clock,
 * and server answers are awaited with waitUntil.
 */
package com.weltatra.ztdh.app.welfare;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.HomeActivity;
import com.weltatra.ztdh.app.dialog.SignInDialog;
import com.weltatra.ztdh.app.support.AppTestRule;
import com.weltatra.ztdh.app.support.Screens;
import com.weltatra.ztdh.app.support.Visitor;
import com.weltatra.ztdh.app.view.CircleProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class WelfareFloatTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Tags of the fuli_task events seen by onFuliTask, which EventBus calls only after the
     * register in the first test.
     */
    private final List<String> posts = new ArrayList<>();

    @Subscriber(tag = "fuli_task")
    void onFuliTask(String event) {
        posts.add("fuli_task");
    }

    @After
    public void unregister() {
        // EventBus.getDefault is shared between tests, so a registration left behind would collect
        // the next test's events.
        EventBus.getDefault().unregister(this);
    }

    private static View welfareFloat(HomeActivity home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        // The float is the parent of the ring view R.id.circle, and this is null until the home
        // screen has added it.
        return content.findViewById(R.id.circle) == null ? null : (View) content.findViewById(R.id.circle).getParent();
    }

    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void ringFillsOverTheCountdownThenWaitsForAPendingTaskOrRestarts() {
        State.User user = Visitor.login(app.server);
        EventBus.getDefault().register(this);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> welfareFloat(home) != null);
        View float_ = welfareFloat(home);
        CircleProgressBar ring = float_.findViewById(R.id.circle);
        TextView label = float_.findViewById(R.id.tv_welfare);

        // Half the ring after 30 seconds points to a countdown of about 60 seconds, allowing 0.05.
        pass(30);
        assertEquals(0.5f, ring.getProgress(), 0.05f);
        float_.performClick();
        assertEquals(List.of("fuli_task"), posts);

        // Past 60 seconds the ring is full, and with a task still open for the user the label
        // turns to 继续 instead of the ring restarting.
        pass(31);
        waitUntil(() -> "继续".equals(label.getText().toString()));
        assertEquals(1f, ring.getProgress(), 0f);
        float_.performClick();
        // Tapping the full ring restarts it: the label goes back to 福利 and progress to near 0.
        assertEquals("福利", label.getText().toString());
        assertEquals(0f, ring.getProgress(), 0.02f);

        // With every server task done for this user, the next full countdown restarts on its own
        // and keeps the label.
        app.server.state.tasks.forEach(task -> user.doneTaskIds.add(task.id));
        pass(61);
        waitUntil(() -> ring.getProgress() < 0.1f);
        assertEquals("福利", label.getText().toString());
    }

    @Test
    public void aTapDuringTheCountdownOpensTheSignInThatAddsCoins() {
        State.User user = Visitor.login(app.server);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> welfareFloat(home) != null);
        Screens.click(welfareFloat(home));
        shadowOf(Looper.getMainLooper()).idle();
        SignInDialog dialog = (SignInDialog) home.getSupportFragmentManager().findFragmentByTag("signIn");
        assertTrue(dialog.requireDialog().isShowing());
        Screens.click(dialog.requireView().findViewById(R.id.tv_signin));
        waitUntil(() -> ShadowToast.showedToast("签到成功，金币+10"));
        assertEquals(10, user.goldBalance);
    }

    @Test
    public void switchOffHidesTheFloatButAnUnreachableSwitchShowsIt() {
        Visitor.login(app.server);
        app.server.state.seed.getAsJsonObject("welfare").addProperty("enabled", false);
        // answerInOrder applies the switch's answer during setup, so one idle is enough to show
        // that the float stays hidden.
        AppTestRule.answerInOrder();
        HomeActivity off = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(welfareFloat(off));

        // Even with the server unreachable, the float still appears.
        app.server.down = true;
        HomeActivity down = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> welfareFloat(down) != null);
        assertTrue(welfareFloat(down).isShown());
    }
}
