/*
 * A Swing action that, when fired, builds an ObjectsToMergeDialog with a localized title and the
 * environment and object manager given at construction, shows it modal to the parent's document,
 * then disposes it.
 */
package solvitix.navigator.actions;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import solvitix.editor.merge.ObjectsToMergeDialog;
import solvitix.modules.ObjectManager;
import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class MergeObjectsAction extends AbstractAction{

	private final ObjectManager objectManager;
	private final Component parent;
	private OmeaObjectId selectedItem;
	private final Session session;
	private PalioEnvironment env;

	public MergeObjectsAction(ObjectManager objectManager,Component parent, PalioEnvironment env) {
		this.objectManager = objectManager;
		this.parent = parent;
		this.env = env;
		// The environment must be non-null, since its session is read here at construction.
		session = env.getSession();
	}
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			ObjectsToMergeDialog objectsToMergeDialog = new ObjectsToMergeDialog(Language.getText("merging.conflict-dialog-title"), env,objectManager);
			objectsToMergeDialog.showAsDialog(parent,Dialog.ModalityType.DOCUMENT_MODAL);
			// Disposal comes after the show call, so the dialog's window resources are released
			// once it returns.
			objectsToMergeDialog.dispose();
		} catch (OmeaException ex) {
			// Failures are printed to standard error and not rethrown, so the event handler
			// returns normally.
			ex.printStackTrace();
		}
	}

	/**
	 * A null id is accepted and replaces any earlier selection.
	 */
	public void setItem(OmeaObjectId item) {
		this.selectedItem = item;
	}
	
	/**
	 * Each of the three builders returns three newline-terminated lines with the same first and
	 * last line, while the middle line's key ends in Right, Left or Central.
	 */
	private String getRightText() {
		return "$*portal.main.Main(\"menu.applicationLanguage\")\n"
							+ "$*portal.dupa(\"menu.applicationLanguageRight\"\n"
							+ "$*portal.dlugi(\"menu.applicationLanguage\")\n";
	}
	private String getLeftText() {
		return "$*portal.main.Main(\"menu.applicationLanguage\")\n"
							+ "$*portal.dupa(\"menu.applicationLanguageLeft\")\n"
							+ "$*portal.dlugi(\"menu.applicationLanguage\")\n";
	}
	private String getCentralText() {
		return "$*portal.main.Main(\"menu.applicationLanguage\")\n"
							+ "$*portal.dupa(\"menu.applicationLanguageCentral\")\n"
							+ "$*portal.dlugi(\"menu.applicationLanguage\")\n";
	}
}
