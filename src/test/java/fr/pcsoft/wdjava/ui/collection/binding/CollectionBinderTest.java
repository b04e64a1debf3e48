package fr.pcsoft.wdjava.ui.collection.binding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.ExpressionPart;
import fr.pcsoft.wdjava.core.binding.MemberExpression;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A looper bound to a collection reached by a member path: one row per element, and a member of the
 * current element read through the rest of the path.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionBinderTest
{
	static class Sites extends WDObjet implements IWDCollection
	{
		final String[] noms = {"Serre A", "Serre B", "Serre C"};

		public WDObjet getElementByIndice(long nIndice)
		{
			final String strNom = noms[(int) nIndice];
			return new WDObjet()
			{
				public WDObjet get(String strMembre)
				{
					return new WDChaineA(strMembre + "=" + strNom);
				}
			};
		}

		public long getNbElementTotal()
		{
			return noms.length;
		}
	}

	@Test
	public void unLigneParElementEtMembreDeLElementEnCours()
	{
		final Sites sites = new Sites();
		WDIndirection.declarerVariable("gProjet", new WDObjet()
		{
			public WDObjet get(String strMembre)
			{
				return sites;
			}
		});
		WDIndirection.declarerVariable("gSites", sites);
		WDZoneRepetee zr = new WDZoneRepetee();
		// linkSource drops the key's first character, a marker
		CollectionBinder binder = new CollectionBinder(zr, "*gSites");
		binder.initialize();
		assertEquals(3, zr.getModelItemCount());
		binder.resetIndex();
		MemberExpression expression = new MemberExpression(new ExpressionPart("gProjet", "Sites", "Nom"));
		assertEquals("Nom=Serre A", binder.getValue(expression).getString());
	}
}
