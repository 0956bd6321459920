/*
 * Numeric input for one end, MIN or MAX, of a range filter, with a clear icon shown only while it
 * is being edited. The constructors load the font, then init wires the text, focus, click and
 * touch listeners. All of these stay inert until setOnRangeChangedListener supplies the listener,
 * the RangeViewModel and which end this field is. Edits are capped at 8 digits and are reported
 * when the view model judges them an edit, and losing focus reports onRangeUpdated(false).
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.viewmodels.RangeViewModel;

public class RangeFilterEditText extends AppCompatEditText {

	private Drawable clear;

	private String defaultText;
	private String currentText;

	private RangeViewModel rangeViewModel;
	private InputView inputView;

	public enum InputView {
		MIN, MAX
	}

	public RangeFilterEditText(Context context) {
		super(context);
		setCustomFont(context);
		init();
	}

	public RangeFilterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
		init();
	}

	public RangeFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setCustomFont(context);
		init();
	}

	private void init() {

		//read drawables from xml layout
		clear = getCompoundDrawables()[2];
		// A right-hand drawable from the layout serves as the clear icon; without one the default
		// icon is loaded.
		if(clear == null) {
			clear = ContextCompat.getDrawable(getContext(), R.drawable.icon_clear);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set before
		// the icon is ever shown.
		clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
		setClearIconVisible(false);

		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s == null || onRangeChangedListener == null) {
					return;
				}

				//check if number of characters is less or more than 8
				//if more, then delete the last character
				if (Utils.getValueFromThousandSeparatedString(s.toString()).length() > 8) {
					// count > 0 means text was inserted, and start + count is just past it: typing
					// a ninth digit at index 4 gives position 5, so index 4 is deleted.
					int position = count > 0 ? start + count : getText().length();
					// This removes the last character just typed, wherever it was inserted, and the
					// deletion fires this watcher again.
					getText().delete(position - 1, position);
				} else if (rangeViewModel.isRangeEdited(currentText, s.toString(), defaultText)) {
					//if all is well, send text change to the listener
					onRangeChangedListener.onTextChanged(s.toString());
					onRangeChangedListener.onRangeUpdated(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (onRangeChangedListener != null) {
					if (hasFocus) {
						setCursorVisible(true);
						setClearIconVisible(true);
						// Records which end was edited last: 0 for MIN, 1 for MAX.
						rangeViewModel.lastEnteredPosition = (inputView == InputView.MIN) ? 0 : 1;
						onRangeChangedListener.onFocusGained();
					} else {
						setClearIconVisible(false);
						onRangeChangedListener.onFocusLost();
						//send event to the listener
						onRangeChangedListener.onRangeUpdated(false);
					}
				}
			}
		});

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onRangeChangedListener != null) {
					onRangeChangedListener.onFocusGained();
					setCursorVisible(true);
					setClearIconVisible(true);
				}
			}
		});

		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(getCompoundDrawables()[2] != null && onRangeChangedListener != null) {
					// True when the touch falls in the rightmost strip holding the icon: width
					// 600, right padding 24 and a 48-pixel icon give x > 528.
					boolean isClearClicked = event.getX() > (getWidth() - getPaddingRight() - clear.getIntrinsicWidth());
					if(isClearClicked && getText() != null){
						//clear text
						getText().clear();
						return true;
					}
				}
				return false;
			}
		});
	}


	private void setClearIconVisible(boolean visible) {
		// The right drawable slot doubles as the visibility flag, and the other three slots are
		// passed back unchanged.
		boolean wasVisible = getCompoundDrawables()[2] != null;
		if (visible != wasVisible) {
			Drawable x = visible ? clear : null;
			setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], x, getCompoundDrawables()[3]);
		}
	}

	private void setCustomFont(Context context) {

		String fontFamily = Utils.getFontFamily(getTypeface());
		Typeface tf = FundaFonts.get(context, fontFamily);
		setTypeface(tf);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {

		// No action check, so this runs for both the key-down and key-up of one press and consumes
		// both, even with no listener.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			//listen for back button pressed event to inform of keyboard forced close
			if (onRangeChangedListener != null) {
				onRangeChangedListener.onKeyBoardForceClosed();
				//hide the cursor
				setCursorVisible(false);
				// If the field was focused, the clearFocus call below triggers the focus listener,
				// which then reports onFocusLost and onRangeUpdated(false).
				setClearIconVisible(false);
				//clear focus
				clearFocus();
			}
			return true;
		} else {
			return super.onKeyPreIme(keyCode, event);
		}
	}

	private OnRangeChangedListener onRangeChangedListener;

	public interface OnRangeChangedListener {
		void onTextChanged(String text);

		void onRangeUpdated(boolean applyButtonEnabled);

		void onFocusGained();

		void onFocusLost();

		void onKeyBoardForceClosed();
	}

	public void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener,
										  RangeViewModel rangeViewModel,
										  InputView inputView) {
		this.onRangeChangedListener = onRangeChangedListener;
		this.inputView = inputView;
		this.rangeViewModel = rangeViewModel;

		currentText = (inputView == InputView.MIN) ? rangeViewModel.inputViewModels.get(0).label
				: rangeViewModel.inputViewModels.get(1).label;

		// Needs at least two entries in both inputViewModels and defaultValue.wrappedValues, with
		// index 0 for MIN and 1 for MAX. Both labels are captured once here and are not refreshed
		// by later edits.
		defaultText = (inputView == InputView.MIN) ? rangeViewModel.defaultValue.wrappedValues.get(0).label
				: rangeViewModel.defaultValue.wrappedValues.get(1).label;
	}
}
