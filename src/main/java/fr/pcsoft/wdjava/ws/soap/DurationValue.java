package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDuree;

public class DurationValue extends SoapValue
{
	private static final int	DAYS_PER_MONTH	= 30;
	private static final int	DAYS_PER_YEAR	= 360;
	private static final String[]	STRINGS	= {decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))};
	private int	years;
	private int	months;
	private int	days;
	private int	hours;
	private int	minutes;
	private int	seconds;
	private int	milliseconds;
	private boolean	negative;
	
	public DurationValue()
	{
		super();
		years = 0;
		months = 0;
		days = 0;
		hours = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;
		negative = false;
	}
	
	@Override
	public boolean parse(Object obj)
	{
		super.parse(obj);
		
		String strTmp = obj!=null?obj.toString():"";
		try
		{
			if(strTmp.equals(""))
			{
				throw new IllegalArgumentException(STRINGS[10]);
			}
			
			int iMaxPos = strTmp.length();
			int iCurrentPos = 0;
			// Le duration peut être négatif
			char chTmp = strTmp.charAt(iCurrentPos++);
			boolean bNeg = false;
			if(chTmp=='-')
			{
				bNeg = true;
				chTmp = strTmp.charAt(iCurrentPos++);
			}
			else if(chTmp=='+')
			{
				chTmp = strTmp.charAt(iCurrentPos++);
			}
			
			// Le premier caractère doit être 'P'
			if(chTmp!='P')
			{
				throw new IllegalArgumentException(STRINGS[19]);
			}
			
			// On vient de traiter le P
			StringBuilder buffer = new StringBuilder();
			boolean bTime = false;
			int iYears = -1;
			int iMonths = -1;
			int iDays = -1;
			int iHours = -1;
			int iMinutes = -1;
			int iSeconds = -1;
			int iSecondTmp = -1;
			int iMilliseconds = -1;
			while(iCurrentPos<iMaxPos)
			{
				chTmp = strTmp.charAt(iCurrentPos);
				if(Character.isDigit(chTmp))
				{
					buffer.append(chTmp);
				}
				else if(chTmp=='T')
				{
					if(bTime)
					{
						throw new IllegalArgumentException(STRINGS[1]);
					}
					bTime = true;
				}
				else
				{
					int iCurrent = 0;
					int iDigits = buffer.length();
					// Récupération de la valeur en cours
					if(buffer.length()>0)
					{
						try
						{
							iCurrent = Integer.parseInt(buffer.toString());
						}
						catch(NumberFormatException e)
						{
							throw new IllegalArgumentException(STRINGS[16]);
						}
						buffer.setLength(0);
					}
					
					if(iSecondTmp>=0)
					{
						// On est en cours de récupération des ms, on vérifie que chTmp =='S'
						if(chTmp!='S')
						{
							throw new IllegalArgumentException(STRINGS[7]);
						}
						// Vérification de la position du S
						if(!bTime)
						{
							throw new IllegalArgumentException(STRINGS[6]);
						}
						if(iSeconds!=-1)
						{
							throw new IllegalArgumentException(STRINGS[13]);
						}
						iSeconds = iSecondTmp;
						iMilliseconds = (int) Math.round(iCurrent*Math.pow(10, 3-iDigits));
						iSecondTmp = -1;
					}
					else if(chTmp=='.')
					{
						// On passe en mode milli-seconde
						iSecondTmp = iCurrent;
					}
					else
					{
						// On est cours de récupération des autres valeurs
						if(bTime)
						{
							// La partie Time, donc Y et D ne doivent pas être présents
							if(chTmp=='Y' || chTmp=='D')
							{
								throw new IllegalArgumentException(STRINGS[3]);
							}
							
							if(chTmp=='S')
							{
								// On ne doit avoir qu'une seule valeur S
								if(iSeconds!=-1)
								{
									throw new IllegalArgumentException(STRINGS[13]);
								}
								iSeconds = iCurrent;
								iMilliseconds = 0;
							}
							else if(chTmp=='M')
							{
								// On ne doit avoir qu'une seule valeur M
								if(iMinutes!=-1)
								{
									throw new IllegalArgumentException(STRINGS[9]);
								}
								// et elle doit se trouver avant les secondes
								if(iSeconds!=-1)
								{
									throw new IllegalArgumentException(STRINGS[20]);
								}
								iMinutes = iCurrent;
							}
							else if(chTmp=='H')
							{
								// L'heure doit être spécifié qu'une seule fois et avant les autres
								if(iHours!=-1)
								{
									throw new IllegalArgumentException(STRINGS[5]);
								}
								if(iMinutes!=-1)
								{
									throw new IllegalArgumentException(STRINGS[21]);
								}
								if(iSeconds!=-1)
								{
									throw new IllegalArgumentException(STRINGS[18]);
								}
								iHours = iCurrent;
							}
						}
						else
						{
							// La partie date, on ne doit pas avoir de heure, minute, seconde
							if(chTmp=='H' || chTmp=='S')
							{
								throw new IllegalArgumentException(STRINGS[17]);
							}
							
							if(chTmp=='Y')
							{
								// L'année doit être spécifié qu'une seule fois et avant les autres
								if(iYears!=-1)
								{
									throw new IllegalArgumentException(STRINGS[15]);
								}
								if(iMonths!=-1)
								{
									throw new IllegalArgumentException(STRINGS[4]);
								}
								if(iDays!=-1)
								{
									throw new IllegalArgumentException(STRINGS[12]);
								}
								iYears = iCurrent;
							}
							else if(chTmp=='M')
							{
								// Le mois doit être spécifié qu'une seule fois et avant les autres
								if(iMonths!=-1)
								{
									throw new IllegalArgumentException(STRINGS[8]);
								}
								// Le jour doit être après le mois
								if(iDays!=-1)
								{
									throw new IllegalArgumentException(STRINGS[11]);
								}
								iMonths = iCurrent;
							}
							else if(chTmp=='D')
							{
								// Le jour doit être spécifié qu'une seule fois
								if(iDays!=-1)
								{
									throw new IllegalArgumentException(STRINGS[2]);
								}
								iDays = iCurrent;
							}
						}
					}
				}
				// Incrément de la position sur le caractère suivant
				iCurrentPos++;
			} // [while iCurrentPos<iMaxPos]
			
			// Affectation
			years = iYears==-1?0:iYears;
			months = iMonths==-1?0:iMonths;
			days = iDays==-1?0:iDays;
			hours = iHours==-1?0:iHours;
			minutes = iMinutes==-1?0:iMinutes;
			seconds = iSeconds==-1?0:iSeconds;
			milliseconds = iMilliseconds==-1?0:iMilliseconds;
			negative = bNeg;
		}
		catch(IllegalArgumentException e)
		{
			DebugLog.logError(STRINGS[14]+e.getMessage(),e);
			
			years = 0;
			months = 0;
			days = 0;
			hours = 0;
			minutes = 0;
			seconds = 0;
			milliseconds = 0;
			negative = false;
		}
		return true;
	}
	
	@Override
	public String toString()
	{
		StringBuilder str = new StringBuilder();
		if(negative)
		{
			str.append('-');
		}
		// Le P du début
		str.append('P');
		str.append(years);
		str.append('Y');
		str.append(months);
		str.append('M');
		str.append(days);
		str.append(STRINGS[0]);
		str.append(hours);
		str.append('H');
		str.append(minutes);
		str.append('M');
		str.append(seconds);
		if(milliseconds!=0)
		{
			str.append('.');
			str.append(ResourceNames.formatDigits(milliseconds,3));
		}
		str.append('S');
		return str.toString();
	}
	
	@Override
	public void reset()
	{
		years = 0;
		months = 0;
		days = 0;
		hours = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;
		negative = false;
	}
	
	@Override
	public void load(WDObjet objet)
	{
		super.load(objet);
		WDDuree duree = ResourceNames.toDuree(objet);
		years = duree.getDays()/DAYS_PER_YEAR;
		months = (duree.getDays()-(years*DAYS_PER_YEAR))/DAYS_PER_MONTH;
		days = duree.getDays()-(years*DAYS_PER_YEAR)-(months*DAYS_PER_MONTH);
		hours = duree.getHours();
		minutes = duree.getMinutes();
		seconds = duree.getSeconds();
		milliseconds = duree.getMilliseconds();
		negative = duree.isNegative();
	}
	
	@Override
	public WDObjet toWDObjet()
	{
		return new WDDuree(years*DAYS_PER_YEAR+months*DAYS_PER_MONTH+days,hours,minutes,seconds,milliseconds,negative?-1:1);
	}
	
	@Override
	public Class getValueClass()
	{
		return getClass();
	}
	
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for(int i = 0; length > i; i++)
		{
			char ch = chars[i];
			int index = i % 5;
			chars[i] = (char) (ch ^ (index != 0 ? index != 1 ? index != 2 ? index != 3 ? 54 : 78 : 25 : 75 : 107));
		}
		return new String(chars).intern();
	}
	
	private static char[] prepare(String str)
	{
		char[] chars = str.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 0x36;
		}
		return chars;
	}
	
	@Override
	public void release()
	{
	}
	
	@Override
	public Object getValue()
	{
		return this;
	}
}
