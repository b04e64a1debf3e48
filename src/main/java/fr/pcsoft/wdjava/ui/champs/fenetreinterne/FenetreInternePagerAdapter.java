/*
 * Adapts a page navigator to a ViewPager by holding a sliding window of up to three pages:
 * previous, current and next. instantiateItem asks the navigator for a neighbour page according to
 * where the position sits relative to the pager's current item. destroyItem frees the page's
 * window or removes its placeholder view, then registers the page with the navigator. advance and
 * restorePages shift the three references, release registers all held pages and closes the
 * navigator, and the item count is the navigator's record count. The PageSource operations that
 * edit single pages only show an error message.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.thread.ThreadUtils;

final class FenetreInternePagerAdapter extends PagerAdapter implements PageSource
{
  /**
   * Message shown by every unsupported operation; it is computed once, when the class loads.
   */
  private static final String MESSAGE_ID = decrypt(prepareBytes("") );
  final WDChampFenetreInterne fichier;
  /**
   * release closes the navigator and sets this to null, while the other methods dereference it
   * without a check.
   */
  private FenetreInterneNavigator pageLoader = new FenetreInterneNavigator(this);
  /**
   * Only these three references are recognised by getPage and getItemPosition.
   */
  FenetreInternePage pagePrecedente = null;
  FenetreInternePage pageCourante = null;
  FenetreInternePage pageSuivante = null;

  /**
   * Lets instantiateItem reuse pageCourante for position 0 the first time only, instead of asking
   * the navigator.
   */
  boolean firstPageShown = false;
  final java.util.List<Integer> registeredRecords = new java.util.ArrayList<Integer>();

  @Override
  public void reportError()
  {
    WDErreurManager.afficherErreur(Messages.formatLegacyMessage( MESSAGE_ID, new String[0] ));
  }

  @Override
  public void release()
  {
    // Each held page is passed to registerRecord before reset clears its name, parameters and
    // window.
    if(pagePrecedente!=null)
    {
      pageLoader.registerRecord(pagePrecedente);
      pagePrecedente.reset();
      pagePrecedente = null;
    }

    if(pageCourante!=null)
    {
      pageLoader.registerRecord(pageCourante);
      pageCourante.reset();
      pageCourante = null;
    }

    if(pageSuivante!=null)
    {
      pageLoader.registerRecord(pageSuivante);
      pageSuivante.reset();
      pageSuivante = null;
    }

    // The navigator is closed last, after the pages were registered with it.
    if(pageLoader!=null)
    {
      pageLoader.close();
      pageLoader = null;
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    if(object instanceof PageItem)
    {
      PageItem holder = (PageItem)object;
      WDFenetreInterne fenetre = holder.getFenetre();
      // A page with a window releases that window; a page without one was shown through a
      // placeholder view tagged with it, which is removed from the pager.
      if(fenetre!=null )
      {
        fenetre.liberer();
        holder.setFenetre(null);
      }
      else
      {
        View vue = ((ViewGroup)fichier.viewPager).findViewWithTag(holder);
        if(vue!=null)
        {
          ((ViewGroup)fichier.viewPager).removeView(vue);
          vue.setTag(null);
        }
      }

      if(holder!=null )
      {
        // On libère les valeurs associées à cette vue
        pageLoader.registerRecord((FenetreInternePage)holder);
        holder.reset();
      }

    }
  }

  /**
   * Décale les pages d'un cran vers l'avant : la page suivante devient la page courante.
   */
  @Override
  public void advance()
  {
    // Does nothing when no next page is loaded. Otherwise (P, C, N) becomes (C, N, null).
    if( pageSuivante!=null)
    {
      pagePrecedente = pageCourante;
      pageCourante = pageSuivante;
      pageSuivante = null;
    }
  }

  @Override
  public void restorePages()
  {
    // Undoes one advance: previous becomes current and current becomes next, both read through the
    // owner's pageSource, and previous is left empty.
    if( pagePrecedente!=null)
    {
      pageSuivante = ((FenetreInternePagerAdapter)fichier.pageSource).pageCourante;
      pageCourante = ((FenetreInternePagerAdapter)fichier.pageSource).pagePrecedente;
      pagePrecedente = null;
    }
  }

  @Override
  public boolean isRemovable(int pos)
  {
    WDErreurManager.afficherErreur(Messages.formatLegacyMessage(MESSAGE_ID, new String[0]));
    return false;
  }

  private FenetreInternePagerAdapter( WDChampFenetreInterne _fichier )
  {
    super();
    fichier = _fichier;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    FenetreInternePage page = null;
    // Positions outside 0..getCount()-1, or a pager whose current item is negative, yield null.
    if( position>=0 && position<getCount())
    {
      int currentIndex = fichier.viewPager.getCurrentItem();
      if( currentIndex>=0)
      {
        if( position==currentIndex && position==0 && !firstPageShown)
        {
          page = pageCourante;
          firstPageShown = true;
        }
        else
        {
          // Neighbours of the current item come from the navigator's previous or next window. Any
          // other position makes the navigator move there, and pageCourante is then taken.
          if( position==(currentIndex-1))
          {
            page = pageLoader.previousWindow();
          }
          else if( position==(currentIndex+1))
          {
            page = pageLoader.nextWindow();
          }
          else
          {
            pageLoader.moveTo(position);
            page = pageCourante;
          }

          // When no page can be supplied, a runnable is posted to reset the position later, and
          // the pager receives null.
          if( page==null)
          {
            ThreadUtils.post( new ResetPositionRunnable(this));
            return null;
          }
        }

        if( page!=null)
        {
          // A page without a window gets an empty LinearLayout as placeholder. The container's
          // last child, whichever it is, is then tagged with the page so that isViewFromObject can
          // match it.
          if(page.getFenetre()==null)
          {
            container.addView(new LinearLayout(ActivityTracker.getContext()));
          }

          container.getChildAt(container.getChildCount() - 1 ).setTag(page);
          // The page-shown callback runs only for the pager's current item, or when the pager has
          // no current item yet.
          if(fichier.viewPager.getCurrentItem()<0 || fichier.viewPager.getCurrentItem()==position)
          {
            fichier.onPageAffichee(page,false);
          }
        }

      }
    }
    return page;
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1)
  {
    // Matches by identity against the tag set in instantiateItem.
    if(arg1 instanceof FenetreInternePage)
    {
      return (arg0.getTag()==arg1);
    }
    return false;
  }

  @Override
  public int getItemPosition(Object object)
  {
    if(object instanceof PageItem)
    {
      // Pages still in the window keep their position; any other object is reported as gone, so
      // the pager destroys it.
      if( object== pagePrecedente || object== pageCourante || object== pageSuivante )
      {
        return POSITION_UNCHANGED;
      }
    }
    return POSITION_NONE;
  }

  final void refresh()
  {
    // The navigator is rebuilt before notifying, so getCount and getItemPosition see the new
    // state.
    pageLoader.rebuild();
    notifyDataSetChanged();
  }

  // ------------------------------------------------------------------------------------\\
  // ---------------------------- Implémentation de PageSource -------------------------\\
  // ------------------------------------------------------------------------------------\\
  public final FenetreInterneNavigator getPageLoader()
  {
    return pageLoader;
  }
  @Override
  public PageItem getPage(int position)
  {
    // With current item 4, positions 3, 4 and 5 return previous, current and next, and position 6
    // returns null.
    int indexCourant = fichier.viewPager.getCurrentItem();
    if( position==indexCourant)
    {
      return pageCourante;
    }

    if( position==indexCourant-1)
    {
      return pagePrecedente;
    }

    if( position==indexCourant+1)
    {
      return pageSuivante;
    }

    return null;
  }

  @Override
  public PageItem getCurrentPage()
  {
    return pageCourante;
  }

  @Override
  public int getPageCount()
  {
    // Zero when the navigator is not valid, so the pager shows no items.
    return pageLoader.isValid()?pageLoader.getRecordCount():0;
  }

  @Override
  public void insertPage( PageItem page, int position )
  {
    WDErreurManager.afficherErreur(Messages.formatLegacyMessage( MESSAGE_ID, new String[0] ));
  }

  @Override
  public void clearPages()
  {
    // Unlike release, this drops the window without registering the pages with the navigator. The
    // notification then makes getItemPosition return POSITION_NONE for each object the pager held.
    pageSuivante = null;
    pagePrecedente = null;
    pageCourante = null;
    notifyDataSetChanged();
  }

  @Override
  public void setPage( int position, PageItem page )
  {
    WDErreurManager.afficherErreur(Messages.formatLegacyMessage( MESSAGE_ID, new String[0] ));
  }

  @Override
  public int getCount()
  {
    return getPageCount();
  }

  final void openPage(String boName, String pageName, boolean toBack)
  {
    pageLoader.open(boName, pageName, toBack);
  }

  @Override
  public void releasePage(PageItem page)
  {
    WDErreurManager.afficherErreur(Messages.formatLegacyMessage( MESSAGE_ID, new String[0] ));
  }

  private static char[] prepareBytes( String input )
  {
    // Only a one-character input has its character XORed; empty or longer input passes through
    // unchanged.
    char[] result = input.toCharArray();
    if(result.length==1)
    {
      result[0] ^= 106;
    }
    return result;
  }

  private static String decrypt( char[] input )
  {
    char key = 0;
    int nMax = input.length;
    // Each character is XORed with a key chosen by its index modulo 5, and the result is interned.
    for (int n = 0;nMax>n;++n )
    {
      switch( n%5 )
      {
        case 0:
          key = 64;
        break;
        case 1:
          key = 95;
        break;
        case 2:
          key = 101;
        break;
        case 3:
          key = 78;
        break;
        default:
          key = 106;
      }
      input[n] = (char)( key ^ input[n]);
    }
    return new String( input ).intern();
  }

}
