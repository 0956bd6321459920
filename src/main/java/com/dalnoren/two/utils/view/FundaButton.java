/*
 * Replaces the button's typeface once it is built: Utils.getFontFamily takes a family name from
 * the typeface the button already has, and FundaFonts.get returns the typeface that is then set.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FundaButton extends AppCompatButton {

	public FundaButton(Context context) {
		super(context);
		setCustomFont(context);
	}

	public FundaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
	}

	public FundaButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setCustomFont(context);
	}

	/**
	 * Each constructor calls this after super, so getTypeface already reflects any typeface the
	 * layout attributes or style applied.
	 */
	public void setCustomFont(Context context) {
		String fontFamily = Utils.getFontFamily(getTypeface());
		Typeface tf = FundaFonts.get(context, fontFamily);
		setTypeface(tf);
	}
}
