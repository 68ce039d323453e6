/*
 * Abstract base type that adds no members of its own to AbstractEntry.
 */
package unnamed;

abstract class BaseEntry extends AbstractEntry {
}
