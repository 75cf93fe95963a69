package de.be4.ltl.core.parser.lexer;

import de.be4.ltl.core.parser.node.EOF;
import de.be4.ltl.core.parser.node.TActionBegin;
import de.be4.ltl.core.parser.node.TActionChar;
import de.be4.ltl.core.parser.node.TActionEnd;
import de.be4.ltl.core.parser.node.TActionSeparator;
import de.be4.ltl.core.parser.node.TAtomicPropositionBegin;
import de.be4.ltl.core.parser.node.TAtomicPropositionEnd;
import de.be4.ltl.core.parser.node.TExistsIdentifier;
import de.be4.ltl.core.parser.node.TForallIdentifier;
import de.be4.ltl.core.parser.node.Token;
import de.hhu.stups.sablecc.patch.SourcePosition;

import java.io.PushbackReader;

/**
 * The lexer that callers hand to the Parser. It joins the embedded text of
 * {...}, e(...), Av(...), [...], SF(...) and WF(...) into the token that opens
 * it, hands on the arguments of deadlock(...), deterministic(...) and
 * controller(...) as one action_char token each, gives #x. and !x. the name x,
 * and gives every token its start and end position.
 */
public class LtlLexer extends Lexer
{
	// the token that opened the embedded text being read, null outside it
	private Token open;
	private int depth;
	private final StringBuilder text = new StringBuilder();
	// where the argument being read of an action list starts: after the ( or , before it
	private SourcePosition argumentStart;

	public LtlLexer(final PushbackReader in)
	{
		super(in);
	}

	@Override
	protected void filter() throws LexerException
	{
		final SourcePosition start = new SourcePosition(token.getLine(), token.getPos());
		final SourcePosition end = new SourcePosition(token.getLine(), token.getPos() + token.getText().length());
		token.setStartPos(start);
		token.setEndPos(end);
		if (open == null)
		{
			// a token that opens embedded text has left the state ltl
			if (state != State.LTL)
			{
				open = token;
				depth = 1;
				text.setLength(0);
				argumentStart = end;
				// deadlock(, deterministic( and controller( reach the parser themselves
				if (state != State.ACTIONS)
				{
					token = null;
				}
			}
			else if (token instanceof TExistsIdentifier || token instanceof TForallIdentifier)
			{
				token.setText(token.getText().substring(1, token.getText().length() - 1));
			}
			return;
		}
		if (token instanceof EOF)
		{
			throw new LexerException("[" + open.getLine() + "," + open.getPos() + "] " + open.getText() + " is not closed");
		}
		if (token instanceof TAtomicPropositionBegin || token instanceof TActionBegin)
		{
			depth++;
		}
		else if (token instanceof TAtomicPropositionEnd || token instanceof TActionEnd)
		{
			depth--;
		}
		if (state == State.ACTIONS && (depth == 0 || depth == 1 && token instanceof TActionSeparator))
		{
			final Token argument = new TActionChar(text.toString().trim(), argumentStart.getLine(), argumentStart.getPos());
			argument.setStartPos(argumentStart);
			argument.setEndPos(end);
			argumentStart = end;
			text.setLength(0);
			token = argument;
		}
		else if (depth == 0)
		{
			open.setText(text.toString());
			open.setEndPos(end);
			token = open;
		}
		else
		{
			text.append(token.getText());
			token = null;
		}
		if (depth == 0)
		{
			open = null;
			state = State.LTL;
		}
	}
}
