/*
 * Tests the LTL parser end to end by running formulas through LtlLexer and Parser and asserting on
 * a compact prefix rendering of the AST, on error messages with their [line,column] prefix, and on
 * token and node spans. The tree and span helpers turn a parse result into one string, so each
 * check is a single assertEquals. grammarFitsParser instead compares two Parser.java sources as
 * text, read relative to the working directory.
 */
package de.be4.ltl.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.be4.ltl.core.parser.analysis.DepthFirstAdapter;
import de.be4.ltl.core.parser.lexer.LexerException;
import de.be4.ltl.core.parser.lexer.LtlLexer;
import de.be4.ltl.core.parser.node.AAndLtl;
import de.be4.ltl.core.parser.node.AGloballyLtl;
import de.be4.ltl.core.parser.node.AUnparsedLtl;
import de.be4.ltl.core.parser.node.Node;
import de.be4.ltl.core.parser.node.Start;
import de.be4.ltl.core.parser.node.Token;
import de.be4.ltl.core.parser.parser.Parser;
import de.be4.ltl.core.parser.parser.ParserException;

import java.io.PushbackReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LtlParserTest
{
	private static Start parse(final String formula) throws Exception
	{
		return new Parser(new LtlLexer(new PushbackReader(new StringReader(formula), 1024))).parse();
	}

	// the AST in prefix form, each node as (Name children), each token as its 'text'
	private static String tree(final String formula) throws Exception
	{
		final StringBuilder tree = new StringBuilder();
		// getPLtl skips the Start node and its EOF, so the rendering begins at the formula's root.
		parse(formula).getPLtl().apply(new DepthFirstAdapter()
		{
			@Override
			public void defaultIn(final Node node)
			{
				// Strips a leading A and a trailing Ltl, so AGloballyLtl prints as Globally and
				// AOpActions as OpActions. Tokens arrive in defaultCase instead, as quoted text.
				tree.append(" (").append(node.getClass().getSimpleName().replaceAll("^A|Ltl$", ""));
			}

			@Override
			public void defaultOut(final Node node)
			{
				tree.append(')');
			}

			@Override
			public void defaultCase(final Node node)
			{
				tree.append(" '").append(((Token) node).getText()).append('\'');
			}
		});
		// Drops the space that was appended before the root's opening parenthesis.
		return tree.toString().trim();
	}

	private static String span(final Node node)
	{
		// Columns count from 1, and the end is the column just after the last character, as
		// LtlLexer sets it.
		return node.getStartPos().getLine() + ":" + node.getStartPos().getPos() + "-" + node.getEndPos().getLine() + ":" + node.getEndPos().getPos();
	}

	@Test
	public void operatorsAndPrecedence() throws Exception
	{
		assertEquals("(Implies (And (True) (False)) (Sink))", tree("true & false => sink"));
		// U groups to the left: the first two operands form the inner Until.
		assertEquals("(Until (Until (True) (False)) (Sink))", tree("true U false U sink"));
		assertEquals("(Not (Globally (Next (True))))", tree("not G X true"));
		assertEquals("(Equivalent (Or (True) (False)) (Historically (Once (Yesterday (Current)))))", tree("(true or false) <=> H O Y current"));
		assertEquals("(Trigger (Since (Release (Weakuntil (Finally (Deadlock)) (Goal)) (DetOutput)) (Error)) (True))", tree("F deadlock W goal R det_output S error T true"));
		// <=> binds loosest, then =>, then or, then &, and U binds tighter than or.
		assertEquals("(Equivalent (True) (Implies (Implies (False) (Sink)) (And (Or (Goal) (Until (Error) (True))) (Current))))", tree("true <=> false => sink => goal or error U true & current"));
	}

	@Test
	public void errors()
	{
		assertTrue(assertThrows(ParserException.class, () -> parse("G (true")).getMessage().startsWith("[1,8] expecting: "));
		assertTrue(assertThrows(ParserException.class, () -> parse("")).getMessage().startsWith("[1,1] expecting: "));
		// <=> does not chain: column 16 is the second <=>, after "true <=> false ".
		assertTrue(assertThrows(ParserException.class, () -> parse("true <=> false <=> sink")).getMessage().startsWith("[1,16] "));
		assertEquals("[1,6] Unknown token: ?", assertThrows(LexerException.class, () -> parse("true ? false")).getMessage());
		// The position is that of the opening brace, column 8, not the end of input.
		assertEquals("[1,8] { is not closed", assertThrows(LexerException.class, () -> parse("true & {x > 1")).getMessage());
	}

	// parser.dat is generated from the grammar: its reductions must be those that Parser.java's switch makes
	@Test
	public void grammarFitsParser() throws Exception
	{
		// The first path is the hand-written parser and the second the generated one under
		// target/sablecc, which must exist before this test runs.
		assertEquals(reduceList("src/main/java/de/be4/ltl/core/parser/parser/Parser.java"), reduceList("target/sablecc/de/be4/ltl/core/parser/parser/Parser.java"));
	}

	private static List<String> reduceList(final String file) throws Exception
	{
		// DOTALL lets .*? cross lines, and laziness stops each match at the first goTo after its
		// case label.
		final Matcher matcher = Pattern.compile("case (\\d+):.*?goTo\\((\\d+)\\)", Pattern.DOTALL).matcher(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		final List<String> list = new ArrayList<String>();
		while (matcher.find())
		{
			list.add(matcher.group(1) + "->" + matcher.group(2));
		}
		// A fixed count of 70 keeps a pattern that matched nothing from passing as two equal empty
		// lists.
		assertEquals(70, list.size());
		return list;
	}

	@Test
	public void atomicPropositionsAndOperations() throws Exception
	{
		// Nested braces stay in the text because the lexer counts depth, and unchanged({x}) yields
		// only x.
		assertEquals("(And (And (And (And (And (Unparsed 'x : {1,2}') (Enabled 'Inc(1)')) (Available 'Dec')) (Action 'Set(f(2))')) (Unchanged 'x')) (BeforeAfter 'x > 1'))",
				tree("{x : {1,2}} & e(Inc(1)) & Av(Dec) & [Set(f(2))] & unchanged({x}) & BA({x > 1})"));
		assertEquals("(And (And (Changed 'x') (Decreasing 'y')) (Increasing 'z'))", tree("changed({x}) & decreasing({y}) & increasing({z})"));
	}

	@Test
	public void quantifiers() throws Exception
	{
		assertEquals("(Exists 'y' 'y : 1..3' (Next (Unparsed 'x = y')))", tree("#y.({y : 1..3} & X {x = y})"));
		assertEquals("(Forall 'y' 'y : S' (Finally (Unparsed 'x = y')))", tree("!y.({y : S} => F {x = y})"));
	}

	@Test
	public void actionLists() throws Exception
	{
		// Dec(1,2) stays one argument: its comma sits at depth 2, and only commas at depth 1
		// split.
		assertEquals("(Dlk (OpActions 'Inc') (OpActions 'Dec(1,2)'))", tree("deadlock(Inc, Dec(1,2))"));
		// Arguments are trimmed, so " b[x] " becomes b[x].
		assertEquals("(Or (Det (OpActions 'a')) (Ctrl (OpActions 'b[x]') (OpActions 'c')))", tree("deterministic(a) or controller( b[x] ,c )"));
	}

	@Test
	public void fairness() throws Exception
	{
		assertEquals("(FairnessImplication (AndFair2 (WeakFair 'Inc') (StrongFair 'Dec')) (Globally (Finally (Unparsed 'x = 0'))))", tree("WF(Inc) & SF(Dec) => G F {x = 0}"));
		assertEquals("(FairnessImplication (AndFair1 (StrongFair 'a') (WeakFair 'b')) (Globally (Unparsed 'x')))", tree("SF(a) & WF(b) => G {x}"));
		assertEquals("(FairnessImplication (StrongAssumptions (StrongFairAll)) (Finally (Unparsed 'x')))", tree("SEF => F {x}"));
		assertEquals("(FairnessImplication (AndFair2 (WeakFairAll) (StrongFairAll)) (Finally (Unparsed 'x')))", tree("WEF & SEF => F {x}"));
		// A single parenthesised weak group becomes WeakAssumptions, just as SEF alone becomes
		// StrongAssumptions.
		assertEquals("(FairnessImplication (WeakAssumptions (Or (WeakFair 'a') (WeakFair 'b'))) (Globally (Unparsed 'x')))", tree("(WF(a) or WF(b)) => G {x}"));
		assertEquals("(FairnessImplication (AndFair1 (StrongFairAll) (And (WeakFair 'a') (WeakFair 'b'))) (True))", tree("SEF & (WF(a) & WF(b)) => true"));
	}

	@Test
	public void positions() throws Exception
	{
		final AAndLtl root = (AAndLtl) parse("G {x >\n1} & e(Inc)").getPLtl();
		assertEquals("1:1-2:12", span(root));
		assertEquals("1:1-2:3", span(root.getLeft()));
		final Token proposition = ((AUnparsedLtl) ((AGloballyLtl) root.getLeft()).getLtl()).getAtomicPropositionBegin();
		// The token's text keeps the inner newline but not the braces.
		assertEquals("x >\n1", proposition.getText());
		assertEquals("1:3-2:3", span(proposition));
		assertEquals("2:6-2:12", span(root.getRight()));
	}
}
