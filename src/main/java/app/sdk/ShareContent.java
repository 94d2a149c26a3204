package app.sdk;

/** What a WeChat web-page share carries; thumb is the page's thumbnail Bitmap. */
public class ShareContent {
    public String url;
    public String title;
    public String description;
    public Object thumb;
}
