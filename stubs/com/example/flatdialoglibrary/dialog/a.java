// Replacement for the flat dialog library, which is not served here: a framework Dialog with a
// title, a message and two buttons, made in code, with only the setters the app calls.
package com.example.flatdialoglibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a extends Dialog {
    private final TextView title;
    private final TextView message;
    private final Button firstButton;
    private final Button secondButton;

    public a(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        title = addText(layout, 20);
        title.setTypeface(null, Typeface.BOLD);
        message = addText(layout, 16);
        firstButton = new Button(context);
        secondButton = new Button(context);
        layout.addView(firstButton);
        layout.addView(secondButton);
        setContentView(layout);
    }

    private static TextView addText(LinearLayout layout, float size) {
        TextView text = new TextView(layout.getContext());
        text.setTextColor(Color.BLACK);
        text.setTextSize(size);
        layout.addView(text);
        return text;
    }

    public a n(String text) {
        title.setText(text);
        return this;
    }

    public a k(String text) {
        message.setText(text);
        return this;
    }

    public a e(String text) {
        firstButton.setText(text);
        return this;
    }

    public a i(String text) {
        secondButton.setText(text);
        return this;
    }

    public a p(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
        return this;
    }

    public a q(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
        return this;
    }
}
