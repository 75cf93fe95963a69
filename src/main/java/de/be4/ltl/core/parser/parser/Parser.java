/*
 * Turns the token stream of a Lexer into a tree of formula nodes rooted at Start, using a
 * table-driven shift-reduce loop. The action, goto and error tables are read once from the
 * parser.dat resource when the class loads and are shared by every instance. parse peeks each
 * token, looks up the action for the current state and token, and then shifts the token, reduces
 * the top stack entries through one of the reduce methods and consults the goto table, accepts at
 * end of input, or throws a ParserException. Each reduce method pops its entries, builds a node
 * and calls checkResult to give that node a source span.
 */
package de.be4.ltl.core.parser.parser;

import de.be4.ltl.core.parser.lexer.Lexer;
import de.be4.ltl.core.parser.lexer.LexerException;
import de.be4.ltl.core.parser.node.AActionLtl;
import de.be4.ltl.core.parser.node.AAndFair1Ltl;
import de.be4.ltl.core.parser.node.AAndFair2Ltl;
import de.be4.ltl.core.parser.node.AAndLtl;
import de.be4.ltl.core.parser.node.AAvailableLtl;
import de.be4.ltl.core.parser.node.ABeforeAfterLtl;
import de.be4.ltl.core.parser.node.AChangedLtl;
import de.be4.ltl.core.parser.node.ACtrlLtl;
import de.be4.ltl.core.parser.node.ACurrentLtl;
import de.be4.ltl.core.parser.node.ADeadlockLtl;
import de.be4.ltl.core.parser.node.ADecreasingLtl;
import de.be4.ltl.core.parser.node.ADetLtl;
import de.be4.ltl.core.parser.node.ADetOutputLtl;
import de.be4.ltl.core.parser.node.ADlkLtl;
import de.be4.ltl.core.parser.node.AEnabledLtl;
import de.be4.ltl.core.parser.node.AEquivalentLtl;
import de.be4.ltl.core.parser.node.AErrorLtl;
import de.be4.ltl.core.parser.node.AExistsLtl;
import de.be4.ltl.core.parser.node.AFairnessImplicationLtl;
import de.be4.ltl.core.parser.node.AFalseLtl;
import de.be4.ltl.core.parser.node.AFinallyLtl;
import de.be4.ltl.core.parser.node.AForallLtl;
import de.be4.ltl.core.parser.node.AGloballyLtl;
import de.be4.ltl.core.parser.node.AGoalLtl;
import de.be4.ltl.core.parser.node.AHistoricallyLtl;
import de.be4.ltl.core.parser.node.AImpliesLtl;
import de.be4.ltl.core.parser.node.AIncreasingLtl;
import de.be4.ltl.core.parser.node.ANextLtl;
import de.be4.ltl.core.parser.node.ANotLtl;
import de.be4.ltl.core.parser.node.AOnceLtl;
import de.be4.ltl.core.parser.node.AOpActions;
import de.be4.ltl.core.parser.node.AOrLtl;
import de.be4.ltl.core.parser.node.AReleaseLtl;
import de.be4.ltl.core.parser.node.ASinceLtl;
import de.be4.ltl.core.parser.node.ASinkLtl;
import de.be4.ltl.core.parser.node.AStrongAssumptionsLtl;
import de.be4.ltl.core.parser.node.AStrongFairAllLtl;
import de.be4.ltl.core.parser.node.AStrongFairLtl;
import de.be4.ltl.core.parser.node.ATriggerLtl;
import de.be4.ltl.core.parser.node.ATrueLtl;
import de.be4.ltl.core.parser.node.AUnchangedLtl;
import de.be4.ltl.core.parser.node.AUnparsedLtl;
import de.be4.ltl.core.parser.node.AUntilLtl;
import de.be4.ltl.core.parser.node.AWeakAssumptionsLtl;
import de.be4.ltl.core.parser.node.AWeakFairAllLtl;
import de.be4.ltl.core.parser.node.AWeakFairLtl;
import de.be4.ltl.core.parser.node.AWeakuntilLtl;
import de.be4.ltl.core.parser.node.AYesterdayLtl;
import de.be4.ltl.core.parser.node.EOF;
import de.be4.ltl.core.parser.node.PActions;
import de.be4.ltl.core.parser.node.PLtl;
import de.be4.ltl.core.parser.node.Start;
import de.be4.ltl.core.parser.node.Switchable;
import de.be4.ltl.core.parser.node.TActionChar;
import de.be4.ltl.core.parser.node.TAtomicPropositionBegin;
import de.be4.ltl.core.parser.node.TAvailable;
import de.be4.ltl.core.parser.node.TEnabled;
import de.be4.ltl.core.parser.node.TExistsIdentifier;
import de.be4.ltl.core.parser.node.TForallIdentifier;
import de.be4.ltl.core.parser.node.TLSq;
import de.be4.ltl.core.parser.node.TStrongFair;
import de.be4.ltl.core.parser.node.TWeakFair;
import de.be4.ltl.core.parser.node.Token;
import de.hhu.stups.sablecc.patch.IParser;
import de.hhu.stups.sablecc.patch.PositionedNode;
import de.hhu.stups.sablecc.patch.SourcePosition;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Every instance shares the static tables but keeps its own stack and token converter, and it is
 * bound to the one lexer given to the constructor. The rawtypes and unchecked warnings are
 * suppressed because stack entries hold untyped node lists that the reduce methods cast.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class Parser implements IParser
{
	// Token source; parse only peeks and consumes through it, and the token it consumes on accept
	// is cast to EOF.
	private final Lexer lexer;
	// Parse stack kept as a cursor over a linked list, where the entry just before the cursor is
	// the top. pop only moves the cursor back and leaves old entries in the list, and push
	// overwrites the next such entry before it appends a new one, so entries are reused instead of
	// reallocated.
	private final ListIterator<State> stack = new LinkedList<State>().listIterator();
	// Visitor that maps a token to its column in the action tables; index resets its result before
	// each use.
	private final TokenIndex converter = new TokenIndex();
	// Action codes as stored in column 1 of each actionTable row; parse switches on them.
	private static final int SHIFT = 0;
	private static final int REDUCE = 1;
	private static final int ACCEPT = 2;
	private static final int ERROR = 3;

	// Indexed by parser state; each row is {token index, action code, destination}, with row 0
	// holding the default action for tokens not listed. Rows from 1 on are found by binary search,
	// so they must be sorted ascending by token index. For SHIFT the destination is the next
	// state, for REDUCE the production number, for ERROR an index into errors.
	private static final int[][][] actionTable;

	// Indexed by the nonterminal number passed to goTo; each row is {state, target state}, with
	// row 0 giving the default target in column 1 and rows from 1 on sorted ascending by state.
	private static final int[][][] gotoTable;

	// Error texts; errors maps an ERROR destination to an index here, so several destinations can
	// share one message.
	private static final String[] errorMessages;
	private static final int[] errors;

	// Reads parser.dat in a fixed order: action table, goto table, messages, error map, each
	// preceded by an int count. A missing or short resource fails class initialisation, so no
	// Parser can be created without it.
	static
	{
		try
		{
			DataInputStream s;
			{
				// The name is resolved relative to this class's package, so the file must sit
				// beside Parser on the classpath.
				final InputStream resStream = Parser.class.getResourceAsStream("parser.dat");
				if (resStream == null)
				{
					throw new RuntimeException("The file \"parser.dat\" is missing.");
				}
				s = new DataInputStream(new BufferedInputStream(resStream));
			}
			// Number of states; each state then gives its row count followed by three ints per
			// row.
			int length = s.readInt();
			actionTable = new int[length][][];
			for (int i = 0; i < actionTable.length; i++)
			{
				length = s.readInt();
				actionTable[i] = new int[length][3];
				for (int j = 0; j < actionTable[i].length; j++)
				{
					for (int k = 0; k < 3; k++)
					{
						actionTable[i][j][k] = s.readInt();
					}
				}
			}

			// Number of nonterminals; each then gives its row count followed by two ints per row.
			length = s.readInt();
			gotoTable = new int[length][][];
			for (int i = 0; i < gotoTable.length; i++)
			{
				length = s.readInt();
				gotoTable[i] = new int[length][2];
				for (int j = 0; j < gotoTable[i].length; j++)
				{
					for (int k = 0; k < 2; k++)
					{
						gotoTable[i][j][k] = s.readInt();
					}
				}
			}

			length = s.readInt();
			errorMessages = new String[length];
			for (int i = 0; i < errorMessages.length; i++)
			{
				// Each message is length-prefixed and stored as that many two-byte chars, the unit
				// readChar reads.
				length = s.readInt();
				StringBuilder buffer = new StringBuilder();

				for (int j = 0; j < length; j++)
				{
					buffer.append(s.readChar());
				}
				errorMessages[i] = buffer.toString();
			}

			// One message index per error destination.
			length = s.readInt();
			errors = new int[length];
			for (int i = 0; i < errors.length; i++)
			{
				errors[i] = s.readInt();
			}

			s.close();
		}
		catch (IOException e)
		{
			// An early end of the stream arrives here as an EOFException, which is an IOException,
			// and is reported the same way as a read failure.
			throw new RuntimeException("The file \"parser.dat\" is either missing or corrupted.", e);
		}
	}

	public Parser(Lexer lexer)
	{
		this.lexer = lexer;
	}

	// Gives a freshly built node the source span from the first node of beginNodeList to the last
	// node of endNodeList. When elementToCheck is a list only its last element is examined, and an
	// empty list is left as it is. Tokens and nodes that already carry a start position, such as a
	// formula passed up unchanged, keep their span. For example reduceAnd passes its left and
	// right entries, so the conjunction spans from the start of the left operand to the end of the
	// right one.
	private void checkResult(final Object elementToCheck, final List<?> beginNodeList, final List<?> endNodeList) {
		final Object lastElementToCheck;
		if (elementToCheck instanceof List) {
			final List<?> nodeList = (List) elementToCheck;
			if (nodeList.isEmpty()) {
				//check nothing
				return;
			} else {
				lastElementToCheck = nodeList.get(nodeList.size() - 1);
			}
		} else {
			lastElementToCheck = elementToCheck;
		}
		final PositionedNode node = (PositionedNode)lastElementToCheck;
		// Source position specified in lexer
		if (node instanceof Token || node.getStartPos() != null) {
			assert node.getEndPos() != null;
			return;
		} else {
			assert node.getEndPos() == null;
		}

		final PositionedNode beginNode = findBeginNode(beginNodeList);
		if (beginNode == null) {
			node.setStartPos(new SourcePosition(1,1)); // take line/pos 1/1 if no information
		} else {
			node.setStartPos(beginNode.getStartPos());
		}
		final PositionedNode endNode = findEndNode(endNodeList);
		// The end is always copied from the end node; unlike the start there is no fallback here.
		node.setEndPos(endNode.getEndPos());
	}

	// Returns the first node of the list, looking inside it when that first entry is itself a
	// nested list, as stack entries for action lists are; null stands for an empty nested list.
	private PositionedNode findBeginNode(final List<?> list) {
		final Object first = list.get(0);
		if (first instanceof List) {
			final List<?> list2 = (List) first;
			if (! list2.isEmpty()) {
				return (PositionedNode)list2.get(0);
			} else {
				// An empty sublist has no position information
				return null;
			}
		} else {
			return (PositionedNode)first;
		}
	}

	// Mirror of findBeginNode for the last entry, taking the last element when that entry is a
	// nested list.
	private PositionedNode findEndNode(final List<?> list) {
		final Object last = list.get(list.size() - 1);
		if (last instanceof List) {
			final List<?> list2 = (List) last;
			return (PositionedNode)list2.get(list2.size() - 1);
		} else {
			return (PositionedNode)last;
		}
	}

	// Makes a new top entry for numstate with its node list. If an entry beyond the cursor remains
	// from an earlier pop it is overwritten; otherwise one is appended. Either way the cursor ends
	// just after the new entry.
	private void push(final int numstate, final List<?> listNode)
	{
		if (! stack.hasNext())
		{
			stack.add(new State(numstate, listNode));
			return;
		}

		final State s = stack.next();
		s.state = numstate;
		s.nodes = listNode;
		return;
	}

	// Finds the state to enter after a reduction to nonterminal index, by binary search of
	// gotoTable[index] on the state now on top. It must run after the reduce method has popped its
	// entries, which parse ensures by computing the list first. Example with rows {_, 9}, {2, 5},
	// {4, 7}: in state 4, middle 1 gives 4 > 2 so low becomes 2, then middle 2 matches and 7 is
	// returned; in state 3 the search ends with low 2 above high 1 and the default 9 is returned.
	private int goTo(final int index)
	{
		final int state = state();
		final int[][] table = gotoTable[index];
		int low = 1;
		int high = table.length - 1;
		int value = table[0][1];

		while (low <= high)
		{
			// The unsigned shift halves the sum correctly even if low + high overflowed int.
			final int middle = (low + high) >>> 1;

			if (state < table[middle][0])
			{
				high = middle - 1;
			}
			else if (state > table[middle][0])
			{
				low = middle + 1;
			}
			else
			{
				value = table[middle][1];
				break;
			}
		}

		return value;
	}

	// Reads the top state without popping: previous steps onto the top entry and next steps back
	// past it.
	private int state()
	{
		final State s = stack.previous();
		stack.next();
		return s.state;
	}

	// Moves the cursor one entry down and returns the node list of the entry passed, which stays
	// in the list for push to reuse.
	private List<?> pop()
	{
		return stack.previous().nodes;
	}

	// Returns the token's column in the action tables, or -1 when the converter sets no index for
	// this token type.
	private int index(final Switchable token)
	{
		converter.index = -1;
		token.apply(converter);
		return converter.index;
	}

	// Runs the shift-reduce loop until ACCEPT returns the tree or ERROR throws. Each pass peeks
	// the next token without consuming it, so several reductions in a row can see the same
	// lookahead; only SHIFT and ACCEPT consume a token.
	public Start parse() throws ParserException, LexerException, IOException
	{
		// Bottom entry: state 0 with no nodes.
		push(0, null);
		for (;;)
		{
			Token lastToken = lexer.peek();
			int index = index(lastToken);
			// skip tokens that the parser does not know
			while (index == -1)
			{
				lexer.next();
				lastToken = lexer.peek();
				index = index(lastToken);
			}

			// Same binary search as in goTo, keyed on the token index within the current state's
			// rows; a token not listed keeps the row 0 default.
			int state = state();
			int[][] table = actionTable[state];
			int low = 1;
			int high = table.length - 1;
			int action = table[0][1];
			int destination = table[0][2];

			// Example with rows {_, ERROR, 4}, {3, SHIFT, 12}, {8, REDUCE, 20}: token index 8
			// gives middle 1, then low 2 and middle 2, a match, so production 20 is reduced. Index
			// 5 ends with low 2 above high 1 and keeps ERROR with destination 4.
			while (low <= high)
			{
				int middle = (low + high) >>> 1;

				if (index < table[middle][0])
				{
					high = middle - 1;
				}
				else if (index > table[middle][0])
				{
					low = middle + 1;
				}
				else
				{
					action = table[middle][1];
					destination = table[middle][2];
					break;
				}
			}

			switch (action)
			{
			case SHIFT:
				// The token is consumed only now and becomes the node list of the new entry as a
				// one-element list.
				List<?> list = Collections.singletonList(lexer.next());
				push(destination, list);
				break;
			case REDUCE:
				// destination is the production number; each case pops that production's entries,
				// then pushes the built node in the state that goTo gives for its left-hand
				// nonterminal, numbered 0 to 12. The list is computed before goTo so the state
				// goTo reads is the one uncovered by the pops.
				switch (destination)
				{
				case 0:
				{
					list = reduceFairnessImplication();
					push(goTo(0), list);
					break;
				}
				case 1:
				{
					list = reduceLtl();
					push(goTo(0), list);
					break;
				}
				case 2:
				{
					list = reduceEquivalent();
					push(goTo(1), list);
					break;
				}
				case 3:
				{
					list = reduceLtlAlt();
					push(goTo(1), list);
					break;
				}
				case 4:
				{
					list = reduceImplies();
					push(goTo(2), list);
					break;
				}
				case 5:
				{
					list = reduceLtlAlt2();
					push(goTo(2), list);
					break;
				}
				case 6:
				{
					list = reduceAnd();
					push(goTo(3), list);
					break;
				}
				case 7:
				{
					list = reduceOr();
					push(goTo(3), list);
					break;
				}
				case 8:
				{
					list = reduceLtlAlt3();
					push(goTo(3), list);
					break;
				}
				case 9:
				{
					list = reduceUntil();
					push(goTo(4), list);
					break;
				}
				case 10:
				{
					list = reduceWeakUntil();
					push(goTo(4), list);
					break;
				}
				case 11:
				{
					list = reduceRelease();
					push(goTo(4), list);
					break;
				}
				case 12:
				{
					list = reduceSince();
					push(goTo(4), list);
					break;
				}
				case 13:
				{
					list = reduceTrigger();
					push(goTo(4), list);
					break;
				}
				case 14:
				{
					list = reduceLtlAlt4();
					push(goTo(4), list);
					break;
				}
				case 15:
				{
					list = reduceNot();
					push(goTo(5), list);
					break;
				}
				case 16:
				{
					list = reduceBracketed();
					push(goTo(5), list);
					break;
				}
				case 17:
				{
					list = reduceTrue();
					push(goTo(5), list);
					break;
				}
				case 18:
				{
					list = reduceFalse();
					push(goTo(5), list);
					break;
				}
				case 19:
				{
					list = reduceGlobally();
					push(goTo(5), list);
					break;
				}
				case 20:
				{
					list = reduceFinally();
					push(goTo(5), list);
					break;
				}
				case 21:
				{
					list = reduceNext();
					push(goTo(5), list);
					break;
				}
				case 22:
				{
					list = reduceHistorically();
					push(goTo(5), list);
					break;
				}
				case 23:
				{
					list = reduceOnce();
					push(goTo(5), list);
					break;
				}
				case 24:
				{
					list = reduceYesterday();
					push(goTo(5), list);
					break;
				}
				case 25:
				{
					list = reduceEnabled();
					push(goTo(5), list);
					break;
				}
				case 26:
				{
					list = reduceAvailable();
					push(goTo(5), list);
					break;
				}
				case 27:
				{
					list = reduceUnchanged();
					push(goTo(5), list);
					break;
				}
				case 28:
				{
					list = reduceChanged();
					push(goTo(5), list);
					break;
				}
				case 29:
				{
					list = reduceDecreasing();
					push(goTo(5), list);
					break;
				}
				case 30:
				{
					list = reduceIncreasing();
					push(goTo(5), list);
					break;
				}
				case 31:
				{
					list = reduceBeforeAfter();
					push(goTo(5), list);
					break;
				}
				case 32:
				{
					list = reduceAction();
					push(goTo(5), list);
					break;
				}
				case 33:
				{
					list = reduceSink();
					push(goTo(5), list);
					break;
				}
				case 34:
				{
					list = reduceGoal();
					push(goTo(5), list);
					break;
				}
				case 35:
				{
					list = reduceDetOutput();
					push(goTo(5), list);
					break;
				}
				case 36:
				{
					list = reduceError();
					push(goTo(5), list);
					break;
				}
				case 37:
				{
					list = reduceDeadlock();
					push(goTo(5), list);
					break;
				}
				case 38:
				{
					list = reduceCurrent();
					push(goTo(5), list);
					break;
				}
				case 39:
				{
					list = reduceExists();
					push(goTo(5), list);
					break;
				}
				case 40:
				{
					list = reduceForall();
					push(goTo(5), list);
					break;
				}
				case 41:
				{
					list = reduceDlk();
					push(goTo(5), list);
					break;
				}
				case 42:
				{
					list = reduceDet();
					push(goTo(5), list);
					break;
				}
				case 43:
				{
					list = reduceCtrl();
					push(goTo(5), list);
					break;
				}
				case 44:
				{
					list = reduceUnparsed();
					push(goTo(5), list);
					break;
				}
				case 45:
				{
					// Productions 45 and 46 both yield nonterminal 6, whose entry holds a list of
					// actions wrapped in a one-element list.
					list = reduceOptionalActions();
					push(goTo(6), list);
					break;
				}
				case 46:
				{
					list = reduceActionList();
					push(goTo(6), list);
					break;
				}
				case 47:
				{
					list = reduceOpActions();
					push(goTo(7), list);
					break;
				}
				case 48:
				{
					list = reduceAndFair1AllStrongWeak();
					push(goTo(8), list);
					break;
				}
				case 49:
				{
					list = reduceAndFair1Strong();
					push(goTo(8), list);
					break;
				}
				case 50:
				{
					list = reduceAndFair1Weak();
					push(goTo(8), list);
					break;
				}
				case 51:
				{
					list = reduceAndFair1();
					push(goTo(8), list);
					break;
				}
				case 52:
				{
					list = reduceAndFair2AllWeakStrong();
					push(goTo(8), list);
					break;
				}
				case 53:
				{
					list = reduceAndFair2Strong();
					push(goTo(8), list);
					break;
				}
				case 54:
				{
					list = reduceAndFair2Weak();
					push(goTo(8), list);
					break;
				}
				case 55:
				{
					list = reduceAndFair2();
					push(goTo(8), list);
					break;
				}
				case 56:
				{
					list = reduceStrongAssumptionsAll();
					push(goTo(8), list);
					break;
				}
				case 57:
				{
					list = reduceStrongAssumptions();
					push(goTo(8), list);
					break;
				}
				case 58:
				{
					list = reduceWeakAssumptionsAll();
					push(goTo(8), list);
					break;
				}
				case 59:
				{
					list = reduceWeakAssumptions();
					push(goTo(8), list);
					break;
				}
				case 60:
				{
					list = reduceStrongAnd();
					push(goTo(9), list);
					break;
				}
				case 61:
				{
					list = reduceStrongOr();
					push(goTo(9), list);
					break;
				}
				case 62:
				{
					list = reduceLtlAlt5();
					push(goTo(9), list);
					break;
				}
				case 63:
				{
					list = reduceStrongFair();
					push(goTo(10), list);
					break;
				}
				case 64:
				{
					list = reduceStrongBracketed();
					push(goTo(10), list);
					break;
				}
				case 65:
				{
					list = reduceWeakAnd();
					push(goTo(11), list);
					break;
				}
				case 66:
				{
					list = reduceWeakOr();
					push(goTo(11), list);
					break;
				}
				case 67:
				{
					list = reduceLtlAlt6();
					push(goTo(11), list);
					break;
				}
				case 68:
				{
					list = reduceWeakFair();
					push(goTo(12), list);
					break;
				}
				case 69:
				{
					list = reduceWeakBracketed();
					push(goTo(12), list);
					break;
				}
				}
				// Leaves the outer switch after any reduction so the loop looks up the same
				// lookahead in the new state.
				break;
			case ACCEPT:
				{
					// The lookahead that triggered ACCEPT is consumed and must be an EOF token;
					// the finished formula is the single node of the top entry.
					EOF node2 = (EOF) lexer.next();
					PLtl node1 = (PLtl) pop().get(0);
					return new Start(node1, node2);
				}
			case ERROR:
				// Here destination indexes errors, which selects the message; the text is prefixed
				// with the token's line and column as [line,pos].
				throw new ParserException(lastToken, "[" + lastToken.getLine() + "," + lastToken.getPos() + "] ", errorMessages[errors[destination]]);
			}
		}
	}

	@SuppressWarnings("unused")
	private List<?> reduceFairnessImplication()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AFairnessImplicationLtl result = new AFairnessImplicationLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtl()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceEquivalent()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AEquivalentLtl result = new AEquivalentLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceImplies()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AImpliesLtl result = new AImpliesLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt2()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAnd()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AAndLtl result = new AAndLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceOr()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AOrLtl result = new AOrLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt3()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceUntil()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AUntilLtl result = new AUntilLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakUntil()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AWeakuntilLtl result = new AWeakuntilLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceRelease()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AReleaseLtl result = new AReleaseLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceSince()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		ASinceLtl result = new ASinceLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceTrigger()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		ATriggerLtl result = new ATriggerLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt4()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceNot()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		ANotLtl result = new ANotLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceBracketed()
	{
		List<?> right = (List<?>) pop();
		List<?> nodes = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceTrue()
	{
		List<?> nodes = (List<?>) pop();
		ATrueLtl result = new ATrueLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceFalse()
	{
		List<?> nodes = (List<?>) pop();
		AFalseLtl result = new AFalseLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceGlobally()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		AGloballyLtl result = new AGloballyLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceFinally()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		AFinallyLtl result = new AFinallyLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceNext()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		ANextLtl result = new ANextLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceHistorically()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		AHistoricallyLtl result = new AHistoricallyLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceOnce()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		AOnceLtl result = new AOnceLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceYesterday()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		PLtl ltlRight = (PLtl) right.get(0);
		AYesterdayLtl result = new AYesterdayLtl(ltlRight);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceEnabled()
	{
		List<?> nodes = (List<?>) pop();
		TEnabled right = (TEnabled) nodes.get(0);
		AEnabledLtl result = new AEnabledLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAvailable()
	{
		List<?> nodes = (List<?>) pop();
		TAvailable right = (TAvailable) nodes.get(0);
		AAvailableLtl result = new AAvailableLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceUnchanged()
	{
		List<?> end = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> op = (List<?>) pop();
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		AUnchangedLtl result = new AUnchangedLtl(tApBegin);
		checkResult(result, op, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceChanged()
	{
		List<?> end = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> op = (List<?>) pop();
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		AChangedLtl result = new AChangedLtl(tApBegin);
		checkResult(result, op, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceDecreasing()
	{
		List<?> end = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> op = (List<?>) pop();
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		ADecreasingLtl result = new ADecreasingLtl(tApBegin);
		checkResult(result, op, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceIncreasing()
	{
		List<?> end = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> op = (List<?>) pop();
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		AIncreasingLtl result = new AIncreasingLtl(tApBegin);
		checkResult(result, op, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceBeforeAfter()
	{
		List<?> end = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> op = (List<?>) pop();
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		ABeforeAfterLtl result = new ABeforeAfterLtl(tApBegin);
		checkResult(result, op, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAction()
	{
		List<?> nodes = (List<?>) pop();
		TLSq right = (TLSq) nodes.get(0);
		AActionLtl result = new AActionLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceSink()
	{
		List<?> nodes = (List<?>) pop();
		ASinkLtl result = new ASinkLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceGoal()
	{
		List<?> nodes = (List<?>) pop();
		AGoalLtl result = new AGoalLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceDetOutput()
	{
		List<?> nodes = (List<?>) pop();
		ADetOutputLtl result = new ADetOutputLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceError()
	{
		List<?> nodes = (List<?>) pop();
		AErrorLtl result = new AErrorLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceDeadlock()
	{
		List<?> nodes = (List<?>) pop();
		ADeadlockLtl result = new ADeadlockLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceCurrent()
	{
		List<?> nodes = (List<?>) pop();
		ACurrentLtl result = new ACurrentLtl();
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceExists()
	{
		List<?> end = (List<?>) pop();
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> identifier = (List<?>) pop();
		TExistsIdentifier existsID = (TExistsIdentifier) identifier.get(0);
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		PLtl ltl = (PLtl) right.get(0);
		AExistsLtl result = new AExistsLtl(existsID, tApBegin, ltl);
		checkResult(result, identifier, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceForall()
	{
		List<?> end = (List<?>) pop();
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> proposition = (List<?>) pop();
		List<?> lPar = (List<?>) pop();
		List<?> identifier = (List<?>) pop();
		TForallIdentifier forallID = (TForallIdentifier) identifier.get(0);
		TAtomicPropositionBegin tApBegin = (TAtomicPropositionBegin) proposition.get(0);
		PLtl ltl = (PLtl) right.get(0);
		AForallLtl result = new AForallLtl(forallID, tApBegin, ltl);
		checkResult(result, identifier, end);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceDlk()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<PActions> actions = (List) right.get(0);
		ADlkLtl result = new ADlkLtl(actions);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceDet()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<PActions> actions = (List) right.get(0);
		ADetLtl result = new ADetLtl(actions);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceCtrl()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<PActions> actions = (List) right.get(0);
		ACtrlLtl result = new ACtrlLtl(actions);
		checkResult(result, op, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceUnparsed()
	{
		List<?> nodes = (List<?>) pop();
		TAtomicPropositionBegin right = (TAtomicPropositionBegin) nodes.get(0);
		AUnparsedLtl result = new AUnparsedLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceOptionalActions()
	{
		List<?> nodes = (List<?>) pop();
		PActions option = (PActions) nodes.get(0);
		List<PActions> start;
		if (option != null)
		{
			start = Collections.singletonList(option);
		}
		else
		{
			start = Collections.emptyList();
		}
		checkResult(start, nodes, nodes);
		return Collections.singletonList(start);
	}

	// Prepends a head action to the list built for the rest; for example head a with rest [b, c]
	// gives a new LinkedList [a, b, c]. A null head adds nothing.
	@SuppressWarnings("unused")
	private List<?> reduceActionList()
	{
		List<?> right = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PActions headElement = (PActions) left.get(0);
		List<PActions> recList = (List) right.get(0);
		List<PActions> start = new LinkedList<PActions>();
		if (headElement != null)
		{
			start.add(headElement);
		}
		// Only with no head and a LinkedList rest is the rest reused as is; otherwise its elements
		// are copied, which also turns the fixed-size lists from Collections into a LinkedList.
		if (start.isEmpty() && recList instanceof LinkedList)
		{
			start = recList;
		}
		else
		{
			start.addAll(recList);
		}
		checkResult(start, left, right);
		return Collections.singletonList(start);
	}

	@SuppressWarnings("unused")
	private List<?> reduceOpActions()
	{
		List<?> nodes = (List<?>) pop();
		TActionChar right = (TActionChar) nodes.get(0);
		AOpActions result = new AOpActions(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair1AllStrongWeak()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		AStrongFairAllLtl strongLeft = new AStrongFairAllLtl();
		AWeakFairAllLtl weakRight = new AWeakFairAllLtl();
		AAndFair1Ltl result = new AAndFair1Ltl(strongLeft, weakRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair1Strong()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		AStrongFairAllLtl strongLeft = new AStrongFairAllLtl();
		PLtl ltlRight = (PLtl) right.get(0);
		AAndFair1Ltl result = new AAndFair1Ltl(strongLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair1Weak()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		AWeakFairAllLtl weakRight = new AWeakFairAllLtl();
		AAndFair1Ltl result = new AAndFair1Ltl(ltlLeft, weakRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair1()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AAndFair1Ltl result = new AAndFair1Ltl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair2AllWeakStrong()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		AWeakFairAllLtl weakLeft = new AWeakFairAllLtl();
		AStrongFairAllLtl strongRight = new AStrongFairAllLtl();
		AAndFair2Ltl result = new AAndFair2Ltl(weakLeft, strongRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair2Strong()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		AStrongFairAllLtl strongRight = new AStrongFairAllLtl();
		AAndFair2Ltl result = new AAndFair2Ltl(ltlLeft, strongRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair2Weak()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		AWeakFairAllLtl weakLeft = new AWeakFairAllLtl();
		PLtl ltlRight = (PLtl) right.get(0);
		AAndFair2Ltl result = new AAndFair2Ltl(weakLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceAndFair2()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AAndFair2Ltl result = new AAndFair2Ltl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongAssumptionsAll()
	{
		List<?> nodes = (List<?>) pop();
		AStrongFairAllLtl right = new AStrongFairAllLtl();
		AStrongAssumptionsLtl result = new AStrongAssumptionsLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongAssumptions()
	{
		List<?> nodes = (List<?>) pop();
		PLtl ltl = (PLtl) nodes.get(0);
		AStrongAssumptionsLtl result = new AStrongAssumptionsLtl(ltl);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakAssumptionsAll()
	{
		List<?> nodes = (List<?>) pop();
		AWeakFairAllLtl right = new AWeakFairAllLtl();
		AWeakAssumptionsLtl result = new AWeakAssumptionsLtl(right);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakAssumptions()
	{
		List<?> nodes = (List<?>) pop();
		PLtl ltl = (PLtl) nodes.get(0);
		AWeakAssumptionsLtl result = new AWeakAssumptionsLtl(ltl);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongAnd()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AAndLtl result = new AAndLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongOr()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AOrLtl result = new AOrLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt5()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongFair()
	{
		List<?> nodes = (List<?>) pop();
		TStrongFair strongFairID = (TStrongFair) nodes.get(0);
		AStrongFairLtl result = new AStrongFairLtl(strongFairID);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceStrongBracketed()
	{
		List<?> right = (List<?>) pop();
		List<?> nodes = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakAnd()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AAndLtl result = new AAndLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakOr()
	{
		List<?> right = (List<?>) pop();
		List<?> op = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl ltlLeft = (PLtl) left.get(0);
		PLtl ltlRight = (PLtl) right.get(0);
		AOrLtl result = new AOrLtl(ltlLeft, ltlRight);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceLtlAlt6()
	{
		List<?> nodes = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakFair()
	{
		List<?> nodes = (List<?>) pop();
		TWeakFair weakFairID = (TWeakFair) nodes.get(0);
		AWeakFairLtl result = new AWeakFairLtl(weakFairID);
		checkResult(result, nodes, nodes);
		return Collections.singletonList(result);
	}

	@SuppressWarnings("unused")
	private List<?> reduceWeakBracketed()
	{
		List<?> right = (List<?>) pop();
		List<?> nodes = (List<?>) pop();
		List<?> left = (List<?>) pop();
		PLtl result = (PLtl) nodes.get(0);
		checkResult(result, left, right);
		return Collections.singletonList(result);
	}
}
