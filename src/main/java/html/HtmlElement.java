/*
 * Keeps an element's tag name and attribute map as given; attributes returns that same map, so
 * changes made through it show up on the element.
 */
package html;

import java.util.Map;

/** An HTML element: its tag name and attributes. */
public class HtmlElement extends HtmlNode {
    private final String tagName;
    private final Map<String, String> attributes;

    public HtmlElement(String tagName, Map<String, String> attributes) {
        this.tagName = tagName;
        this.attributes = attributes;
    }

    public String getTagName() {
        return tagName;
    }

    public Map<String, String> attributes() {
        return attributes;
    }
}
