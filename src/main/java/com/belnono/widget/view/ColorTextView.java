/*
 * Shows the view's text as HTML in which each occurrence of chosen substrings is wrapped in a font
 * tag of one color. The substrings come from a '|'-separated string, taken from the
 * text_colour_texts attribute or from setColorTexts, and the color comes from text_colour.
 * initData splits that string into mColorTexts and captures the current text. setHtmlText then
 * scans the text left to right, escaping plain runs and coloring matches, and replaces the view's
 * text with the parsed HTML.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnono.R;

import java.util.ArrayList;
import java.util.List;

public class ColorTextView extends AppCompatTextView {
    private int color;
    private String colorTexts;
    private String mCurrentText;
    private List<String> mColorTexts = new ArrayList<>();

    public ColorTextView(Context context) {
        this(context, null);

    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        init( attrs);
    }

    private void init( AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ColorTextView, 0, 0);
        // Either attribute may be absent; the substring list then stays empty and the color
        // defaults to 0.
        colorTexts =typedArray.getString(R.styleable.ColorTextView_text_colour_texts);
        color = typedArray.getColor(R.styleable.ColorTextView_text_colour, 0);

        typedArray.recycle();
        initData(colorTexts);
    }

    private void initData(String texts) {
        try {

            if (!TextUtils.isEmpty(texts)) {
                // The pipe is escaped because split takes a regex: "kg|km" gives "kg" and "km".
                // Entries are appended to whatever the list already holds.
                String[] sarr = texts.split("\\|");
                if (sarr != null && sarr.length != 0) {
                    for (int i = 0; i < sarr.length; i++) {
                        mColorTexts.add(sarr[i]);
                    }
                }
            }
            // The text must already be set when this runs; in the constructor it is the text given
            // in XML.
            mCurrentText = getText().toString();
            setHtmlText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHtmlText() {
        try {

            if (!TextUtils.isEmpty(mCurrentText)&&mColorTexts!=null) {
                StringBuilder html = new StringBuilder();
                int pos = 0;
                while (pos < mCurrentText.length()) {
                    int start = -1;
                    String match = null;
                    // At each position the earliest match across all entries wins, and on a tie
                    // the earlier list entry stays because only a strictly smaller index replaces
                    // it. Empty entries are skipped because they would match everywhere without
                    // moving pos. Example: "5 km run" with ["km"] appends "5 ", then a colored
                    // "km", sets pos to 4, finds no more matches and appends " run".
                    for (int j = 0; j < mColorTexts.size(); j++) {
                        String t = mColorTexts.get(j);
                        if (TextUtils.isEmpty(t)) continue;
                        int idx = mCurrentText.indexOf(t, pos);
                        if (idx >= 0 && (start < 0 || idx < start)) {
                            start = idx;
                            match = t;
                        }
                    }
                    if (match == null) break;
                    html.append(escape(mCurrentText.substring(pos, start)));
                    html.append(color(color, escape(match)));
                    // Moving past the whole match means overlapping occurrences are not colored
                    // twice.
                    pos = start + match.length();
                }
                html.append(escape(mCurrentText.substring(pos)));
                mCurrentText = html.toString();
                if(!TextUtils.isEmpty(mCurrentText))
                setText(Html.fromHtml(mCurrentText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The int color is written in decimal, not as #RRGGBB.
     */
    public String color(int color, String str) {
        return "<font color=\"" + color + "\">" + str + "</font>";
    }

    private static String escape(String s) {
        // Escaping stops the text from being read as markup; newlines become <br> because HTML
        // would otherwise collapse them.
        return TextUtils.htmlEncode(s).replace("\n", "<br>");
    }

    /**
     * Re-reads the view's current text, so call it after setText.
     */
    public void setColorTexts(String str) {
       initData(str);
    }
}
