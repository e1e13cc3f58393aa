package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Replacement for AndroidX CardView: a FrameLayout on a rounded card background (white, 2dp corners
 * unless the layout gives a background), clipping its children to the rounded outline.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(2 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
        setClipToOutline(true);
    }
}
