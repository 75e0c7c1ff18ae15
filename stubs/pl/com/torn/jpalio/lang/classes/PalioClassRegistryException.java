// Stand-in for jPalio's class registry error.
package pl.com.torn.jpalio.lang.classes;

public class PalioClassRegistryException extends Exception {
}
