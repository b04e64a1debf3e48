package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

class ItemState
{
  boolean active;
  Object value;

  int id;
  float offset;
  float ratio;

}
