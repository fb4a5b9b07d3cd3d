/*
 * Only kind 3 acts: it casts target to SecondActivity and finishes it. Any other kind leaves the
 * click without effect.
 */
package sb;

import android.view.View;

import com.bralatec.auto.blur.activities.SecondActivity;

/** Click listener merged over several targets, picked by kind; kind 3 = Second's header back card. */
public final class BackCardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackCardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((SecondActivity) target).finish();
                break;
        }
    }
}
