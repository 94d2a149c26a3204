package com.squareup.picasso;

/** A supertype of the app's OaidProvider; it declares nothing. */
public interface y_2 {
}
