/*
 * Contract between a pager and its page supplier: lookup by position, window shifting, page
 * editing, clearing, error reporting and final release.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

public interface PageSource
{
  PageItem getPage( int position );
  void advance();
  void setPage( int position, PageItem page );

  void releasePage(PageItem page);

  void insertPage( PageItem page, int position );
  void clearPages();

  void reportError();
  void restorePages();

  boolean isRemovable(int pos);
  PageItem getCurrentPage();

  int getPageCount();

  void release();
}
