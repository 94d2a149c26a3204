/*
 * Checks the help screen's question list: tapping a row shows or hides its answer and swaps its
 * arrow drawable, and rows change independently. row idles the main looper so the RecyclerView has
 * bound its view holders before one is looked up. assertOpen checks two things for one row: the
 * answer's visibility and the arrow's source drawable.
 */
package com.weltatra.ztdh.app.activity.setting;

import static com.weltatra.ztdh.app.support.AppTestRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.support.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedBackActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending layout run; findViewHolderForAdapterPosition returns null for
        // a row that is not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpen(View row, boolean open) {
        assertEquals(open ? View.VISIBLE : View.GONE, row.findViewById(R.id.rl_content).getVisibility());
        // The shadow drawable remembers the resource it was created from, which is how the arrow
        // icon is compared.
        int arrow = shadowOf(((ImageView) row.findViewById(R.id.iv_arrow)).getDrawable()).getCreatedFromResId();
        // An open row shows the down arrow and a closed one the up arrow.
        assertEquals(open ? R.drawable.icon_down_gray : R.drawable.icon_up_gray, arrow);
    }

    @Test
    public void aTapShowsOrHidesItsAnswerAndFlipsItsArrow() {
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the test waits until both rows are there.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("怎么提现？", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        assertOpen(row(list, 0), false);

        row(list, 0).performClick();
        assertOpen(row(list, 0), true);
        // Opening the first row leaves the second one closed.
        assertOpen(row(list, 1), false);
        row(list, 0).performClick();
        assertOpen(row(list, 0), false);
    }
}
