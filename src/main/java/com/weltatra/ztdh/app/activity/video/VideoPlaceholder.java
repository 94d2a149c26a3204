/*
 * Declares an empty final class with no fields or methods.
 */
package com.weltatra.ztdh.app.activity.video;

public final class VideoPlaceholder {
}
