/*
 * Accumulates text in one SpannableStringBuilder. Each append records where the new piece starts,
 * and setAlign spans from that start to the current end, so a style applies only to the last
 * appended piece and must follow its append.
 */
package com.tallanor.fushi.utils;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

/** Builds styled text: append a piece, then style the piece last appended. */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils append(CharSequence text) {
        // Before the first append start is 0, so setAlign would cover the whole, still empty,
        // text.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment align) {
        builder.setSpan(new AlignmentSpan.Standard(align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence create() {
        // The live builder is returned, so later appends through the same SpanUtils change text a
        // caller already holds.
        return builder;
    }
}
