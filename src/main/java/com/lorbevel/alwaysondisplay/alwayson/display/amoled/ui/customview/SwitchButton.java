/*
 * Draws a toggle whose look is driven by one progress value from 0 (off) to 1 (on); onDraw
 * interpolates the track colour, the border colour, the indicator and the thumb position from it.
 * setChecked updates the state at once and either animates progress towards it or jumps there, and
 * performClick routes taps through setChecked. Colours, sizes and effects are read from XML
 * attributes once, in the constructor, and stay fixed.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R;

/**
 * An on/off switch: a rounded track with a circular thumb. A tap toggles it, and every change of
 * state, also from setChecked, is reported to the listener attached at that time.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Final: set from XML attributes in the constructor and never changed after.
     */
    private final int backgroundColor, buttonColor, checkedColor, checkedButtonColor, uncheckColor,
            uncheckButtonColor, checkLineColor, uncheckCircleColor, shadowColor, effectDuration;
    private final float borderWidth, checkLineWidth, uncheckCircleRadius, uncheckCircleWidth,
            shadowOffset, shadowRadius;
    private final boolean enableEffect, shadowEffect, showIndicator;
    private boolean checked;
    /**
     * Drawing position from 0 (off) to 1 (on); it lags checked while an animation runs.
     */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0);
        backgroundColor = a.getColor(R.styleable.SwitchButton_sb_background, 0xFFFFFFFF);
        borderWidth = a.getDimension(R.styleable.SwitchButton_sb_border_width, dp);
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, 0xFFFFFFFF);
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF51D367);
        // buttonColor is read first because it is the default for both thumb colours.
        checkedButtonColor = a.getColor(R.styleable.SwitchButton_sb_checkedbutton_color, buttonColor);
        checkLineColor = a.getColor(R.styleable.SwitchButton_sb_checkline_color, 0xFFFFFFFF);
        checkLineWidth = a.getDimension(R.styleable.SwitchButton_sb_checkline_width, dp);
        effectDuration = a.getInt(R.styleable.SwitchButton_sb_effect_duration, 300);
        enableEffect = a.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true);
        shadowColor = a.getColor(R.styleable.SwitchButton_sb_shadow_color, 0x33000000);
        shadowEffect = a.getBoolean(R.styleable.SwitchButton_sb_shadow_effect, true);
        shadowOffset = a.getDimension(R.styleable.SwitchButton_sb_shadow_offset, 1.5f * dp);
        shadowRadius = a.getDimension(R.styleable.SwitchButton_sb_shadow_radius, 2.5f * dp);
        showIndicator = a.getBoolean(R.styleable.SwitchButton_sb_show_indicator, true);
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, 0xFFDDDDDD);
        uncheckButtonColor = a.getColor(R.styleable.SwitchButton_sb_uncheckbutton_color, buttonColor);
        uncheckCircleColor = a.getColor(R.styleable.SwitchButton_sb_uncheckcircle_color, 0xFFAAAAAA);
        uncheckCircleRadius = a.getDimension(R.styleable.SwitchButton_sb_uncheckcircle_radius, 4 * dp);
        uncheckCircleWidth = a.getDimension(R.styleable.SwitchButton_sb_uncheckcircle_width, 1.5f * dp);
        a.recycle();
        // Starting progress matches the XML state, so the switch appears in place without
        // animating.
        progress = checked ? 1f : 0f;
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state again does nothing, so the listener only hears real changes.
        if (this.checked == checked) return;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // Cancelling stops the old animation's updates; the new one starts from wherever progress
        // stopped, so reversing halfway moves back smoothly.
        if (animator != null) animator.cancel();
        if (enableEffect && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(effectDuration);
            animator.addUpdateListener(anim -> {
                progress = (float) anim.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // The listener is called right away, before any animation finishes.
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggling first means the click listener, run by super.performClick, already sees the new
        // state.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        // Asks for 58 by 36 dp unless the parent's spec forces another size.
        setMeasuredDimension(resolveSize((int) (58 * dp), widthMeasureSpec),
                resolveSize((int) (36 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is shrunk by half the border or by the shadow's reach, whichever is more, so
        // neither is clipped. E.g. at 58x36 dp, density 1, no padding: inset is max(0.5, 2.5+1.5)
        // = 4, the track spans 4..54 by 4..32, r is 14 and the thumb travels 22.
        float inset = Math.max(borderWidth / 2, shadowEffect ? shadowRadius + shadowOffset : 0);
        float left = getPaddingLeft() + inset, top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float r = (bottom - top) / 2;
        // A view too small, or narrower than it is tall, draws nothing.
        if (r <= 0 || right - left < 2 * r) return;
        rect.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        // The fill blends from the background to the checked colour, the border from the unchecked
        // to the checked colour.
        paint.setColor(ColorUtils.blendARGB(backgroundColor, checkedColor, progress));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(ColorUtils.blendARGB(uncheckColor, checkedColor, progress));
        canvas.drawRoundRect(rect, r, r, paint);
        if (showIndicator) {
            // The indicator switches at the midpoint: when on, a short vertical line at the left
            // end; when off, a ring at the right end, each on the side the thumb has left.
            if (progress > 0.5f) {
                paint.setColor(checkLineColor);
                paint.setStrokeWidth(checkLineWidth);
                canvas.drawLine(left + r, top + r * 0.6f, left + r, bottom - r * 0.6f, paint);
            } else {
                paint.setColor(uncheckCircleColor);
                paint.setStrokeWidth(uncheckCircleWidth);
                canvas.drawCircle(right - r, top + r, uncheckCircleRadius, paint);
            }
        }
        // The style is reset because the border and indicator left the shared paint stroking.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.blendARGB(uncheckButtonColor, checkedButtonColor, progress));
        if (shadowEffect) paint.setShadowLayer(shadowRadius, 0, shadowOffset, shadowColor);
        // The thumb centre slides from left+r to right-r with progress, and its radius leaves
        // borderWidth of track showing around it.
        canvas.drawCircle(left + r + (right - left - 2 * r) * progress, top + r, r - borderWidth, paint);
        // The shadow is removed so the next frame's track and border draw without it.
        paint.clearShadowLayer();
    }
}
