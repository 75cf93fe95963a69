/*
 * Reports a parse failure, with a message that begins with its location, and keeps the token at
 * which the parser stopped.
 */
package de.be4.ltl.core.parser.parser;

import de.be4.ltl.core.parser.node.Token;

@SuppressWarnings("serial")
public class ParserException extends Exception
{
	private final Token token;

	// location is "[line,column] ", which the message follows
	public ParserException(final Token token, final String location, final String message)
	{
		super(location + message);
		this.token = token;
	}

	public Token getToken()
	{
		return token;
	}
}
