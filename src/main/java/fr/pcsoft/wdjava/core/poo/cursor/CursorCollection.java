/*
 * Wraps rows read from an Android Cursor as an ordered, editable list of elements, and turns
 * removals into content-provider operations queued on a batch object. The constructor keeps the
 * batch, asks the subclass for a cursor, builds one element per row through createElement, then
 * closes the cursor. Insert, move, swap, reverse and shuffle only rearrange the in-memory list.
 * removeAt and flushOperations append a built operation to the batch for each removed element
 * whose id is non-negative. Indices from callers are mostly 1-based and converted to 0-based here.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.Procedure;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;
import fr.pcsoft.wdjava.core.utils.InvalidIndexException;
import fr.pcsoft.wdjava.core.utils.ListUtils;
import fr.pcsoft.wdjava.core.utils.RandomUtils;
import fr.pcsoft.wdjava.database.cursor.CursorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class CursorCollection<T extends OperationBatch, E extends CursorElement> extends BaseCollection
{
  /**
   * Liste des messages de la classe {@link CursorCollection}
   */
	private static final String[] messages = new String[]{
      decodeChars(toCharBuffer("")),
      decodeChars(toCharBuffer("")),
      decodeChars(toCharBuffer("")),
      decodeChars(toCharBuffer(""))
  };
  
  @Override
  public void insert(WDObjet _poElement, WDObjet _pIndice, int _iNbParams )
  {		
    // checkType yields null when the argument is not of the element class, and that case goes to
    // the error branch.
    final CursorElement e = (CursorElement)_poElement.checkType(getElementClass());
    if( e != null )
    {
      if( elements == null ) {
        elements = new ArrayList<>();
      }
      // Clamps the 1-based index into 0..size: with 3 elements, index 0 gives position 0
      // (prepend), index 2 gives 1, and index 10 gives 3 (append).
      int position = (int)Math.max(0, Math.min(_pIndice.getInt()-1, getNbElementTotal()));
      // Option 1 : l'élément est inséré tel quel, sans copie
      if( (_iNbParams&1) > 0 ) {
        elements.add(position,(E)e);
      }
      else {
        elements.add(position,(E)e.getClone());
      }
    }
    else {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[1], _poElement.getNomType()));
    }
  }

  @Override
  public void release()
  {
    // Each element is released before the list is dropped; afterwards getNbElementTotal reports 0
    // because it treats a null list as empty.
    if( elements != null ) {
      for( E element : elements ) {
        element.release();
      }
      elements.clear();
      elements = null;
    }
  }

  /**
   * Stays null until a cursor is loaded or an element is inserted; null and empty both count as
   * zero elements.
   */
  protected  ArrayList<E> elements = null;

  @Override
  public abstract Class<E> getElementClass();

  /**
   * Batch given to the constructor; removeAt and flushOperations append their built operations to
   * its list.
   */
  private T template = null;

  protected CursorCollection(T _parser )
  {
    super();
    template = _parser;
    // Loading runs inside this constructor, so the subclass's queryCursor and createElement
    // execute before the subclass's own constructor body and field initializers.
    loadFromCursor(queryCursor(_parser));
  }

  @Override
  public void reverse()
  {
    Collections.reverse(elements);
  }

  protected abstract Cursor queryCursor(T _parser);

  private void loadFromCursor(Cursor cursor) {
    // A null cursor leaves elements null. Otherwise rows are visited first to last with one
    // element each, and the finally block closes the cursor even if createElement throws.
    if( cursor != null ) {
      try {
        // Presized to the row count, since every row adds exactly one element.
        elements = new ArrayList<>( cursor.getCount() );
        
        E e;
        for(cursor.moveToFirst();!cursor.isAfterLast() ;cursor.moveToNext()) {
          e = createElement(cursor);
          elements.add(e);
        }
      }
      finally {
        CursorUtils.closeCursor(cursor);
      }
    }
  }

  protected abstract E createElement(Cursor cursor);

  @Override
  public boolean isReusable(){
    return true;
  }

  @Override
  public void swap(int _nIndex1, int _nIndex2)
  {
    try {
      // An out-of-range index surfaces as InvalidIndexException and is reported with the element
      // count and the offending index.
      ListUtils.swap(elements,ResourceNames.toIndex(_nIndex1),ResourceNames.toIndex(_nIndex2));
    }
    catch(InvalidIndexException e) {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[0], "", String.valueOf(getNbElementTotal() ), String.valueOf(e.getIndex()) ));
    }		
  }

  @Override
  public int execute(Procedure _info, int _iIndexMin, int _iIndexMax, WDObjet[] _aWDParams) {
    // Not supported on this collection: an error naming the type is raised and 0 is returned.
    fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[1], getNomType()));
    return 0;
  }

  @Override
  public void flushOperations() {
    if( elements != null ) {
      // Walks from the end so each remove takes the last element. Elements with a non-negative id
      // each add one built operation to the batch, and the others are dropped with none. The list
      // is then nulled, leaving the collection empty.
      for (int i=elements.size()-1;i>=0;--i) {
        CursorElement op = elements.remove(i);
        if( op != null && op.getId() >= 0 ) {
          template.getOperations().add(op.getOperationBuilder().build());
        }
      }
      elements =null;
    }    
  }
  
  @Override
  public int removeAt(WDObjet index) {
    // Converts the 1-based index: with 3 elements, index 1 gives position 0, while index 4 gives
    // position 3, which is not below 3 and raises an error reporting 4 and 3.
    int position = index.getInt()-1;
    long max = getNbElementTotal();
    if( position <0 ) {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[3], new String[]{}));
    }
    if( position >=max ) {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[2], String.valueOf( position+1), String.valueOf( max )));
    }
    CursorElement e = elements.remove(position);
    // As in flushOperations, only an element with a non-negative id queues an operation.
    if( e != null && e.getId() >= 0 ) {
      template.getOperations().add(e.getOperationBuilder().build());
    }
    return 1;
  }
  
  @Override
  public int add( WDObjet _poElement, int _iNbParams)
  {
    // Inserting at size+1 appends, because the clamp in insert maps it to the last position.
    this.insert(_poElement, new WDEntier4(getNbElementTotal()+1), _iNbParams);
    return 0;
  }

  @Override
  public int executeIndexed(int _iIndice, WDObjet[] _aWDParams)
  {
    fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[1], getNomType()));
    return 0;
  }

  @Override
  public WDObjet getElementByIndice(long _lIndice)
  {
    // Takes a 0-based index, unlike insert and removeAt; out of range gives null instead of an
    // error.
    if( _lIndice >= 0 && _lIndice < getNbElementTotal()) {
      return elements.get((int) _lIndice);
    }
    return null;
  }
  
  /**
   * Unlike release, elements are not released and the list stays allocated.
   */
  public void clearElements()
  {
    if( elements != null ) {
      elements.clear();
    }
  }
  
  @Override
  public WDObjet getElementByName(String _strNomElement, boolean _bRecursif)
  {
    // The name is parsed as an index and looked up like getElementByIndice.
    return getElementByIndice(ResourceNames.parseIndex(_strNomElement));
  }

  @Override
  public void move(int _nIndex1, int _nIndex2)
  {
    try {
      ListUtils.move(elements,ResourceNames.toIndex(_nIndex1),ResourceNames.toIndex(_nIndex2));
    }
    catch(InvalidIndexException e) {
      fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[0], "", String.valueOf(getNbElementTotal()), String.valueOf(e.getIndex())));
    }		
  }

  @Override
  public long getNbElementTotal(){
    return elements != null ? elements.size() : 0;
  }

  public final Iterator<E> iterator()
  {
    // Returns null, not an empty iterator, when no list exists.
    return elements != null ? elements.iterator() : null;
  }

  /**
   * Cette méthode permet de construire un nouvel objet de parcours sur la collection<br>
   *
   * @return un objet de parcours sur la collection
   */
  @Override
  public IWDParcours createParcours(WDObjet _IndiceInitial,WDObjet _IndiceFinal,WDObjet _PasParcours, WDObjet _Condition, boolean _Inverse, boolean _Circulaire) {
    // The collection is passed twice: once as the owner used for the element type check, once as
    // the collection being traversed.
    return new ElementTraversal(this, this, _IndiceInitial,_IndiceFinal,_PasParcours, _Inverse, _Circulaire);
  }

  /**
   * La fonction brasser melange les elements de la collection de manière aléatoire.
   */
  @Override
  public void shuffle() {
    // Uses the shared RandomUtils source.
    Collections.shuffle(elements,RandomUtils.random);
  }

  @Override
  public void applyUnsupported(int _iTypeIndice, Procedure _procedure) {
    fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(fr.pcsoft.wdjava.core.localization.Messages.getMessage(messages[1], getNomType()));
  }

  @Override
  public void razVariable() {}
  
  // Décodage des chaînes de la classe
  private static char[] toCharBuffer(String str) {
    final char[] chars = str.toCharArray();
    if(chars.length<2){
      chars[0]^=29;
    }
    return chars;
  }

  private static String decodeChars(final char[] values) {
    for(int i=0,j=values.length;i<j;i++) {
      // Each character is XORed with a key that cycles through five values by position, and the
      // result is interned.
      values[i]^=(i%5==0 ? 107 : (i%5==1 ? 36 : (i%5==2 ? 36 : (i%5==3 ? 15 :29))));
    }
    return new String(values).intern();
  }
}
