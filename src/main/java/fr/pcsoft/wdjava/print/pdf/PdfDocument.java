/*
 * Writes a PDF file incrementally. Each object goes straight to the ContentStream when added, and
 * its starting byte offset is appended to offsets, whose size gives the object's number. A page's
 * content is written only when the next page is added, and the last page's content when
 * close(true) runs writeDocument. writeDocument then writes the resources, info, page objects,
 * cross-reference table and closing dictionary. After close, the closed bit in flags makes every
 * later write throw; instances come only from create or open.
 */
package fr.pcsoft.wdjava.print.pdf;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.IntList;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.print.PaperFormat;
import fr.pcsoft.wdjava.print.pdf.PrintException;
import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

public class PdfDocument
{
  /**
   * Fixed text looked up by index by the error paths and the writers below.
   */
  private static final String[] strings = {decodeChars(""), decodeChars(""), decodeChars(""), 
    decodeChars(""), decodeChars(""), decodeChars(""), decodeChars(""), decodeChars(""), decodeChars(""), decodeChars(""), decodeChars(""), 
    decodeChars(""), decodeChars(""), decodeChars(""), decodeChars("") };
  
  /**
   * Bit in flags set by close; checkOpen and release test the same bit as the literal 0x1.
   */
  private static final int CLOSED_FLAG = 1;
  /**
   * Applied to all four sides by the constructor; converted once at class load.
   */
  private static final double defaultMargin = PrintUnits.toPoints(1.69D);
  private PageList pages = null;
  private PageContent currentPage = null;
  private double leftMargin;
  private double topMargin;
  private double rightMargin;
  private double bottomMargin;
  private double width;
  private double height;
  private int flags = 0;
  private ContentStream writer = null;
  private ObjectList objects = null;
  /**
   * Index i holds the byte offset of object number i + 1, so size() is also the last object number
   * used.
   */
  private IntList offsets = new IntList(10);
  /**
   * Created lazily by getViewer and kept on the current page by setCurrentPage.
   */
  private PdfPainter viewer = null;
  private String filePath = null;
  
  /**
   * Private: instances come from create, which supplies a file stream.
   */
  private PdfDocument(OutputStream stream)
    throws PrintException
  {
    try
    {
      setPageSize(PaperFormat.A4);
      
      double margin = defaultMargin;
      rightMargin = margin;
      leftMargin = margin;
      bottomMargin = margin;
      topMargin = margin;
      
      objects = new ObjectList();
      pages = new PageList();
      writer = new ContentStream(stream);
      // Written before any object, so every recorded offset includes this line.
      writer.writeLine(strings[2]);
      // Every document starts with one page, because writeDocument reads pages.getLast() and needs
      // one to exist.
      addPage();
    }
    catch (IOException e)
    {
      // I/O failures become a PrintException that carries the I/O message as its detail.
      throw new PrintException(Messages.formatLegacyMessage(strings[1], new String[0]), e.getMessage());
    }
  }
  
  public final void setMargins(double left, double top, double right, double bottom)
  {
    leftMargin = left;
    topMargin = top;
    rightMargin = right;
    bottomMargin = bottom;
  }
  
  /**
   * Overwrites both dimensions from the format, so an earlier setLandscape swap is lost unless it
   * is repeated.
   */
  public final void setPageSize(PaperFormat format)
  {
    width = PrintUnits.toPoints(format.getWith());
    height = PrintUnits.toPoints(format.getHeight());
  }
  
  public final double getTopMargin()
  {
    return topMargin;
  }
  
  public final double getLeftMargin()
  {
    return leftMargin;
  }
  
  public final double getRightMargin()
  {
    return rightMargin;
  }
  
  public final double getBottomMargin()
  {
    return bottomMargin;
  }
  
  public final double getWidth()
  {
    return width;
  }
  
  public final double getHeight()
  {
    return height;
  }
  
  /**
   * Swaps only when the requested orientation differs. A 500 × 800 page with setLandscape(true)
   * becomes 800 × 500, and a second call does nothing. A square page counts as portrait.
   */
  public final void setLandscape(boolean landscape)
  {
    if (landscape != isLandscape())
    {
      double swap = height;
      height = width;
      width = swap;
    }
  }
  
  public final boolean isLandscape()
  {
    return width > height;
  }
  
  public final PageList getPages()
  {
    return pages;
  }
  
  private final void setCurrentPage(PageContent page)
  {
    // Skips the work when the page is unchanged; otherwise an existing viewer is moved to the new
    // page too.
    if (page != currentPage)
    {
      currentPage = page;
      if (viewer != null) {
        viewer.setPage(page);
      }
    }
  }
  
  public final PageContent getCurrentPage()
  {
    return currentPage;
  }
  
  /**
   * Each page's content is written once, just before its successor is registered. The new page
   * then becomes current.
   */
  public final PageContent addPage()
    throws PrintException
  {
    try
    {
      checkOpen();
      PageContent page = new PageContent(this);
      // Skipped for the first page, which has no predecessor.
      if (pages.getPageCount() > 0) {
        writeObject(pages.getLast().getContent());
      }
      pages.addPage(page);
      setCurrentPage(page);
      return page;
    }
    catch (IOException e)
    {
      throw new PrintException(Messages.formatLegacyMessage(strings[1], new String[0]), e.getMessage());
    }
  }
  
  public final ContentStream getWriter()
  {
    return writer;
  }
  
  /**
   * Drops every reference, so the instance is unusable afterwards. It closes the stream without
   * calling writeDocument, so an unfinished file keeps only what was already written.
   */
  public void release()
  {
    if (writer != null)
    {
      // The stream is only closed here if close() has not already done it.
      if ((flags & 0x1) == 0) {
        try
        {
          writer.close();
        }
        catch (IOException ignored) {}
      }
      writer.release();
    }
    if (pages != null)
    {
      pages.reset();
      pages = null;
    }
    if (objects != null)
    {
      objects.reset();
      objects = null;
    }
    offsets = null;
    if (viewer != null)
    {
      viewer.release();
      viewer = null;
    }
    currentPage = null;
  }
  
  /**
   * A font entry is written only the first time its name is seen: findNamed filters names already
   * present, and writing happens only when addNamedResource returns true.
   */
  public final void addFont(PrintFont font)
    throws PrintException
  {
    try
    {
      checkOpen();
      if ((objects == null) || (objects.findNamed(font.getName()) == null))
      {
        PdfEntry entry = new PdfEntry(font.getName(), font.getSource().getEncoding());
        if (objects.addNamedResource(entry)) {
          writeObject(entry);
        }
      }
    }
    catch (IOException e)
    {
      throw new PrintException(Messages.formatLegacyMessage(strings[1], new String[0]), e.getMessage());
    }
  }
  
  /**
   * Stream objects follow the same rule: one is written at once only if addResource accepts it.
   */
  public final void addObject(PdfStreamObject object)
    throws PrintException
  {
    try
    {
      checkOpen();
      if (objects.addResource(object)) {
        writeObject(object);
      }
    }
    catch (IOException e)
    {
      throw new PrintException(Messages.formatLegacyMessage(strings[1], new String[0]), e.getMessage());
    }
  }
  
  public final ObjectList getObjects()
  {
    return objects;
  }
  
  /**
   * The order fixes the object numbers: last page content, resource list, info, page list, each
   * page, then PdfPages. The trailer dictionary can then name info by its number and PdfPages as
   * the last object.
   */
  private final void writeDocument()
    throws IOException
  {
    checkOpen();
    
    writeObject(pages.getLast().getContent());
    writeObject(objects);
    
    PdfObject info = new PdfInfo(this);
    writeObject(info);
    writeObject(pages);
    
    Iterator<PageContent> iterator = pages.pageIterator();
    if (iterator != null) {
      while (iterator.hasNext()) {
        writeObject((PdfObject)iterator.next());
      }
    }
    writeObject(new PdfPages(this));
    
    // Captured before the table is written so the final offset line points to where the table
    // starts.
    int xrefOffset = writer.getByteCount();
    writeXref();
    
    writer.writeLine(strings[8]);
    writer.beginDict();
    // One more than the object count, because numbering starts at 1 and entry 0 is listed as well;
    // 12 objects give 13.
    writer.writeLines(strings[9], String.valueOf(offsets.size() + 1));
    // offsets.size() equals the number of the last object written, the PdfPages object.
    writer.writeLines(strings[5], String.valueOf(offsets.size()), strings[4]);
    writer.writeLines(strings[3], String.valueOf(info.getObjectNumber()), strings[4]);
    writer.endDict();
    writer.writeLine(strings[7]);
    writer.writeLine(String.valueOf(xrefOffset));
    writer.writeLine(strings[6]);
    writer.flush();
  }
  
  /**
   * One entry per recorded offset, in object-number order.
   */
  private final void writeXref()
    throws IOException
  {
    checkOpen();
    int count = offsets.size();
    
    writer.writeLine(strings[14]);
    writer.writeLines(strings[13], String.valueOf(count + 1));
    writer.writeLine(strings[11]);
    
    // Capacity estimated at 19 characters per entry.
    StringBuilder builder = new StringBuilder(count * 19);
    for (int index = 0; index < count; index++)
    {
      String offset = String.valueOf(offsets.get(index));
      // Offsets are left-padded with zeros to ten digits.
      for (int pad = 0; pad < 10 - offset.length(); pad++) {
        builder.append('0');
      }
      // For example, 1234 is appended as 0000001234, followed by the fixed entry suffix.
      builder.append(offset);
      builder.append(strings[12]);
    }
    // The whole table is built in memory and written in one call.
    writer.writeEncoded(builder.toString());
  }
  
  final void writeObject(PdfObject object)
    throws IOException
  {
    // The stream position is recorded before the object writes itself. The new list size is its
    // 1-based number: with 3 offsets recorded, the next object is number 4 at index 3.
    offsets.add(writer.getByteCount());
    object.writeObject(offsets.size(), this);
  }
  
  private final void checkOpen()
    throws IOException
  {
    // Throws IOException rather than PrintException; each public caller wraps it.
    if ((flags & 0x1) == 1) {
      throw new IOException(strings[10]);
    }
  }
  
  public static PdfDocument open(String path)
    throws PrintException
  {
    // Resolves the path through FileUtils.getFile, then behaves as create.
    return create(FileUtils.getFile(path));
  }
  
  public static PdfDocument create(File file)
    throws PrintException
  {
    try
    {
      // A missing file is created empty. FileOutputStream truncates an existing file, so its old
      // content is lost.
      if (!file.exists()) {
        file.createNewFile();
      }
      PdfDocument document = new PdfDocument(new FileOutputStream(file));
      // Recorded only after construction succeeds.
      document.filePath = file.getPath();
      return document;
    }
    catch (IOException e)
    {
      throw new PrintException(Messages.formatLegacyMessage(strings[0], new String[0]), e.getMessage());
    }
  }
  
  /**
   * close(false) closes the stream without writing the closing structures.
   */
  public final void close(boolean finalizeDocument)
    throws PrintException
  {
    try
    {
      if (finalizeDocument) {
        writeDocument();
      }
      if (writer != null) {
        writer.close();
      }
    }
    catch (IOException e)
    {
      throw new PrintException(Messages.formatLegacyMessage(strings[1], new String[0]), e.getMessage());
    }
    finally
    {
      // Set even when writing fails, so later writes throw and release will not close the stream
      // again.
      flags |= 0x1;
    }
  }
  
  public final PdfPainter getViewer()
  {
    // Built on whatever page is current at the first call; setCurrentPage keeps it in step
    // afterwards.
    if (viewer == null) {
      viewer = new PdfPainter(getCurrentPage());
    }
    return viewer;
  }
  
  public final PdfEntry findObject(String name)
  {
    // Returns null once release has dropped the object list.
    return objects != null ? objects.findNamed(name) : null;
  }
  
  public final String getFilePath()
  {
    return filePath;
  }
  
  // Reverses the XOR encoding of the string table with a five-character key.
  private static String decodeChars(String value)
  {
    char[] chars = toKeyChars(value);
    for (int i = 0; i < chars.length; i++)
    {
      int keyIndex = i % 5;
      chars[i] = (char)(chars[i] ^ 
        (keyIndex == 0 ? '.' : keyIndex == 1 ? 's' : keyIndex == 2 ? '\\' : keyIndex == 3 ? '<' : '\020'));
    }
    return new String(chars).intern();
  }
  
  private static char[] toKeyChars(String key)
  {
    char[] keyChars = key.toCharArray();
    if (keyChars.length < 2) {
      keyChars[0] = ((char)(keyChars[0] ^ '\020'));
    }
    return keyChars;
  }
}
