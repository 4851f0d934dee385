package com.pelvolia.book.fragment.bookopen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 打开书籍的动画：书从封面所在的位置放大到整个视图，露出内页，封面绕书脊（左边）翻开。
 * 设置图片之前什么也不画。
 */
public class PerspectiveView extends View {

	private Bitmap cover;
	private Bitmap innerCover;
	/** 封面在视图中的起始位置 */
	private final RectF start = new RectF();
	private final RectF book = new RectF();
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
	/** 0 合着，1 完全打开 */
	private float progress;

	public PerspectiveView(Context context) {
		super(context);
		animator.setDuration(800);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
	}

	/** 封面、内页，以及封面的位置 */
	public void setTextures(Bitmap cover, Bitmap innerCover, float left, float right, float top, float bottom) {
		animator.cancel();
		this.cover = cover;
		this.innerCover = innerCover;
		start.set(left, top, right, bottom);
		progress = 0;
		invalidate();
	}

	/** 播放打开书籍的动画 */
	public void startAnimation() {
		animator.start();
	}

	/** 合上书，回到打开前的状态 */
	public void resetAnimator() {
		if (progress > 0) {
			animator.reverse();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (cover == null) {
			return;
		}
		book.set(start.left * (1 - progress), start.top * (1 - progress),
				start.right + (getWidth() - start.right) * progress,
				start.bottom + (getHeight() - start.bottom) * progress);
		if (innerCover != null) {
			canvas.drawBitmap(innerCover, null, book, paint);
		}
		// 封面绕左边转向读者：右边向左收拢、变高，转到 90 度时看不见了
		double angle = Math.PI / 2 * progress;
		float right = book.left + book.width() * (float) Math.cos(angle);
		float lift = book.height() * 0.15f * (float) Math.sin(angle);
		float[] src = { 0, 0, cover.getWidth(), 0, cover.getWidth(), cover.getHeight(), 0, cover.getHeight() };
		float[] dst = { book.left, book.top, right, book.top - lift, right, book.bottom + lift, book.left, book.bottom };
		matrix.setPolyToPoly(src, 0, dst, 0, 4);
		canvas.drawBitmap(cover, matrix, paint);
	}
}
