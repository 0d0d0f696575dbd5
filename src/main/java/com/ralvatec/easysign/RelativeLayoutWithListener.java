package com.ralvatec.easysign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells its listener when the soft keyboard opens or closes, seen as a drop or
 * a rise of its measured height by more than a sixth of the screen height.
 */
public class RelativeLayoutWithListener extends RelativeLayout {

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }

    private OnSoftKeyboardListener listener;
    private int lastHeight;

    public RelativeLayoutWithListener(Context context) {
        super(context);
    }

    public RelativeLayoutWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int threshold = getResources().getDisplayMetrics().heightPixels / 6;
        if (height > 0) {
            if (listener != null && lastHeight > 0) {
                if (lastHeight - height > threshold) listener.onShown();
                else if (height - lastHeight > threshold) listener.onHidden();
            }
            lastHeight = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
