// Stand-in for TedKeyboardObserver (not served by the registry): reports the soft keyboard shown or hidden from
// the height the window's content loses.
package gun0912.tedkeyboardobserver;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layouts of the activity's root view. When the visible part of the window is
 * shorter than the root view by more than 15% of the root height, the keyboard counts as shown.
 * The listener is called only when that state changes (the start state is "hidden").
 */
public class TedKeyboardObserver {

    /** Receives keyboard changes. */
    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isShow);
    }

    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private final Activity activity;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public TedKeyboardObserver(Activity activity) {
        this.activity = activity;
    }

    /** Starts watching; a second call replaces the listener. */
    public void listen(final OnKeyboardListener listener) {
        final View root = activity.getWindow().getDecorView().getRootView();
        if (layoutListener != null) root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                int rootHeight = root.getHeight();
                if (rootHeight <= 0) return;
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int hidden = rootHeight - visible.bottom;
                boolean isShow = hidden > rootHeight * KEYBOARD_MIN_RATIO;
                if (isShow != shown) {
                    shown = isShow;
                    if (listener != null) listener.onKeyboardChange(isShow);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
