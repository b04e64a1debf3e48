/*
 * Keeps one BitmapCanvas per item index in a window from firstIndex to lastIndex, with cell i
 * belonging to index firstIndex + i. setRange slides or replaces the window; canvases that leave
 * it are reset and parked as soft references, so the collector may free them, and obtainCanvas
 * reuses them before creating new ones. insertAt and removeAt keep the mapping aligned when list
 * items are added or deleted. release and destroy turn pooling off, after which canvases leaving
 * the window are recycled at once.
 */
package fr.pcsoft.wdjava.ui.imagecache;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;

public class ViewportCache
{
  /**
   * Both bounds at -1 mean no window; clearAll returns to this state.
   */
  private int firstIndex = -1;
  private int lastIndex = -1;
  private ArrayList<BitmapCanvas> cells = new ArrayList(8);
  /**
   * A null pool means pooling is off; soft references let pooled bitmaps be reclaimed under memory
   * pressure.
   */
  private LinkedList<SoftReference<BitmapCanvas>> recycledPool;
  /**
   * Set by BitmapCanvas.resize and cleared by drawView, so it names the canvas in the middle of a
   * paint.
   */
  BitmapCanvas currentCanvas;

  public ViewportCache()
  {
    currentCanvas = null;
    recycledPool = new LinkedList();
  }

  /**
   * Polls until it finds a reference whose canvas was not collected, discarding cleared ones on
   * the way. A pooled canvas keeps its bitmap, so a resize to the same size only wipes it.
   */
  private BitmapCanvas obtainCanvas()
  {
    if ((recycledPool != null) && (!(recycledPool.isEmpty())))
    {
      SoftReference ref = recycledPool.poll();
      while (ref != null)
      {
        BitmapCanvas poolCanvas = (BitmapCanvas)ref.get();
        if (poolCanvas != null) {
          return poolCanvas;
        }
        ref = recycledPool.poll();
      }
    }
    return new BitmapCanvas(this);
  }

  public final boolean isActive()
  {
    return recycledPool != null;
  }

  public final void resetAll()
  {
    if ((cells != null) && (!(cells.isEmpty()))) {
      for (BitmapCanvas canvas : cells) {
        if (canvas != null) {
          canvas.reset();
        }
      }
    }
  }

  /**
   * Pooled canvases are reset but keep their bitmap; without a pool the bitmap is freed at once.
   */
  private final void recycleCanvas(BitmapCanvas canvas)
  {
    if (recycledPool != null)
    {
      canvas.reset();
      recycledPool.add(new SoftReference(canvas));
    } else {
      canvas.recycle();
    }
  }

  public final void release()
  {
    clearAll();
    cells = null;
    recycledPool = null;
  }

  /**
   * Example: with firstIndex 10 and five cells, index 12 gives cell 2 and index 15 gives null.
   */
  public final BitmapCanvas getCanvas(int index)
  {
    int localIndex = index - firstIndex;
    if ((localIndex >= 0) && (localIndex < cells.size())) {
      return (BitmapCanvas)cells.get(localIndex);
    }
    return null;
  }

  /**
   * With no overlap, canvases are reused in place: surplus ones at the front are recycled, the
   * rest reset, missing ones obtained, and then the pool is emptied. Otherwise the window slides,
   * pooling canvases that fall off either end and adding canvases where it grows. An empty window
   * at -1..-1 and setRange(0, 4) take the first path, since 0 > -1, and obtain five canvases.
   */
  public final void setRange(int newFirst, int newLast)
  {
    if ((newLast < firstIndex) || (newFirst > lastIndex))
    {
      // Math.max keeps at least one cell even when newLast is below newFirst.
      int newSize = Math.max(0, newLast - newFirst) + 1;
      while (cells.size() > newSize)
      {
        BitmapCanvas canvas = (BitmapCanvas)cells.remove(0);
        if (canvas != null) {
          canvas.recycle();
        }
      }
      for (BitmapCanvas canvas : cells) {
        if (canvas != null) {
          canvas.reset();
        }
      }
      while (cells.size() < newSize) {
        cells.add(obtainCanvas());
      }
      if (recycledPool != null)
      {
        for (SoftReference pooledRef : recycledPool)
        {
          BitmapCanvas pooledCanvas = (pooledRef != null) ? (BitmapCanvas)pooledRef.get() : null;
          if (pooledCanvas != null) {
            pooledCanvas.recycle();
          }
        }
        recycledPool.clear();
      }
    }
    else
    {
      // Example: moving from 10..14 to 12..16 pools two canvases from the front, and because 14 <
      // 16 two are appended, leaving five cells.
      if (firstIndex < newFirst)
      {
        int removeCount = Math.min(newFirst - firstIndex, cells.size());
        for (int i = 0; i < removeCount; ++i)
        {
          BitmapCanvas oldCanvas = (BitmapCanvas)cells.remove(0);
          if (oldCanvas != null) {
            recycleCanvas(oldCanvas);
          }
        }
      } else if (firstIndex > newFirst)
      {
        int addCount = firstIndex - newFirst;
        for (int i = 0; i < addCount; ++i) {
          cells.add(0, obtainCanvas());
        }
      }
      if (lastIndex > newLast)
      {
        // Tracks size so that each remove takes the current last cell.
        int size = cells.size();
        int removeCount = Math.min(lastIndex - newLast, size);
        for (int i = 0; i < removeCount; ++i)
        {
          BitmapCanvas oldCanvas = (BitmapCanvas)cells.remove(size - 1);
          if (oldCanvas != null) {
            recycleCanvas(oldCanvas);
          }
          --size;
        }
      } else if (lastIndex < newLast)
      {
        int addCount = newLast - lastIndex;
        for (int i = 0; i < addCount; ++i) {
          cells.add(obtainCanvas());
        }
      }
    }
    // The bounds change only now because the branches above compare against the old ones.
    firstIndex = newFirst;
    lastIndex = newLast;
  }

  /**
   * Frees every bitmap rather than resetting, and also empties the pool.
   */
  public final void clearAll()
  {
    firstIndex = -1;
    lastIndex = -1;
    if (cells != null)
    {
      for (BitmapCanvas canvas : cells) {
        if (canvas != null) {
          canvas.recycle();
        }
      }
      cells.clear();
    }
    clearPool();
  }

  /**
   * Deleting before the window shifts both bounds down without touching canvases, and deleting
   * inside it pools that cell and shrinks the window at the end. Example: with window 10..14,
   * removeAt(5) gives 9..13, and removeAt(12) removes cell 2 and gives 10..13.
   */
  public final void removeAt(int index)
  {
    if (index > lastIndex) {
      return;
    }
    if (index < firstIndex)
    {
      --firstIndex;
      --lastIndex;
    }
    else if (cells != null)
    {
      int localIndex = index - firstIndex;
      if ((localIndex >= 0) && (localIndex < cells.size()))
      {
        BitmapCanvas removedCanvas = (BitmapCanvas)cells.remove(localIndex);
        if (removedCanvas != null) {
          recycleCanvas(removedCanvas);
        }
        --lastIndex;
      }
    }
  }

  public final void clearPool()
  {
    if (recycledPool != null)
    {
      for (SoftReference pooledRef : recycledPool)
      {
        BitmapCanvas pooledCanvas = (pooledRef != null) ? (BitmapCanvas)pooledRef.get() : null;
        if (pooledCanvas != null) {
          pooledCanvas.recycle();
        }
      }
      recycledPool.clear();
    }
  }

  /**
   * Example: with window 10..14, range 8..11 is clamped to cells 0 and 1; a range outside the
   * window leaves the loop empty.
   */
  public final void resetRange(int rangeFirst, int rangeLast)
  {
    if ((cells == null) || (cells.isEmpty())) {
      return;
    }
    int localFirst = Math.max(0, rangeFirst - firstIndex);
    int localLast = Math.min(cells.size() - 1, rangeLast - firstIndex);
    for (int i = localFirst; i <= localLast; ++i)
    {
      BitmapCanvas canvas = (BitmapCanvas)cells.get(i);
      if (canvas != null) {
        canvas.reset();
      }
    }
  }

  /**
   * Inserting at or before firstIndex shifts both bounds up. Inserting inside the window moves the
   * last canvas to the insertion point and resets it, so the bounds stay while later items shift
   * along. Example: with window 10..14, insertAt(12) moves cell 4 to cell 2.
   */
  public final void insertAt(int index)
  {
    if (index > lastIndex) {
      return;
    }
    if (index <= firstIndex)
    {
      ++firstIndex;
      ++lastIndex;
    }
    else if (cells != null)
    {
      int localIndex = index - firstIndex;
      int cellCount = cells.size();
      if ((localIndex >= 0) && (localIndex < cellCount))
      {
        BitmapCanvas tailCanvas = (BitmapCanvas)cells.remove(cellCount - 1);
        if (tailCanvas != null)
        {
          tailCanvas.reset();
          cells.add(localIndex, tailCanvas);
        }
      }
    }
  }

  public final BitmapCanvas getCurrent()
  {
    return currentCanvas;
  }

  public final void refreshAt(int index)
  {
    if ((index < firstIndex) || (index > lastIndex)) {
      return;
    }
    BitmapCanvas canvas = getCanvas(index);
    if (canvas != null) {
      canvas.reset();
    }
  }

  /**
   * Reverse of getCanvas; -1 once the canvas is no longer in the window.
   */
  public final int indexOf(BitmapCanvas canvas)
  {
    int localIndex = cells.indexOf(canvas);
    if (localIndex >= 0) {
      return localIndex + firstIndex;
    }
    return -1;
  }

  public final boolean hasCurrent()
  {
    return currentCanvas != null;
  }

  /**
   * Unlike release, keeps the cells and window; only pooling stops, so later removals recycle
   * canvases directly.
   */
  public final void destroy()
  {
    clearPool();
    recycledPool = null;
  }
}
