/*
 * Holds a lazily created list of ContentProviderOperation objects that subclasses fill through
 * prepareOperations and that CursorCollection appends to. Reset, release and clearOperations all
 * drop the list, so the next getOperations call starts a new empty one.
 */
package fr.pcsoft.wdjava.core.poo.cursor;

import android.content.ContentProviderOperation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.PooObject;

import java.util.ArrayList;

public abstract class OperationBatch extends PooObject
{
  private  ArrayList<ContentProviderOperation> operations = null;

  public OperationBatch()
  {
  }

  @Override
  public void razVariable()
  {
    clearOperations();
  }

  @Override
  public void release()
  {
    if( operations != null ) {
      operations.clear();
      operations =null;
    }
  }

  protected final void clearOperations() {
    if( operations != null ) {
      operations.clear();
      operations =null;
    }
  }

  protected abstract void prepareOperations();

  @Override
  public WDObjet getClone() {
    OperationBatch obj = (OperationBatch)super.getClone();
    if( operations != null ) {
      // The clone gets its own list holding the same operation references, so adding to one batch
      // does not change the other.
      obj.operations = new ArrayList<ContentProviderOperation>(operations);
    }
    return obj;
  }

  public ArrayList<ContentProviderOperation> getOperations() {
    // Created on demand, so callers always receive a non-null list.
    if( operations == null ) {
      operations = new ArrayList<>();
    }
    return operations;
  }
}
