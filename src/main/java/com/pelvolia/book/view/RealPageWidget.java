package com.pelvolia.book.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.pelvolia.cn.activitys.reading.BaseReadBook;

/**
 * Page curl: a corner of the page on the right is pulled over, folding along the line halfway
 * between the corner and the point it is pulled to (mX, mY). The folded part shows the page's
 * back; under it lies the other page. Turning back lays the previous page down the same way.
 */
public class RealPageWidget extends XPageWidget {
	private final Paint mFoldPaint = new Paint();
	private float mCornerY;

	public RealPageWidget(BaseReadBook reader, int width, int height) {
		super(reader, width, height);
		mFoldPaint.setColor(0x66000000);
		mFoldPaint.setStrokeWidth(2);
	}

	@Override
	public void calcCornerXY(float x, float y) {
		super.calcCornerXY(x, y);
		// A touch in the upper half pulls the top corner, otherwise the bottom one.
		mCornerY = y < mHeight / 2 ? 0 : mHeight;
	}

	// At mWidth the pulled page lies flat, at -mWidth it is wholly turned over
	@Override
	protected float startX() {
		return mToRight ? -mWidth : mWidth;
	}

	@Override
	protected float endX() {
		return mToRight ? mWidth : -mWidth;
	}

	@Override
	protected float startY() {
		return mCornerY;
	}

	@Override
	protected void follow(MotionEvent event) {
		// The fold lies halfway between corner and pulled point, so doubling the drag keeps the
		// fold under the finger. It is clamped to ±mWidth.
		mX = Math.max(-mWidth, Math.min(mWidth, startX() + 2 * (event.getX() - mOriginX)));
		// The fold leans with the finger as the page comes over
		mY = mCornerY + (event.getY() - mOriginY) * (mWidth - mX) / (2 * mWidth);
	}

	@Override
	protected void drawTurn(Canvas canvas) {
		Bitmap pulled = mToRight ? mNextPageBitmap : mCurPageBitmap;
		Bitmap under = mToRight ? mCurPageBitmap : mNextPageBitmap;
		float nx = mX - mWidth, ny = mY - mCornerY;
		float len = (float) Math.hypot(nx, ny);
		// The pulled point is on the corner, so no fold direction exists and the page lies flat.
		if (len < 1) {
			canvas.drawBitmap(pulled, 0, 0, null);
			return;
		}
		nx /= len;
		ny /= len;
		// The fold runs through m across n, the way from the corner to the pulled point
		float mx = (mX + mWidth) / 2, my = (mY + mCornerY) / 2;
		// flat is the side the corner is pulled toward. lifted is the corner's side, where the
		// other page shows.
		Path flat = halfPlane(mx, my, nx, ny), lifted = halfPlane(mx, my, -nx, -ny);
		canvas.save();
		canvas.clipPath(flat);
		canvas.drawBitmap(pulled, 0, 0, null);
		canvas.restore();
		canvas.save();
		canvas.clipPath(lifted);
		canvas.drawBitmap(under, 0, 0, null);
		canvas.restore();
		// The lifted part, mirrored over the fold, shows the back of the page
		float a = ny * ny - nx * nx, b = -2 * nx * ny;
		Matrix mirror = new Matrix();
		mirror.setValues(new float[] { a, b, mx - a * mx - b * my, b, -a, my - b * mx + a * my, 0, 0, 1 });
		canvas.save();
		canvas.concat(mirror);
		// These clips are in the mirrored frame: only the corner-side part inside the page lands,
		// flipped, over the flat side.
		canvas.clipRect(0, 0, mWidth, mHeight);
		canvas.clipPath(lifted);
		canvas.drawBitmap(pulled, 0, 0, null);
		// Washes the mirrored content with a paper colour so the back's text shows faintly.
		canvas.drawColor(0xD8F4F0E6);
		canvas.restore();
		// Long enough that the fold line crosses the whole page at any angle.
		float l = mWidth + mHeight;
		canvas.drawLine(mx - ny * l, my + nx * l, mx + ny * l, my - nx * l, mFoldPaint);
	}

	// The half of the plane on n's side of the line through (mx, my) across n
	private Path halfPlane(float mx, float my, float nx, float ny) {
		// The quad reaches 2(width + height) each way, so it covers the whole view on that side.
		float l = 2 * (mWidth + mHeight), ux = -ny * l, uy = nx * l;
		Path p = new Path();
		p.moveTo(mx + ux, my + uy);
		p.lineTo(mx - ux, my - uy);
		p.lineTo(mx - ux + nx * l, my - uy + ny * l);
		p.lineTo(mx + ux + nx * l, my + uy + ny * l);
		p.close();
		return p;
	}
}
