/*
 * Caps an EditText's content at a byte count in a chosen charset (29 bytes of UTF-8 by default) by
 * trimming typed or pasted text from its end until the result fits. init installs one InputFilter
 * that encodes the whole prospective text on each edit and reads maxByteLength and encoding at
 * that moment, so the setters take effect on the next edit.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

/**
 * 输入时自动顶掉超出最长字节数的输入流
 */
public class MaxByteLengthEditText extends EditText {

    private int maxByteLength = 29;
    private String encoding = "UTF-8";

    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // 逐个去掉输入末尾的字符，直到替换后的总字节数不超过上限
                boolean flag;
                do {
                    // Builds the text as it would look after the edit and encodes all of it, so
                    // bytes are counted over the whole field, not only the insertion.
                    flag = new SpannableStringBuilder(dest).replace(dstart, dend, source.subSequence(start, end)).toString().getBytes(encoding).length > maxByteLength;

                    if (flag) {
                        // If nothing is left to remove and the text still exceeds the limit, the
                        // edit is rejected with an empty replacement.
                        if (end <= start) {
                            return "";
                        }
                        end--;
                        // A high surrogate left at the end is dropped too, so a surrogate pair is
                        // never split. Example with 27 bytes present and a limit of 29: typing two
                        // 3-byte CJK chars gives 33, then 30, then 27, so nothing is inserted.
                        if (end > start && Character.isHighSurrogate(source.charAt(end - 1))) {
                            end--;
                        }
                        source = source.subSequence(start, end);
                    }
                } while (flag);

                return source;
            } catch (UnsupportedEncodingException e) {
                return "Exception";
            }
        }
    };

    public MaxByteLengthEditText(Context context) {
        super(context);
        init();
    }

    public MaxByteLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFilters replaces any filters already set, including one from an XML maxLength.
        setFilters(new InputFilter[]{inputFilter});
    }

    public int getMaxByteLength() {
        return maxByteLength;
    }

    public void setMaxByteLength(int maxByteLength) {
        this.maxByteLength = maxByteLength;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
