package V0;

/** A web page to share: its link, texts and thumbnail (a Bitmap). */
public class ShareContent {
    public String url;
    public String title;
    public String description;
    public Object thumb;
}
