package solvitix.model.palio;

import java.util.Collections;
import java.util.List;

import solvitix.model.AbstractModelElement;

public abstract class PalioModelElement extends AbstractModelElement {

    public List<? extends PalioModelElement> getChildren() {
        return Collections.emptyList();
    }

    public boolean isSuperPalio() {
        return false;
    }
}
