package com.cyrarex.kakalib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * The library screens' top bar: a back button on the left, then the children given in the layout
 * (e.g. a title).
 */
public class KakaTopNavView extends LinearLayout {
    private final Button leftButton;

    public KakaTopNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new Button(context);
        leftButton.setText(KakaLibResourceUtil.getStringIdByName(context, "kakalib_nav_back", 0));
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
}
