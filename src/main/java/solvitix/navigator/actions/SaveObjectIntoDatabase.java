/*
 * Swing action that opens a document-modal dialog for saving the object last passed to setItem;
 * that id starts as null. An OmeaException thrown while building or showing the dialog is reported
 * through Messages rather than propagated.
 */
package solvitix.navigator.actions;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import solvitix.types.palio.ObjectTypes;
import solvitix.types.palio.PalioEnvironment;

import palio.application.util.Messages;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class SaveObjectIntoDatabase extends AbstractAction {

	private final PalioEnvironment environment;
	private final Component parentComponent;
	private OmeaObjectId selectedItem;
	
	public SaveObjectIntoDatabase(PalioEnvironment env, Component parent) {
		// With no name given, the action shows only the Groovy icon.
		super(null, ObjectTypes.groovyIcon);
		environment =env;
		parentComponent = parent;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			SaveObjectIntoDatabaseFrame createRevisionPane = new SaveObjectIntoDatabaseFrame(environment,selectedItem);
			// Document-modal blocks only the windows of parentComponent's top-level document, not
			// other application windows.
			createRevisionPane.showAsDialog(parentComponent, Dialog.ModalityType.DOCUMENT_MODAL);
		} catch (OmeaException ex) {
			Messages.showErrorMessage(ex);
		}
	}
	
	public void setItem(OmeaObjectId item) {
		selectedItem = item;
	}

}
