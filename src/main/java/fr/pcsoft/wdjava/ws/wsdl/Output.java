/*
 * A binding operation's output, using BindingMember's name, message and headers unchanged.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public class Output extends BindingMember
{
}
