/*
 * Records the last modified object; the volatile field makes each write visible to reads on other
 * threads.
 */
package solvitix.editor.features.semantic;

public class SemanticAnalyzer {
    private volatile Object lastModifiedObject;

    public Object getLastModifiedObject() {
        return lastModifiedObject;
    }

    public void setLastModifiedObject(Object lastModifiedObject) {
        this.lastModifiedObject = lastModifiedObject;
    }
}
