/*
 * Draws a checkbox as a rounded track with a white round knob instead of the platform box. The
 * checked state kept by CheckBox picks the track colour and the knob's side in onDraw, and
 * setChecked forces a redraw so that a change made in code shows at once.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 设置页的开关：点一下切换开、关。开时底色绿、滑块在右，关时底色灰、滑块在左。
 */
public class SwitchButton extends CheckBox {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();
	private final float density;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = getResources().getDisplayMetrics().density;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 52 × 30 dp, scaled by the density read in the constructor. resolveSize lets an
		// exact or smaller parent spec win.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Half the height gives fully round ends to the track and is also the knob's centre line.
		float radius = getHeight() / 2f;
		track.set(0, 0, getWidth(), getHeight());
		paint.setColor(isChecked() ? Color.rgb(0x4c, 0xaf, 0x50) : Color.rgb(0xbd, 0xbd, 0xbd));
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(Color.WHITE);
		float margin = 2 * density;
		// The knob centre sits one radius in from the chosen edge, and its radius is shrunk by a 2
		// dp margin. For a 60 px high view at density 2, radius 30 minus margin 4 gives a 26 px
		// knob.
		float cx = isChecked() ? getWidth() - radius : radius;
		canvas.drawCircle(cx, radius, radius - margin, paint);
	}
}
