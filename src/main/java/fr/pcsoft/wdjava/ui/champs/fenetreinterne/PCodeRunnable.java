/*
 * Runnable that, when run, calls appelPCode with a fixed code on the window it was given.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class PCodeRunnable implements Runnable
{
  final WDFenetreInterne fenetre;

  PCodeRunnable( WDFenetreInterne _fenetre )
  {
    super();
    fenetre = _fenetre;
  }

  @Override
  public void run()
  {
    fenetre.appelPCode( 1144 );
  }
}
