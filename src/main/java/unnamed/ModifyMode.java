/*
 * Interaction states for CropHighlightView; only Grow makes draw add the resize indicators.
 */
package unnamed;

public enum ModifyMode { None, Move, Grow }
