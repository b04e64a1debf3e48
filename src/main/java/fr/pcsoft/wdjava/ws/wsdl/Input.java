/*
 * A binding operation's input, using BindingMember's name, message and headers unchanged.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class Input extends BindingMember
{
}
