/*
 * Runs model generation for one object and checks that the model comes from its edited body, not
 * its saved one, with offsets counted across the whole text. Listener events go into a queue so
 * the test can wait for them even if they arrive on another thread. Cancelling the object
 * afterwards must be reported too.
 */
package solvitix.model.palio.generator;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import solvitix.model.engine.ModelGenerationEngine;
import solvitix.model.engine.ModelGenerationEngineListener;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;
import solvitix.model.palio.element.superPalio.SuperPalioModelAdditive;
import solvitix.project.Session;

import torn.omea.framework.core.OmeaObjectId;

public class PalioModelGenerationEngineTest {

    @Test
    public void generatesModelOfEditedBody() throws Exception {
        Session session = new Session();
        OmeaObjectId id = new OmeaObjectId("portal.total");
        session.setBody(id, "1");
        // Worked offsets: line one "x" takes 0..2 and the newline 3, so line two starts at 4.
        // There "a" is 4..6, the minus 8 and 12 is 10..11, so the additive spans 4 to 12 with an
        // exclusive end.
        session.setEditedBody(id, "\"x\"\n\"a\" - 12");
        PalioModelGenerationEngine engine = new PalioModelGenerationEngine(session, 0);
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        engine.addModelGenerationEngineListener(new ModelGenerationEngineListener<OmeaObjectId, PalioInternalModel, PalioPublicModel>() {
            public void generationCompleted(ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> engine, OmeaObjectId object) {
                events.add("completed " + object);
            }

            public void generationCancelled(ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> engine, OmeaObjectId object) {
                events.add("cancelled " + object);
            }
        });

        engine.scheduleGeneration(id);
        assertEquals("completed portal.total", events.poll(5, TimeUnit.SECONDS));
        PalioInternalModel model = engine.getInternalModel(id);
        // One child per line: the literal from line one, then the additive from line two.
        assertEquals(2, model.getChildren().size());
        SuperPalioModelAdditive additive = (SuperPalioModelAdditive) model.getChildren().get(1);
        assertEquals(4, additive.getStartOffset());
        assertEquals(12, additive.getStopOffset());
        // The minus appears as false in the sign list; the second child starting at 10 shows
        // operators are not among the children.
        assertEquals(Arrays.asList(true, false), additive.getPositive());
        assertEquals(10, additive.getChildren().get(1).getStartOffset());

        engine.cancelGeneration(id);
        assertEquals("cancelled portal.total", events.poll(5, TimeUnit.SECONDS));
    }
}
