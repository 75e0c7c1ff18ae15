/*
 * Empty public model; the generator creates one and returns it unchanged.
 */
package solvitix.model.palio;

public class PalioPublicModel {
}
