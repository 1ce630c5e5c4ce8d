/*
 * Subclasses the shimmer frame layout with only the two-argument constructor used for XML
 * inflation, so the effect itself is inherited unchanged.
 */
package com.elnelin.accountlogin.allemailconnectfast.AdvanceGetStart.AdsShimmer;

import android.content.Context;
import android.util.AttributeSet;

/** The shimmering placeholder of the ad areas, from Facebook's shimmer library. */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
