/*
 * Model generation engine for database objects. Each generator it hands out parses the object's
 * edited body from the shared session.
 */
package solvitix.model.palio.generator;

import solvitix.model.engine.DefaultModelGenerationEngine;
import solvitix.model.engine.ModelGenerator;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;
import solvitix.project.Session;

import torn.omea.framework.core.OmeaObjectId;

public class PalioModelGenerationEngine extends DefaultModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> {
    private final Session session;

    public PalioModelGenerationEngine(Session session, int scheduleDelay) {
        // The delay is handed to the base engine unchanged.
        super(scheduleDelay);
        this.session = session;
    }

    @Override
    public ModelGenerator<PalioInternalModel, PalioPublicModel> getModelGenerator(OmeaObjectId object) {
        // The edited body is read when this method runs, so a session update made before then is
        // what gets parsed.
        return new SuperPalioModelGenerator(session.getEditedBody(object));
    }
}
