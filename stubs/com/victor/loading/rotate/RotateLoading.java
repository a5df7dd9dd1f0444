// Small replacement for the RotateLoading library (com.victor.loading.rotate): a view that, while
// started, draws two opposite arcs and keeps rotating them; stopped, it draws nothing.
package com.victor.loading.rotate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * start sets isStart and keeps at most one animator, which turns rotation from 0 to 360 each
 * second without end and redraws at every step; stop and detaching drop it, and attaching restarts
 * it only while started. onDraw takes the largest square inside the padding, with a stroke a tenth
 * of its side inset by half a stroke: a 100 px square gives a 10 px stroke and bounds from 5 to
 * 95.
 */
public class RotateLoading extends View {
    private static final int ARC_SWEEP = 90;
    private static final long ROTATION_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;
    private float rotation;
    private boolean isStart;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The theme's accent colour, white when the theme has none.
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        paint.setColor(hasAccent ? accent.data : Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        isStart = true;
        startAnimator();
        invalidate();
    }

    public void stop() {
        isStart = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    private void startAnimator() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROTATION_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isStart) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is dropped while detached so it does not keep the view alive; it resumes on attach.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float strokeWidth = size / 10f;
        paint.setStrokeWidth(strokeWidth);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float inset = strokeWidth / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(arcBounds, rotation, ARC_SWEEP, false, paint);
        canvas.drawArc(arcBounds, rotation + 180, ARC_SWEEP, false, paint);
    }
}
