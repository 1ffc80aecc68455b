// Stand-in for the maker's view library: the parts its row and bar views are built from in code.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewParts {
    private ViewParts() {
    }

    /** The layout's android:text, or "" when it has none. */
    static String layoutText(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        String text = a.getString(0);
        a.recycle();
        return text == null ? "" : text;
    }

    /** Adds a padded TextView; a weight above 0 lets it take the free width. */
    static TextView addText(LinearLayout parent, String text, int color, int sp, int pad, float weight) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setPadding(pad, pad, pad, pad);
        parent.addView(textView, weight > 0
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
