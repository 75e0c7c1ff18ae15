// Stand-in for jPalio's class info: the class a Palio value has.
package pl.com.torn.jpalio.lang.classes;

public class PalioClassInfo {
    PalioClassInfo() {
    }
}
