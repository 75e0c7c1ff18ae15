/*
 * Drives inspections over freshly generated models of one object and checks what the inspection
 * engine tells its listeners. Each round must send one model-changed event with the inspection
 * class, the previous result and the new one, then a last-inspection event. A later round must
 * pass back the earlier result object as the previous one. An inspection rescheduled while it runs
 * must run again.
 */
package solvitix.model.palio.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import solvitix.editor.features.semantic.SemanticAnalyzer;
import solvitix.model.engine.ModelGenerationEngine;
import solvitix.model.inspection.DefaultInspectionResult;
import solvitix.model.inspection.InspectionEngine;
import solvitix.model.inspection.InspectionEngineListener;
import solvitix.model.inspection.InspectionResult;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;
import solvitix.model.palio.generator.PalioModelGenerationEngine;
import solvitix.project.Session;

import torn.omea.framework.core.OmeaObjectId;

public class PalioInspectionEngineTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty session
     * and a model engine that has built nothing yet; the last test depends on that.
     */
    private final Session session = new Session();
    private final PalioModelGenerationEngine modelEngine = new PalioModelGenerationEngine(session, 0);
    private final OmeaObjectId id = new OmeaObjectId("portal.invoice");

    /**
     * Sets the edited body, waits for a new model, then inspects. It returns the list from the
     * model-changed event after checking that the last-inspection event follows it.
     */
    private List<?> inspect(PalioInspectionEngine engine, BlockingQueue<Object> events, String body) throws InterruptedException {
        PalioInternalModel previousModel = modelEngine.getInternalModel(id);
        session.setEditedBody(id, body);
        modelEngine.scheduleGeneration(id);
        // Polls every 10 ms until the engine holds a model object other than the one seen before
        // the body changed, compared by identity.
        while (modelEngine.getInternalModel(id) == previousModel)
            Thread.sleep(10);
        engine.scheduleInspection(id, modelEngine);
        List<?> change = (List<?>) events.poll(5, TimeUnit.SECONDS);
        assertEquals("last portal.invoice", events.poll(5, TimeUnit.SECONDS));
        return change;
    }

    @Test
    public void reportsStringSubtraction() throws Exception {
        SemanticAnalyzer semanticAnalyzer = new SemanticAnalyzer();
        semanticAnalyzer.setLastModifiedObject(id);
        PalioInspectionEngine engine = new PalioInspectionEngine(semanticAnalyzer);
        engine.installLocalInspection(new StringSubtractionInspection());
        final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
        engine.addInspectionEngineListener(new InspectionEngineListener<OmeaObjectId, PalioInternalModel, PalioPublicModel, Class<?>>() {
            public void modelChanged(InspectionEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel, Class<?>> engine, OmeaObjectId object,
                    Class<?> inspectionClass, InspectionResult previousInspection, InspectionResult inspectionResult) {
                events.add(Arrays.asList(inspectionClass, previousInspection, inspectionResult));
            }

            public void lastInspectionMade(OmeaObjectId object) {
                events.add("last " + object);
            }
        });

        List<?> first = inspect(engine, events, "\"a\" - \"b\"");
        assertSame(StringSubtractionInspection.class, first.get(0));
        // No earlier result exists for this inspection and object, so the previous result is null.
        assertNull(first.get(1));
        InspectionResult result = (InspectionResult) first.get(2);
        assertEquals(1, result.getInspections().size());
        assertEquals("A string can be added, not subtracted", result.getInspections().iterator().next().getValue().getMessage());

        List<?> second = inspect(engine, events, "\"a\" + \"b\"");
        // The first result object itself comes back as the previous one, and adding strings gives
        // no finding.
        assertSame(result, second.get(1));
        assertEquals(0, ((InspectionResult) second.get(2)).getInspections().size());
    }

    @Test
    public void inspectsAgainWhenRescheduledDuringInspection() throws Exception {
        SemanticAnalyzer semanticAnalyzer = new SemanticAnalyzer();
        semanticAnalyzer.setLastModifiedObject(id);
        final PalioInspectionEngine engine = new PalioInspectionEngine(semanticAnalyzer);
        final CountDownLatch runs = new CountDownLatch(2);
        engine.installLocalInspection(new PalioInspection() {
            public InspectionResult generateInspections(OmeaObjectId object, ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> unused) {
                runs.countDown();
                // Only the first run sees the count at 1 and reschedules while still running. The
                // second run brings the count to 0 and schedules nothing, so the latch reaching
                // zero proves the engine ran the inspection again.
                if (runs.getCount() == 1)
                    engine.scheduleInspection(object, modelEngine);
                return new DefaultInspectionResult(this);
            }
        });
        engine.scheduleInspection(id, modelEngine);
        assertTrue(runs.await(5, TimeUnit.SECONDS));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesObjectWithoutModel() {
        // Nothing was generated on this fresh model engine, so the inspection has no model for the
        // object and must throw.
        new StringSubtractionInspection().generateInspections(id, modelEngine);
    }
}
