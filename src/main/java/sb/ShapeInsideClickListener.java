/*
 * For kind 4, target must be the SecondActivityBinding. The click puts ultraView in inside mode,
 * lights supCard and dims subCard, so the pair shows the chosen side. Other kinds do nothing.
 */
package sb;

import android.view.View;

import databinding.SecondActivityBinding;

/** Click listener merged over several targets, picked by kind; kind 4 = Second's supCard: blur inside the shape. */
public final class ShapeInsideClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShapeInsideClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // Here target is the binding itself, not an activity as in the other merged
                // listeners.
                SecondActivityBinding binding = (SecondActivityBinding) target;
                binding.ultraView.setShapeInside(true);
                binding.supCard.setActivated(true);
                binding.subCard.setActivated(false);
                break;
        }
    }
}
