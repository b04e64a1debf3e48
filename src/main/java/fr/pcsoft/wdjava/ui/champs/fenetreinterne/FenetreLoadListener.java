package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class FenetreLoadListener implements FenetreInterneListener
{
  final ChampAvecFenetreInterne owner;
  final String        nomFenetre;

  @Override
  public void onRelease( ChargeurFenetreInterne fenetre )
  {

  }

  @Override
  public void onLoad( ChargeurFenetreInterne fenetre )
  {
    fenetre.removeListener( this );
    if( owner.fenetreInterneCourante == null )
    {
      owner.setFenetreInterne( nomFenetre, null );
    }
  }

  @Override
  public void onFinInit( ChargeurFenetreInterne fenetre )
  {

  }

  FenetreLoadListener( ChampAvecFenetreInterne _owner, String _boName )
  {
    super();
    owner = _owner;
    nomFenetre = _boName;
  }
}
