package de.be4.ltl.core.parser.parser;

import java.util.List;

// An entry of the parser's stack: a state of parser.dat and the nodes shifted or reduced into it.
final class State
{
	int state;
	List<?> nodes;

	State(final int state, final List<?> nodes)
	{
		this.state = state;
		this.nodes = nodes;
	}
}
