/*
 * Tests small app helpers one by one under Robolectric, each built directly against the test
 * Application. The checks cover line limits on expandable text, string hashing, buffer position,
 * wheel labels, image load time, forwarded text changes, Glide's pause state, and RecyclerView
 * pooling and extra layout space. No test depends on state left by another.
 */
package com.weltatra.ztdh.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.image.anim.TimedImageListener;
import app.rx.text.TextChangeDisposable;
import app.sdk.GlideScrollListener;
import app.sdk.GlideScrollListenerDup;
import app.sdk.PrefetchIdleHandler;
import app.wheel.format.IndexedLabelFormatter;
import app.wheel.format.WheelNumberFormatter;

import com.alvotix.expandabletextview.widget.ExpandTextCoroutineKt;
import com.alvotix.expandabletextview.widget.ExpandableTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import data.buffer.ByteBufferRewinderFactory;
import drawable.ProgressDrawable;
import formatter.LabelSource;
import home.recommend.PreloadLinearLayoutManager;
import io.reactivex.observers.TestObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import payment.PayResultCallback;
import util.StringUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {
    /**
     * Robolectric supplies a fresh Application for each test, and every view below is built
     * against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the suspending ExpandTextCoroutine to completion on the test thread through
     * runBlocking. It then measures the view 200 px wide with a height spec of 0, which equals
     * UNSPECIFIED, so the text is laid out at a fixed width before the checks.
     */
    private static void expand(ExpandableTextView view, String text, boolean expanded) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ExpandTextCoroutineKt.ExpandTextCoroutine(view, scope, text, expanded, continuation));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
    }

    @Test
    public void expandTextCoroutineSetsTheTextAndLaysOutExpandedOrCollapsed() throws Exception {
        ExpandableTextView view = new ExpandableTextView(app, null);
        expand(view, "a long description", true);
        assertEquals("a long description", view.textView.getText().toString());
        assertEquals(Integer.MAX_VALUE, view.textView.getMaxLines());
        // Reusing the same view shows that collapsing undoes an earlier expansion and brings the
        // cap down from Integer.MAX_VALUE to two lines.
        expand(view, "short", false);
        assertEquals(2, view.textView.getMaxLines());
    }

    @Test
    public void stringUtilsHashesLikeStringAndTellsEmpty() {
        // Covers the empty string, plain ASCII and a longer string with CJK characters whose
        // 31-based hash wraps past the int range, so javaHash must match String.hashCode including
        // overflow. For "ab" both give 97*31+98 = 3105.
        for (String s : new String[] {"", "ab", "微步矩阵 overflows"}) {
            assertEquals(s.hashCode(), StringUtils.javaHash(s));
        }
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A lone space is reported as not empty, so whitespace does not count as empty here.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void byteBufferRewinderFactoryRewindsTheBuffer() throws Exception {
        ByteBufferRewinderFactory factory = new ByteBufferRewinderFactory();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        // Reading one byte moves the position from 0 to 1, so a position of 0 afterwards can only
        // come from rewindAndGet.
        buffer.get();
        assertEquals(0, ((ByteBuffer) factory.build(buffer).rewindAndGet()).position());
        assertEquals(ByteBuffer.class, factory.getDataClass());
    }

    @Test
    public void wheelFormattersPadAndMapHours() {
        TimeWheelLayout layout = new TimeWheelLayout(app);
        // Both formatters share one layout through PayResultCallback, and the second argument
        // picks the column: 0 for hours, 1 for minutes. The 12-hour mode is switched after they
        // are built, so the hour column reads the mode each time convert is called.
        WheelNumberFormatter hour = new WheelNumberFormatter(new PayResultCallback(layout), 0);
        WheelNumberFormatter minute = new WheelNumberFormatter(new PayResultCallback(layout), 1);
        layout.setHour12Mode(true);
        // In 12-hour mode both 0 and 12 show as 12, 13 becomes 01, and 7 is padded to 07.
        assertEquals("12 01 12 07", hour.convert(0) + " " + hour.convert(13) + " " + hour.convert(12) + " " + hour.convert(7));
        layout.setHour12Mode(false);
        // In 24-hour mode hours pass through as two digits, 0 becoming 00. Minutes are padded the
        // same way, 5 becoming 05.
        assertEquals("00 13 05 59", hour.convert(0) + " " + hour.convert(13) + " " + minute.convert(5) + " " + minute.convert(59));
        LabelSource labels = new LabelSource() {
            @Override
            public String primaryLabel(int index) {
                return "p" + index;
            }

            @Override
            public String secondaryLabel(int index) {
                return "s" + index;
            }
        };
        // With 0 the formatter asks the source for primaryLabel and with 1 for secondaryLabel,
        // passing the index through unchanged.
        assertEquals("p3", new IndexedLabelFormatter(labels, 0).convert(3));
        assertEquals("s3", new IndexedLabelFormatter(labels, 1).convert(3));
    }

    @Test
    public void timedImageListenerWritesTheLoadTime() throws InterruptedException {
        TimedImageListener listener = new TimedImageListener();
        ProgressDrawable drawable = new ProgressDrawable();
        // The listener records its result into whichever drawable is set as its target.
        listener.target = drawable;
        listener.onSubmit("image", null);
        // The 50 ms pause between the submit and final-image callbacks is the lower bound checked
        // below. The 10 000 upper bound shows that loadTime is an elapsed span and not a clock
        // reading.
        Thread.sleep(50);
        listener.onFinalImageSet("image", null, null);
        assertTrue(drawable.loadTime >= 50 && drawable.loadTime < 10_000);
    }

    @Test
    public void textChangeDisposableForwardsUntilDisposed() {
        EditText view = new EditText(app);
        TestObserver<CharSequence> observer = new TestObserver<>();
        TextChangeDisposable watcher = new TextChangeDisposable(view, observer);
        // TestObserver expects onSubscribe before any value, as a real Observable would send it,
        // so the watcher is handed over as its Disposable first.
        observer.onSubscribe(watcher);
        view.addTextChangedListener(watcher);
        view.setText("a");
        view.setText("ab");
        // After dispose the third edit must not reach the observer, which leaves only the two
        // earlier texts.
        watcher.dispose();
        view.setText("abc");
        assertEquals("[a, ab]", observer.values().toString());
    }

    @Test
    public void glideScrollListenersPauseOnFastDownwardScrollAndResumeOtherwise() {
        RecyclerView list = new RecyclerView(app);
        for (RecyclerView.OnScrollListener listener : new RecyclerView.OnScrollListener[] {
                new GlideScrollListener(), new GlideScrollListenerDup()}) {
            // A downward scroll of 21 px pauses Glide's requests for the app and one of 20 px
            // resumes them, so the threshold lies strictly above 20. Both listener classes must
            // behave the same way.
            listener.onScrolled(list, 0, 21);
            assertTrue(Glide.with(app).isPaused());
            listener.onScrolled(list, 0, 20);
            assertFalse(Glide.with(app).isPaused());
        }
    }

    @Test
    public void prefetchIdleHandlerFillsThePoolOnceAndLayoutPreloads1000Px() {
        RecyclerView list = new RecyclerView(app);
        PreloadLinearLayoutManager layout = new PreloadLinearLayoutManager(app);
        list.setLayoutManager(layout);
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1,
                        new ArrayList<>(Collections.nCopies(100, "row"))) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                    }
                };
        list.setAdapter(adapter);
        // Returning false takes the handler off the idle queue after this one run.
        assertFalse(new PrefetchIdleHandler(3, list, adapter).queueIdle());
        // The pool now holds three prebuilt holders of view type 0, matching the count passed to
        // the handler.
        assertEquals(3, list.getRecycledViewPool().getRecycledViewCount(0));
        // A 100 px high list lays out rows for 1000 px beyond its bottom edge.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        assertTrue(list.getChildAt(list.getChildCount() - 1).getBottom() >= 1100);
        int[] extra = {0, 0};
        // calculateExtraLayoutSpace fills both the start and end slots with 1000 px, which is what
        // lets the layout above reach 1100.
        layout.calculateExtraLayoutSpace(new RecyclerView.State(), extra);
        assertEquals("1000,1000", extra[0] + "," + extra[1]);
    }
}
