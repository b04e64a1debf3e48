/*
 * Reads a WSDL document into a ServiceDescription: parse loads the XML, checks the root against
 * DEFINITIONS_QNAME and hands each top-level child to a method that fills the shared
 * WsdlDefinition with messages, port types, bindings, binding sets and schema types. Cross
 * references are resolved by lookup in the description; when the target is not known yet, a
 * placeholder is created, and a later definition that finds it reuses it and clears the flag.
 * Imported WSDLs and schema includes are loaded recursively into the same description, and the
 * static schemaScopes map stops a schema path from being loaded twice. Complex types built along
 * the way are queued and released only after the main document and all its imports have been read.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ws.WsException;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.ws.schema.ChildConsumer;
import fr.pcsoft.wdjava.ws.schema.ComplexType;
import fr.pcsoft.wdjava.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.schema.ModelGroup;
import fr.pcsoft.wdjava.ws.schema.Particle;
import fr.pcsoft.wdjava.ws.schema.TextDecl;
import fr.pcsoft.wdjava.ws.schema.TypeDecl;
import fr.pcsoft.wdjava.ws.schema.XmlScope;
import fr.pcsoft.wdjava.xml.XmlHelper;
import fr.pcsoft.wdjava.xml.XmlException;
import fr.pcsoft.wdjava.xml.XmlQName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("unused")
public class WsdlParser {

	/**
	 * Each name is computed once at class load through toCharArray and decodeString. Static
	 * initialisers run in declaration order, so these constants must stay above the XmlQName
	 * constants that read them, or those would be built from null.
	 */
	private static final String ATTRIBUTE_TAG = decodeString(toCharArray(""));

	private static final String DOCUMENTATION_TAG = decodeString(toCharArray(""));

	private static final String ADDRESS_TAG = decodeString(toCharArray(""));

	private static final String MESSAGE_TAG = decodeString(toCharArray(""));

	public static final String SOAP_ACTION_ATTR = decodeString(toCharArray(""));

	private static final String REDEFINE_TAG = decodeString(toCharArray(""));

	private static final String LOCATION_ATTR = decodeString(toCharArray(""));

	private static final String SCHEMA_TAG = decodeString(toCharArray(""));

	private static final String COMPLEX_TYPE_TAG = decodeString(toCharArray(""));

	private static final String ALL_TAG = decodeString(toCharArray(""));

	private static final String COMPLEX_CONTENT_TAG = decodeString(toCharArray(""));

	private static final String WSDL_NAMESPACE = decodeString(toCharArray(""));

	private static final String CHOICE_TAG = decodeString(toCharArray(""));

	private static final String SEQUENCE_TAG = decodeString(toCharArray(""));

	public static final String UNBOUNDED = decodeString(toCharArray(""));

	private static final String SERVICE_TAG = decodeString(toCharArray(""));

	private static final String DEFINITIONS_TAG = decodeString(toCharArray(""));

	private static final String SOAP_ADDRESS_TAG = decodeString(toCharArray(""));

	private static final String SIMPLE_TYPE_TAG = decodeString(toCharArray(""));

	private static final String RESTRICTION_TAG = decodeString(toCharArray(""));

	public static final String TRANSPORT_ATTR = decodeString(toCharArray(""));

	private static final String ELEMENT_TAG = decodeString(toCharArray(""));

	private static final String TARGET_NAMESPACE_ATTR = decodeString(toCharArray(""));

	private static final String BINDING_TAG = decodeString(toCharArray(""));

	private static final String SOAP_ENCODING_NAMESPACE = decodeString(toCharArray(""));

	public static final String TYPE_ATTR = decodeString(toCharArray(""));

	private static final String OPERATION_TAG = decodeString(toCharArray(""));

	private static final String TYPES_TAG = decodeString(toCharArray(""));

	private static final String PORT_TAG = decodeString(toCharArray(""));

	private static final String SOAP12_NAMESPACE = decodeString(toCharArray(""));

	private static final String OUTPUT_TAG = decodeString(toCharArray(""));

	private static final String HEADER_TAG = decodeString(toCharArray(""));

	private static final String PARAMETER_ORDER_ATTR = decodeString(toCharArray(""));

	public static final String MAX_OCCURS_ATTR = decodeString(toCharArray(""));

	private static final String SCHEMA_LOCATION_ATTR = decodeString(toCharArray(""));

	private static final String ENCODING_STYLE_ATTR = decodeString(toCharArray(""));

	private static final String NAMESPACE_ATTR = decodeString(toCharArray(""));

	private static final String USE_ATTR = decodeString(toCharArray(""));

	private static final String ARRAY_TYPE_ATTR = decodeString(toCharArray(""));

	private static final String EXTENSION_TAG = decodeString(toCharArray(""));

	public static final String MIN_OCCURS_ATTR = decodeString(toCharArray(""));

	private static final String NILLABLE_ATTR = decodeString(toCharArray(""));

	private static final String PART_TAG = decodeString(toCharArray(""));

	private static final String BASE_ATTR = decodeString(toCharArray(""));

	private static final String SOAP11_NAMESPACE = decodeString(toCharArray(""));

	private static final String FAULT_TAG = decodeString(toCharArray(""));

	private static final String INPUT_TAG = decodeString(toCharArray(""));

	private static final String PORT_TYPE_TAG = decodeString(toCharArray(""));

	private static final String IMPORT_TAG = decodeString(toCharArray(""));

	private static final String ARRAY_TAG = decodeString(toCharArray(""));

	private static final String INCLUDE_TAG = decodeString(toCharArray(""));

	private static final String NAME_ATTR = decodeString(toCharArray(""));

	public static final String ELEMENT_FORM_DEFAULT_ATTR = decodeString(toCharArray(""));

	public static final String STYLE_ATTR = decodeString(toCharArray(""));

	/**
	 * Texts picked by index: 0 for a bad root or a part with neither type nor element, 1 for the
	 * old-Android report, 2 and 3 to build the load-failure message, 4 for reflection failures, 5
	 * and 6 for duplicate input and output assertions, 7 as the value nillable is compared with,
	 * and 8 for the null-description assertion.
	 */
	private static final String[] MESSAGES = new String[]{decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))
			, decodeString(toCharArray(""))};

	/**
	 * Each qname matches the tag constant it is built from, whatever its own name says. For
	 * example, SERVICE_QNAME matches BINDING_TAG elements, which parseDefinitions sends to
	 * parseOperation, and PORT_QNAME matches OPERATION_TAG elements.
	 */
	private static final XmlQName DEFINITIONS_QNAME = new XmlQName(WSDL_NAMESPACE, DEFINITIONS_TAG);

	private static final XmlQName TYPES_QNAME = new XmlQName(WSDL_NAMESPACE, TYPES_TAG);

	private static final XmlQName MESSAGES_QNAME = new XmlQName(WSDL_NAMESPACE, MESSAGE_TAG);

	private static final XmlQName PORT_TYPE_QNAME = new XmlQName(WSDL_NAMESPACE, PORT_TYPE_TAG);

	private static final XmlQName SERVICE_QNAME = new XmlQName(WSDL_NAMESPACE, BINDING_TAG);

	private static final XmlQName BINDINGS_QNAME = new XmlQName(WSDL_NAMESPACE, SERVICE_TAG);

	private static final XmlQName IMPORT_QNAME = new XmlQName(WSDL_NAMESPACE, IMPORT_TAG);

	private static final XmlQName PART_QNAME = new XmlQName(WSDL_NAMESPACE, PART_TAG);

	private static final XmlQName PORT_QNAME = new XmlQName(WSDL_NAMESPACE, OPERATION_TAG);

	private static final XmlQName INPUT_QNAME = new XmlQName(WSDL_NAMESPACE, INPUT_TAG);

	private static final XmlQName OUTPUT_QNAME = new XmlQName(WSDL_NAMESPACE, OUTPUT_TAG);

	private static final XmlQName FAULT_QNAME = new XmlQName(WSDL_NAMESPACE, FAULT_TAG);

	private static final XmlQName BINDING_QNAME = new XmlQName(WSDL_NAMESPACE, PORT_TAG);

	/**
	 * These three qnames share the local name SCHEMA_TAG and differ only in namespace;
	 * isSchemaElement accepts a node that matches any of them.
	 */
	private static final XmlQName SOAP_BINDING_QNAME = new XmlQName(decodeString(toCharArray("")), SCHEMA_TAG);

	private static final XmlQName SOAP_OPERATION_QNAME = new XmlQName(decodeString(toCharArray("")), SCHEMA_TAG);

	private static final XmlQName SOAP_BODY_QNAME = new XmlQName(decodeString(toCharArray("")), SCHEMA_TAG);

	public static final XmlQName SCHEMA_ELEMENT_QNAME = new XmlQName(WSDL_NAMESPACE, ARRAY_TYPE_ATTR);

	/**
	 * SOAP 1.1 and 1.2 qnames come in pairs so that callers can test both in one condition;
	 * parseOperation then tells them apart by namespace to pick the SoapVersion.
	 */
	private static final XmlQName SOAP11_TYPE_QNAME = new XmlQName(SOAP11_NAMESPACE, BINDING_TAG);

	private static final XmlQName SOAP12_TYPE_QNAME = new XmlQName(SOAP12_NAMESPACE, BINDING_TAG);

	private static final XmlQName SOAP11_PORT_QNAME = new XmlQName(SOAP11_NAMESPACE, OPERATION_TAG);

	private static final XmlQName SOAP12_PORT_QNAME = new XmlQName(SOAP12_NAMESPACE, OPERATION_TAG);

	private static final XmlQName SOAP11_VERSION_QNAME = new XmlQName(SOAP11_NAMESPACE, HEADER_TAG);

	private static final XmlQName SOAP12_VERSION_QNAME = new XmlQName(SOAP12_NAMESPACE, HEADER_TAG);

	private static final XmlQName SOAP11_ELEMENT_QNAME = new XmlQName(SOAP11_NAMESPACE, SOAP_ADDRESS_TAG);

	private static final XmlQName SOAP12_ELEMENT_QNAME = new XmlQName(SOAP12_NAMESPACE, SOAP_ADDRESS_TAG);

	public static final XmlQName SCHEMA_ANY_TYPE_QNAME = new XmlQName(SOAP_ENCODING_NAMESPACE, ARRAY_TAG);

	public static final XmlQName SCHEMA_ARRAY_QNAME = new XmlQName(SOAP_ENCODING_NAMESPACE, ARRAY_TYPE_ATTR);

	/**
	 * These three names are aliases of the same XmlQName objects, so they compare equal to, and
	 * are identical with, the originals.
	 */
	public static final XmlQName ELEMENT_NAME = SCHEMA_ANY_TYPE_QNAME, ITEM_NAME = SCHEMA_ARRAY_QNAME, ITEM_KEY = SCHEMA_ELEMENT_QNAME;

	/**
	 * Static, so it is shared by every WsdlParser instance. It is keyed by schema path and holds
	 * the scope created for each schema already loaded, which lets parseSchemaImport skip paths it
	 * has seen.
	 */
	private static Map<String, XmlScope> schemaScopes = new HashMap<String, XmlScope>();

	// Types complexes traités une fois l'analyse d'un WSDL terminée
	private LinkedList<Releasable> releasables = null;

	/**
	 * Builds a fresh ServiceDescription on each call but clears the shared schemaScopes first, so
	 * schemas loaded by an earlier parse are loaded again.
	 */
	public final ServiceDescription parse(String path) throws WsException {
		// On Android older than FROYO, the error is only reported through WDErreurManager; the
		// method then carries on parsing.
		if (DirectoryUtils.getPlatform() == Platform.ANDROID
				&& !DirectoryUtils.isVersionAtLeast(AndroidVersion.FROYO)) {
			WDErreurManager.reportError(Messages.formatLegacyMessage(MESSAGES[1], new String[0]));
		}
		ServiceDescription sd = new ServiceDescription();
		schemaScopes.clear();
		// The location must be set before parsing, because parseBindingSet and the relative schema
		// path resolution read it back through getDescription().getLocation().
		sd.setLocation(path);
		parseDefinitions(sd, loadDocument(path).getDocumentElement());
		// If parsing throws before this point, the queued types are neither released nor cleared
		// and stay in the list until a later call on this instance completes.
		if (releasables != null) {
			for (Releasable releasable : releasables) {
				releasable.release();
			}
			releasables.clear();
		}
		return sd;
	}

	/**
	 * Parses with the current thread's builder. An XmlException becomes a WsException whose
	 * message joins the formatted MESSAGES[3], the separator MESSAGES[2] and the XML error text,
	 * keeping the original detail.
	 */
	private static final Document loadDocument(String resource) throws WsException {
		Document document;
		try {
			document = XmlHelper.parseFromResource(XmlHelper.getThreadBuilder(), resource);
		} catch (XmlException exception) {
			throw new WsException(Messages.formatLegacyMessage(MESSAGES[3], new String[0]) + MESSAGES[2] + exception.getMessage()
					, exception.getDetail());
		}
		return document;
	}

	/**
	 * Creates the node by reflection, so clazz needs an accessible no-argument constructor. If
	 * creation fails, it logs MESSAGES[4] and returns null, so callers can get null back;
	 * parsePortTypeOperation can then add null to its faults list.
	 */
	private final <T extends BaseNode> T parseNode(WsdlDefinition wd, Element e
			, Class<T> clazz) throws WsException {
		T node;
		String name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		try {
			node = clazz.newInstance();
		} catch (Exception e1) {
			DebugLog.error(MESSAGES[4], e1);
			return null;
		}
		node.setName(name);
		XmlQName msg_type = XmlHelper.resolveQName(e, MESSAGE_TAG, null, null);
		// A message referenced before its own element appears is created as a placeholder. A later
		// definition that finds it can clear the flag, as parsePort does.
		if (msg_type != null) {
			ElementDefinition message = wd.getDescription().findElement(msg_type);
			if (message == null) {
				message = wd.newElement(msg_type);
				message.setPlaceholder(true);
			}
			node.setMessage(message);
		}
		return node;
	}

	/**
	 * Builds a Binding from an element matched by SERVICE_QNAME. A named binding that was already
	 * created as a placeholder, for example by parseBindingItem, is reused and marked real. An
	 * unnamed one is added under "".
	 */
	private final void parseOperation(WsdlDefinition wd, Element e) throws WsException {
		Binding binding;
		String binding_name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		if (binding_name != null) {
			binding = wd.getDescription().findBinding((Object) binding_name);
			if (binding == null) {
				binding = wd.addBinding(binding_name);
			} else {
				binding.setPlaceholder(false);
			}
		} else {
			binding = wd.addBinding("");
		}
		// The port type is attached before the children are walked, because parseBinding reads
		// binding.getPortType() to link each operation. Without the type attribute, no linking
		// happens.
		XmlQName port_type_name = XmlHelper.resolveQName(e, TYPE_ATTR, null, null);
		if (port_type_name != null) {
			PortType port_type = wd.getDescription().findType((Object) port_type_name);
			if (port_type == null) {
				port_type = wd.newType(port_type_name);
				port_type.setPlaceholder(true);
			}
			binding.setPortType(port_type);
		}
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			XmlQName nodeQName = XmlHelper.getNodeQName(child);
			// Each PORT_QNAME child becomes one Operation of this binding. Children that are
			// neither this nor a SOAP binding element are skipped.
			if (PORT_QNAME.equals(nodeQName)) {
				parseBinding(binding, child);
			} else if (SOAP12_TYPE_QNAME.equals(nodeQName) || SOAP11_TYPE_QNAME.equals(nodeQName)) {
				SoapVersion soap_version;
				// The version is chosen by a case-insensitive namespace test; only the two paired
				// qnames reach this point, so anything not SOAP12_NAMESPACE means 1.1.
				if (nodeQName.getNamespace().equalsIgnoreCase(SOAP12_NAMESPACE)) {
					soap_version = SoapVersion.VERSION_12;
				} else {
					soap_version = SoapVersion.VERSION_11;
				}
				binding.setSoapVersion(soap_version);
				binding.setStyle(XmlHelper.getAttributeValue(STYLE_ATTR, null, child));
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Also called for imported WSDL documents with the same description. Because
	 * sd.getDefinition() is shared, the setNamespace call then replaces the namespace with the
	 * imported document's target namespace.
	 */
	private final void parseDefinitions(ServiceDescription sd, Element root) throws WsException {
		if (!DEFINITIONS_QNAME.equals(XmlHelper.getNodeQName(root))) {
			throw new WsException(Messages.formatLegacyMessage(MESSAGES[0], new String[0]));
		} else {
			WsdlDefinition wd = sd.getDefinition();
			wd.setNamespace(XmlHelper.getAttributeValue(TARGET_NAMESPACE_ATTR, null, root));
			Element child = XmlHelper.findFirstChild(root, Element.class);
			// Children are handled in document order and unknown ones are ignored. A reference to
			// an item defined further down is handled by the placeholder that the later definition
			// finds and reuses.
			while (child != null) {
				XmlQName name = XmlHelper.getNodeQName(child);
				if (TYPES_QNAME.equals(name)) {
					parseBindingSet(wd, child);
				} else if (MESSAGES_QNAME.equals(name)) {
					parsePort(wd, child);
				} else if (PORT_TYPE_QNAME.equals(name)) {
					parsePortType(wd, child);
				} else if (SERVICE_QNAME.equals(name)) {
					parseOperation(wd, child);
				} else if (BINDINGS_QNAME.equals(name)) {
					parseBindingGroup(wd, child);
				} else if (IMPORT_QNAME.equals(name)) {
					parseImport(wd, child);
				}
				child = XmlHelper.findNextSibling(child, Element.class);
			}
		}
	}

	/**
	 * An absent or empty location does nothing. A loaded root that is a WSDL definitions element
	 * is merged into the same description; a schema root is registered under the location string;
	 * any other root is ignored.
	 */
	private final void parseImport(WsdlDefinition wd, Element e) throws WsException {
		String location = XmlHelper.getAttributeValue(LOCATION_ATTR, null, e);
		if (location != null && !location.equals("")) {
			ServiceDescription sd = wd.getDescription();
			DebugLog.assertNotNull(sd, MESSAGES[8]);
			if (sd != null) {
				// A load failure here throws a WsException out of the whole parse rather than
				// skipping the import.
				Element root = loadDocument(location).getDocumentElement();
				// Un WSDL importé est analysé comme le document principal
				if (DEFINITIONS_QNAME.equals(XmlHelper.getNodeQName(root))) {
					parseDefinitions(sd, root);
					return;
				}
				if (isSchemaElement(root)) {
					parseSchemaImport(sd.getDefinition().getTypes(), root, location);
				}
			}
		}
	}

	/**
	 * Creates a scope for one schema, which holds its target namespace and elementFormDefault,
	 * then walks its top-level children. Import, include and redefine children are handled alike:
	 * each loads another schema by schemaLocation and recurses.
	 */
	private final void parseSchemaImport(SchemaTypes types, Element root, String service_path) throws WsException {
		XmlScope scope = types.addSchema(service_path);
		scope.setValue(XmlHelper.getAttributeValue(TARGET_NAMESPACE_ATTR, null, root));
		scope.setMarked(XmlHelper.getAttributeValue(ELEMENT_FORM_DEFAULT_ATTR, null, root));
		// The scope is registered before the children are read, so a schema that includes itself,
		// or a cycle of includes, finds its path in the map and stops.
		schemaScopes.put(service_path, scope);
		// The child qnames use the root's own namespace, so the children are matched by namespace
		// whatever prefix the document uses.
		XmlQName import_qname = new XmlQName(root.getNamespaceURI(), IMPORT_TAG);
		XmlQName include_qname = new XmlQName(root.getNamespaceURI(), INCLUDE_TAG);
		XmlQName redefine_qname = new XmlQName(root.getNamespaceURI(), REDEFINE_TAG);
		XmlQName ct_qname = new XmlQName(root.getNamespaceURI(), COMPLEX_TYPE_TAG);
		XmlQName st_qname = new XmlQName(root.getNamespaceURI(), SIMPLE_TYPE_TAG);
		XmlQName elem_qname = new XmlQName(root.getNamespaceURI(), ELEMENT_TAG);

		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (child_qname.equals(import_qname) || child_qname.equals(include_qname) || child_qname.equals(redefine_qname)) {
				String schema_location = XmlHelper.getAttributeValue(SCHEMA_LOCATION_ATTR, null, child);
				if (schema_location != null) {
					// Si le schema_location contient un / ou un antislash alors l'uri est absolue.
					// sinon le chemin est relatif à celui du WSDL.
					if (schema_location.indexOf('/') == -1 && schema_location.indexOf('\\') == -1) {
						// Example: "types.xsd" gets the part of the service location returned by
						// getPathPart(location, 3) put in front of it, while "xsd/types.xsd"
						// contains '/' and is used as given.
						schema_location = FileUtils.getPathPart(types.getDescription().getLocation(), 3) + schema_location;
					}
					// A document is loaded only for a path not yet in the map. A loaded document
					// whose root is not a schema element is dropped.
					XmlScope importedNamespace = schemaScopes.get(schema_location);
					if (importedNamespace == null) {
						Document schemaDoc = loadDocument(schema_location);
						if (isSchemaElement(schemaDoc.getDocumentElement())) {
							// Nested schemas go into the description's main SchemaTypes, reached
							// through getDescription().getDefinition(), not into the types
							// argument.
							parseSchemaImport(types.getDescription().getDefinition().getTypes(), schemaDoc.getDocumentElement(), schema_location);
						}
					}
				}
			} else if (child_qname.equals(ct_qname)) {
				// Top-level complexType and simpleType declarations are passed global=false, while
				// top-level element declarations are passed true.
				parseComplexType(scope, child, false);
			} else if (child_qname.equals(st_qname)) {
				parseTextDecl(scope, child, false);
			} else if (child_qname.equals(elem_qname)) {
				parseOperationDef(scope, child, true);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Builds a named BindingSet from an element matched by BINDINGS_QNAME. Each BINDING_QNAME
	 * child becomes one Port, and other children are ignored.
	 */
	private final void parseBindingGroup(WsdlDefinition wd, Element e) throws WsException {
		BindingSet bindings = wd.addBindingSet(XmlHelper.getAttributeValue(NAME_ATTR, null, e));
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (BINDING_QNAME.equals(child_qname)) {
				parseBindingItem(bindings, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Reads only the name and type attributes. The type qname is resolved with the element's own
	 * namespace as the default; any children are not read.
	 */
	private final TextDecl parseTextDecl(XmlScope scope, Element root, boolean global) throws WsException {
		TextDecl decl = scope.newElement(XmlHelper.getAttributeValue(NAME_ATTR, null, root), global);
		decl.setText(XmlHelper.resolveQName(root, TYPE_ATTR, root.getNamespaceURI(), null));
		return decl;
	}

	/**
	 * Defines a message. A message already created as a placeholder by an earlier reference is
	 * found by name and marked real, so the existing references now point at the real definition.
	 * An unnamed message is added under "".
	 */
	private final void parsePort(WsdlDefinition wd, Element e) throws WsException {
		XmlQName part_qname;
		ElementDefinition message;
		String message_name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		if (message_name != null) {
			message = wd.getDescription().findElementByName(message_name);
			if (message == null) {
				message = wd.newElementByName(message_name);
			} else {
				message.setPlaceholder(false);
			}
		} else {
			message = wd.newElementByName("");
		}
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			part_qname = XmlHelper.getNodeQName(child);
			if (PART_QNAME.equals(part_qname)) {
				parseMessagePart(message, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * The part type comes from the type attribute, or failing that from the element attribute. A
	 * part with neither throws a WsException with MESSAGES[0].
	 */
	private final void parseMessagePart(ElementDefinition message, Element e) throws WsException {
		ChildElement part = message.addPart(XmlHelper.getAttributeValue(NAME_ATTR, null, e));
		XmlQName type_qname = XmlHelper.resolveQName(e, TYPE_ATTR, null, null);
		if (type_qname == null) {
			type_qname = XmlHelper.resolveQName(e, ELEMENT_TAG, null, null);
			if (type_qname == null) {
				throw new WsException(Messages.formatLegacyMessage(MESSAGES[0], new String[0]));
			}
		}
		part.setType(type_qname);
	}

	/**
	 * Same find-or-create rule as parsePort, but for port types: a placeholder created by
	 * parseOperation is found by name and its flag is cleared.
	 */
	private final void parsePortType(WsdlDefinition wd, Element e) throws WsException {
		PortType port_type;
		String port_type_name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		if (port_type_name != null) {
			port_type = wd.getDescription().findType((Object) port_type_name);
			if (port_type == null) {
				port_type = wd.newTypeByName(port_type_name);
			} else {
				port_type.setPlaceholder(false);
			}
		} else {
			port_type = wd.newTypeByName("");
		}
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (PORT_QNAME.equals(child_qname)) {
				parsePortTypeOperation(port_type, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * The exchange type follows the order of children: input alone gives ONE_WAY; input then
	 * output gives REQUEST_RESPONSE; output alone gives NOTIFICATION; output then input gives
	 * SOLICIT_RESPONSE.
	 */
	private final void parsePortTypeOperation(PortType port_type, Element e) throws WsException {
		OperationType type = OperationType.NONE;
		ElementNode input = null;
		ValueNode output = null;
		LinkedList<FaultNode> faults = null;
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			XmlQName nodeQName = XmlHelper.getNodeQName(child);
			if (INPUT_QNAME.equals(nodeQName)) {
				// A second input is flagged with DebugLog.assertNull.
				DebugLog.assertNull(input, MESSAGES[5]);
				input = parseNode(port_type.getDefinition(), child, ElementNode.class);
				// Le type d'échange dépend de l'ordre de l'entrée et de la sortie
				if (type == OperationType.NOTIFICATION) {
					type = OperationType.SOLICIT_RESPONSE;
				} else {
					type = OperationType.ONE_WAY;
				}
			} else if (OUTPUT_QNAME.equals(nodeQName)) {
				DebugLog.assertNull(output, MESSAGES[6]);
				output = parseNode(port_type.getDefinition(), child, ValueNode.class);
				// Only a preceding ONE_WAY leads to REQUEST_RESPONSE. A second output after input
				// and output sees REQUEST_RESPONSE and so yields NOTIFICATION.
				if (type == OperationType.ONE_WAY) {
					type = OperationType.REQUEST_RESPONSE;
				} else {
					type = OperationType.NOTIFICATION;
				}
			} else if (FAULT_QNAME.equals(nodeQName)) {
				if (faults == null) {
					faults = new LinkedList<FaultNode>();
				}
				faults.add(parseNode(port_type.getDefinition(), child, FaultNode.class));
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
		// The name is read after the children because findOperation matches on the parsed input
		// and output as well as the name.
		String name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		ServiceElement fnc;
		if (name != null) {
			fnc = port_type.findOperation(name, input, output);
			if (fnc == null) {
				fnc = port_type.addOperation(name);
			} else {
				fnc.setPlaceholder(false);
			}
		} else {
			fnc = port_type.addOperation("");
		}
		// Every field is set on both paths, so a reused placeholder operation gets the type,
		// parameter order and messages of the real element.
		fnc.setType(type);
		fnc.setParameterOrder(XmlHelper.getAttributeValue(PARAMETER_ORDER_ATTR, null, e));
		fnc.setDefinition(input);
		fnc.setTypeRef(output);
		if (faults != null && faults.size() > 0) {
			fnc.setFaults(faults);
		}
	}

	/**
	 * Adds one operation to the binding, collects its input, output, faults and SOAP action, then
	 * links it to the matching port type operation.
	 */
	private final void parseBinding(Binding binding, Element e) throws WsException {
		Input input = null;
		Output output = null;
		LinkedList<Fault> faults = null;
		String name = XmlHelper.getAttributeValue(NAME_ATTR, null, e);
		Operation operation = binding.addOperation(name);
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			XmlQName nodeQName = XmlHelper.getNodeQName(child);
			if (INPUT_QNAME.equals(nodeQName)) {
				// In
				DebugLog.assertNull(input, MESSAGES[5]);
				input = parseNamedNode(operation, child, Input.class);
			} else if (OUTPUT_QNAME.equals(nodeQName)) {
				// Out
				DebugLog.assertNull(output, MESSAGES[6]);
				output = parseNamedNode(operation, child, Output.class);
			} else if (FAULT_QNAME.equals(nodeQName)) {
				// Fault
				if (faults == null) {
					faults = new LinkedList<Fault>();
				}
				faults.add(parseNamedNode(operation, child, Fault.class));
			} else if (SOAP11_PORT_QNAME.equals(nodeQName) || SOAP12_PORT_QNAME.equals(nodeQName)) {
				// If several SOAP operation children are present, the last one's soapAction and
				// style are kept.
				operation.setSoapAction(XmlHelper.getAttributeValue(SOAP_ACTION_ATTR, null, child));
				operation.setStyle(XmlHelper.getAttributeValue(STYLE_ATTR, null, child));
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}

		// Input and output are set even when absent or null, which clears any value set earlier.
		operation.setInput(input);
		operation.setOutput(output);
		if (faults != null && faults.size() > 0) {
			operation.setFaults(faults);
		}

		PortType pt = binding.getPortType();
		if (pt != null) {
			// When the exact lookup fails, unnamed sides are retried as null. Example: an input
			// with name "" and an output named "R" leads to findOperation(name, null, output).
			ServiceElement fnc = pt.findOperation(name, input, output);
			if (fnc == null) {
				if (input != null && input.getName().equals("") && output != null && output.getName().equals("")) {
					fnc = pt.findOperation(name, null, null);
				} else if (input != null && input.getName().equals("")) {
					fnc = pt.findOperation(name, null, output);
				} else if (output != null && output.getName().equals("")) {
					fnc = pt.findOperation(name, input, null);
				}
			}
			if (fnc == null) {
				// Opération absente du portType : elle y est ajoutée
				fnc = pt.addOperation(name);
				// The added operation carries only the names taken from the binding's input and
				// output. The port type is then flagged as a placeholder, so a later definition
				// that finds it can clear the flag.
				fnc.setDefinition(input != null ? new ElementNode(input.getName()) : null);
				fnc.setTypeRef(output != null ? new ValueNode(output.getName()) : null);
				pt.setPlaceholder(true);
			}
			operation.setOperation(fnc);
		}
	}

	/**
	 * Every schema child of the types element is parsed with the WSDL's location as its key. With
	 * several inline schemas the map keeps the scope of the last one, and none of them is reloaded
	 * as a file.
	 */
	private final void parseBindingSet(WsdlDefinition wd, Element e) throws WsException {
		SchemaTypes types = wd.getTypes();
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			if (isSchemaElement(child)) {
				parseSchemaImport(types, child, wd.getDescription().getLocation());
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Maps each attribute's qualified name to its value, resolved as a qualified name through
	 * XmlHelper.resolveQName using the scope's value and the attribute's namespace. It returns
	 * null only when getAttributes gives null. Every attribute is included, name and type among
	 * them.
	 */
	protected static final Map<XmlQName, XmlQName> mapAttributes(Element root, XmlScope tns) {
		Map<XmlQName, XmlQName> attributes_map = null;
		NamedNodeMap attr_map = root.getAttributes();
		if (attr_map != null) {
			int len = attr_map.getLength();
			attributes_map = new HashMap<XmlQName, XmlQName>(len);
			for (int is = 0; is < len; is++) {
				Node node = attr_map.item(is);
				XmlQName nodeQName = XmlHelper.getNodeQName(node);
				XmlQName nodeValQName = XmlHelper.resolveQName(root, node.getLocalName(), tns.getValue(), node.getNamespaceURI());
				attributes_map.put(nodeQName, nodeValQName);
			}
		}
		return attributes_map;
	}

	/**
	 * Declares one element in the scope from its name and type attributes, and reads the nillable,
	 * minOccurs and maxOccurs attributes.
	 */
	private final ElementDecl parseOperationDef(XmlScope tns, Element root, boolean global)
			throws WsException {
		ElementDecl elem;
		elem = tns.newAttribute(XmlHelper.getAttributeValue(NAME_ATTR, null, root), global);
		elem.setRef(XmlHelper.resolveQName(root, TYPE_ATTR, root.getNamespaceURI(), null));

		String attr_val = XmlHelper.getAttributeValue(NILLABLE_ATTR, null, root);
		// The nillable attribute is true only when it equals MESSAGES[7], ignoring case; when it
		// is absent, the result is false.
		elem.setNillable(attr_val != null && attr_val.equalsIgnoreCase(MESSAGES[7]));
		attr_val = XmlHelper.getAttributeValue(MIN_OCCURS_ATTR, null, root);
		// Occurrence rule for both bounds: absent gives 1, UNBOUNDED gives -1, and any other text
		// goes through ResourceNames.parseOccurs. For example, an element with neither attribute
		// is 1..1.
		elem.setMinOccurs(attr_val != null ? attr_val.equals(UNBOUNDED) ? -1 : ResourceNames.parseOccurs(attr_val) : 1);
		attr_val = XmlHelper.getAttributeValue(MAX_OCCURS_ATTR, null, root);
		elem.setMaxOccurs(attr_val != null ? attr_val.equals(UNBOUNDED) ? -1 : ResourceNames.parseOccurs(attr_val) : 1);

		// Sans type nommé, le type est défini directement dans l'élément
		if (elem.getRef() == null) {
			XmlQName ct_qname = new XmlQName(root.getNamespaceURI(), COMPLEX_TYPE_TAG);
			XmlQName st_qname = new XmlQName(root.getNamespaceURI(), SIMPLE_TYPE_TAG);
			// Only the first complexType or simpleType child is used, because the loop breaks once
			// one is resolved; inline types are declared with global=true.
			Element child = XmlHelper.findFirstChild(root, Element.class);
			while (child != null) {
				XmlQName child_qname = XmlHelper.getNodeQName(child);
				TypeDecl type_decl;
				if (child_qname.equals(ct_qname)) {
					type_decl = parseComplexType(tns, child, true);
				} else if (child_qname.equals(st_qname)) {
					type_decl = parseTextDecl(tns, child, true);
				} else {
					type_decl = null;
				}
				if (type_decl != null) {
					elem.setResolved(type_decl);
					break;
				}
				child = XmlHelper.findNextSibling(child, Element.class);
			}
		}
		elem.setMapping(mapAttributes(root, tns));
		return elem;
	}

	/**
	 * Flattens nested sequence and choice groups into one consumer, keeping document order.
	 * Example: sequence(a, choice(b, c)) adds a, b and c. Each element is declared as local.
	 */
	private final void parseHeaders(XmlScope tns, ChildConsumer cp, Element root) throws WsException {
		XmlQName elem_qname = new XmlQName(root.getNamespaceURI(), ELEMENT_TAG);
		XmlQName particle_qname = new XmlQName(root.getNamespaceURI(), SEQUENCE_TAG);
		XmlQName choice_qname = new XmlQName(root.getNamespaceURI(), CHOICE_TAG);
		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (child_qname.equals(elem_qname)) {
				// Si c'est un élément il faut la rajouter au contenu
				cp.addChild(parseOperationDef(tns, child, false));
			} else if (child_qname.equals(particle_qname) || child_qname.equals(choice_qname)) {
				// Si c'est un group ou un particule il faut continuer à analyser
				parseHeaders(tns, cp, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Direct sequence or choice content goes through parseHeaders, while complexContent goes
	 * through parseModelGroup. Other children are skipped.
	 */
	private final ComplexType parseComplexType(XmlScope tns, Element root, boolean global) throws WsException {
		ComplexType complex_type = tns.newGroup(XmlHelper.getAttributeValue(NAME_ATTR, null, root), global);
		XmlQName content_qname = new XmlQName(root.getNamespaceURI(), COMPLEX_CONTENT_TAG);
		XmlQName particle_qname = new XmlQName(root.getNamespaceURI(), SEQUENCE_TAG);
		XmlQName choice_qname = new XmlQName(root.getNamespaceURI(), CHOICE_TAG);
		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (child_qname.equals(content_qname)) {
				parseModelGroup(complex_type, child);
			} else if (child_qname.equals(particle_qname) || child_qname.equals(choice_qname)) {
				// il faut traiter ces deux cas de la même façon
				parseHeaders(tns, complex_type, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
		// Every complex type, inline or top-level, is queued so that parse can release it after
		// the whole tree has been read.
		if (releasables == null) {
			releasables = new LinkedList<Releasable>();
		}
		releasables.add(complex_type);
		return complex_type;
	}

	/**
	 * An extension child fills a new sequence particle and a restriction child fills a new choice
	 * particle, both in the owner scope of the complex type.
	 */
	private final ModelGroup parseModelGroup(ComplexType complex_type, Element root) throws WsException {
		ModelGroup group = complex_type.createGroup();
		XmlQName extension_qname = new XmlQName(root.getNamespaceURI(), EXTENSION_TAG);
		XmlQName restriction_qname = new XmlQName(root.getNamespaceURI(), RESTRICTION_TAG);
		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (child_qname.equals(extension_qname)) {
				parseParticleChildren(complex_type.getOwner(), group.newSequence(), child);
			} else if (child_qname.equals(restriction_qname)) {
				parseParticleChildren(complex_type.getOwner(), group.newChoice(), child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
		return group;
	}

	/**
	 * The base attribute names the particle. Each attribute child adds an attribute binding, and
	 * each sequence child adds elements to the particle.
	 */
	private final void parseParticleChildren(XmlScope tns, Particle particle, Element root) throws WsException {

		// Récupération du type de base
		particle.setName(XmlHelper.resolveQName(root, BASE_ATTR, null, null));
		XmlQName attribute_qname = new XmlQName(root.getNamespaceURI(), ATTRIBUTE_TAG);
		XmlQName sequence_qname = new XmlQName(root.getNamespaceURI(), SEQUENCE_TAG);
		// Maintenant on parcourt les enfants
		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (child_qname.equals(attribute_qname)) {
				parseParticleAttributes(tns, particle, child);
			} else if (child_qname.equals(sequence_qname)) {
				// The particle must also be a ChildConsumer, otherwise this cast throws a
				// ClassCastException.
				parseHeaders(tns, (ChildConsumer) particle, child);
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	/**
	 * Each attribute element adds a separate binding to the particle, holding all of that
	 * element's attributes.
	 */
	private final void parseParticleAttributes(XmlScope tns, Particle particle, Element root) throws WsException {
		particle.newBinding().setMapping(mapAttributes(root, tns));
	}

	/**
	 * Adds a port. Its binding reference is resolved by qname, and when it is not found a
	 * placeholder is created, which parseOperation reuses when the binding is defined later.
	 */
	private final void parseBindingItem(BindingSet bindings, Element e) throws WsException {
		Port port = bindings.addPort(XmlHelper.getAttributeValue(NAME_ATTR, null, e));
		XmlQName binding_qname = XmlHelper.resolveQName(e, BINDING_TAG, null, null);
		if (binding_qname != null) {
			Binding binding = bindings.getDescription().findBinding(binding_qname);
			if (binding == null) {
				binding = bindings.getDefinition().addBindingReference(binding_qname);
				binding.setPlaceholder(true);
			}
			port.setBinding(binding);
		}
		Element child = XmlHelper.findFirstChild(e, Element.class);
		while (child != null) {
			// Address children are matched by local name only, so both SOAP 1.1 and 1.2 addresses
			// count; with several of them, the last location wins.
			if (child.getLocalName().equals(ADDRESS_TAG)) {
				port.setLocation(XmlHelper.getAttributeValue(LOCATION_ATTR, null, child));
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
	}

	private final boolean isSchemaElement(Node node) {
		XmlQName qname = XmlHelper.getNodeQName(node);
		return qname.equals(SOAP_BINDING_QNAME) || qname.equals(SOAP_OPERATION_QNAME) || qname.equals(SOAP_BODY_QNAME);
	}

	/**
	 * Works like parseNode for binding members, and also collects header children of either SOAP
	 * version. Each header's message is resolved or created as a placeholder; several headers add
	 * up on the same node.
	 */
	private final <T extends BindingMember> T parseNamedNode(Operation op, Element root, Class<T> clazz)
			throws WsException {
		T node;
		String name = XmlHelper.getAttributeValue(NAME_ATTR, null, root);
		try {
			node = clazz.newInstance();
		} catch (Exception e1) {
			DebugLog.error(MESSAGES[4], e1);
			return null;
		}
		node.setName(name);
		Element child = XmlHelper.findFirstChild(root, Element.class);
		while (child != null) {
			XmlQName child_qname = XmlHelper.getNodeQName(child);
			if (SOAP11_VERSION_QNAME.equals(child_qname) || SOAP12_VERSION_QNAME.equals(child_qname)) {
				XmlQName message_name = XmlHelper.resolveQName(child, MESSAGE_TAG, null, null);
				if (message_name != null) {
					// The definition is reached through the operation's binding, so op must
					// already have been added to a binding, as parseBinding does.
					WsdlDefinition wd = op.getBinding().getDefinition();
					ElementDefinition message = wd.getDescription().findElement(message_name);
					if (message == null) {
						message = wd.newElement(message_name);
						message.setPlaceholder(true);
					}
					node.addHeader(message);
				}
			}
			child = XmlHelper.findNextSibling(child, Element.class);
		}
		return node;
	}

	/**
	 * Transforms the array in place: each char is XORed with one of five fixed keys chosen by its
	 * index modulo 5, so indexes 5 and 6 reuse the keys of 0 and 1.
	 */
	private static String decodeString(char[] c) {
		int v = c.length;
		for (int i = 0; v > i; i++) {
			char c2 = c[i];
			int x;
			switch (i % 5) {
				case 0:
					x = 18;
					break;
				case 1:
					x = 22;
					break;
				case 2:
					x = 59;
					break;
				case 3:
					x = 45;
					break;
				default:
					x = 12;
					break;
			}
			c[i] = (char) (c2 ^ x);
		}
		// Interning makes equal results share one String instance.
		return new String(c).intern();
	}

	/**
	 * A one-character input is XORed with 12 here before decodeString applies its own key, so that
	 * character goes through two XORs; longer inputs are passed through unchanged.
	 */
	private static char[] toCharArray(String pString) {
		char[] a = pString.toCharArray();
		if (a.length == 1) {
			a[0] = (char) (a[0] ^ 12);
		}
		return a;
	}

}
