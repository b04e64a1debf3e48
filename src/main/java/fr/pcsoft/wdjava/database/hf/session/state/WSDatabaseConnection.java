/*
 * Connects a database session to a remote web service and sends it SQL text, status requests,
 * last-error requests and queries, optionally with attached file contents. connect derives the
 * service URL with buildUrl and creates the client; the client's presence is what isOpen reports.
 * Each operation follows the same path: createEntity builds a request element and fills the stored
 * connection parameters through setConnectionParams, invokeService calls the client and turns
 * service or context errors into an HfException or a null response, and the caller reads one
 * result field. Error code and message live in shared fields that resetErrors clears at the start
 * of each call and flush publishes to the WDAPISQL globals. All string constants are produced in
 * the static initializer by prepareChars and decodeChars.
 */
package fr.pcsoft.wdjava.database.hf.session.state;

import fr.pcsoft.wdjava.api.WDAPISQL;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.ExecutionContext;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.database.hf.session.HfException;
import fr.pcsoft.wdjava.database.hf.session.Query;
import fr.pcsoft.wdjava.database.hf.session.Session;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ws.WDWSClient;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.wsdl.ServiceDescription;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements Session; an instance is usable for service calls only between a successful connect
 * and the next rollback or close.
 */
public final class WSDatabaseConnection implements Session {
	/**
	 * Filled by the static initializer with 11 entries; index 0 formats missing-element errors, 1
	 * and 2 are used by connect, 3 is appended to a method name to find its response, 4 to 6 build
	 * the marker patterns, 7 and 9 are compared with marker types, and 8 and 10 are the marker
	 * tags tried by registerQuery.
	 */
	private static final String[] errorMessages;
	/**
	 * Session identifier, set through setId and returned by getId; it starts at 0 and is not
	 * touched by connect or rollback.
	 */
	private int state = 0;
	/**
	 * Non-null means the session is open; connect assigns it and rollback releases it and sets it
	 * back to null.
	 */
	private WDWSClient client = null;
	/**
	 * Cleared at the start of each service call, then filled by connect, invokeService or
	 * setError, and published by flush.
	 */
	private String errorCode = "";
	private String errorMessage = "";
	/**
	 * Connection parameters copied into every request by setConnectionParams; url holds the
	 * constructor's serverName, not the endpoint passed to connect.
	 */
	private String url;
	private String login;
	private String password;
	private String database;
	private String schema;
	private String driver;
	private String options;
	static final String contentKey = "";
	static final String offsetKey = "";
	static final String lengthKey = "";
	static final String typeKey = "";
	static final String binaryTypeValue = "";
	static final String textTypeValue = "";
	private static final String urlMarker;
	private static final String queryMethod;
	static final String resultDataKey;
	private static final String pathSuffix;
	static final String optionsKey;
	static final String lastErrorResultKey;
	private static final String urlPrefix;
	private static final String statusMethod;
	static final String queryRequestElement;
	static final String statusResultKey;
	static final String queryTextKey;
	static final String sqlKey;
	private static final String sqlTextMethod;
	static final String driverKey;
	static final String loginKey;
	private static final String queryWithFilesMethod;
	static final String detailKey;
	static final String requestElement;
	static final String resultInfoKey;
	static final String filesElement;
	private static final String lastErrorMethod;
	static final String databaseKey;
	static final String schemaKey;
	private static final String namespace;
	static final String passwordKey;
	static final String modeKey;
	static final String errorElement;
	static final String errorMessageKey;
	static final String urlKey;
	static final String connectionParamsElement;
	static final String errorCodeKey;
	private static final String urlSeparator;
	static final String sqlTextResultKey;
	private static final String urlSuffix;

	/**
	 * Returns the normalized target with urlPrefix added in front unless the text already starts
	 * with urlPrefix or urlMarker, pathSuffix appended when there is no slash past the first
	 * urlMarker.length() characters, and urlSuffix always appended.
	 */
	private final static String buildUrl(String targetUrl)
	{
		// The initial capacity covers the input plus every piece that may be appended; the
		// inserted prefix can still make the builder grow.
		StringBuilder urlBuilder = new StringBuilder(
			targetUrl.length()
				+ pathSuffix.length()
				+ urlSuffix.length()
				+ urlMarker.length());

		String processedUrl = FileUtils.normalizePath(targetUrl);
		urlBuilder.append(processedUrl);

		// The lowercase copy is used only for the tests, so the appended text keeps its original
		// case; both tests look at the text before any prefix is inserted.
		String lowercaseUrl = processedUrl.toLowerCase();
		if (!lowercaseUrl.startsWith(urlPrefix)
			&& !lowercaseUrl.startsWith(urlMarker))
		{
			urlBuilder.insert(0, urlPrefix);
		}
		if (lowercaseUrl.lastIndexOf('/') <= urlMarker.length())
		{
			urlBuilder.append(pathSuffix);
		}
		urlBuilder.append(urlSuffix);

		return urlBuilder.toString();
	}

	public WSDatabaseConnection(String serverName, String username,
		String password, String databaseName, String schemaName,
		String driverName, String options)
	{
		this.url = serverName;
		this.login = username;
		this.password = password;
		this.database = databaseName;
		this.schema = schemaName;
		this.driver = driverName;
		this.options = options;
	}

	/**
	 * Returns isOpen, so the result shows whether a client exists after the attempt; a failure
	 * records an error code and message but does not signal it.
	 */
	public final boolean connect(String endpointUrl)
	{
		String serviceUrl = buildUrl(endpointUrl);
		try
		{
			client = new WDWSClient(ServiceDescription.parse(serviceUrl),
				namespace);

			// When the built URL contains urlSeparator, the client's address is set to the part
			// before it, so calls go to that address rather than to the full URL used to read the
			// service description.
			int queryIndex = serviceUrl.indexOf(urlSeparator);
			if (queryIndex >= 0)
			{
				try
				{
					client
						.setProp(EWDPropriete.PROP_ADRESSE,
							serviceUrl.substring(0, queryIndex));
				}
				catch (Exception e)
				{
					throw e;
				}
			}
		}
		catch (Exception e)
		{
			// The message is formatted with the endpoint as the caller gave it, not with the URL
			// built from it.
			errorCode = errorMessages[2];
			errorMessage = Messages.formatLegacyMessage(errorMessages[1],
				endpointUrl);
		}

		return isOpen();
	}

	/**
	 * Sets the string value of the child named key; a missing child raises an HfException built
	 * from errorMessages[0] and the key, which aborts the request being built.
	 */
	final void setElementValue(WDWSEntiteXSD parentElement, String key,
		String strValue) throws HfException
	{
		WDWSEntiteXSD regElement = parentElement.getElement(key);

		if (regElement != null)
		{
			regElement.setValeur(strValue);
		}
		else
		{
			throw new HfException(
				Messages
					.formatLegacyMessage(errorMessages[0], key));
		}
	}

	/**
	 * Returns the service's result text; it returns "" when the session is closed or the service
	 * reports an error (which is then held for flush), and null after signalling an HfException.
	 */
	@Override
	public String getSqlText(String sqlString, boolean addDelimiters)
	{
		resetErrors();
		if (!isOpen())
		{
			return "";
		}

		try
		{
			WDWSEntiteXSD request = createEntity(sqlTextMethod, requestElement);
			setElementValue(request, sqlKey, sqlString);
			setElementValue(request, modeKey,
				addDelimiters ? "" : "");
			WDWSEntiteXSD response = invokeService(sqlTextMethod,
				request);

			return (response != null) ? getElementString(response, sqlTextResultKey)
				: "";
		}
		catch (HfException e)
		{
			WDErreurManager.signalError(e.getMessage());
		}

		return null;
	}

	/**
	 * Returns true only for a WSQuery on an open session whose service call produced a response;
	 * that response is stored on the query for later reading.
	 */
	@Override
	public boolean registerQuery(Query query)
	{
		if (!(query instanceof WSQuery) || !isOpen())
		{
			return false;
		}

		try
		{
			WDWSEntiteXSD response;
			String sqlTextOriginal = query.getSqlTextOriginal();
			// The second tag is searched only when the first finds no marker at all, since
			// findMarkedItems returns null rather than an empty list.
			List<QueryState> queryStates = findMarkedItems(sqlTextOriginal,
				errorMessages[8]);
			if (queryStates == null)
			{
				queryStates = findMarkedItems(sqlTextOriginal,
					errorMessages[10]);
			}
			// Without markers the plain query method is called; otherwise every marker's file is
			// attached and the method that takes files is used.
			if (queryStates == null || queryStates.isEmpty())
			{
				WDWSEntiteXSD executeQueryRequest = createEntity(queryMethod,
					queryRequestElement);
				setElementValue(executeQueryRequest, queryTextKey,
					sqlTextOriginal);
				response = invokeService(queryMethod,
					executeQueryRequest);
			}
			else
			{
				WDWSEntiteXSD compileQueryRequest = createEntity(queryWithFilesMethod,
					queryRequestElement);
				setElementValue(compileQueryRequest, queryTextKey,
					sqlTextOriginal);
				// Collection slots are read from index 1, one slot per marker in the order the
				// markers appear in the text; the index advances even if the files element is
				// missing.
				int hostIndex = 1;
				for (QueryState state : queryStates)
				{
					byte[] fileBytes;
					try
					{
						// Each referenced file is read whole; a read failure becomes an
						// HfException carrying the file error code and aborts the whole
						// registration.
						fileBytes = FileUtils.readBytes(state.path, (ExecutionContext)null);
					}
					catch (FileException e)
					{
						throw new HfException(e.getMessage(),
							String.valueOf(e.getErrorCode()));
					}
					WDObjet elementCollection = compileQueryRequest
						.getElement(filesElement);
					if (elementCollection != null
						&& elementCollection instanceof IWDCollection)
					{
						WDWSEntiteXSD queryElement = (WDWSEntiteXSD)elementCollection
							.get(hostIndex);
						// Fills the slot with the file bytes, the marker's offset and length
						// within the query text, and a type value chosen by the marker's type.
						setElementObject(
							queryElement, "",
							new WDBuffer(fileBytes));
						setElementValue(
							queryElement, "",
							String.valueOf(state.offset));
						setElementValue(
							queryElement, "",
							String.valueOf(state.length));
						// The type is compared without regard to case against two names,
						// errorMessages[7] and errorMessages[9]; any other type takes the second
						// branch.
						if (state.type
							.equalsIgnoreCase(errorMessages[7])
							|| state.type
								.equalsIgnoreCase(errorMessages[9]))
						{
							setElementValue(
								queryElement, "", "");
						}
						else
						{
							setElementValue(
								queryElement, "",
								"");
						}
					}
					hostIndex++;
				}
				response = invokeService(queryWithFilesMethod,
					compileQueryRequest);
			}
			if (response != null)
			{
				((WSQuery)query).setResponse(response);
				return true;
			}
		}
		catch (HfException e)
		{
			WDErreurManager.signalError(e.getMessage());
		}
		return false;
	}

	/**
	 * Writes the seven stored connection parameters into the connection-parameters child of
	 * parentElement; the first missing field stops the process with an HfException naming that
	 * field, and a missing container names the container.
	 */
	private final void setConnectionParams(WDWSEntiteXSD parentElement)
		throws HfException
	{
		WDWSEntiteXSD connectionElement = parentElement
			.getElement(connectionParamsElement);
		if (connectionElement != null)
		{
			try
			{
				setElementValue(connectionElement, urlKey,
					url);
				setElementValue(connectionElement, databaseKey,
					database);
				setElementValue(connectionElement, loginKey,
					login);
				setElementValue(connectionElement, passwordKey,
					password);
				setElementValue(connectionElement, schemaKey,
					schema);
				setElementValue(connectionElement, driverKey,
					driver);
				setElementValue(connectionElement, optionsKey,
					options);
			}
			catch (HfException e)
			{
				throw e;
			}
		}
		else
		{
			throw new HfException(
				Messages.formatLegacyMessage(
					errorMessages[0],
					connectionParamsElement));
		}
	}

	@Override
	public boolean isOpen()
	{
		return client != null;
	}

	// Collects the file markers of the given tag found in the query text
	private final List<QueryState> findMarkedItems(String originalText,
		String tagName) throws HfException
	{
		// Markers are looked for in a lowercase copy so the tag matches in any case, while path
		// and type are cut from originalText at the same indices to keep their original case.
		String lowercaseText = originalText.toLowerCase();
		List<QueryState> queryStates = null;
		int startIndex = lowercaseText
			.indexOf("" + tagName);
		// Each candidate spans from the tag to the next closing brace; a tag with no closing brace
		// ends the scan, and text that fails the pattern is skipped.
		while (startIndex >= 0)
		{
			int endIndex = lowercaseText.indexOf('}', startIndex);
			if (endIndex == -1)
			{
				break;
			}
			String tag = lowercaseText.substring(startIndex, endIndex + 1);
			// The candidate must match the regex errorMessages[6] + tagName + errorMessages[4]; a
			// match against the form ending in errorMessages[5] means the marker also carries a
			// type.
			if (tag.matches(errorMessages[6] + tagName
				+ errorMessages[4]))
			{
				int contentStartIndex = lowercaseText.indexOf(
					"", startIndex);
				int contentEndIndex = lowercaseText.indexOf(
					"",
					contentStartIndex + 1);
				if (contentStartIndex >= 0 && contentEndIndex >= 0)
				{
					QueryState queryState = new QueryState();
					queryState.path = originalText.substring(
						contentStartIndex + 1,
						contentEndIndex);
					// Offset and length cover the whole marker including its closing brace; for a
					// marker starting at 10 whose brace is at 24, offset is 10 and length is 24 -
					// 10 + 1 = 15.
					queryState.offset = startIndex;
					queryState.length = (endIndex - startIndex + 1);
					if (tag.matches(errorMessages[6] + tagName
						+ errorMessages[5]))
					{
						contentStartIndex = lowercaseText.indexOf(
							"",
							contentEndIndex + 1);
						// A type is taken only when the next delimiter falls before the closing
						// brace of this marker.
						if (contentStartIndex < endIndex)
						{
							queryState.type = originalText
								.substring(
									contentStartIndex + 1,
									lowercaseText.indexOf(
										"",
										contentStartIndex + 1));
						}
					}
					if (queryStates == null)
					{
						queryStates = new LinkedList<QueryState>();
					}
					queryStates.add(queryState);
				}
			}
			// The next search starts at the closing brace of the current candidate, so markers are
			// collected left to right.
			startIndex = lowercaseText.indexOf(
				"" + tagName,
				endIndex);
		}
		return queryStates;
	}

	/**
	 * Returns the string value of the child named key, or raises the same missing-element
	 * HfException as setElementValue.
	 */
	final String getElementString(WDWSEntiteXSD parentElement, String key)
		throws HfException
	{
		WDWSEntiteXSD regElement = parentElement.getElement(key);

		if (regElement != null)
		{
			return regElement.getString();
		}
		else
		{
			throw new HfException(
				Messages
					.formatLegacyMessage(errorMessages[0], key));
		}
	}

	/**
	 * Returns the response element named serviceName + errorMessages[3], or null when it is
	 * absent; a non-fatal error left in the call context becomes an HfException, and an error
	 * element with a non-empty code is stored in errorCode and errorMessage and also yields null.
	 */
	private final WDWSEntiteXSD invokeService(String serviceName,
		WDWSEntiteXSD... elements) throws HfException
	{
		WDWSEntiteXSD response = (WDWSEntiteXSD)client
			.invoquerMethode(serviceName,
				elements);
		if (WDAppelContexte.getContexte().hasNonFatalError(false))
		{
			WDErreurNonFatale erreurNonFatale = WDAppelContexte.getContexte().getNonFatalError();
			if (erreurNonFatale != null)
			{
				throw new HfException(erreurNonFatale.getMessage(),erreurNonFatale.getErrorCode());
			}
		}

		WDWSEntiteXSD serviceResponse = null;
		if (response != null)
		{
			serviceResponse = response
				.getElement(serviceName + errorMessages[3]);
			if (serviceResponse != null)
			{
				WDWSEntiteXSD exceptionResponse = serviceResponse.getElement(errorElement);
				if (exceptionResponse != null)
				{
					// Both fields are overwritten even when the code turns out empty, and in that
					// case the response is still returned.
					errorCode = getElementString(exceptionResponse,
						errorCodeKey);
					errorMessage = getElementString(
						exceptionResponse, errorMessageKey);
					if (!StringFormat.isEmpty(errorCode))
					{
						return null;
					}
				}
			}
		}
		return serviceResponse;
	}

	/**
	 * Same flow as getSqlText: "" when closed or when the service reports an error, the status
	 * text on success, and null after signalling an HfException.
	 */
	@Override
	public String getStatus(boolean shortFormat, boolean detailedLevel)
	{
		resetErrors();
		if (!isOpen())
		{
			return "";
		}

		try
		{
			WDWSEntiteXSD serviceRequest = createEntity(statusMethod,
				requestElement);
			setElementValue(serviceRequest, modeKey,
				shortFormat ? "" : "");
			setElementValue(serviceRequest, detailKey,
				!detailedLevel ? "" : "");
			WDWSEntiteXSD response = invokeService(statusMethod,
				serviceRequest);
			return (response != null) ? getElementString(response,
				statusResultKey) : "";
		}
		catch (HfException e)
		{
			WDErreurManager.signalError(e.getMessage());
		}
		return null;
	}

	/**
	 * Clears every parameter and both error fields to null and releases the client, so isOpen
	 * turns false and a later flush publishes nulls.
	 */
	@Override
	public final void rollback()
	{
		this.url = null;
		this.login = null;
		this.password = null;
		this.database = null;
		this.schema = null;
		this.driver = null;
		this.options = null;
		this.errorCode = null;
		this.errorMessage = null;
		if (client != null)
		{
			client.release();
			client = null;
		}
	}

	/**
	 * Same lookup as setElementValue, but it stores a WDObjet, such as the file buffer attached by
	 * registerQuery.
	 */
	final void setElementObject(WDWSEntiteXSD parentElement, String key,
		WDObjet value) throws HfException
	{
		WDWSEntiteXSD regElement = parentElement.getElement(key);

		if (regElement != null)
		{
			regElement.setValeur(value);
		}
		else
		{
			throw new HfException(
				Messages
					.formatLegacyMessage(errorMessages[0], key));
		}
	}

	/**
	 * Copies the current error message, error code, database name and session id into the WDAPISQL
	 * globals.
	 */
	@Override
	public void flush()
	{
		WDAPISQL.MesErreur.setValeur(errorMessage);
		WDAPISQL.Erreur.setValeur(errorCode);
		WDAPISQL.Base.setValeur(database);
		WDAPISQL.Connexion.setValeur(getId());
	}

	/**
	 * Requires an open session since it reads the client's description; the child element
	 * returnType of the functionName entity becomes the request, and a missing child raises an
	 * HfException that names connectionParamsElement.
	 */
	private final WDWSEntiteXSD createEntity(String functionName,
		String returnType) throws HfException
	{
		WDWSEntiteXSD queryElement = new WDWSEntiteXSD(
			client.getDescription(), functionName)
				.getElement(returnType);
		if (queryElement == null)
		{
			throw new HfException(
				Messages.formatLegacyMessage(
					errorMessages[0],
					connectionParamsElement));
		}

		try
		{
			setConnectionParams(queryElement);
		}
		catch (HfException e)
		{
			throw e;
		}

		return queryElement;
	}

	/**
	 * The new query only keeps a reference to this session; nothing is sent until registerQuery is
	 * called with it.
	 */
	@Override
	public Query createQuery(String queryName, String sqlCode)
	{
		return new WSQuery(queryName, this, sqlCode);
	}

	/**
	 * Asks the service for its last error text and follows the same return rules as getStatus.
	 */
	@Override
	public String getLastError()
	{
		resetErrors();
		if (!isOpen())
		{
			return "";
		}

		try
		{
			WDWSEntiteXSD serviceRequest = createEntity(lastErrorMethod,
				requestElement);
			WDWSEntiteXSD serviceResponse = invokeService(
				lastErrorMethod,
				serviceRequest);
			return (serviceResponse != null) ? getElementString(
				serviceResponse, lastErrorResultKey)
					: "";
		}
		catch (HfException e)
		{
			WDErreurManager.signalError(e.getMessage());
		}
		return null;
	}

	/**
	 * Called first by each service operation so stale errors from an earlier call are not
	 * published by flush.
	 */
	private final void resetErrors()
	{
		this.errorCode = "";
		this.errorMessage = "";
	}

	@Override
	public int getId()
	{
		return state;
	}

	@Override
	public void setId(int id)
	{
		this.state = id;
	}

	@Override
	public final void close()
	{
		rollback();
	}

	/**
	 * Stores the numeric code as its decimal string so flush publishes it the same way as codes
	 * returned by the service.
	 */
	@Override
	public void setError(int errorCode, String message)
	{
		this.errorCode = String.valueOf(errorCode);
		this.errorMessage = message;
	}

	/**
	 * Every constant is derived here before any instance exists; errorMessages is assigned last,
	 * from a local array filled in order at indices 0 to 10.
	 */
	static
	{
		int errorMessagesIndex = 0;
		String[] errorMessageKeys = new String[11];

		databaseKey = decodeChars(prepareChars(""));
		sqlTextResultKey = decodeChars(prepareChars(""));
		urlSeparator = decodeChars(prepareChars(""));
		requestElement = decodeChars(prepareChars(""));
		loginKey = decodeChars(prepareChars(""));
		errorMessageKey = decodeChars(prepareChars(""));
		errorElement = decodeChars(prepareChars(""));
		driverKey = decodeChars(prepareChars(""));
		urlSuffix = decodeChars(prepareChars(""));
		queryRequestElement = decodeChars(prepareChars(""));
		passwordKey = decodeChars(prepareChars(""));
		resultDataKey = decodeChars(prepareChars(""));
		connectionParamsElement = decodeChars(prepareChars(""));
		urlPrefix = decodeChars(prepareChars(""));
		statusResultKey = decodeChars(prepareChars(""));
		modeKey = decodeChars(prepareChars(""));
		queryMethod = decodeChars(prepareChars(""));
		queryWithFilesMethod = decodeChars(prepareChars(""));
		queryTextKey = decodeChars(prepareChars(""));
		errorCodeKey = decodeChars(prepareChars(""));
		filesElement = decodeChars(prepareChars(""));
		lastErrorResultKey = decodeChars(prepareChars(""));
		sqlKey = decodeChars(prepareChars(""));
		detailKey = decodeChars(prepareChars(""));
		lastErrorMethod = decodeChars(prepareChars(""));
		resultInfoKey = decodeChars(prepareChars(""));
		statusMethod = decodeChars(prepareChars(""));
		urlMarker = decodeChars(prepareChars(""));
		namespace = decodeChars(prepareChars(""));
		optionsKey = decodeChars(prepareChars(""));
		pathSuffix = decodeChars(prepareChars(""));
		sqlTextMethod = decodeChars(prepareChars(""));
		schemaKey = decodeChars(prepareChars(""));
		urlKey = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessageKeys[errorMessagesIndex++] = decodeChars(prepareChars(""));
		errorMessages = errorMessageKeys;
	}

	/**
	 * Only a one-character input is XORed with 0x3C here; decodeChars then applies its positional
	 * key as well, and longer inputs pass through unchanged.
	 */
	private static char[] prepareChars(final String chars)
	{
		char[] keyChars = chars.toCharArray();
		if (keyChars.length == 1)
		{
			keyChars[0] ^= 0x3C;
		}
		return keyChars;
	}

	// Reverses the XOR encoding of the string constants
	private static String decodeChars(final char[] keyChars)
	{
		// Each character is XORed with a key chosen by its index modulo 5, and remainder 4 keeps
		// the default key; the result is interned so equal constants share a single instance.
		final int charsLength = keyChars.length;
		for (int charIndex = 0; charsLength > charIndex; ++charIndex)
		{
			char currentChar = keyChars[charIndex];
			int keyModulo = charIndex % 5;
			char keyChar = 0x3C;
			switch (keyModulo)
			{
			case 0:
				keyChar = 0x5E;
				break;
			case 1:
				keyChar = 0x60;
				break;
			case 2:
				keyChar = 0x25;
				break;
			case 3:
				keyChar = 0x21;
				break;
			}
			keyChars[charIndex] = (char)(currentChar ^ keyChar);
		}
		return new String(keyChars).intern();
	}
}
