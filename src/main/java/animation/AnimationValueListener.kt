/*
 * Copies each animated float into the view's r and asks for a redraw on the next animation frame.
 */
package animation

import android.animation.ValueAnimator

class AnimationValueListener constructor(
    private val view: AnimatedView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.r = animation.animatedValue as Float
        view.postInvalidateOnAnimation()
    }

}
