// Stand-in for Play Core's review request result.
package com.google.android.play.core.review;

public class ReviewInfo {}
