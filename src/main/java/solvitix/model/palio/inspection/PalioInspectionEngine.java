/*
 * Inspection engine for database objects. It runs one inspection for an object, stores the result
 * under the object and the inspection's class, and notifies listeners with the previous and new
 * result.
 */
package solvitix.model.palio.inspection;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import solvitix.editor.features.semantic.SemanticAnalyzer;
import solvitix.model.engine.ModelGenerationEngine;
import solvitix.model.inspection.AbstractInspection;
import solvitix.model.inspection.DefaultInspectionEngine;
import solvitix.model.inspection.InspectionResult;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;

import torn.omea.framework.core.OmeaObjectId;

public class PalioInspectionEngine extends DefaultInspectionEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel, Class<?>> {
    /**
     * Keys are two-element lists of object and inspection class; list equality compares elements,
     * so the same pair always finds the same entry.
     */
    private final Map<List<Object>, InspectionResult> results = new ConcurrentHashMap<List<Object>, InspectionResult>();

    public PalioInspectionEngine(SemanticAnalyzer semanticAnalyzer) {
        super(semanticAnalyzer);
    }

    @Override
    protected void makeInspection(AbstractInspection<OmeaObjectId, PalioInternalModel, PalioPublicModel> inspection, OmeaObjectId object,
            ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> modelGenerationEngine) {
        InspectionResult result = inspection.generateInspections(object, modelGenerationEngine);
        // put returns the result this pair had before, or null on its first run, and that value is
        // passed on as previous.
        InspectionResult previous = results.put(Arrays.<Object>asList(object, inspection.getClass()), result);
        fireModelChanged(object, inspection.getClass(), previous, result);
    }
}
