/*
 * Traverses a CursorCollection through the generic collection traversal and adds a check that the
 * loop variable's type matches the collection's element type. The owning collection is kept
 * separately so its getTypeElement can be queried.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

class  ElementTraversal extends fr.pcsoft.wdjava.core.parcours.base.CollectionParcours
{
  private static final String message = decodeChars(toCharBuffer(""));

  final CursorCollection owner;

  ElementTraversal( CursorCollection collection, IWDCollection _collection, WDObjet start, WDObjet end, WDObjet offset, boolean backward, boolean circulaire )
  {
    super(_collection, start, end, offset, backward, circulaire);
    owner=collection;
  }

  /**
   * Cette méthode permet de vérifier que l'élément de la collection possède le type requis. <br>
   */
  @Override
  protected void checkVariableType()
  {
    super.checkVariableType();
    // After the base checks, a non-null variable whose extended type differs from the owner's
    // element type raises an error naming both types.
    if(variable!=null && variable.getTypeVarExt()!=owner.getTypeElement())
    {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(message, variable.getNomType(), fr.pcsoft.wdjava.core.ResourceNames.getTypeName(owner.getTypeElement())));
    }
  }

  // Décodage des chaînes de la classe
  private static char[] toCharBuffer(String str) {
    final char[] chars = str.toCharArray();
    if(chars.length<2){
      chars[0]^=39;
    }
    return chars;
  }

  private static String decodeChars(final char[] values) {
    for(int i=0,j=values.length;i<j;i++) {
      // Same cyclic five-key XOR decoding as CursorCollection, with different keys.
      values[i]^=(i%5==0 ? 69 : (i%5==1 ? 123 : (i%5==2 ? 97 : (i%5==3 ? 89 : 39))));
    }
    return new String(values).intern();
  }
}
