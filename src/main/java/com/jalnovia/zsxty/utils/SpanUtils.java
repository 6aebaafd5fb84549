/*
 * Fluent builder for styled text in a TextView. append stores its text as pending, after first
 * flushing the previous pending piece. setForegroundColor and setClickSpan only record style;
 * applyPending attaches that style to the pending piece's range when it flushes, then clears it.
 * So each setter must follow the append it styles, and a setter called before any append styles
 * the first piece. create flushes the last piece, sets the text on the TextView and returns the
 * builder.
 */
package com.jalnovia.zsxty.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds styled text piece by piece: each append starts a new piece, and the setters style the
 * piece appended last. create() puts the result into the TextView given to with().
 */
public final class SpanUtils {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Text that has been appended but not yet copied into builder, or null when nothing is
     * waiting; the three style fields below belong to it and are reset together on flush.
     */
    private CharSequence pending;
    private boolean hasForegroundColor;
    private int foregroundColor;
    private ClickableSpan clickSpan;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        applyPending();
        pending = text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        hasForegroundColor = true;
        return this;
    }

    /**
     * Makes the last piece a link drawn in color (underlined or not) that calls listener.
     */
    public SpanUtils setClickSpan(final int color, final boolean underline,
                                  final View.OnClickListener listener) {
        // LinkMovementMethod is what routes taps to a ClickableSpan; it is installed only if the
        // view has no movement method yet, and the transparent highlight hides the press color.
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a null listener the link is still drawn but does nothing on tap.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        };
        return this;
    }

    public SpannableStringBuilder create() {
        // Without this flush the last appended piece would never reach the builder.
        applyPending();
        if (textView != null) {
            // With a null TextView the styled text is only returned.
            textView.setText(builder);
        }
        return builder;
    }

    private void applyPending() {
        if (pending == null) {
            return;
        }
        // Each span covers exactly this piece's characters, with the start included and the end
        // excluded; for example, a builder holding 5 characters plus a 3-character piece gives the
        // range 5 to 8, and EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended
        // later.
        int start = builder.length();
        builder.append(pending);
        int end = builder.length();
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickSpan != null) {
            builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        pending = null;
        hasForegroundColor = false;
        clickSpan = null;
    }
}
