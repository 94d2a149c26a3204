package html;

/** A node of an HTML document. */
public abstract class HtmlNode {
}
