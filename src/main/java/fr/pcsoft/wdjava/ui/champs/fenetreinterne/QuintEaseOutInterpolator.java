/*
 * Quintic ease-out: f(x) = 1 + (x - 1)^5, so 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.animation.Interpolator;

final class QuintEaseOutInterpolator
  implements Interpolator
{
  public float getInterpolation(float input)
  {
    input -= 1.0F;
    return 1.0F + input * input * input * input * input;
  }
}
