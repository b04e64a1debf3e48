/*
 * Mutable holder for a name, count, timestamp and value, each read and written through plain
 * getters and setters with no checks.
 */
package fr.pcsoft.wdjava.persistence;

public class DataRecord
{
	private String	name;
	private int		count;
	private long	timestamp;
	private String	value;

	/**
	 * Starts with an empty name, zero count and timestamp, and value "0", so no getter returns
	 * null until clear() runs.
	 */
	public DataRecord()
	{
		name		= "";
		count		= 0;
		timestamp	= 0L;
		value		= "0";
	}

	/**
	 * Nulls only name and value; count and timestamp keep their current values.
	 */
	public void	clear()
	{
		name	= null;
		value	= null;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public long getTimestamp()
	{
		return this.timestamp;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public String getValue()
	{
		return this.value;
	}
	public int getCount()
	{
		return this.count;
	}
	public String getName()
	{
		return this.name;
	}
	public void setCount(int counter)
	{
		this.count = counter;
	}
	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
}
