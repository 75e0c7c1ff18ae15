/*
 * Holds an icon loaded from a classpath resource when the class is initialized.
 */
package solvitix.types.palio;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ObjectTypes {
    public static final Icon groovyIcon = new ImageIcon(ObjectTypes.class.getResource("/solvitix/groovy.png"));
}
