/*
 * Input filter that removes characters flagged by isEmojiCharacter from text typed into an
 * EditText. filter hands the incoming source to filterEmoji, which scans it with containsEmoji
 * first and returns it unchanged when nothing is flagged; otherwise it rebuilds the text from the
 * unflagged chars only.
 */
package com.tallanor.fushi.ui.template.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import com.tallanor.fushi.utils.StringUtil;

public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        return filterEmoji(source);
    }

    private boolean containsEmoji(String value) {
        if (StringUtil.isEmpty(value)) {
            return false;
        }

        for (int i = 0; i < value.length(); i++) {
            int codePoint = value.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
        }

        return false;
    }

    private CharSequence filterEmoji(CharSequence source) {
        if (!containsEmoji(source.toString())) {
            return source;// 如果不包含，直接返回
        }
        // 到这里铁定包含
        StringBuilder buf = null;
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                if (buf == null) {
                    buf = new StringBuilder(source.length());
                }
                buf.append(codePoint);
            }
        }
        // buf stays null only when every char was flagged, so the whole insertion becomes empty.
        if (buf == null) {
            return "";
        } else {
            return buf;
        }
    }

    /**
     * True for values below 0x10000 that fall outside 0x20–0xD7FF and 0xE000–0xFFFD and are not
     * 0x0, 0x9, 0xA or 0xD, or for the listed single values and ranges. filterEmoji passes single
     * chars, so each half of a surrogate pair (0xD800–0xDFFF) is flagged and dropped, while 'A'
     * (0x41) matches nothing and is kept.
     */
    private boolean isEmojiCharacter(int codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA)
                && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                && ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && (codePoint < 0x10000)
                || (codePoint == 0xA9 || codePoint == 0xAE ||
                codePoint == 0x2122 || codePoint == 0x3030) || (codePoint >= 0x25B6
                && codePoint <= 0x27BF) || (codePoint == 0x2328) || (codePoint >= 0x23E9
                && codePoint <= 0x23FA) || (codePoint >= 0x1F000 && codePoint <= 0x1FFFF) ||
                (codePoint >= 0x2702 && codePoint <= 0x27B0) || (codePoint >= 0x1F601
                && codePoint <= 0x1F64F);
    }
}
