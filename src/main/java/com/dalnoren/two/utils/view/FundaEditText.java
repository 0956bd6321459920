/*
 * Edit text that, in each constructor, swaps its typeface for one loaded through FundaFonts, using
 * the family string Utils derives from the current typeface as the asset path, opts out of
 * autofill where the platform supports it, and attaches an EditTextWatcher. After every edit that
 * watcher re-applies the view's own line spacing to the new text.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class FundaEditText extends AppCompatEditText {

	public FundaEditText(Context context) {
		super(context);
		setCustomFont(context);
	}

	public FundaEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
	}

	public FundaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setCustomFont(context);
	}

	public void setCustomFont(Context context) {

		String fontFamily = Utils.getFontFamily(getTypeface());
		Typeface tf = FundaFonts.get(context, fontFamily);
		setTypeface(tf);
		// Each call adds one more watcher; the constructors call this once each.
		addTextChangedListener(new EditTextWatcher(this));
		// setImportantForAutofill exists only from API 26, hence the guard.
		if(Build.VERSION.SDK_INT >= 26) {
			setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
		}
	}

	public static class EditTextWatcher implements TextWatcher{

		private final EditText editText;

		public EditTextWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			float lineSpacingExtra = this.editText.getLineSpacingExtra();
			float lineSpacingMultiplier = this.editText.getLineSpacingMultiplier();
			// Switching to different values first means the following call is not a repeat of the
			// current spacing, so the saved spacing is applied again to the edited text.
			this.editText.setLineSpacing(0.0f, 1.0f);
			this.editText.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
		}
	}
}
