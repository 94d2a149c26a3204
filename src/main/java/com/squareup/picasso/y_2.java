package com.squareup.picasso;

/** A supertype the shrinker merged into the app's OaidProvider; it declares nothing. */
public interface y_2 {
}
