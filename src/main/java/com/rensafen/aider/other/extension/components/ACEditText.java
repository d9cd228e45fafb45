/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while the view is
 * enabled, focused and holds text; releasing a touch over that icon empties the field. Both text
 * and focus changes go through setClearIconVisible, which rebuilds the compound drawables and
 * keeps the other three slots. It also keeps a collapsed caret at the end of the text, sets the
 * hint's size in dp, and shows or hides the soft keyboard.
 */
package com.rensafen.aider.other.extension.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.rensafen.aider.R;

public class ACEditText extends AppCompatEditText {


	private static final int DRAWABLE_LEFT = 0;
	private static final int DRAWABLE_TOP = 1;
	private static final int DRAWABLE_RIGHT = 2;
	private static final int DRAWABLE_BOTTOM = 3;

	private Drawable mClearDrawable;

	public ACEditText(Context context) {
		this(context, null);
	}

	public ACEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ACEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
//		没有获取到焦点，输入的内容点击ACEditText也无法获得焦点
		setFocusableInTouchMode(true);

		//获取图标
		mClearDrawable = getResources().getDrawable(R.mipmap.btn_clear);

		//  给图标右边加间距
		int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.qb_px_8);//间距
		// Left padding falls back from left to start to 0, and right padding is replaced by the
		// qb_px_8 dimension, which sets the gap between the clear icon and the right edge;
		// onTouchEvent measures the icon's band from this padding.
		setPadding(getPaddingLeft() != 0 ? getPaddingLeft() : getPaddingStart() != 0 ? getPaddingStart() : 0, getPaddingTop(), paddingRight, getPaddingBottom());

	}


	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Focus is needed as well as text, so an unfocused field that is filled in code shows no
		// icon.
		boolean isVisible = hasFocus() && text.length() > 0;
		setClearIconVisible(isVisible);
	}

	@Override
	public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
			// Only the horizontal band is checked, not the vertical one. For example, with width
			// 300, right padding 16 and an icon 40 wide, a release at any x from 244 to 284 clears
			// the text. The event is still passed to super either way.
			if (drawableRight != null &&
					(
							event.getX() <= (getWidth() - getPaddingRight()) &&
									event.getX() >= (getWidth() - getPaddingRight() - drawableRight.getBounds().width())
					)
			) {
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}


	/**
	 * is show
	 *
	 * @param isShow
	 */
	private void setClearIconVisible(boolean isShow) {
		// A disabled view always drops the right drawable, whatever isShow says.
		if (!isEnabled()) {
			setCompoundDrawablesWithIntrinsicBounds(
					getCompoundDrawables()[0],
					getCompoundDrawables()[1],
					null,
					getCompoundDrawables()[3]
			);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(
					getCompoundDrawables()[0],
					getCompoundDrawables()[1],
					isShow ? mClearDrawable : null,
					getCompoundDrawables()[3]
			);
		}
	}

	/**
	 * 设置提示文字大小
	 *
	 * @param size 大小
	 */
	public void setHintTextSize(int size) {
		// 只修改字体大小，不改变提示位置
		if (!TextUtils.isEmpty(getHint().toString())) {
			SpannableString ss = new SpannableString(getHint().toString());
			// The true flag makes size a dp value, and the span covers the whole hint.
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
			ss.setSpan(
					ass,
					0,
					ss.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			setHint(new SpannedString(ss));
		}
	}

	/**
	 * 显示软键盘
	 */
	public void showSoftInput() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();

		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(this, 0);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftInput() {
		clearFocus();

		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method manager reports it is active.
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}


	@Override
	public void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);

		/*确保光标定位在文本末尾*/
		if (selStart == selEnd) {
			if (getText() == null) {
				setSelection(0);
			} else {
				setSelection(getText().length());
			}
		}

	}

}
