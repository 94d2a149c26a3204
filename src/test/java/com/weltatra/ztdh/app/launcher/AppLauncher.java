/*
 * Drives the app from its splash screen through a step loop. Each step advances the main looper by
 * 10 ms, sleeps 10 ms of real time so other threads get to run, taps the agree button of any terms
 * popup, and moves to whatever activity the current one started. show runs after each of those
 * events to print the visible text and save a PNG, numbered in order through the shot counter.
 * Play URLs from seed.json are registered with the MediaPlayer shadow before launch.
 */
package com.weltatra.ztdh.app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app the way the system does (the launcher intent, or -Dlaunch.uri) against the server at
 * -Dapp.api.url, agrees to the terms as a user would, and follows it to home, printing each screen's text
 * and saving it as a PNG under target/screens. Run by the README's start command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final File out = new File("target/screens");
    /**
     * Counts saved screens. show increments it before use, so file numbers start at 01.
     */
    private int shot;

    @Test
    public void run() throws IOException {
        out.mkdirs();
        knowSeedVideos();
        // An empty launch.uri means a normal launcher start; any other value is delivered as a
        // VIEW intent carrying that URI.
        String uri = System.getProperty("launch.uri", "");
        Intent intent = uri.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        show(activity);
        // 3000 steps of 10 ms looper time give the splash about 30 simulated seconds to move on.
        // If it never starts another screen, the loop ends and the last state is saved.
        for (int step = 0; step < 3000; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
            BasePopupView popup = find(activity.getWindow().getDecorView(), BasePopupView.class);
            // A popup counts as the terms prompt only when it contains tv_agree. Every step that
            // still finds it taps again and saves another screen.
            if (popup != null && popup.findViewById(R.id.tv_agree) != null) {
                System.out.println("> tap 同意");
                popup.findViewById(R.id.tv_agree).performClick();
                show(activity);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only intents with a component are followed. The new activity is built with that same
            // intent so its extras arrive, then given 500 ms of looper time before the screenshot.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(loadClass(next), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                show(activity);
                // Reaching any activity other than SplashActivity ends the run, while a splash
                // that starts another splash keeps the loop going.
                if (!(activity instanceof SplashActivity)) {
                    return;
                }
            }
        }
        show(activity);
    }

    /** Tells Robolectric's MediaPlayer about the seed's play URLs (on the server), a minute of video each. */
    private static void knowSeedVideos() throws IOException {
        String base = System.getProperty("app.api.url", "http://127.0.0.1:8080/");
        String seed = new String(AppLauncher.class.getResourceAsStream("/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        // Matches the literal {base}/ placeholder in seed.json followed by a path ending in .mp4.
        // For {base}/v/1.mp4, group 1 is v/1.mp4 and the registered source is the API base plus
        // that path, which is why the default base ends in a slash.
        Matcher url = Pattern.compile("\\{base}/([^\"]+\\.mp4)").matcher(seed);
        while (url.find()) {
            // Each video gets a 60 000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + url.group(1)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // Loads the class named in the intent's component from the test classpath. A missing
            // class stops the run with an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        // Files are named from the two-digit shot number and the activity's class name, for
        // example 01-SplashActivity.png.
        File file = new File(out, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        // The latest toast is reported with every screen until a newer one replaces it, so one
        // toast can repeat across screens.
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")" + text
                + (toast == null ? "" : "\n  [toast] " + toast));
        // Bitmap.createBitmap rejects zero sizes, so a window not yet laid out still gets a 1 by 1
        // image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add no
        // text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        // Searches depth-first, checking the view itself before its children, and returns the
        // first match or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost, and the loop carries
            // on.
            Thread.currentThread().interrupt();
        }
    }
}
