/*
 * Factory that the compat parcelable callbacks use to rebuild a SavedState from a parcel with the
 * given class loader, and to allocate SavedState arrays.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.os.Parcel;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

final class ParcelCreator implements ParcelableCompatCreatorCallbacks<SavedState>
{
  @Override
  public SavedState createFromParcel( Parcel in,ClassLoader _loader )
  {
    return new SavedState( in,_loader );
  }

  @Override
  public SavedState[] newArray( int size )
  {
    return new SavedState[size];
  }
}
