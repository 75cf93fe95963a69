/*
 * The library's example: prints the AST of each formula given on the command
 * line, one node a line, indented by depth, with its start and end position.
 * java -cp target/classes example/PrintLtl.java 'G ({x > 1} => F e(Inc))'
 */
import de.be4.ltl.core.parser.analysis.DepthFirstAdapter;
import de.be4.ltl.core.parser.lexer.LexerException;
import de.be4.ltl.core.parser.lexer.LtlLexer;
import de.be4.ltl.core.parser.node.Node;
import de.be4.ltl.core.parser.node.Token;
import de.be4.ltl.core.parser.parser.Parser;
import de.be4.ltl.core.parser.parser.ParserException;
import de.hhu.stups.sablecc.patch.SourcePosition;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;

public class PrintLtl
{
	public static void main(final String[] args) throws IOException
	{
		for (final String formula : args)
		{
			try
			{
				new Parser(new LtlLexer(new PushbackReader(new StringReader(formula), 1024))).parse().getPLtl().apply(new Printer());
			}
			catch (ParserException | LexerException e)
			{
				System.out.println(e.getMessage());
				System.exit(1);
			}
		}
	}

	private static class Printer extends DepthFirstAdapter
	{
		private String indent = "";

		@Override
		public void defaultIn(final Node node)
		{
			print(node, "");
			indent += "  ";
		}

		@Override
		public void defaultOut(final Node node)
		{
			indent = indent.substring(2);
		}

		@Override
		public void defaultCase(final Node node)
		{
			print(node, " \"" + ((Token) node).getText() + "\"");
		}

		private void print(final Node node, final String text)
		{
			System.out.println(indent + node.getClass().getSimpleName() + text + " " + position(node.getStartPos()) + "-" + position(node.getEndPos()));
		}

		// the nodes that Parser.java makes for SEF and WEF have no position
		private static String position(final SourcePosition position)
		{
			return position == null ? "?" : position.getLine() + ":" + position.getPos();
		}
	}
}
