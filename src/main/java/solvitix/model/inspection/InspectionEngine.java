/*
 * An empty generic interface over four type parameters; it requires no methods.
 */
package solvitix.model.inspection;

public interface InspectionEngine<K, IM, PM, I> {
}
