package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for the Material library's card (served only as an AAR): a FrameLayout with a ripple colour. */
public class MaterialCardView extends FrameLayout {
	private ColorStateList rippleColor;

	public MaterialCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRippleColor(ColorStateList color) {
		rippleColor = color;
	}

	public ColorStateList getRippleColor() {
		return rippleColor;
	}
}
