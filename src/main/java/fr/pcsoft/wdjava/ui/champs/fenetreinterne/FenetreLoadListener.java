/*
 * One-shot listener: on its first load callback it unregisters itself and, if the owner has no
 * current window yet, sets the named window; release and end-of-init events are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class FenetreLoadListener implements FenetreInterneListener
{
  final WDChampFenetreInterne owner;
  final String        nomFenetre;

  @Override
  public void onRelease( WDFenetreInterne fenetre )
  {

  }

  @Override
  public void onLoad( WDFenetreInterne fenetre )
  {
    fenetre.removeListener( this );
    if( owner.fenetreCourante == null )
    {
      owner.setFenetreInterne( nomFenetre, null );
    }
  }

  @Override
  public void onFinInit( WDFenetreInterne fenetre )
  {

  }

  FenetreLoadListener( WDChampFenetreInterne _owner, String _boName )
  {
    super();
    owner = _owner;
    nomFenetre = _boName;
  }
}
