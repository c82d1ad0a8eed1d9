/*
 * Loads an image URL into an ImageView with Glide, bound to the view's lifecycle.
 * displayOpenCourseImg shows a placeholder until the image arrives; displayNoDefImg shows none.
 * The two take their arguments in opposite order.
 */
package com.syralix.syralix_educate.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syralix.syralix_educate.R;

public class GlideUtil {

    public static void displayOpenCourseImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).placeholder(R.drawable.home_course_status_splash).into(imageView);
    }

    public static void displayNoDefImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
