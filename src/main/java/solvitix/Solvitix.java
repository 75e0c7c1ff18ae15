/*
 * Desktop editor for objects kept in a database. A navigator lists the objects, and selecting one
 * loads its body into the text area. Each edit stores the text in the session and reschedules
 * model generation for that object. When generation completes, an inspection is scheduled for the
 * object, and results for the object in the editor replace the findings list and the pink
 * highlights. The shown field links these steps: edits are filed under it, and only results for it
 * reach the screen, while the toolbar actions follow the navigator selection.
 */
package solvitix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import solvitix.editor.features.semantic.SemanticAnalyzer;
import solvitix.model.AbstractModelElement;
import solvitix.model.engine.ModelGenerationEngine;
import solvitix.model.engine.ModelGenerationEngineListener;
import solvitix.model.inspection.InspectionEngine;
import solvitix.model.inspection.InspectionEngineListener;
import solvitix.model.inspection.InspectionResult;
import solvitix.model.inspection.InspectionResultEntry;
import solvitix.model.inspection.InspectionResultScheme;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioPublicModel;
import solvitix.model.palio.generator.PalioModelGenerationEngine;
import solvitix.model.palio.inspection.PalioInspectionEngine;
import solvitix.model.palio.inspection.StringSubtractionInspection;
import solvitix.modules.ObjectManager;
import solvitix.navigator.actions.MergeObjectsAction;
import solvitix.navigator.actions.SaveObjectIntoDatabase;
import solvitix.types.palio.PalioEnvironment;
import solvitix.util.Language;

import palio.application.util.Messages;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class Solvitix {
    private final PalioEnvironment environment;
    private final SemanticAnalyzer semanticAnalyzer = new SemanticAnalyzer();
    private final PalioModelGenerationEngine modelEngine;
    private final PalioInspectionEngine inspectionEngine = new PalioInspectionEngine(semanticAnalyzer);
    private final JFrame frame = new JFrame("Solvitix");
    private final JTextArea editor = new JTextArea(20, 60);
    private final DefaultListModel<String> findings = new DefaultListModel<String>();
    private final Highlighter.HighlightPainter painter = new DefaultHighlighter.DefaultHighlightPainter(Color.PINK);
    /**
     * Object whose body the editor holds; edits are stored under it and only inspection results
     * for it are displayed.
     */
    private OmeaObjectId shown;

    private Solvitix(PalioEnvironment environment, List<OmeaObjectId> objects) {
        this.environment = environment;
        final ObjectManager objectManager = new ObjectManager(environment);
        // 300 is passed to the generation engine as its schedule delay; the engine shares the
        // environment's session, so it reads the edited bodies written by edited().
        modelEngine = new PalioModelGenerationEngine(environment.getSession(), 300);
        // Registers the string subtraction check, whose results arrive through the inspection
        // listener below.
        inspectionEngine.installLocalInspection(new StringSubtractionInspection());
        final MergeObjectsAction mergeAction = new MergeObjectsAction(objectManager, frame.getContentPane(), environment);
        mergeAction.putValue(Action.NAME, Language.getText("merging.action"));
        final SaveObjectIntoDatabase saveAction = new SaveObjectIntoDatabase(environment, frame.getContentPane());
        JToolBar toolBar = new JToolBar();
        toolBar.add(mergeAction);
        toolBar.add(saveAction);

        final JList<OmeaObjectId> navigator = new JList<OmeaObjectId>(new Vector<OmeaObjectId>(objects));
        navigator.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                OmeaObjectId id = navigator.getSelectedValue();
                // Both toolbar actions act on the selected object, which is null when the
                // selection is cleared.
                mergeAction.setItem(id);
                saveAction.setItem(id);
                try {
                    String body = objectManager.openObject(id);
                    // shown must be set before setText, because setText fires document events that
                    // run edited(), which stores the text and schedules generation under shown.
                    shown = id;
                    editor.setText(body);
                } catch (OmeaException ex) {
                    // On a load failure the editor keeps its previous text and shown is left
                    // unchanged, since the exception comes before either assignment.
                    Messages.showErrorMessage(ex);
                }
            }
        });
        editor.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                edited();
            }

            public void removeUpdate(DocumentEvent e) {
                edited();
            }

            // Attribute changes do not alter the text, so they trigger no regeneration.
            public void changedUpdate(DocumentEvent e) {
            }
        });

        modelEngine.addModelGenerationEngineListener(new ModelGenerationEngineListener<OmeaObjectId, PalioInternalModel, PalioPublicModel>() {
            public void generationCompleted(ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> engine, OmeaObjectId object) {
                // Inspection starts only after a finished model, which it reads through this
                // engine.
                inspectionEngine.scheduleInspection(object, modelEngine);
            }

            public void generationCancelled(ModelGenerationEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel> engine, OmeaObjectId object) {
                // A cancelled model also cancels any inspection pending for the same object.
                inspectionEngine.cancelInspection(object);
            }
        });
        inspectionEngine.addInspectionEngineListener(new InspectionEngineListener<OmeaObjectId, PalioInternalModel, PalioPublicModel, Class<?>>() {
            public void modelChanged(InspectionEngine<OmeaObjectId, PalioInternalModel, PalioPublicModel, Class<?>> engine, OmeaObjectId object,
                    Class<?> inspectionClass, InspectionResult previousInspection, InspectionResult inspectionResult) {
                // Results for other objects are kept by the engine but not displayed.
                if (object.equals(shown))
                    showFindings(inspectionResult);
            }

            public void lastInspectionMade(OmeaObjectId object) {
            }
        });

        // Loads the first object into the editor before the frame is shown; JList ignores this
        // index when the list is empty.
        navigator.setSelectedIndex(0);
        frame.add(toolBar, BorderLayout.NORTH);
        frame.add(new JScrollPane(navigator), BorderLayout.WEST);
        // Editor on top, findings list below, in a vertical split.
        frame.add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(editor), new JScrollPane(new JList<String>(findings))));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    private void edited() {
        // The generator reads the edited body from the session, so the text must be stored before
        // generation is scheduled.
        environment.getSession().setEditedBody(shown, editor.getText());
        semanticAnalyzer.setLastModifiedObject(shown);
        // Cancelling first drops earlier generation for this object, so the new schedule models
        // only the latest text.
        modelEngine.cancelGeneration(shown);
        modelEngine.scheduleGeneration(shown);
    }

    private void showFindings(InspectionResult result) {
        // Clearing the list and every highlight first makes each result replace the previous
        // display instead of adding to it.
        findings.clear();
        Highlighter highlighter = editor.getHighlighter();
        highlighter.removeAllHighlights();
        for (Map.Entry<AbstractModelElement, InspectionResultEntry> finding : result.getInspections()) {
            AbstractModelElement element = finding.getKey();
            // Each line reads start-stop: message, e.g. an element spanning 4 to 9 gives "4-9: "
            // followed by the entry's message.
            findings.addElement(element.getStartOffset() + "-" + element.getStopOffset() + ": " + finding.getValue().getMessage());
            // Findings with underline NONE are listed but not highlighted.
            if (finding.getValue().getUnderline() != InspectionResultScheme.Underline.NONE)
                try {
                    // Offsets outside the current text make addHighlight throw; that finding then
                    // stays listed without a highlight.
                    highlighter.addHighlight(element.getStartOffset(), element.getStopOffset(), painter);
                } catch (BadLocationException ignored) {
                }
        }
    }

    public static void main(String[] args) throws OmeaException {
        // args[0] is the JDBC URL; the connection is opened and the objects are listed on the main
        // thread before any window exists.
        final PalioEnvironment environment = new PalioEnvironment(args[0]);
        final List<OmeaObjectId> objects = environment.listObjects();
        // The frame and its listeners are built on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Solvitix(environment, objects);
            }
        });
    }
}
