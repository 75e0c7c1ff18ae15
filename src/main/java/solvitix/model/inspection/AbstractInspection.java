/*
 * A single inspection producing a result for one object from the engine's models.
 */
package solvitix.model.inspection;

import solvitix.model.engine.ModelGenerationEngine;

public abstract class AbstractInspection<K, IM, PM> {
    public abstract InspectionResult generateInspections(K object, ModelGenerationEngine<K, IM, PM> modelEngine);
}
