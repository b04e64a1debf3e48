/*
 * Iterates over an attribute collection, running the generic collection loop of CollectionParcours
 * with an added check on the loop variable's type. It keeps the AttributeCollection as well as the
 * collection handed to the base class. AttributeCollection.createParcours passes the same object
 * for both.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.parcours.base.CollectionParcours;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

class AttributeTypeIterator extends CollectionParcours {
  final AttributeCollection attributeCollection;
  /**
   * Error format built once at class load.
   */
  private static final String typeErrorFormat = decryptChars(toXorChars(""));

  @Override
  protected void checkVariableType() {
    super.checkVariableType();

    // After the base checks, a variable whose extended type code is not 2005 raises an error
    // naming its own type and the type expected.
    if (variable.getTypeVarExt() != 2005) {
      WDErreurManager.raiseError(Messages.formatLegacyMessage(typeErrorFormat, variable.getNomType(), ResourceNames.getTypeName(2005)));
    }
  }

  AttributeTypeIterator(AttributeCollection attributeCollection, IWDCollection operationalCollection,
      WDObjet filter, WDObjet key, WDObjet counter, boolean forward, boolean cycle) {

    super(operationalCollection, filter, key, counter, forward, cycle);
    this.attributeCollection = attributeCollection;
  }

  /**
   * Same per-position XOR scheme as the other classes here, with its own five masks.
   */
  private static String decryptChars(char[] src) {
    int length = src.length;
    for (int i = 0; length > i; i++) {
      char srcChar = src[i], maskChar;
      switch (i % 5) {
      case 0:
        maskChar = 0x31;
        break;
      case 1:
        maskChar = 0x3;
        break;
      case 2:
        maskChar = 0x7C;
        break;
      case 3:
        maskChar = 0x69;
        break;
      case 4:
        maskChar = 0x7E;
        break;
      default:
        maskChar = 0;
        break;
      }
      src[i] = (char) (srcChar ^ maskChar);
    }
    return new String(src).intern();
  }

  private static char[] toXorChars(String data) {
    char[] result = data.toCharArray();
    if (result.length == 1) {
      result[0] ^= 0x7e;
    }
    return result;
  }
}
