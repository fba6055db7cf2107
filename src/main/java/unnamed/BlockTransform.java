package unnamed;

/**
 * Common type of the bitwise rounds (StateMixer, BitslicePermutation, CipherRound). Each round
 * names its own method, so the type declares none.
 */
public interface BlockTransform
{
}
