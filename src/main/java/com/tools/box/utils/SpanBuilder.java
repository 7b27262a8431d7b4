/*
 * Accumulates text in one SpannableStringBuilder and styles only the most recent append. append
 * records where that piece starts, and each span call covers from there to the current end. create
 * hands back the builder itself.
 */
package com.tools.box.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each colour or click call styles the text appended just
 * before it.
 */
public final class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int start;

    public SpanBuilder append(CharSequence part) {
        start = text.length();
        text.append(part);
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanBuilder setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public CharSequence create() {
        return text;
    }

    private SpanBuilder span(Object span) {
        // Example: append("ab"), append("cd"), then setForegroundColor(c) colours indices 2 to 4,
        // which is just "cd". Exclusive edges keep later appends uncoloured.
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
