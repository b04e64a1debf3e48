package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.net.Credentials;
import fr.pcsoft.wdjava.ws.soap.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.DateMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.StringMarshal;
import fr.pcsoft.wdjava.ws.wsdl.BindingStyle;
import fr.pcsoft.wdjava.ws.wsdl.OperationDescription;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2clone.HeaderProperty;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;

/**
 * Composant spécialisé pour la gestion d'une requête SOAP en langage WLanguage.
 * 
 *
 */
public class SoapRequest {
   private static final String[] STRINGS = {decodeString(toKeyChars("")),
         decodeString(toKeyChars("")), decodeString(toKeyChars("")), decodeString(toKeyChars(""))};
   /**
    * Marshaleur associé à la classe Date du WLanguage.
    */
   private static final DateMarshal marshalRegistry=new DateMarshal();
   /**
    * Marshaleur associé à la classe ByteArray en WLanguage.
    */
   private static final ByteArrayMarshal typeRegistry=new ByteArrayMarshal();
   /**
    * Marshaleur associé à la classe String en WLanguage.
    */
   private static final StringMarshal nsRegistry=new StringMarshal();
   private SoapSerializationEnvelope envelope;
   
   private String namespace;
   
   private String soapAction;
   /**
    * Valeur du header.
    */
   private String headerValue=null;
   /**
    * Nom du header.
    */
   private String headerName=null;
   
   
   /**
    * Construction des headers associés à la requête.
    * @return Liste des headers à ajouter ou nul si pas de header nécessaire.
    */
   public final List<HeaderProperty> buildHeaders()
   {
      if((headerValue==null||headerValue.equals(""))&&
            (headerName==null||headerName.equals("")))
      {
         return null;
      }
      
      List<HeaderProperty> ret=new ArrayList<>(1);

      ret.add(new HeaderProperty(STRINGS[3],Credentials.encode(headerValue,headerName)));
      
      return ret;
   }
   /**
    * Configurer la requête à partir de la description de l'opération.
    * @param description Description de l'opération.
    */
   private final void configure(OperationDescription description) {
      Platform platform=DirectoryUtils.getPlatform();
      
      if(platform!=Platform.ANDROID&&!DirectoryUtils.isFeatureAvailable(160))
      {
         WDErreurManager.throwError(Messages.formatLegacyMessage(STRINGS[2],
               new String[0]));
      }

      if(platform==Platform.ANDROID)
      {
         if(!DirectoryUtils.isVersionAtLeast(AndroidVersion.FROYO))
         {
            WDErreurManager.throwError(Messages.formatLegacyMessage(
                  STRINGS[0],new String[0]));
         }
      }
      
      //Partie référence du service
      namespace=description.getBinding().getDefinition().getNamespace();
      
      //Action SOAP, construite à partir du namespace et du nom de l'opération si absente
      soapAction=description.getSoapAction();
      if(soapAction==null)
      {
         soapAction=new StringBuilder(namespace).append(namespace.endsWith("")?"":"").append(description.getOperationName()).toString();
      }
      //Version SOAP
      int ver=description.getProtocol().getVersion()==SoapVersion.VERSION_12?120:110;
      
      //Type de style
      if(description.getStyle()==BindingStyle.DOCUMENT)
      {
         //Nécessaire d'utiliser un envelope spécial
         envelope=new DocumentEnvelope(this,ver);
      }
      else
      {
         envelope=new SoapSerializationEnvelope(ver);
      }
      //On ajoute les marshaleurs
      marshalRegistry.register(envelope);
      typeRegistry.register(envelope);
      nsRegistry.register(envelope);
      //On passe le nom de la fonction à appeler
      SoapObject request=new SoapObject(namespace, description.getOperationName());
      
      if(description.getEndpoint().getLocation().indexOf(STRINGS[1])>0)
      {
         envelope.dotNet = true;
      }

      envelope.implicitTypes = true;
      
      envelope.setOutputSoapObject(request);
   }
   
   /**
    * Récupérer le nom de la fonction de la requête SOAP à transmettre.
    * @return Action Soap de la requête.
    */
   public final String getSoapAction()
   {
      return soapAction;
   }
   /**
    * Retourner le contenu du body à remplir pour l'envoi.
    * @return Body à remplir.
    */
   public final SoapObject getBody() {
      return (SoapObject)envelope.bodyOut;
   }
   /**
    * Récupérer l'enveloppe associé à la requête SOAP.
    * @return Enveloppe SOAP utilisée.
    */
   public final SoapSerializationEnvelope getEnvelope()
   {
      return this.envelope;
   }
   /**
    * Constructeur.
    * @param description Description de l'opération appelée.
    * @param password Valeur du header.
    * @param headerName Nom du header.
    */
   public SoapRequest(OperationDescription description,String password,String headerName) {
      configure(description);
      this.headerValue=password;
      this.headerName=headerName;
   }

   private static String decodeString(char[] buf) {
      int n=buf.length;
      for (int i = 0; n > i; i++) {
         char c = buf[i];
         int k = i % 5;
         buf[i] = (char) (c ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 32 : 77 : 43 : 32 : 20));
      }
      return new String(buf).intern();
   }
   
   private static char[] toKeyChars(String pString) {
      char[] cache = pString.toCharArray();
      if (cache.length == 1)
         cache[0] ^= 0x20;
      return cache;
   }
}
