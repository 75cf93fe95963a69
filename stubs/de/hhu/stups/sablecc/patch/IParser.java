/*
 * Stand-in for the SableCC position runtime (de.hhu.stups.sablecc.patch),
 * written for this library: the type that Parser.java implements. Parser.java
 * calls nothing of it.
 */
package de.hhu.stups.sablecc.patch;

public interface IParser
{
}
