package click;

import android.view.View;

/** Hands a click on to the listener it wraps. */
public final class ClickWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
