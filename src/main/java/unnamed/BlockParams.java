package unnamed;

/**
 * Parameters handed to the bitwise rounds' constructors, which neither store nor read them.
 */
public final class BlockParams
{
}
