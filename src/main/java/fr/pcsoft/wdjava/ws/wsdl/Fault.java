/*
 * A binding operation's fault, using BindingMember's name, message and headers unchanged.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class Fault extends BindingMember
{
}
