/*
 * Checks MultiActivityTextWatcher's effect on the search, cooperation, feedback and youth-mode
 * screens by typing into each and reading the views it updates. Each case runs on two screens that
 * share the same layout ids, and setText fires the watcher at once, so every state can be checked
 * right after typing.
 */
package com.weltatra.ztdh.app.activity.login;

import static com.weltatra.ztdh.app.support.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.search.SearchActivity;
import com.weltatra.ztdh.app.activity.search.SearchInputActivity;
import com.weltatra.ztdh.app.activity.setting.CooperateActivity;
import com.weltatra.ztdh.app.activity.setting.FeedBackActivity;
import com.weltatra.ztdh.app.activity.setting.YoungCloseActivity;
import com.weltatra.ztdh.app.activity.setting.YoungSettingPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MultiActivityTextWatcher on the screens it serves besides the login ones. */
@RunWith(RobolectricTestRunner.class)
public class TextWatcherScreensTest {
    private static void type(Activity a, int input, String text) {
        ((EditText) a.findViewById(input)).setText(text);
    }

    @Test
    public void searchClearIconAndListShowOnlyWithText() {
        for (Activity a : new Activity[] {start(SearchActivity.class, null), start(SearchInputActivity.class, null)}) {
            // The two search screens name their clear icon differently; the list and input ids are
            // shared.
            View clear = a.findViewById(a instanceof SearchActivity ? R.id.iv_search_clear : R.id.iv_clear);
            View list = a.findViewById(R.id.recyclerview);
            type(a, R.id.et_search, "剧");
            assertEquals(View.VISIBLE, clear.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            type(a, R.id.et_search, "");
            assertEquals(View.GONE, clear.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
        }
    }

    @Test
    public void countersShowTheLengthOutOf200() {
        for (Activity a : new Activity[] {start(CooperateActivity.class, null), start(FeedBackActivity.class, null)}) {
            TextView count = a.findViewById(R.id.tv_count);
            // Two Chinese characters plus an emoji, which takes two UTF-16 units, give 4, so the
            // counter counts units rather than characters.
            type(a, R.id.et_content, "合作😀");
            assertEquals("4/200", count.getText().toString());
            type(a, R.id.et_content, "");
            assertEquals("0/200", count.getText().toString());
        }
    }

    @Test
    public void youthModeOkOnlyAtFourCharacters() {
        for (Activity a : new Activity[] {start(YoungCloseActivity.class, null), start(YoungSettingPassActivity.class, null)}) {
            View ok = a.findViewById(R.id.tv_ok);
            // The OK button is enabled only at a length of exactly 4: off at 3, on at 4, off again
            // at 2.
            type(a, R.id.et_pass, "123");
            assertFalse(ok.isEnabled());
            type(a, R.id.et_pass, "1234");
            assertTrue(ok.isEnabled());
            type(a, R.id.et_pass, "12");
            assertFalse(ok.isEnabled());
        }
    }
}
