/*
 * Inspects a Palio internal model tree. The model for the given object id is fetched from the
 * engine, and each element is visited depth-first, children before parent, by the subclass's
 * inspectElement, which adds findings to one shared result.
 */
package solvitix.model.palio.inspection;

import solvitix.model.engine.ModelGenerationEngine;
import solvitix.model.inspection.DefaultInspectionResult;
import solvitix.model.inspection.InspectionResult;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioModelElement;
import solvitix.model.palio.PalioPublicModel;

import torn.omea.framework.core.OmeaObjectId;

public abstract class AbstractPalioInspection extends PalioInspection {

    @Override
    public InspectionResult generateInspections(OmeaObjectId omeaObjectId, ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> modelEngine) {
        DefaultInspectionResult inspectionResult =  new DefaultInspectionResult(this);
        walkElements(inspectionResult, modelEngine.getInternalModel(omeaObjectId));
        return inspectionResult;
    }

    /**
     * A parent is inspected only after all its descendants. A null element, including a null model
     * from the engine, throws IllegalArgumentException.
     */
    protected void walkElements(DefaultInspectionResult result, PalioModelElement element) {
        if(element == null) {
            throw new IllegalArgumentException("Error in model PalioModelMethod should not be null");
        }
        for (PalioModelElement child : element.getChildren()) {
            walkElements(result, child);
        }
        inspectElement(result, element);
    }

    /**
     * Called once per visited element.
     */
    protected abstract void inspectElement(DefaultInspectionResult result, PalioModelElement element);
}
