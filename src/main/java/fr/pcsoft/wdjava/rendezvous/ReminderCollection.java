/*
 * A cursor-backed collection of WDRappelRDV reminders that belong to one WDRendezVous, with
 * element type 111. queryCursor asks the content resolver for reminder rows matching the
 * appointment id, and createElement(Cursor) builds one element per row. copy clones the already
 * loaded elements into a collection for another appointment.
 */
package fr.pcsoft.wdjava.rendezvous;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;

import java.util.ArrayList;

public class ReminderCollection
  extends CursorCollection<WDRendezVous,WDRappelRDV>
{
  /**
   * The three projected columns and the selection clause, decoded at class load.
   */
  private static final String[] strings = new String[]
      { decodeChars(toCharBuffer("")),
        decodeChars(toCharBuffer("")),
        decodeChars(toCharBuffer("")),
        decodeChars(toCharBuffer("")) };

  
  @Override
  public int getTypeElement()
  {
    return 111;
  }

  @Override
  public WDObjet createElement()
  {
    return new WDRappelRDV();
  }

  public ReminderCollection(WDRendezVous pRendezVous)
  {
    super(pRendezVous);
  }
  
  public ReminderCollection copy(WDRendezVous pRendezVous)
  {
    ReminderCollection rendezVousRappel = new ReminderCollection(pRendezVous);
    // When nothing has been loaded, the new collection's elements stay as its constructor left
    // them; otherwise each element is cloned, not shared.
    if (elements != null)
    {
      rendezVousRappel.elements = new ArrayList<WDRappelRDV>(elements.size());
      for (WDRappelRDV element : elements)
      {
        rendezVousRappel.elements.add((WDRappelRDV)element.getClone());
      }
    }
    return rendezVousRappel;
  }

  @Override
  protected Cursor queryCursor(WDRendezVous pRendezVous)
  {
    long id = pRendezVous.getId();
    Cursor cursor = null;
    // No query is made for an id of 0 or below, and null is returned.
    if (id > 0)
    {
      ContentResolver contentResolver = Application.getInstance().getContentResolver();
      // The projection order is strings[0], strings[2], strings[1]. The only selection argument is
      // the id as text, and no sort order is given.
      cursor = contentResolver.query(CalendarContract.Reminders.CONTENT_URI,
       new String[] {
          strings[0],
          strings[2],
          strings[1]
       },
       strings[3],
       new String[] { String.valueOf(id)},null);
    }
    return cursor;
  }

  @Override
  public Class<WDRappelRDV> getElementClass()
  {
    return WDRappelRDV.class;
  }

  @Override
  protected WDRappelRDV createElement(Cursor pCursor)
  {
    return new WDRappelRDV(pCursor);
  }

  private static String decodeChars(char[] pPassword)
  {
    int i = 0,j = pPassword.length;
    for (;j>i;i++)
    {
      // Uses the same five-position XOR scheme as the other decoders, with its own key.
      pPassword[i] = (char) (pPassword[i] ^ ((i%5)==0?0x1d:(i%5)==1?0x7b:(i%5)==2?0x53:(i%5)==3?0x53:0x6a));
    }
    return new String(pPassword).intern();
  }

  private static char[] toCharBuffer(String pPassword){
    char[] xorPassword = pPassword.toCharArray();
    if (xorPassword.length<2){
      xorPassword[0] ^= 0x6a;
    }
    return xorPassword;
  }
}
