// Xiaomi ad SDK stand-in (ad service), no class of the SDK: what every stand-in ad shares, a plain
// solid placeholder with a word on it, shown once.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class StandInAd {

    public static final MMAdError NO_POS_ID = new MMAdError(1, "no posId");
    public static final MMAdError SHOWN = new MMAdError(2, "ad shown already");

    private boolean shown;

    /**
     * Puts the placeholder in parent the first time only; false when it was shown before. Its body
     * reports a click, Skip (where skippable) and Close remove it and report skipped or closed.
     */
    public boolean place(final ViewGroup parent, String word, int color, boolean skippable) {
        if (shown) return false;
        shown = true;
        Context context = parent.getContext();
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
        TextView text = new TextView(context);
        text.setText(word);
        text.setTextColor(Color.WHITE);
        ad.addView(text, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (skippable) addButton(parent, ad, true);
        addButton(parent, ad, false);
        parent.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    private void addButton(final ViewGroup parent, final FrameLayout ad, final boolean skip) {
        Button button = new Button(ad.getContext());
        button.setText(skip ? "Skip" : "Close");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(ad);
                if (skip) {
                    onSkipped();
                } else {
                    onClosed();
                }
            }
        });
        ad.addView(button, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | (skip ? Gravity.START : Gravity.END)));
    }

    protected abstract void onClicked();

    protected void onSkipped() {
    }

    protected abstract void onClosed();
}
