/*
 * Stand-in for the SableCC position runtime (de.hhu.stups.sablecc.patch),
 * written for this library: the base of every AST node and token, which holds
 * its start and end position. LtlLexer sets them on tokens, Parser.java's
 * checkResult on the nodes it builds.
 */
package de.hhu.stups.sablecc.patch;

public class PositionedNode
{
	private SourcePosition startPos;
	private SourcePosition endPos;

	public SourcePosition getStartPos()
	{
		return startPos;
	}

	public void setStartPos(final SourcePosition startPos)
	{
		this.startPos = startPos;
	}

	public SourcePosition getEndPos()
	{
		return endPos;
	}

	public void setEndPos(final SourcePosition endPos)
	{
		this.endPos = endPos;
	}
}
