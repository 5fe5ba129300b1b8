/*
 * Draws an unfinished-colour disc, a finished wedge of 3.6 degrees per progress point from twelve
 * o'clock, a white centre and the percentage.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the circleprogress library: a ring filled in proportion to progress (0..100), the number in it. */
public class CircleProgress extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress, finishedColor, unfinishedColor;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setFinishedColor(int finishedColor) {
		this.finishedColor = finishedColor;
		invalidate();
	}

	public void setUnfinishedColor(int unfinishedColor) {
		this.unfinishedColor = unfinishedColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		paint.setColor(unfinishedColor);
		canvas.drawCircle(size / 2, size / 2, size / 2, paint);
		paint.setColor(finishedColor);
		canvas.drawArc(new RectF(0, 0, size, size), -90, 3.6f * progress, true, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(size / 2, size / 2, size / 3, paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(size / 4);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(progress + "%", size / 2, size / 2 + size / 12, paint);
	}
}
