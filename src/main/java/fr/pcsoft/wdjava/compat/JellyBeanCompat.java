package fr.pcsoft.wdjava.compat;

/**
 * Android 4.1 (Jelly Bean) : rien ne change par rapport à Ice Cream Sandwich ; les versions
 * suivantes en héritent.
 */
public class JellyBeanCompat
				extends
				IceCreamSandwichCompat
{
}
