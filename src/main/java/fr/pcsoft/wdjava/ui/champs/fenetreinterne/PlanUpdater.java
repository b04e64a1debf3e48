/*
 * A ChampVisitor that pushes a plan number into each container it visits. It skips plain elements
 * and always returns true, so the walk continues.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;
import fr.pcsoft.wdjava.ui.champs.PlanContainer;

class PlanUpdater implements ChampVisitor {

  final WDFenetreInterne owner;
  final int nPlan;

  @Override
  public boolean visitContainer(ChampContainer grouper) {
    ((PlanContainer) grouper).majPlan(nPlan);
    return true;
  }

  @Override
  public boolean visitElement(UIElement componentTagInterface) {
    return true;
  }

  PlanUpdater(WDFenetreInterne pOwner, int _nPlan) {
    owner = pOwner;
    nPlan = _nPlan;
  }
}
