/*
 * Base for inspections keyed by database object id over the Palio internal and public models.
 */
package solvitix.model.palio.inspection;

import solvitix.model.inspection.AbstractInspection;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;

import torn.omea.framework.core.OmeaObjectId;

public abstract class PalioInspection extends AbstractInspection<OmeaObjectId, PalioInternalModel, PalioPublicModel> {
}
