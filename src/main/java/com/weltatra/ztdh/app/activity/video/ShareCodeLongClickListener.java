/*
 * Saves what a share popup's content layout shows as a PNG when its code is long-pressed. It draws
 * the view into a bitmap of its current size and writes it to a fixed file name in the app's
 * external pictures folder, so each save overwrites the previous one.
 */
package com.weltatra.ztdh.app.activity.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.ToastHelper;

/** A long press on a share popup's QR code saves its poster as a picture (kind 0 topic page, 1 rank tab). */
public final class ShareCodeLongClickListener implements View.OnLongClickListener {
    public static final String POSTER_NAME = "share_poster.png";
    public final SharePopupView popup;
    public final int kind;

    public ShareCodeLongClickListener(SharePopupView popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        File file = new File(popup.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), POSTER_NAME);
        // The poster is drawn from the content layout as it is laid out right now.
        Bitmap poster = drawPoster(popup.contentLayout);
        try (FileOutputStream out = new FileOutputStream(file)) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastHelper.show(popup.getContext(), "海报已保存");
        } catch (IOException e) {
            ToastHelper.show(popup.getContext(), "保存失败");
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /** The view as it shows, as a bitmap. */
    public static Bitmap drawPoster(View view) {
        // createBitmap rejects a zero size, so a view not yet laid out (0 by 0) gives a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
