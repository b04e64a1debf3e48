/*
 * Holds the iCalendar model used by the agenda code: registries that map component names
 * (VCALENDAR, VEVENT) and property names to their classes, and each class to the factory that
 * builds it, plus shared value converters and text helpers. A lookup first calls getComponentClass
 * or getPropertyClass with the raw name, then getComponentFactory or getPropertyFactory with the
 * class it found. The static block fills the registries before any static method can run, so every
 * lookup sees the full set. Most nested property classes differ only by their iCalendar name,
 * their base value type and the WL property they are linked to.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.rendezvous.WDRepetition;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Modele iCalendar : composants (VCALENDAR, VEVENT), proprietes et convertisseurs de valeurs.
 */
public final class WDICalendar
{
	/**
	 * Converter instances are shared, one per value type; for example, RecurrenceRule.getConverter
	 * hands out recurrenceRuleConverter.
	 */
	static final TextConverter<CivilDateTime> dateTimeConverter = new DateTimeConverter();
	static final TextConverter<Integer> integerConverter = new IntegerConverter();
	static final TextConverter<StringPair> pairConverter = new PairConverter();
	@SuppressWarnings("unchecked")
	static final TextConverter<String> stringConverter = new IdentityConverter(null);
	static final TextConverter textConverter = new CalendarTextAdapter();
	static final TextConverter<fr.pcsoft.wdjava.agenda.RecurrenceRule> recurrenceRuleConverter = new RecurrenceRuleConverter();

	/**
	 * Name to class and class to factory; declareComponent fills both maps together, so a class
	 * found by name also has a factory.
	 */
	private static final Map<String, Class<? extends CalendarComponent>> componentClasses = new HashMap<>();
	private static final Map<Class<?>, ComponentFactory<?>> componentFactories = new HashMap<>();
	/**
	 * Same pair of maps for properties, filled together by declareProperty.
	 */
	private static final Map<String, Class<? extends CalendarProperty>> propertyClasses = new HashMap<>();
	private static final Map<Class<?>, ItemFactory<?>> propertyFactories = new HashMap<>();

	/**
	 * Registers every supported component and property. A name missing here makes
	 * getComponentClass or getPropertyClass return null, so a new property class needs its own
	 * line here.
	 */
	static
	{
		declareComponent(ICalendar.NAME, ICalendar.class, new ICalendarFactory());
		declareComponent(Event.NAME, Event.class, new EventFactory());
		declareProperty(Attendee.NAME, Attendee.class, new AttendeeFactory());
		declareProperty(Categories.NAME, Categories.class, new CategoriesFactory());
		declareProperty(Comment.NAME, Comment.class, new CommentFactory());
		declareProperty(DateEnd.NAME, DateEnd.class, new DateEndFactory());
		declareProperty(DateStart.NAME, DateStart.class, new DateStartFactory());
		declareProperty(DateTimeStamp.NAME, DateTimeStamp.class, new DateTimeStampFactory());
		declareProperty(Description.NAME, Description.class, new DescriptionFactory());
		declareProperty(Location.NAME, Location.class, new LocationFactory());
		declareProperty(Organizer.NAME, Organizer.class, new OrganizerFactory());
		declareProperty(Priority.NAME, Priority.class, new PriorityFactory());
		declareProperty(ProductId.NAME, ProductId.class, new ProductIdFactory());
		declareProperty(RecurrenceRule.NAME, RecurrenceRule.class, new RecurrenceRuleFactory());
		declareProperty(Summary.NAME, Summary.class, new SummaryFactory());
		declareProperty(TimezoneId.NAME, TimezoneId.class, new TimezoneIdFactory());
		declareProperty(Uid.NAME, Uid.class, new UidFactory());
	}

	private WDICalendar()
	{
	}

	/**
	 * Declaring the same name a second time replaces its class in componentClasses, but the
	 * factory of the earlier class stays in componentFactories.
	 */
	private static void declareComponent(String name, Class<? extends CalendarComponent> type, ComponentFactory<?> factory)
	{
		componentClasses.put(name, type);
		componentFactories.put(type, factory);
	}

	private static void declareProperty(String name, Class<? extends CalendarProperty> type, ItemFactory<?> factory)
	{
		propertyClasses.put(name, type);
		propertyFactories.put(type, factory);
	}

	/**
	 * @return la classe du composant de nom donne (VEVENT...), null s'il n'est pas connu
	 */
	static Class<? extends CalendarComponent> getComponentClass(String name)
	{
		// The name is normalized first, so " vevent " finds Event. A null name becomes "", which
		// has no entry, so null is returned.
		return componentClasses.get(normalizeName(name));
	}

	static ComponentFactory<?> getComponentFactory(Class<? extends CalendarComponent> type)
	{
		return componentFactories.get(type);
	}

	/**
	 * @return la classe de la propriete de nom donne (SUMMARY...), null si elle n'est pas connue
	 */
	static Class<? extends CalendarProperty> getPropertyClass(String name)
	{
		return propertyClasses.get(normalizeName(name));
	}

	static ItemFactory<?> getPropertyFactory(Class<? extends CalendarProperty> type)
	{
		return propertyFactories.get(type);
	}

	/**
	 * Decoupe une liste de valeurs au separateur, hors des guillemets et des caracteres echappes,
	 * et convertit chaque valeur.
	 */
	@SuppressWarnings("unchecked")
	static List<String> splitValues(String text, char separator, TextConverter converter)
	{
		// Null or empty text gives an empty list, not a list holding one empty value.
		List values = new ArrayList();
		if (text == null || text.length() == 0)
		{
			return values;
		}
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean escaped = false;
		// Backslashes and quotes are copied into the value, not removed; they only keep a
		// separator from splitting. With ',', the text a\,b,"c,d" gives the two values a\,b and
		// "c,d", each passed through converter.parse.
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (escaped)
			{
				escaped = false;
			}
			else if (c == '\\')
			{
				escaped = true;
			}
			else if (c == '"')
			{
				quoted = !quoted;
			}
			else if (c == separator && !quoted)
			{
				values.add(converter.parse(current.toString()));
				current.setLength(0);
				continue;
			}
			current.append(c);
		}
		// The last value is always added, so a trailing separator yields a final empty value: "a,"
		// gives "a" and "".
		values.add(converter.parse(current.toString()));
		return values;
	}

	/**
	 * Joint les valeurs converties en texte avec le separateur.
	 */
	@SuppressWarnings("unchecked")
	static String joinValues(List<?> values, char separator, TextConverter converter)
	{
		StringBuilder result = new StringBuilder();
		for (Object value : values)
		{
			// The separator goes before each value once the output is non-empty; values are
			// written in list order through converter.format.
			if (result.length() > 0)
			{
				result.append(separator);
			}
			result.append(converter.format(value));
		}
		return result.toString();
	}

	/**
	 * Echappe un texte iCalendar : \ ; , et les sauts de ligne.
	 */
	static String escapeText(String text)
	{
		// Example: a;b followed by CR LF and c becomes a\;b\nc, with a literal backslash and n.
		// The carriage return is dropped, so a CR LF pair turns into a single \n.
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\\' || c == ';' || c == ',')
			{
				result.append('\\').append(c);
			}
			else if (c == '\n')
			{
				result.append('\\').append('n');
			}
			else if (c != '\r')
			{
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Retablit un texte iCalendar echappe.
	 */
	static String unescapeText(String text)
	{
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// A backslash followed by n or N becomes a newline, and any other escaped character is
			// kept without its backslash. A lone backslash at the end is kept. Because escapeText
			// drops \r, carriage returns do not survive a round trip through both methods.
			if (c == '\\' && i + 1 < text.length())
			{
				char next = text.charAt(++i);
				result.append(next == 'n' || next == 'N' ? '\n' : next);
			}
			else
			{
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * @return la valeur sans les blancs qui l'entourent ("" pour null)
	 */
	static String normalize(String value)
	{
		return value == null ? "" : value.trim();
	}

	/**
	 * @return le nom sans blancs, en majuscules
	 */
	static String normalizeName(String name)
	{
		// Locale.ROOT keeps the upper-casing independent of the device language, so keys such as
		// UID match under any locale.
		return name == null ? "" : name.trim().toUpperCase(Locale.ROOT);
	}

	// ----------------------------------------------------------------------------------- Composants

	public static final class ICalendar extends CalendarComponent
	{
		static final String NAME = "VCALENDAR";

		/**
		 * Adds PRODID to this calendar through the inherited registerProperty;
		 * ProductId.createDefault gives a value that names the application.
		 */
		public void setProductId(ProductId productId)
		{
			registerProperty(productId);
		}

		@Override
		public String getName()
		{
			return NAME;
		}
	}

	public static final class Event extends CalendarComponent
	{
		static final String NAME = "VEVENT";

		@Override
		public String getName()
		{
			return NAME;
		}
	}

	// ----------------------------------------------------------------------------------- Proprietes

	public static final class Attendee extends AbstractPairProperty
	{
		static final String NAME = "ATTENDEE";

		public Attendee()
		{
		}

		public Attendee(String name, String address)
		{
			super(name, address);
		}

		/**
		 * Returns null, so no WL property is linked to attendees; the name and address go to
		 * AbstractPairProperty through the two-argument constructor.
		 */
		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Organizer extends AbstractPairProperty
	{
		static final String NAME = "ORGANIZER";

		public Organizer()
		{
		}

		public Organizer(String name, String address)
		{
			super(name, address);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Categories extends StringListProperty
	{
		static final String NAME = "CATEGORIES";

		public Categories()
		{
		}

		public Categories(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Comment extends StringPropertyBase
	{
		static final String NAME = "COMMENT";

		public Comment()
		{
		}

		public Comment(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		/**
		 * getProperty names the WL property this iCalendar property is linked to. COMMENT has none
		 * (null), unlike SUMMARY (PROP_TITRE), DESCRIPTION (PROP_CONTENU) or LOCATION
		 * (PROP_ADRESSE).
		 */
		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Description extends StringPropertyBase
	{
		static final String NAME = "DESCRIPTION";

		public Description()
		{
		}

		public Description(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return EWDPropriete.PROP_CONTENU;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Location extends StringPropertyBase
	{
		static final String NAME = "LOCATION";

		public Location()
		{
		}

		public Location(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return EWDPropriete.PROP_ADRESSE;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Summary extends StringPropertyBase
	{
		static final String NAME = "SUMMARY";

		public Summary()
		{
		}

		public Summary(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return EWDPropriete.PROP_TITRE;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class ProductId extends StringPropertyBase
	{
		static final String NAME = "PRODID";

		public ProductId()
		{
		}

		public ProductId(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		/**
		 * @return l'identifiant du produit qui ecrit le calendrier : l'application
		 */
		public static ProductId createDefault()
		{
			// Reads the name from Application.getInstance() at each call; for example, an
			// application named Planning gives -//Planning//EN.
			ProductId productId = new ProductId();
			productId.setValue("-//" + Application.getInstance().getName() + "//EN");
			return productId;
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class TimezoneId extends StringPropertyBase
	{
		static final String NAME = "TZID";

		public TimezoneId()
		{
		}

		public TimezoneId(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Uid extends StringPropertyBase
	{
		static final String NAME = "UID";

		public Uid()
		{
		}

		public Uid(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		/**
		 * @return un identifiant unique nouveau
		 */
		public static Uid generate()
		{
			Uid uid = new Uid();
			// Uses a random UUID in its 36-character text form, so generated UIDs practically
			// never repeat.
			uid.setValue(UUID.randomUUID().toString());
			return uid;
		}

		@Override
		protected EWDPropriete getProperty()
		{
			// UID is linked to the WL identifier property, so it is the value WL code reads as the
			// event's id.
			return EWDPropriete.PROP_ID;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class DateStart extends DateTimeProperty
	{
		static final String NAME = "DTSTART";

		public DateStart()
		{
		}

		public DateStart(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class DateEnd extends DateTimeProperty
	{
		static final String NAME = "DTEND";

		public DateEnd()
		{
		}

		public DateEnd(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			// Only DTEND is linked to a WL property (PROP_DATEFIN); DTSTART and DTSTAMP return
			// null.
			return EWDPropriete.PROP_DATEFIN;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class DateTimeStamp extends DateTimeProperty
	{
		static final String NAME = "DTSTAMP";

		public DateTimeStamp()
		{
		}

		public DateTimeStamp(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	public static final class Priority extends IntegerProperty
	{
		static final String NAME = "PRIORITY";

		public Priority()
		{
		}

		public Priority(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		public void readFrom(WDObjet value)
		{
			// The WL value is read as an integer through getInt and replaces the previous
			// priority.
			setValue(value.getInt());
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}

	/**
	 * This class has the same simple name as fr.pcsoft.wdjava.agenda.RecurrenceRule, so the rule
	 * value class is always written with its full package name inside it.
	 */
	public static final class RecurrenceRule extends SingleValueProperty<fr.pcsoft.wdjava.agenda.RecurrenceRule>
	{
		static final String NAME = "RRULE";

		public RecurrenceRule()
		{
		}

		public RecurrenceRule(String value, PropertyParameters parameters)
		{
			super(value, parameters);
		}

		@Override
		protected fr.pcsoft.wdjava.agenda.RecurrenceRule createDefaultValue()
		{
			return new fr.pcsoft.wdjava.agenda.RecurrenceRule();
		}

		@Override
		protected TextConverter<fr.pcsoft.wdjava.agenda.RecurrenceRule> getConverter()
		{
			return recurrenceRuleConverter;
		}

		@Override
		public boolean isEmpty()
		{
			// Empty only when no rule is set; any non-null rule object counts as a value.
			return getValue() == null;
		}

		/**
		 * Lit la regle d'une repetition WL.
		 */
		@Override
		public void readFrom(WDObjet value)
		{
			// When checkType gives null, nothing is assigned and the current rule stays as it was.
			WDRepetition repetition = value.checkType(WDRepetition.class);
			if (repetition != null)
			{
				try
				{
					setValue(new fr.pcsoft.wdjava.agenda.RecurrenceRule(repetition));
				}
				catch (ParseException e)
				{
					// A repetition that cannot be turned into a rule clears the value, so isEmpty
					// then returns true.
					setValue(null);
				}
			}
		}

		@Override
		protected void writeTo(WDObjet buffer)
		{
		}

		@Override
		protected EWDPropriete getProperty()
		{
			return null;
		}

		@Override
		protected String getTypeName()
		{
			return NAME;
		}
	}
}
