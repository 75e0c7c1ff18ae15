/*
 * Model root; the generator adds one child per top-level parsed tree.
 */
package solvitix.model.palio;

public class PalioInternalModel extends PalioModelElement {
}
