/*
 * Binds a repeated-zone control to an in-memory collection that is found by name. initialize
 * resolves the name through linkSource. When that yields a collection, it prepares the control's
 * bindings, reads the element total and appends one binding row per element. refreshControl and
 * liaisonVersControle rebuild those rows from scratch, and getValue resolves bound expressions
 * against the element at the shared index field. Because fillItems reads the cached total,
 * updateTotal must run before it. Editing, moving, deleting, sorting and filtering requests are
 * refused or do nothing.
 */
package fr.pcsoft.wdjava.ui.collection.binding;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.SourceType;
import fr.pcsoft.wdjava.core.binding.ExpressionPart;
import fr.pcsoft.wdjava.core.binding.BindingExpression;
import fr.pcsoft.wdjava.core.binding.MemberExpression;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.collection.BindingSource;

public class CollectionBinder implements BindingSource<IWDCollection>
{
	private WDZoneRepetee control  = null;
	private String     key      = null;
	private IWDCollection collection = null;
	/**
	 * Element position used by getValue; fillItems leaves it equal to the number of rows it added,
	 * and resetIndex sets it back to 0.
	 */
	private int        index  = 0;
	/**
	 * Element count cached by updateTotal; fillItems adds exactly this many rows, so a stale value
	 * gives the wrong row count.
	 */
	private long       total  = 0;
	/**
	 * Only setFlag and isFlagSet touch this value; nothing else here reads it.
	 */
	private boolean    pManualClearBecauseDragDrop   = false;

		
	
	public CollectionBinder( WDZoneRepetee control , String key )
	{
		this.control = control;
		this.key = key;
	}

	@Override
	public void moveItem(int indexSource , int indexCible, boolean voiciIndex)
	{
	}

	@Override
	public void exchangeItems(int indexSource, int indexCible)
	{
	}

	@Override
	public boolean canEditItem(int index)
	{
		return false;
	}

	@Override
	public boolean canMoveItem(int indexSource, int indexDestination)
	{
		return false;
	}

	@Override
	public void removeItem(int indexSource, boolean isSameControl, boolean selectChange)
	{
	}

	@Override
	public boolean isFiltered()
	{
		return false;
	}

	@Override
	public void deleteItem(int indexSource, boolean selectChange)
	{
	}

	@Override
	public void setActive( boolean active )
	{
	}

	@Override
	public SourceType getSourceType()
	{
		return SourceType.MEMORY;
	}

	@Override
	public void initialize() throws WDException
	{		
		// If the key does not resolve to a collection, collection stays null and the control is
		// left untouched.
		linkSource(key);
		if( collection != null )
		{
		  control.initLiaisonsBinding();			
		  updateTotal();
		  fillItems();
		}
	}

	@Override
	public void refreshControl(String mode) 
	{
		// mode must not be null; when it matches strings[1] regardless of case, the control's
		// treatment 14 runs before the rows are rebuilt.
		if( mode.equalsIgnoreCase( strings[1] ) )
		{
			control.executerTraitement( 14 );				
		}
		liaisonVersControle( 0 );		
	}

	@Override
	public WDObjet getValue(BindingExpression wk)
	{
		// Any expression that is not a member path, or whose path never reaches the bound
		// collection, yields NO_VALUE.
		WDObjet result = BindingExpression.NO_VALUE;
		if( wk instanceof MemberExpression )
		{
			MemberExpression w = (MemberExpression)wk;
			// nbr counts the steps from the path's first object to the collection: it stays 0 if
			// the first object is the collection and is 1 if one call to next reaches it. evaluate
			// then continues from that step using the element at index.
			int nbr = 0;
			ExpressionPart iw = w.getPart(0);
			if( iw != null )
			{
				// walk the path until the bound collection is reached
				WDObjet wo = iw.first();
				while( wo != null )
				{
					if( wo == collection )
						break;
					wo = iw.next(wo,nbr);
					nbr++;
				}
				if( wo == collection )
				{
					wo = collection.getElementByIndice( index );
					if( wo != null )
						result = iw.evaluate( wo , nbr ); 
				}
			}
		}
		return result;		
	}

	@Override
	public Object getItem(int index)
	{	 
		int nbItem = control.getModelItemCount();
		if( index >= 0 && index < nbItem )
			return control.getItemAt( index );
		// An out-of-range index on an empty control raises one message pair; on a non-empty
		// control the message also reports the item count. Indices are shown through
		// ResourceNames.toDisplayIndex.
		if( control.getModelItemCount() == 0 )
			WDErreurManager.raise(Messages.formatLegacyMessage(strings[3]) + '\n' + Messages.formatLegacyMessage(strings[5], control.getName(), String.valueOf(ResourceNames.toDisplayIndex(index))));
		WDErreurManager.raise(Messages.formatLegacyMessage(strings[4], control.getName()) + '\n' + Messages.formatLegacyMessage(strings[2], String.valueOf(ResourceNames.toDisplayIndex(index)), control.getName(), "", String.valueOf(nbItem)));
		// Only reached if raise returns without throwing.
		return null;
	}

	@Override
	public boolean acceptsItem(WDObjet wo)
	{
		return false;
	}

	@Override
	public String getSourceName()
	{
		return key;
	}


	@Override
	public boolean isBound()
	{
		return collection != null;
	}

	@Override
	public void resetIndex()
	{
		index = 0;
	}
	
	@Override
	public void release()
	{
		// control is set only by the constructor, so once it is cleared, methods that use it, such
		// as fillItems or getItem, must not be called again.
		collection = null;
		control = null;
		key = null;
	}

	@Override
	public int getItemCount()
	{
		return getElementCount();
	}

	
	@Override
	public IWDCollection getSource()
	{
		return collection;
	}

	@Override
	public void updateTotal()
	{
		if( collection != null )
		{
			total = collection.getNbElementTotal();
		}
	}

	@Override
	public void linkSource(String key)
	{
		// Rebinding first drops the previous collection and resets index, so a key that fails to
		// resolve leaves the binder unbound.
		if( collection != null )
		{
			resetIndex();
			collection = null;
		}
		if( !StringFormat.isEmpty( key ) )
		{
			// The parameter shadows the field, so the trimmed key is never stored and
			// getSourceName still returns the constructor's key.
			key = key.trim();
			if( key.startsWith( "" ) )
			{
				key = key.substring(1);
			}
			// A null lookup result leaves the binder unbound without an error; a value that is not
			// a collection raises an error naming the key and the control.
			WDObjet wo = WDIndirection.get2( key , 5 );
			if( wo != null )
			{
				collection = wo.checkType( IWDCollection.class );
				if( collection == null )
					WDErreurManager.raise(Messages.formatLegacyMessage(strings[0], key, control.getName()));
			}
		}
	}
	
	@Override
	public int getElementCount()
	{
		// Reads the collection's live total rather than the cached one and truncates the long to
		// int; getItemCount returns the same value.
		return collection != null ? (int)collection.getNbElementTotal() : 0;
	}


	@Override
	public boolean isLoaded()
	{
		return true;
	}

	@Override
	public boolean isSortable()
	{
		return false;
	}

	@Override
	public boolean canDeleteItem(int index)
	{
		return false;
	}

	@Override
	public void resetSelection()
	{		
	}

	@Override
	public void liaisonVersControle(int albumPosition)
	{
		// albumPosition is not used; all rows are removed before re-adding so the row count
		// matches the fresh total instead of growing.
		control.removeAllBindingItem();
		updateTotal();		
		fillItems();
	}

	@Override
	public void fillItems()
	{
		if( collection != null )
		{
			// New rows are numbered from the control's current item count; with 2 existing items
			// and a total of 3, rows 2, 3 and 4 are added.
			int indexComposant = control.getModelItemCount();			
			index = 0;
			for( long i = 0 ; i < total ; i++ )
			{
				control.addBindingItem( indexComposant++ );
				index++;
			}
		}
	}
	
	@Override
	public void refreshItems()
	{
	}

	public final void setFlag(boolean ParamBoolean)
	{
		pManualClearBecauseDragDrop = ParamBoolean;
	}

	@Override
	public boolean isFlagSet()
	{
		return pManualClearBecauseDragDrop;
	}

	/**
	 * Message keys and a mode name used by refreshControl, getItem and linkSource, built once at
	 * class load by toChars followed by decode.
	 */
	private static final String[] strings = new String[] { decode( toChars( "" ) ) , decode( toChars( "" ) ) , decode( toChars( "" ) ) , decode( toChars( "" ) ) , decode( toChars( "" ) ) , decode( toChars( "" ) ) };

	private static char[] toChars(String key)
	{
		// Only a one-character input is altered, by XOR with 0x77; longer inputs pass through
		// unchanged.
		char[] cle = key.toCharArray();
		if( cle.length == 1 )
			cle[0] ^= 0x77;
		return cle;
	}

	private static String decode( char[] c )
	{
		// Each character is XORed in place with a key chosen by its position modulo 5, and the
		// resulting string is interned.
		int length = c.length;
		for( int i = 0 ; length > i ; i++ )
		{
			char ch = c[i];
			int position = i % 5;
			c[i] = (char)( ch ^ ( position != 0 ? position != 1 ? position != 2 ? position != 3 ? 119 : 95 : 121 : 81 : 109 ) );
		}
		return new String( c ).intern();
	}

}
