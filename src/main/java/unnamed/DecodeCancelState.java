/*
 * Two-state flag marking a decode as cancelled or allowed.
 */
package unnamed;

public enum DecodeCancelState
{
    CANCEL,
    ALLOW;
}
