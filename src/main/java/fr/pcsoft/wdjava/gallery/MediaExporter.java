/*
 * Makes a file or an image visible in public external storage and asks MediaScanClient to scan the
 * result. From Marshmallow on, it first requests two permissions. It then requires the external
 * storage state to be 1. A path argument that MediaFileUtils already knows as media returns
 * without copying or scanning. Any other file is copied under a free name into the pictures or
 * movies directory, depending on its MIME prefix. An ImageSource is saved through its painter into
 * the pictures directory.
 */
package fr.pcsoft.wdjava.gallery;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.file.FileCopier;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.MediaFileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.dessin.ImageSource;
import fr.pcsoft.wdjava.ui.dessin.peintre.ImagePainter;

import java.io.File;
import java.io.IOException;

public class MediaExporter extends MediaPicker
{
  private final static String[] strings={decode(prepare("")),decode(prepare("")),decode(prepare("")),decode(prepare("")),decode(prepare("")),decode(prepare("")),decode(prepare("")),decode(prepare(""))};
  
  public final static void export(WDObjet param) throws MediaException, FileException
  {
	if(DirectoryUtils.isSdkAtLeast(AndroidVersion.MARSHMALLOW))
	{	  
	  try
      {	        	  
        Application.getInstance().requestPermissions(new String[] {strings[0],strings[4]});
      } catch (PermissionException error)
      {     
        // A refused permission becomes a FileException carrying code 101794 and the permission
        // error's message.
        throw new FileException(101794,error.getMessage());
      }
	}	
    if(DirectoryUtils.getExternalStorageState()!=1)
    {  	
      throw new MediaException(Messages.formatLegacyMessage(strings[2],new String[0]));
    }
    String dest=null;
    // checkType yields null when the argument is not an ImageSource, and the argument is then read
    // as a file path.
    ImageSource img=param.checkType(ImageSource.class);
    if(img == null)
    {
      File f = FileUtils.getFile(param.getString());
      if(!f.exists())
    	throw new MediaException(Messages.formatLegacyMessage(strings[1],f.getPath()));
      if(MediaFileUtils.isKnownMedia(f))
      {	
         return;  // rien a faire
      }
      else
      {
        String mime=MediaFileUtils.getMimeType(f);
        boolean isImage;
        // A MIME type starting with strings[5] goes to the pictures directory and one starting
        // with strings[7] to the movies directory; any other type is rejected with an error that
        // names the file's extension part.
        if(mime.startsWith(strings[5]))
        {
          isImage=true;
        }
        else if(mime.startsWith(strings[7]))
        {
          isImage=false;
        } 
        else                                              
        {
          throw new MediaException(Messages.formatLegacyMessage(strings[6],FileUtils.extractPathPart(f.getPath(),8)));	
        }        
        File dstDirectory=Environment.getExternalStoragePublicDirectory((isImage)?Environment.DIRECTORY_PICTURES:Environment.DIRECTORY_MOVIES);
        String root=FileUtils.extractPathPart(f.getPath(),4);
        String ext=FileUtils.extractPathPart(f.getPath(),8);
        // suffixe numerique tant que le nom est deja pris
        int i=1;
        // If root+ext is taken, root+"1"+ext is tried next, then root+"2"+ext, and so on until a
        // name is free.
        File dest2=new File(dstDirectory, root+ext);        
        while(dest2.exists())
        {
          dest2=new File(dstDirectory, root+""+i+ext);
          i++;
        }        
        dest=dest2.getAbsolutePath();
        try
        {          
          FileCopier.copy(f, dest2,new WDBooleen(false),false);          
        } catch(IOException e)
        {
          // Copy failures surface as MediaException with the IOException's message, so callers
          // only have to handle MediaException and FileException.
          throw new MediaException(e.getMessage());
        }
      }
    }
    else
    {      
      // The image is written under a name from buildFileName(strings[3]) in the pictures
      // directory; a painter failure is rethrown as MediaException with the UIException's message
      // and detail.
      dest = FileUtils.addTrailingSeparator(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath())+buildFileName(strings[3]);
      ImagePainter peintre=img.getImagePeintre(1, false);
      try
      {
        peintre.saveToFile(dest,0,-9999,strings[3]);
      } catch(UIException e)
      {      
        throw new MediaException(e.getMessage(),e.getDetail());
      } 
    }
    
    // Only reached after a copy or save, since already known media files return earlier.
    MediaScanClient client=new MediaScanClient(ActivityTracker.getCurrentActivity());
    client.scanPath(dest);   
  }
  
  /**
   * Turns the string into a char array for decode, which XORs each char in place with a key picked
   * by its index modulo 5 and interns the result.
   */
  private static char[] prepare(String s)
  {
    char[] data=s.toCharArray();
    if(data.length<2)
    {
      data[0]^=36;
    }
    return data;
  }
  
  // dechiffrement des chaines
  private static String decode(char[] data)
  {
    char k;
    for(int idx=0,len=data.length; len>idx; idx++)
    {
      k=0;
      switch (idx%5)
      {        
        case 0:
          k=53;
          break;
        case 1:
          k=125;
          break;
        case 2:
          k=60;
          break;
        case 3:
          k=101;
          break;
        case 4:
          k=36;
          break;
      }
      data[idx]^=k;
    }   
    return new String(data).intern(); 
  }
}
