/*
 * Model element that yields a result class; finding it may fail with a registry exception.
 */
package solvitix.model.palio;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;

public abstract class PalioModelExpression extends PalioModelElement {
    public abstract PalioClassInfo getResultClass() throws PalioClassRegistryException;
}
