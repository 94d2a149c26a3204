/*
 * Sends a web-page link to WeChat either as a chat message or to the timeline. The thumbnail is
 * cropped to a square and re-encoded as JPEG at decreasing quality until it is 32768 bytes or
 * smaller, or quality reaches its floor. The api field must be set before sharing.
 */
package app.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;


public final class WeChatShare {
    public IWXAPI api;

    /**
     * Crops a square, whose side is the shorter dimension, from the top-left corner of the bitmap
     * with no scaling. For example, 300×500 becomes 300×300. It returns the JPEG bytes and
     * recycles only the temporary bitmap.
     */
    public static byte[] compressThumb(Bitmap bmp, int quality) {
        int w, h;
        if (bmp.getHeight() > bmp.getWidth()) {
            w = bmp.getWidth();
            h = bmp.getWidth();
        } else {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }
        // RGB_565 drops alpha and halves bytes per pixel compared with ARGB_8888, which helps keep
        // the output small.
        Bitmap thumb = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        canvas.drawBitmap(bmp, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        thumb.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }

        return result;
    }

    /**
     * The share content's thumb must be a Bitmap. It is recycled here, so the caller cannot draw
     * it afterwards.
     */
    public final void shareWebPage(boolean toSession, ShareContent shareContent) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareContent.title;
        msg.description = shareContent.description;
        Bitmap bmp = (Bitmap) shareContent.thumb;

        // lower the JPEG quality until the thumbnail fits WeChat's 32 KB limit
        int i = 100;
        byte[] thumbData = compressThumb(bmp, 100);
        while (thumbData.length > 32768) {
            // Quality drops by 10 while above 10 and then by 1: 100, 90, …, 10, 9, …, 1. When it
            // would reach 0 the loop stops and keeps the quality-1 result even if it is still too
            // large.
            i -= i > 10 ? 10 : 1;
            if (i <= 0) {
                break;
            }
            thumbData = compressThumb(bmp, i);
        }
        // Recycled only after the last compression, because every retry re-reads the original.
        bmp.recycle();

        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "send";
        req.message = msg;
        // true targets a chat session; false posts to the timeline.
        req.scene = (toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        api.sendReq(req);
    }
}
