package app.browse;

import android.view.View;

/** Shared click listener: kind picks the handler that gets the target. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The sort button opens the sort list.
                ((GenresListFragment) target).binding.spinner.performClick();
                return;
        }
    }
}
