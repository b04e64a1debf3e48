/*
 * Layout parameters for children of an internal-window container: the no-argument form fills the
 * parent in both directions, and the XML form reads a gravity from a styled attribute, defaulting
 * to top.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class FenetreInterneLayoutParams extends ViewGroup.LayoutParams
{

  public boolean fixed = false;

  int slot;

  int span;

  float weight = 0.0f;

  public int gravity;

  boolean   dirty  = false;

  public FenetreInterneLayoutParams()
  {
    super( MATCH_PARENT, MATCH_PARENT );
  }

  public FenetreInterneLayoutParams( Context context, AttributeSet attrs )
  {
    super( context, attrs );

    // Ajout de la spécificité de la gravité
    TypedArray a = context.obtainStyledAttributes( attrs, Styleable.LAYOUT_PARAMS );
    gravity = a.getInteger( 0, Gravity.TOP );
    // The TypedArray is recycled once read so the framework can reuse it.
    a.recycle();
  }

}
